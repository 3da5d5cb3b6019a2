package com.taldatec.mars24.data.repository;

import a.a.d.e_2;
import a.a.f_2;

import com.taldatec.mars24.base.rxbase.RxHelper;
import com.taldatec.mars24.data.api.RetrofitClient;
import com.taldatec.mars24.data.bean.News;
import com.taldatec.mars24.data.bean.NewsObj;

import java.util.List;

public class NewsFeedRepository {

    /**
     * passportId sits second, before the paging values.
     */
    public f_2<List<News>> fetchNewsFeed(int pubCenterNo, String passportId, int pageSize, int currentPage){
        return RetrofitClient.getService(0).getNewsFeed(pubCenterNo,passportId,pageSize,currentPage)
                .a(RxHelper.transform())
                .b(new e_2<NewsObj, List<News>>() {
                    @Override
                    public List<News> apply(NewsObj newsObj) {
                        return newsObj.getInforList();
                    }
                });
    }
}
