/*
 * Lists saved news items with a checkbox on each row, and keeps the selection in a boolean array
 * indexed by adapter position instead of on the items. A bound row shows its checkbox only when
 * the item's isShow() is true. With the checkbox hidden, tapping the row opens the article detail
 * screen. With it shown, tapping the row or the checkbox flips that position's flag and reports
 * the position to the registered OnItemCheckedListener. Callers read or change the selection
 * through getCheckedFlags, which grows the array before returning it.
 */
package com.taldatec.mars24.ui.news.news;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.taldatec.mars24.R;
import com.taldatec.mars24.base.BaseAdapter;
import com.taldatec.mars24.base.BaseViewHolder;
import com.taldatec.mars24.data.bean.Cover;
import com.taldatec.mars24.data.bean.News;
import com.taldatec.mars24.databinding.NewsItemBinding;
import com.taldatec.mars24.ui.login.shareandlogin.b.ShareData;
import com.taldatec.mars24.utils.ImageLoadUtils;

import java.util.Arrays;
import java.util.List;

public class NewsCollectionsAdapter extends BaseAdapter {

    /**
     * Taken from the parent view each time a holder is created, then used to load cover images and
     * to start the detail screen.
     */
    private Context mContext;
    private Gson gson = new Gson();

    private OnItemCheckedListener checkListener;

    /**
     * Flag i is true when the item at adapter position i is selected; every new flag starts false.
     */
    private boolean[] checkedFlags;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public NewsCollectionsAdapter(List<News> newsList) {
        super();
        data = newsList;
        // Selection is stored by adapter position, starting with 300 flags that grow with the list.
        // The flags are kept separately from the news items.
        checkedFlags = new boolean[300];
    }

    public boolean[] getCheckedFlags() {
        // Returns the array itself, so callers both read and change the live selection. It is
        // first grown to hold a flag for every item.
        if (checkedFlags.length < data.size()) {
            // For example, with 350 items and 300 flags the array is copied to length 350, keeping
            // flags 0 to 299 and adding 50 false flags.
            checkedFlags = Arrays.copyOf(checkedFlags, data.size());
        }
        return checkedFlags;
    }

    public BaseViewHolder createItemHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        return new CollectionViewHolder(parent, R.layout.item_news_collections);
    }

    /**
     * Called after a row's selection flag has been flipped, with that row's position; it is not
     * called when a row tap opens the detail screen.
     */
    public interface OnItemCheckedListener {
        void onItemChecked(int position);
    }

    public void setCheckListener(OnItemCheckedListener checkListener) {
        this.checkListener = checkListener;
    }

    private class CollectionViewHolder extends BaseViewHolder {

        public CollectionViewHolder(ViewGroup parent, int resId) {
            super(parent, resId);
        }

        @Override
        public void onBindViewHolder(Object item, int position) {
            bindCollection((News) item, position);
        }

        public void bindCollection(final News news, final int position) {
            // The checkbox state is read through getCheckedFlags so the array is grown to cover
            // this position first; a null item leaves the reused row's views as they were.
            if (news != null) {
                ((NewsItemBinding) binding).checkbox.setVisibility(news.isShow() ? View.VISIBLE : View.GONE);
                ((NewsItemBinding) binding).checkbox.setChecked(getCheckedFlags()[position]);
                Log.d("onBindViewHolder", " flag[position]: " + checkedFlags[position]);
                ((NewsItemBinding) binding).checkbox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is captured at bind time. An Android CheckBox changes its
                        // own checked state when clicked, so only the stored flag needs flipping
                        // here.
                        boolean checked = checkedFlags[position];
                        checkedFlags[position] = !checked;
                        Log.d("onBindViewHolder", " setOnClickListener flag[position]: " + checkedFlags[position]);
                        if (checkListener != null) {
                            checkListener.onItemChecked(position);
                        }
                    }
                });
                final String coverPic = news.getCoverPic();
                // An empty or missing cover string gives no Cover, and then no picture.
                final Cover cover = gson.fromJson(coverPic, Cover.class);
                final String coverUrl = cover == null ? null : cover.getWap_small();
                ImageLoadUtils.loadImage(mContext, ((NewsItemBinding) binding).cover, coverUrl);
                ((NewsItemBinding) binding).root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 非编辑状态下打开详情，编辑状态下切换选中
                        if (((NewsItemBinding) binding).checkbox.getVisibility() == View.GONE) {
                            // The detail address is built from the item's id and channel id and
                            // also serves as the share link, with the parsed small cover image as
                            // the share picture.
                            String id = news.getId();
                            int channelId = news.getChannelId();
                            String detailAppUrl = "http://m.newsportal.example/details-app.html?id=" + id
                                    + "&channelId=" + channelId;
                            ShareData shareData = new ShareData(news.getTitle(), news.getSynopsis(), detailAppUrl,
                                    coverUrl, 0);
                            NewsActivity.loadUrl(mContext, detailAppUrl, id, channelId,
                                    shareData, NewsActivity.class);
                        } else {
                            // Unlike a checkbox click, a row tap does not change the widget
                            // itself, so the checkbox is set to the new flag by hand.
                            boolean checked = checkedFlags[position];
                            checkedFlags[position] = !checked;
                            ((NewsItemBinding) binding).checkbox.setChecked(checkedFlags[position]);
                            if (checkListener != null) {
                                checkListener.onItemChecked(position);
                            }
                        }
                    }
                });
                ((NewsItemBinding) binding).setNews(news);
            }
        }
    }
}
