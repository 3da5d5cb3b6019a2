package com.taldatec.mars24.data.repository;

import io.reactivex.functions.Function;
import io.reactivex.Observable;

import com.taldatec.mars24.base.rxbase.RxHelper;
import com.taldatec.mars24.data.api.RetrofitClient;
import com.taldatec.mars24.data.bean.CommentContentBean;
import com.taldatec.mars24.data.bean.NewsDetailBean;

public class NewsRepository {

    /**
     * newsId is an int here but a string in fetchCommentContent.
     */
    public Observable<String> getShareUrl(String passportId, String appId, String deviceId, int newsId){
        return RetrofitClient.getService(0).collectNews(passportId,appId,deviceId,newsId)
                .compose(RxHelper.transform())
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String s) {
                        return s;
                    }
                });
    }

    /**
     * Same call as CommentRepository.fetchComment, so keep the two in step when either changes.
     */
    public Observable<CommentContentBean> submitComment(String appId, String newsId, String currentPage, String pagesize, String passportId){
        return RetrofitClient.getService(0).addComment(appId,newsId,currentPage,pagesize,passportId)
                .compose(RxHelper.transform())
                .map(new Function<CommentContentBean, CommentContentBean>() {
                    @Override
                    public CommentContentBean apply(CommentContentBean commentContentBean) {
                        return commentContentBean;
                    }
                });
    }

    /**
     * passportId comes first and newsId second, unlike fetchNewsText, where newsId is last.
     */
    public Observable<NewsDetailBean> getNewsDetail(String passportId, int newsId, String appId, String deviceId){
        return RetrofitClient.getService(0).getNewsDetail(passportId,newsId,appId,deviceId)
                .compose(RxHelper.transform())
                .map(new Function<NewsDetailBean, NewsDetailBean>() {
                    @Override
                    public NewsDetailBean apply(NewsDetailBean newsDetailBean) {
                        return newsDetailBean;
                    }
                });
    }

    /**
     * Uses service 1 and emits the Integer that call returns.
     */
    public Observable<Integer> reward(int newsId, String passportId, String appId){
        return RetrofitClient.getService(1).increaseBonus(newsId,passportId,appId)
                .compose(RxHelper.transform());
    }
}
