/*
 * Wraps the asset endpoints of service 0 as RxJava Observables, one method per call, with
 * arguments passed straight through in the order given. Listing, income, basic-info and rate
 * lookups go through RxHelper.transform(). deleteAsset instead sets its own threads and emits the
 * raw BaseResult, so its callers handle that wrapper themselves. The class holds no state.
 */
package com.taldatec.mars24.data.repository;

import io.reactivex.Observable;

import com.taldatec.mars24.base.BaseResult;
import com.taldatec.mars24.base.rxbase.RxHelper;
import com.taldatec.mars24.data.api.RetrofitClient;
import com.taldatec.mars24.data.bean.AssetsBasicInfo;
import com.taldatec.mars24.data.bean.AssetsInfo;
import com.taldatec.mars24.data.bean.ListAssestBean;
import com.taldatec.mars24.data.bean.RateBean;

public class AssetRepository {

    public Observable<ListAssestBean> listAssets(String passportId){
        // passportId is the only argument here, while the per-asset calls below also take the
        // asset id and token.
        return RetrofitClient.getService(0).getAssetCoinList(passportId)
                .compose(RxHelper.transform());
    }

    /**
     * Takes id, passportId, token, in the same order as deleteAsset and fetchAssetBasicInfo.
     */
    public Observable<AssetsInfo> fetchAssetInfo(String id, String passportId, String token){
        return RetrofitClient.getService(0).getAssetIncome(id,passportId,token)
                .compose(RxHelper.transform());
    }

    /**
     * Unlike the other calls here, it does not apply RxHelper.transform() and emits BaseResult,
     * with Schedulers.io() and AndroidSchedulers.mainThread() applied instead.
     */
    public Observable<BaseResult> deleteAsset(String id, String passportId, String token){
        // The request is made on the io scheduler and the result is delivered on the Android main
        // thread, so subscribers may touch views directly.
        return RetrofitClient.getService(0).deleteAssetCoin(id,passportId,token)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public Observable<AssetsBasicInfo> fetchAssetBasicInfo(String id, String passportId, String token){
        // Takes the same three arguments as fetchAssetInfo and deleteAsset but emits
        // AssetsBasicInfo.
        return RetrofitClient.getService(0).getAssetBasicInfo(id,passportId,token)
                .compose(RxHelper.transform());
    }

    public Observable<RateBean> fetchRates(){
        // Same call as MarketRepository.fetchRates.
        return RetrofitClient.getService(0).getFinanceRate()
                .compose(RxHelper.transform());
    }
}
