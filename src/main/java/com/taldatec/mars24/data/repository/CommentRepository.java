/*
 * Fetches and posts article comments through service 0 and credits rewards through service 1, each
 * as an Observable composed with RxHelper.transform(). Comment listing is paged by currentPage and
 * pagesize. Posting a top-level comment and posting a reply differ only in the endpoint and the
 * trailing pid that names the parent comment. Both post methods end in a map that hands each item
 * on unchanged.
 */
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
     * The comments of the article newsId, a page at a time.
     */
    public Observable<CommentBean> getCommentList(int currentPage,int pagesize,String newsId){
        // currentPage and pagesize are passed as given, and no range check is made here.
        return RetrofitClient.getService(0).getArticleComments(currentPage,pagesize,newsId)
                .compose(RxHelper.transform());
    }

    /**
     * A reply to the comment pid on the article newsId; the other arguments are as in
     * submitComment.
     */
    public Observable<CommentChildListBean> submitChildComment(String newsId, String content, String passportId, String nickname, String token, String pid){
        return RetrofitClient.getService(0).replyComment(newsId,content,passportId,nickname,token,pid)
                .compose(RxHelper.transform())
                .map(new Function<CommentChildListBean, CommentChildListBean>() {
                    @Override
                    public CommentChildListBean apply(CommentChildListBean commentChildListBean) {
                        // Returns its input unchanged, so the emitted CommentChildListBean is
                        // exactly what transform produced.
                        return commentChildListBean;
                    }
                });
    }

    /**
     * Same endpoint and argument order as NewsRepository.submitComment.
     */
    public Observable<CommentContentBean> submitComment(String newsId, String content, String passportId, String nickname, String token){
        return RetrofitClient.getService(0).addComment(newsId,content,passportId,nickname,token)
                .compose(RxHelper.transform())
                .map(new Function<CommentContentBean, CommentContentBean>() {
                    @Override
                    public CommentContentBean apply(CommentContentBean commentContentBean) {
                        // Identity map, like the one in submitChildComment.
                        return commentContentBean;
                    }
                });
    }

    public Observable<Integer> reward(int type,String passportId,String targetId){
        // Same call as NewsRepository.reward. Note service 1 here, where the comment calls use
        // service 0. type, passportId and targetId reach increaseBonus in that order.
        return RetrofitClient.getService(1).increaseBonus(type, passportId,targetId)
                .compose(RxHelper.transform());
    }
}
