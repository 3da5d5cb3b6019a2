/*
 * Calls service 0 to collect news, post comments and load a news item's detail, and service 1 to
 * credit rewards, each as an Observable composed with RxHelper.transform(). The first three add a
 * map that returns each item unchanged, so their emitted values match what transform produces.
 * Arguments pass through positionally and their order differs by method, so match each signature
 * exactly.
 */
package com.taldatec.mars24.data.repository;

import io.reactivex.functions.Function;
import io.reactivex.Observable;

import com.taldatec.mars24.base.rxbase.RxHelper;
import com.taldatec.mars24.data.api.RetrofitClient;
import com.taldatec.mars24.data.bean.CommentContentBean;
import com.taldatec.mars24.data.bean.NewsDetailBean;

public class NewsRepository {

    /**
     * status 1 collects the news; any other value takes it out of the collection.
     */
    public Observable<String> collectNews(String newsId, String passportId, String token, int status){
        // status goes to the service as an int, and no other value is checked here.
        return RetrofitClient.getService(0).collectNews(newsId,passportId,token,status)
                .compose(RxHelper.transform())
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String s) {
                        // Returns its input unchanged.
                        return s;
                    }
                });
    }

    /**
     * Same call as CommentRepository.submitComment, so keep the two in step when either changes.
     */
    public Observable<CommentContentBean> submitComment(String newsId, String content, String passportId, String nickname, String token){
        return RetrofitClient.getService(0).addComment(newsId,content,passportId,nickname,token)
                .compose(RxHelper.transform())
                .map(new Function<CommentContentBean, CommentContentBean>() {
                    @Override
                    public CommentContentBean apply(CommentContentBean commentContentBean) {
                        // Identity map, like the ones in collectNews and getNewsDetail.
                        return commentContentBean;
                    }
                });
    }

    /**
     * newsId comes first and channelId second, then passportId and token.
     */
    public Observable<NewsDetailBean> getNewsDetail(String newsId, int channelId, String passportId, String token){
        return RetrofitClient.getService(0).getNewsDetail(newsId,channelId,passportId,token)
                .compose(RxHelper.transform())
                .map(new Function<NewsDetailBean, NewsDetailBean>() {
                    @Override
                    public NewsDetailBean apply(NewsDetailBean newsDetailBean) {
                        // Returns the NewsDetailBean unchanged.
                        return newsDetailBean;
                    }
                });
    }

    public Observable<Integer> reward(int type, String passportId, String targetId){
        // Same call as CommentRepository.reward. type, passportId and targetId reach increaseBonus
        // in that order.
        return RetrofitClient.getService(1).increaseBonus(type,passportId,targetId)
                .compose(RxHelper.transform());
    }
}
