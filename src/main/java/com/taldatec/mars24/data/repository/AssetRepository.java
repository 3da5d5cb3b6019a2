package com.taldatec.mars24.data.repository;

import a.a.f_2;

import com.taldatec.mars24.base.BaseResult;
import com.taldatec.mars24.base.rxbase.RxHelper;
import com.taldatec.mars24.data.api.RetrofitClient;
import com.taldatec.mars24.data.bean.AssetsBasicInfo;
import com.taldatec.mars24.data.bean.AssetsInfo;
import com.taldatec.mars24.data.bean.ListAssestBean;
import com.taldatec.mars24.data.bean.RateBean;

public class AssetRepository {

    public f_2<ListAssestBean> listAssets(String passportId){
        return RetrofitClient.getService(0).listAssets(passportId)
                .a(RxHelper.transform());
    }

    /**
     * Takes passportId, id, token, while deleteAsset takes id first. Keep each order at its call
     * sites.
     */
    public f_2<AssetsInfo> fetchAssetInfo(String passportId, String id, String token){
        return RetrofitClient.getService(0).getAssetInfo(passportId,id,token)
                .a(RxHelper.transform());
    }

    /**
     * Unlike the other calls here, it does not apply RxHelper.transform() and emits BaseResult,
     * with a_2.xV() and a_2.xr() applied instead.
     */
    public f_2<BaseResult> deleteAsset(String id, String passportId, String token){
        return RetrofitClient.getService(0).deleteAsset(id,passportId,token)
                .b(a.a.h.a_2.xV())
                .a(a.a.a.b.a_2.xr());
    }

    public f_2<AssetsBasicInfo> fetchAssetBasicInfo(String passportId, String token, String environment){
        return RetrofitClient.getService(0).getAssetBasicInfo(passportId,token,environment)
                .a(RxHelper.transform());
    }

    /**
     * Same call as MarketRepository.fetchRates.
     */
    public f_2<RateBean> fetchRates(){
        return RetrofitClient.getService(0).getRates()
                .a(RxHelper.transform());
    }
}
