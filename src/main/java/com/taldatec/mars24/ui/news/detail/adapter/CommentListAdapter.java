/*
 * Binds top-level comments into a RecyclerView, each row showing author, time, text, avatar, a
 * reply area and a nested ListView of child comments built from the comment's child list. A full
 * bind goes through bindItem, while a bind that carries payloads only rebuilds the child ListView.
 * Taps on the more button and the reply icon go to a CommentActionListener with the view id and
 * row position. childBeans and childAdapter are shared fields overwritten by every bind, so
 * between binds they refer to the row bound last.
 */
package com.taldatec.mars24.ui.news.detail.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taldatec.mars24.R;
import com.taldatec.mars24.data.bean.CommentChildListBean;
import com.taldatec.mars24.data.bean.CommentContentBean;
import com.taldatec.mars24.data.bean.CommentListBean;
import com.taldatec.mars24.utils.CollectionUtils;
import com.taldatec.mars24.utils.DateUtils;
import com.taldatec.mars24.utils.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class CommentListAdapter extends RecyclerView.Adapter<CommentListAdapter.CommentViewHolder> {

    private Context mContext;

    private ArrayList<CommentListBean> comments;      // 父评论数据

    public ArrayList<CommentChildListBean> childBeans = new ArrayList<>();      // 子评论数据
    public ChildCommentAdapter childAdapter;
    private CommentActionListener actionListener;

    public CommentListAdapter(ArrayList<CommentListBean> comments, Context context) {

        this.comments = comments;
        this.mContext = context;
    }
    /**
     * Must be set before rows are bound; rows bound while it is null get no click listeners on
     * tvMore or ivReply.
     */
    public void setActionListener(CommentActionListener actionListener) {
        this.actionListener = actionListener;
    }


    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(CommentViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public int getItemCount() {

        return comments.size();
    }

    @Override
    public void onBindViewHolder(CommentViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list means a full bind; a non-empty one, as sent by notifyItemChanged
        // with a payload, only swaps the child list and leaves text, avatar and click listeners as
        // they were.
        if (payloads.isEmpty()) {
            bindItem(holder, position);
        } else {
            CommentListBean commentBean = comments.get(position);
            childBeans = commentBean.getChildTempBeans();
            childAdapter = new ChildCommentAdapter(childBeans, mContext, position);
            // The tag is set even when the child list is null, and in that case the ListView keeps
            // its previous adapter.
            holder.rvChildListView.setTag(position);
            if (childBeans != null) holder.rvChildListView.setAdapter(childAdapter);
        }

    }

    public void bindItem(CommentViewHolder holder, int position) {
        CommentListBean commentBean = comments.get(position);
        CommentContentBean bean = commentBean.getComment();

        holder.tvAuthor.setText(bean.getUserNickName());
        holder.tvTime.setText(DateUtils.formatSeconds(bean.getCreateTime() / 1000));
        holder.tvContent.setText(bean.getContent());

        // Reply area visibility follows getReplies(), while the more button below reads the
        // replies field directly.
        if (CollectionUtils.isEmpty(commentBean.getReplies())) {
            holder.rlReplyPart.setVisibility(View.GONE);
        } else {
            holder.rlReplyPart.setVisibility(View.VISIBLE);
        }

        // 更多回复按钮处理
        if (commentBean.replies != null && commentBean.replies.size()>2) {
            // Shown only for more than two replies; when isHide() is true the label counts the
            // replies beyond the first two, so 5 replies gives 查看全部3条评论, otherwise it reads 收起
            // (collapse).
            holder.tvMore.setVisibility(View.VISIBLE);
            if (commentBean.isHide()) {
                holder.tvMore.setText("查看全部" + (commentBean.replies.size() - 2) + "条评论");
            } else {
                holder.tvMore.setText("收起");
            }

        } else {
            holder.tvMore.setVisibility(View.GONE);
        }

        ImageLoader.load(mContext, holder.ivAuthorIcon, bean.getUserIcon(), R.drawable.default_avatar, R.drawable.default_avatar);

        // Each listener captures the position at bind time and passes the tapped view's id, so the
        // receiver tells tvMore from ivReply by id.
        if (actionListener != null){
            holder.tvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionListener.onCommentAction(v.getId(), position);
                }
            });

            holder.ivReply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionListener.onCommentAction(v.getId(), position);
                }
            });
        }

        // A null child list leaves the ListView's previous tag and adapter in place on a recycled
        // holder.
        childBeans = commentBean.getChildTempBeans();
        if (childBeans != null){
            childAdapter = new ChildCommentAdapter(childBeans, mContext, position);
            holder.rvChildListView.setTag(position);
            holder.rvChildListView.setAdapter(childAdapter);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // clear() empties the list object that getChildTempBeans returned for the last bound row,
        // then the field reference is dropped.
        if (childBeans != null) {
            childBeans.clear();
        }
        childBeans = null;

    }

    /**
     * Looks up every view once so each bind reuses the references; rvChildListView is cast to
     * ListView, so that view in the layout must be a ListView or a subclass.
     */
    public CommentViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_main_list, null);
        CommentViewHolder holder = new CommentViewHolder(view);
        holder.rvChildListView = (ListView) view.findViewById(R.id.rvChildListView);
        holder.tvAuthor = (TextView) view.findViewById(R.id.tv_author);
        holder.tvTime = (TextView) view.findViewById(R.id.tv_time);
        holder.tvContent = (TextView) view.findViewById(R.id.tv_content);
        holder.tvMore = (TextView) view.findViewById(R.id.tv_more);
        holder.rlReplyPart = (RelativeLayout) view.findViewById(R.id.rl_replay_part);
        holder.ivReply = (ImageView) view.findViewById(R.id.iv_replay);
        holder.ivAuthorIcon = (CircleImageView) view.findViewById(R.id.iv_author_icon);
        return holder;
    }

    /**
     * Fields are filled by createItemHolder, not by the constructor.
     */
    class CommentViewHolder extends RecyclerView.ViewHolder {

        public TextView tvAuthor;
        public TextView tvTime;
        public TextView tvContent;
        public TextView tvMore;
        public RelativeLayout rlReplyPart;
        public ListView rvChildListView;
        public ImageView ivReply;
        public ImageView ivAuthorIcon;

        public CommentViewHolder(View itemView) {
            super(itemView);
        }
    }
}
