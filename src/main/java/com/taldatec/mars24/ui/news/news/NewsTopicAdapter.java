/*
 * Shows the news header's topics as a horizontal strip. Each row loads the topic picture, shows
 * its name and forwards taps to the base adapter's listener with the topic and its bound position.
 * The adapter keeps the list passed to its constructor, so the owner refills that list and calls
 * notifyDataSetChanged to update the strip.
 */
package com.taldatec.mars24.ui.news.news;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.taldatec.mars24.R;
import com.taldatec.mars24.base.BaseAdapter;
import com.taldatec.mars24.base.BaseViewHolder;
import com.taldatec.mars24.data.bean.NewsTopicItem;
import com.taldatec.mars24.databinding.NewsTopicBindingBase;
import com.taldatec.mars24.utils.ImageLoadUtils;

import java.util.List;

public class NewsTopicAdapter extends BaseAdapter {

    private Context mContext;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public NewsTopicAdapter(List<NewsTopicItem> topicItems) {
        super();
        data = topicItems;
    }

    public BaseViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // Taken from the parent each time a holder is created, then used for loading topic
        // pictures.
        mContext = parent.getContext();
        return new TopicViewHolder(parent, R.layout.layout_news_header_item);
    }

    private class TopicViewHolder extends BaseViewHolder {

        public TopicViewHolder(ViewGroup parent, int resId) {
            super(parent, resId);
        }

        @Override
        public void onBindViewHolder(Object item, int position) {
            bindTopic((NewsTopicItem) item, position);
        }

        public void bindTopic(final NewsTopicItem topic, final int position) {
            if (topic != null) {
                ImageLoadUtils.loadTopicImage(mContext, ((NewsTopicBindingBase) binding).coverImage, topic.mImgSrc);
                ((NewsTopicBindingBase) binding).nameText.setText(topic.topicName);
                ((NewsTopicBindingBase) binding).rootLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps are ignored when no listener is set; the position passed is the one
                        // captured at bind time.
                        if (listener != null) {
                            listener.onClick(topic, position);
                        }
                    }
                });
                ((NewsTopicBindingBase) binding).setItem(topic);
            }
        }
    }
}
