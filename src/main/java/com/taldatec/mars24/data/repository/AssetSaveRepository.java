package com.taldatec.mars24.data.repository;

import a.a.f_2;

import com.taldatec.mars24.base.BaseResult;
import com.taldatec.mars24.data.api.RetrofitClient;
import com.taldatec.mars24.data.bean.SaveBean;

public class AssetSaveRepository {
    /**
     * Arguments are positional, and swapping two of the same type still compiles. Keep them in the
     * order the service method declares.
     */
    public f_2<BaseResult> saveAsset(SaveBean bean){
        // Does not apply RxHelper.transform() and emits BaseResult itself, with a_2.xV() and
        // a_2.xr() applied instead.
        return RetrofitClient.getService(0).saveAsset(
                bean.getPassportId(),
                bean.getToken(),
                bean.getCoinId(),
                bean.getSymbol(),
                bean.getNum(),
                bean.getPrice(),
                bean.getDescription(),
                bean.getExchangeName(),
                bean.getUnit(),
                bean.getMode(),
                bean.getBuyTime()
                )
                .b(a.a.h.a_2.xV())
                .a(a.a.a.b.a_2.xr());
    }


    /**
     * Same fields as saveAsset with the record id first. Both lists must stay aligned with their
     * service methods.
     */
    public f_2<BaseResult> updateAsset(SaveBean bean){
        return RetrofitClient.getService(0).updateAsset(
                bean.getId(),
                bean.getPassportId(),
               bean.getToken(),
                bean.getCoinId(),
               bean.getSymbol(),
                bean.getNum(),
                bean.getPrice(),
                bean.getDescription(),
                bean.getExchangeName(),
                bean.getUnit(),
                bean.getMode(),
               bean.getBuyTime()
                )
                .b(a.a.h.a_2.xV())
                .a(a.a.a.b.a_2.xr());
    }
}
