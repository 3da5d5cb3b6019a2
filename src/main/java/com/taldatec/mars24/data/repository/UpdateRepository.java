package com.taldatec.mars24.data.repository;

import io.reactivex.Observable;

import com.taldatec.mars24.base.rxbase.RxHelper;
import com.taldatec.mars24.data.api.RetrofitClient;
import com.taldatec.mars24.data.bean.UpdateBean;

public class UpdateRepository {

    /**
     * Same call as MarketRepository.fetchUpdate, and build is passed through as an int.
     */
    public Observable<UpdateBean> checkUpdate(String version,String appType,int build){
        return RetrofitClient.getService(0).judgeAppVersion(version,appType,build)
                .compose(RxHelper.transform());
    }
}
