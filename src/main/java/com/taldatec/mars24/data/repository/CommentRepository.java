package com.taldatec.mars24.data.repository;

import io.reactivex.functions.Function;
import io.reactivex.Observable;

import com.taldatec.mars24.base.rxbase.RxHelper;
import com.taldatec.mars24.data.api.RetrofitClient;
import com.taldatec.mars24.data.bean.CommentBean;
import com.taldatec.mars24.data.bean.CommentChildListBean;
import com.taldatec.mars24.data.bean.CommentContentBean;

public class CommentRepository {
    /**
     * Page number and size are ints here, while fetchChildComments and fetchComment take them as
     * strings.
     */
    public Observable<CommentBean> getCommentList(int currentPage,int pagesize,String newsId){
        return RetrofitClient.getService(0).getArticleComments(currentPage,pagesize,newsId)
                .compose(RxHelper.transform());
    }

    /**
     * Takes pagesize before currentPage and passes them on in that order. fetchComment takes
     * currentPage first, so check the order at each call site.
     */
    public Observable<CommentChildListBean> submitChildComment(String appId, String commentId, String pagesize, String currentPage, String newsId, String passportId){
        return RetrofitClient.getService(0).replyComment(appId,commentId,pagesize,currentPage,newsId,passportId)
                .compose(RxHelper.transform())
                .map(new Function<CommentChildListBean, CommentChildListBean>() {
                    @Override
                    public CommentChildListBean apply(CommentChildListBean commentChildListBean) {
                        return commentChildListBean;
                    }
                });
    }

    /**
     * Same endpoint and argument order as NewsRepository.fetchCommentContent.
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
     * Uses service 1, unlike the fetches above, which use service 0.
     */
    public Observable<Integer> reward(int id,String commentId,String passportId){
        return RetrofitClient.getService(1).increaseBonus(id, commentId,passportId)
                .compose(RxHelper.transform());
    }
}
