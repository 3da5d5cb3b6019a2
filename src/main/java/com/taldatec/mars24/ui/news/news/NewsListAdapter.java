/*
 * Binds a channel's news items into two kinds of rows, ad rows and news card rows, chosen for each
 * position by whether the item is an ad. Ad rows show the item's icon and, when tapped, open the
 * item's own address in WebActivity. News rows parse the item's cover JSON to load a small cover
 * image. When tapped, they open NewsActivity with a detail address built from the item's id and
 * channel id, plus share data. The item list is either passed to the two-argument constructor and
 * shared with the caller, or filled later through the base adapter's addAll and clear, as
 * NewsFragment does.
 */
package com.taldatec.mars24.ui.news.news;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.taldatec.mars24.R;
import com.taldatec.mars24.base.BaseAdapter;
import com.taldatec.mars24.base.BaseViewHolder;
import com.taldatec.mars24.data.bean.Cover;
import com.taldatec.mars24.data.bean.News;
import com.taldatec.mars24.databinding.NewsCardBinding;
import com.taldatec.mars24.databinding.NewsTitleBinding;
import com.taldatec.mars24.ui.login.shareandlogin.b.ShareData;
import com.taldatec.mars24.ui.news.detail.WebActivity;
import com.taldatec.mars24.utils.ImageLoadUtils;

import java.util.List;

/**
 * 新闻列表Adapter
 */

public class NewsListAdapter extends BaseAdapter {

    private int channelId;
    /**
     * Taken from the parent each time a holder is created, then used for image loading and for
     * starting the detail screen.
     */
    private Context mContext;

    private Gson gson = new Gson();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public NewsListAdapter(int channelId) {
        super();
        this.channelId = channelId;
    }

    public NewsListAdapter(int channelId, List<News> newsList) {
        super();
        this.channelId = channelId;
        data = newsList;
    }

    public BaseViewHolder createItemHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        // getItemViewType returns 1 for ads and 0 otherwise; any other type value also falls back
        // to the news card layout.
        if (viewType == 0) {
            return new NewsViewHolder(parent, R.layout.item_news);
        } else if (viewType == 1) {
            return new AdViewHolder(parent, R.layout.item_ads);
        } else {
            return new NewsViewHolder(parent, R.layout.item_news);
        }
    }

    @Override
    public int getItemViewType(int position) {
        News news = (News) data.get(position);
        return news.isAd() ? 1 : 0;
    }

    private class AdViewHolder extends BaseViewHolder {

        public AdViewHolder(ViewGroup parent, int resId) {
            super(parent, resId);
        }

        @Override
        public void onBindViewHolder(Object item, int position) {
            bindAd((News) item, position);
        }

        public void bindAd(final News news, int position) {
            // The ad row's tap uses the tapped view's own context rather than mContext.
            if (news != null) {
                ((NewsTitleBinding) binding).setNews(news);
                ImageLoadUtils.loadImage(mContext, ((NewsTitleBinding)
                        binding).coverView, news.getIconUrl());

                ((NewsTitleBinding) binding).getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WebActivity.loadUrl(v.getContext(), news.getUrl(),
                                news.getTitle(), WebActivity.class);
                    }
                });
            }
        }
    }

    private class NewsViewHolder extends BaseViewHolder {


        public NewsViewHolder(ViewGroup parent, int resId) {
            super(parent, resId);
        }

        @Override
        public void onBindViewHolder(Object item, int position) {
            bindNews((News) item, position);
        }

        public void bindNews(final News news, int position) {
            // An ad item reaching this holder is skipped, leaving the card showing whatever it was
            // last bound to.
            if (news != null && !news.isAd()) {
                ((NewsCardBinding) binding).setNews(news);
                String coverPic = news.getCoverPic();
                // If a JsonSyntaxException is thrown while the cover is handled, it is printed and the click
                // listener of the card's earlier item is cleared, so the card does not respond to taps.
                try {
                    // Empty or missing cover text skips the image load, but the click listener
                    // below is still set.
                    if (!TextUtils.isEmpty(coverPic)) {
                        final Cover cover = gson.fromJson(coverPic, Cover.class);
                        if (cover != null) {
                            ImageLoadUtils.loadImage(mContext, ((NewsCardBinding) binding).coverView, cover.getWap_small());
                        }
                    }

                    ((NewsCardBinding) binding).rootLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String id = news.getId();
                            int channelId = news.getChannelId();
                            String detailUrl = "http://m.newsportal.example/details.html?id=" + id + "&channelId=" + channelId;
                            String detailAppUrl = "http://m.newsportal.example/details-app.html?id=" + id + "&channelId=" + channelId;
                            // The tap opens the detail screen only when the cover text is present
                            // and parses to a Cover; otherwise it does nothing. The share data
                            // carries the plain detail address while the screen loads the app
                            // address, and its user id is set to the news id.
                            if (!TextUtils.isEmpty(news.getCoverPic())) {
                                Cover cover = gson.fromJson(news.getCoverPic(), Cover.class);
                                if (cover != null) {
                                    ShareData shareData = new ShareData(news.getTitle(), news.getSynopsis(),
                                            detailUrl, cover.getWap_small(), 0);
                                    shareData.setLoggedIn(true);
                                    shareData.setUserId(id);
                                    NewsActivity.loadUrl(mContext, detailAppUrl, id, channelId,
                                            shareData, NewsActivity.class);
                                }
                            }
                        }
                    });
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    ((NewsCardBinding) binding).rootLayout.setOnClickListener(null);
                }

            }
        }

    }
}
