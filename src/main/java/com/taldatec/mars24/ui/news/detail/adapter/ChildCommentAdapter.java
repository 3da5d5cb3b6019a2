/*
 * Fills each row of a nested ListView with one child comment, shown as the nickname and then the
 * reply text, each in its own fixed color. The position given at construction must equal the
 * Integer tag of the ListView the adapter is attached to, or rows keep whatever their recycled
 * views showed. CommentListAdapter sets that tag to the same position just before calling
 * setAdapter.
 */
package com.taldatec.mars24.ui.news.detail.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.taldatec.mars24.R;
import com.taldatec.mars24.base.BasicAdapter;
import com.taldatec.mars24.data.bean.CommentChildListBean;

import java.util.ArrayList;
import java.util.List;

public class ChildCommentAdapter extends BasicAdapter {
    private Context mContext;
    private int mPosition;

    public ChildCommentAdapter(ArrayList<CommentChildListBean> datas, Context context, int position) {
        super(datas);
        this.mContext = context;
        this.mPosition = position;
    }

    @Override
    public long getItemId(int i) {
        CommentChildListBean bean = (CommentChildListBean) getDatas().get(i);
        // Ids come from the bean's hashCode, so two beans with equal hash codes report the same
        // id.
        return bean.hashCode();
    }

    @Override
    public Object createViewHolder(int i, View view) {
        ChildViewHolder holder = new ChildViewHolder();
        holder.tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        return holder;
    }

    @Override
    public void showData(ViewGroup viewGroup, int position, Object holder, Object object, List list) {
        bindChildView(viewGroup, position, holder, (CommentChildListBean) object, list);
    }

    public void bindChildView(final ViewGroup viewGroup, final int position, Object holder, CommentChildListBean item, List datas) {
        ChildViewHolder viewHolder = (ChildViewHolder) holder;
        // The parent must be a ListView whose tag is an Integer; with no tag the unboxing cast
        // throws.
        int tag = (int) ((ListView) viewGroup).getTag();
        if (mPosition == tag) {
            CommentChildListBean bean = (CommentChildListBean) datas.get(position);
            // htmlEncode escapes characters such as < and & so a nickname or reply shows as text,
            // not markup; String.valueOf turns a null field into the word null.
            String nameHtml = "<font color='#0c7ff2'>" + TextUtils.htmlEncode(String.valueOf(bean.getUserNickName())) + ":  " + "</font>";
            String contentHtml = "<font color='#212121'>" + TextUtils.htmlEncode(String.valueOf(bean.getContent())) + "<font>";
            viewHolder.tvTitle.setText(Html.fromHtml(nameHtml + contentHtml));
            viewHolder.tvTitle.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_child_list;
    }

    class ChildViewHolder {
        public TextView tvTitle;
    }
}
