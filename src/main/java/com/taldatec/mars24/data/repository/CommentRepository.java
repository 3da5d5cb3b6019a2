package com.taldatec.mars24.data.repository;

import a.a.d.e_2;
import a.a.f_2;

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
    public f_2<CommentBean> fetchCommentPage(int currentPage,int pagesize,String newsId){
        return RetrofitClient.getService(0).getComments(currentPage,pagesize,newsId)
                .a(RxHelper.transform());
    }

    /**
     * Takes pagesize before currentPage and passes them on in that order. fetchComment takes
     * currentPage first, so check the order at each call site.
     */
    public f_2<CommentChildListBean> fetchChildComments(String appId, String commentId, String pagesize, String currentPage, String newsId, String passportId){
        return RetrofitClient.getService(0).getChildComments(appId,commentId,pagesize,currentPage,newsId,passportId)
                .a(RxHelper.transform())
                .b(new e_2<CommentChildListBean, CommentChildListBean>() {
                    @Override
                    public CommentChildListBean apply(CommentChildListBean commentChildListBean) {
                        return commentChildListBean;
                    }
                });
    }

    /**
     * Same endpoint and argument order as NewsRepository.fetchCommentContent.
     */
    public f_2<CommentContentBean> fetchComment(String appId, String newsId, String currentPage, String pagesize, String passportId){
        return RetrofitClient.getService(0).getCommentContent(appId,newsId,currentPage,pagesize,passportId)
                .a(RxHelper.transform())
                .b(new e_2<CommentContentBean, CommentContentBean>() {
                    @Override
                    public CommentContentBean apply(CommentContentBean commentContentBean) {
                        return commentContentBean;
                    }
                });
    }

    /**
     * Uses service 1, unlike the fetches above, which use service 0.
     */
    public f_2<Integer> likeComment(int id,String commentId,String passportId){
        return RetrofitClient.getService(1).likeComment(id, commentId,passportId)
                .a(RxHelper.transform());
    }
}
