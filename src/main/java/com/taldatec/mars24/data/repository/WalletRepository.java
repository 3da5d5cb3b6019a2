package com.taldatec.mars24.data.repository;

import io.reactivex.Observable;

import com.taldatec.mars24.base.BaseResult;
import com.taldatec.mars24.base.rxbase.RxHelper;
import com.taldatec.mars24.data.api.RetrofitClient;

public class WalletRepository {

    /**
     * Every call in this class uses service 1.
     */
    public Observable<String> fetchStringResult(String startTime, String passportId, int price, String newsAccessToken){
        return RetrofitClient.getService(1).requestVerifCode(startTime,passportId,price,newsAccessToken)
                .compose(RxHelper.transform());
    }

    /**
     * Does not apply RxHelper.transform() and emits BaseResult<Integer>, with Schedulers.io() and
     * AndroidSchedulers.mainThread() applied instead.
     */
    public Observable<BaseResult<Integer>> postAssetRecord(
            String coinName,String passportId,String token,String recordId,int recordType,String recordJson){
        return RetrofitClient.getService(1).registerAccount(coinName,passportId,token,recordId,recordType,recordJson)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<String> modifyNickName(String coinName, String passportId, String newsAccessToken){
        return RetrofitClient.getService(1).updateUserNick(coinName,passportId,newsAccessToken)
                .compose(RxHelper.transform());
    }

    public Observable<String> modifyIntroduce(String coinName, String passportId, String newsAccessToken){
        return RetrofitClient.getService(1).updateIntroduce(coinName,passportId,newsAccessToken)
                .compose(RxHelper.transform());
    }

    /**
     * price is an int here, as in fetchStringResult.
     */
    public Observable<String> fetchTextB(String myWalletName, String startTime, String passportId, int price){
        return RetrofitClient.getService(1).getBackPassword(myWalletName,startTime,passportId,price)
                .compose(RxHelper.transform());
    }

    /**
     * Declared with a raw Observable, so the element type is unchecked and callers must cast what it
     * emits.
     */
    public Observable fetchTextBySign(String myWalletName, String startTime, String passportId, String newsAccessToken){
        return RetrofitClient.getService(1).updateUserPassword(myWalletName,startTime,passportId,newsAccessToken)
                .compose(RxHelper.transform());
    }


}
