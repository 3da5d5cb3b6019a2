package com.taldatec.mars24.data.repository;

import a.a.f_2;

import com.taldatec.mars24.base.BaseResult;
import com.taldatec.mars24.base.rxbase.RxHelper;
import com.taldatec.mars24.data.api.RetrofitClient;

public class WalletRepository {

    /**
     * Every call in this class uses service 1.
     */
    public f_2<String> fetchStringResult(String startTime, String passportId, int price, String newsAccessToken){
        return RetrofitClient.getService(1).getStringResult(startTime,passportId,price,newsAccessToken)
                .a(RxHelper.transform());
    }

    /**
     * Does not apply RxHelper.transform() and emits BaseResult<Integer>, with a_2.xV() and
     * a_2.xr() applied instead.
     */
    public f_2<BaseResult<Integer>> postAssetRecord(
            String coinName,String passportId,String token,String recordId,int recordType,String recordJson){
        return RetrofitClient.getService(1).postAssetRecord(coinName,passportId,token,recordId,recordType,recordJson)
                .b(a.a.h.a_2.xV())
                .a(a.a.a.b.a_2.xr());
    }

    public f_2<String> fetchTextByToken(String coinName, String passportId, String newsAccessToken){
        return RetrofitClient.getService(1).getTextByToken(coinName,passportId,newsAccessToken)
                .a(RxHelper.transform());
    }

    public f_2<String> fetchTokenState(String coinName, String passportId, String newsAccessToken){
        return RetrofitClient.getService(1).getTokenState(coinName,passportId,newsAccessToken)
                .a(RxHelper.transform());
    }

    /**
     * price is an int here, as in fetchStringResult.
     */
    public f_2<String> fetchTextByPrice(String myWalletName, String startTime, String passportId, int price){
        return RetrofitClient.getService(1).getTextByPrice(myWalletName,startTime,passportId,price)
                .a(RxHelper.transform());
    }

    /**
     * Declared with a raw f_2, so the element type is unchecked and callers must cast what it
     * emits.
     */
    public f_2 fetchTextBySign(String myWalletName, String startTime, String passportId, String newsAccessToken){
        return RetrofitClient.getService(1).getTextBySign(myWalletName,startTime,passportId,newsAccessToken)
                .a(RxHelper.transform());
    }


}
