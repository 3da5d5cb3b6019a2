/*
 * Reads a user's collected news page by page and removes items from that collection, both through
 * service 0 with RxHelper.transform(). The read unwraps NewsCollectionObj to its list. The cancel
 * passes its String on unchanged.
 */
package com.taldatec.mars24.data.repository;

import io.reactivex.functions.Function;
import io.reactivex.Observable;

import com.taldatec.mars24.base.rxbase.RxHelper;
import com.taldatec.mars24.data.api.RetrofitClient;
import com.taldatec.mars24.data.bean.News;
import com.taldatec.mars24.data.bean.NewsCollectionObj;

import java.util.List;

public class NewsListRepository {

    public Observable<List<News>> fetchNewsList(String passportId, String token, int currentPage, int pageSize){
        // passportId and token come before the paging values here.
        return RetrofitClient.getService(0).getNewsCollectList(passportId,token,currentPage,pageSize)
                .compose(RxHelper.transform())
                .map(new Function<NewsCollectionObj, List<News>>() {
                    @Override
                    public List<News> apply(NewsCollectionObj newsCollectionObj) {
                        // Unwraps with getList(), not the getInforList() that the news and flash
                        // wrappers use.
                        return newsCollectionObj.getList();
                    }
                });
    }

    /**
     * Argument order is newsIds, passportId, token; newsIds holds one or more ids joined by commas.
     */
    public Observable<String> cancelNewsCollect(String newsIds, String passportId, String token){
        return RetrofitClient.getService(0).cancelNewsCollect(newsIds,passportId,token)
                .compose(RxHelper.transform())
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String s) {
                        // Identity map, so the String emitted is exactly what transform produced.
                        return s;
                    }
                });
    }
}
