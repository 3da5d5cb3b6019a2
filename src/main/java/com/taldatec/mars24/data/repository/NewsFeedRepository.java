/*
 * Loads one page of the news under a topic from service 0's getTopicDetail, passing type, id and
 * the paging values in that order. After RxHelper.transform() it maps the NewsObj down to its
 * inforList.
 */
package com.taldatec.mars24.data.repository;

import io.reactivex.functions.Function;
import io.reactivex.Observable;

import com.taldatec.mars24.base.rxbase.RxHelper;
import com.taldatec.mars24.data.api.RetrofitClient;
import com.taldatec.mars24.data.bean.News;
import com.taldatec.mars24.data.bean.NewsObj;

import java.util.List;

public class NewsFeedRepository {

    /**
     * The topic id sits second, before the paging values.
     */
    public Observable<List<News>> fetchNewsFeed(int type, String id, int currentPage, int pageSize){
        return RetrofitClient.getService(0).getTopicDetail(type,id,currentPage,pageSize)
                .compose(RxHelper.transform())
                .map(new Function<NewsObj, List<News>>() {
                    @Override
                    public List<News> apply(NewsObj newsObj) {
                        // Subscribers get the bare list, and other fields of NewsObj are dropped.
                        return newsObj.getInforList();
                    }
                });
    }
}
