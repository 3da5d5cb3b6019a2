/*
 * Sends a SaveBean's fields to the add-asset and update-asset endpoints of service 0 by unpacking
 * the bean into positional arguments. updateAsset sends the same fields as saveAsset, with the
 * bean's id placed first. Both return the raw BaseResult rather than a transformed value.
 */
package com.taldatec.mars24.data.repository;

import io.reactivex.Observable;

import com.taldatec.mars24.base.BaseResult;
import com.taldatec.mars24.data.api.RetrofitClient;
import com.taldatec.mars24.data.bean.SaveBean;

public class AssetSaveRepository {
    /**
     * The bean's getters are read once, when saveAsset runs, not when the Observable is
     * subscribed. Changing the bean afterwards does not alter the arguments already passed.
     */
    public Observable<BaseResult> saveAsset(SaveBean bean){
        // Does not apply RxHelper.transform() and emits BaseResult itself, with Schedulers.io() and
        // AndroidSchedulers.mainThread() applied instead.
        return RetrofitClient.getService(0).addAssetCoin(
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
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }


    public Observable<BaseResult> updateAsset(SaveBean bean){
        // bean.getId() goes first, and the other eleven fields follow in the same order that
        // saveAsset uses. The bean therefore needs its id set before this is called. Keep the
        // order in step with addAssetCoin's if either list changes.
        return RetrofitClient.getService(0).updateAssetCoin(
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
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }
}
