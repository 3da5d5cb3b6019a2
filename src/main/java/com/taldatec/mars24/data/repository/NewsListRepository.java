package com.taldatec.mars24.data.repository;

import io.reactivex.functions.Function;
import io.reactivex.Observable;

import com.taldatec.mars24.base.rxbase.RxHelper;
import com.taldatec.mars24.data.api.RetrofitClient;
import com.taldatec.mars24.data.bean.News;
import com.taldatec.mars24.data.bean.NewsCollectionObj;

import java.util.List;

public class NewsListRepository {

    public Observable<List<News>> fetchNewsList(String newsId, String appId, int num, int source){
        return RetrofitClient.getService(0).getNewsCollectList(newsId,appId,num,source)
                .compose(RxHelper.transform())
                .map(new Function<NewsCollectionObj, List<News>>() {
                    @Override
                    public List<News> apply(NewsCollectionObj newsCollectionObj) {
                        return newsCollectionObj.getList();
                    }
                });
    }

    /**
     * Argument order is appId, deviceId, passportId, while NewsRepository puts passportId first.
     */
    public Observable<String> fetchNewsToken(String appId, String deviceId, String passportId){
        return RetrofitClient.getService(0).cancelNewsCollect(appId,deviceId,passportId)
                .compose(RxHelper.transform())
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String s) {
                        return s;
                    }
                });
    }
}
