package com.taldatec.mars24.data.repository;

import a.a.d.e_2;
import a.a.f_2;

import com.taldatec.mars24.base.rxbase.RxHelper;
import com.taldatec.mars24.data.api.RetrofitClient;
import com.taldatec.mars24.data.bean.News;
import com.taldatec.mars24.data.bean.NewsCollectionObj;

import java.util.List;

public class NewsListRepository {

    public f_2<List<News>> fetchNewsList(String newsId, String appId, int num, int source){
        return RetrofitClient.getService(0).getNewsCollection(newsId,appId,num,source)
                .a(RxHelper.transform())
                .b(new e_2<NewsCollectionObj, List<News>>() {
                    @Override
                    public List<News> apply(NewsCollectionObj newsCollectionObj) {
                        return newsCollectionObj.getList();
                    }
                });
    }

    /**
     * Argument order is appId, deviceId, passportId, while NewsRepository puts passportId first.
     */
    public f_2<String> fetchNewsToken(String appId, String deviceId, String passportId){
        return RetrofitClient.getService(0).getNewsToken(appId,deviceId,passportId)
                .a(RxHelper.transform())
                .b(new e_2<String, String>() {
                    @Override
                    public String apply(String s) {
                        return s;
                    }
                });
    }
}
