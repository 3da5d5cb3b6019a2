/*
 * Binds a news card layout to a News object. setNews stores the News and raises dirty bit 0x1, and
 * the next pass writes its title, author, hot count and publish time into four TextViews. The
 * cover image is only located by id and is not written in this class. invalidateAll raises bit
 * 0x2, and either bit makes executeBindings recompute all four texts.
 */
package com.taldatec.mars24.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.taldatec.mars24.R;
import com.taldatec.mars24.data.bean.News;

public class NewsCardItemBinding extends NewsCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Only the cover is found by id, at slot 5. Slots 0 to 4 are the views whose tags the
     * constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cover, 5);
    }
    private long mDirtyFlags = -1L;

    public NewsCardItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots, 0 to 5, one for each bound view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NewsCardItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (ImageView) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[1]
                );
        this.authorView.setTag(null);
        this.hotCountView.setTag(null);
        this.rootLayout.setTag(null);
        this.timeView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Schedules the first pass. If it runs before setNews, the texts come from a null News.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setNews(News News) {
        this.news = News;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 5 matches the id handled in setVariable.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.taldatec.mars24.data.bean.News news = this.news;
        java.lang.String newsAuthor = null;
        int newsHotCounts = 0;
        long newsPublishTimeInt = 0L;
        java.lang.String newsHotCountViewAndroidResourcesGetStringHotCountNewsHotCounts = null;
        long newsPublishTime = 0;
        java.lang.String newsTimeViewAndroidTextJavaLangStringNewsPublishTimeInt = null;
        java.lang.String newsTitle = null;

        // The publish time is divided by 1000 with integer division before formatSeconds, which
        // drops the remainder: 12345 becomes 12. The hot count is passed as the format argument of
        // the hot_count string.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null News leaves author and title null and both numbers at 0, and the pass
                // still writes those values.
                if (news != null) {
                    // read news.publishTime
                    newsPublishTime = news.getPublishTime();
                    // read news.title
                    newsTitle = news.getTitle();
                    // read news.author
                    newsAuthor = news.getAuthor();
                    // read news.hotCounts
                    newsHotCounts = news.getHotCounts();
                }

                // read news.publishTime / 1000
                newsPublishTimeInt = newsPublishTime / 1000L;
            // read @string/hot_count
            newsHotCountViewAndroidResourcesGetStringHotCountNewsHotCounts = hotCountView.getResources().getString(R.string.hot_count, newsHotCounts);
            // read com.taldatec.mars24.utils.DateUtils.formatSeconds(news.publishTime / 1000)
            newsTimeViewAndroidTextJavaLangStringNewsPublishTimeInt = com.taldatec.mars24.utils.DateUtils.formatSeconds(newsPublishTimeInt);
        }
        // All four texts are set together whenever bit 0x1 or bit 0x2 was raised.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.authorView, newsAuthor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.hotCountView, newsHotCountViewAndroidResourcesGetStringHotCountNewsHotCounts);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, newsTimeViewAndroidTextJavaLangStringNewsPublishTimeInt);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, newsTitle);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Other ids return false. A non-News value for id 5 fails the cast.
        if (5 == variableId) {
            setNews((News) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so no field change is ever handled.
        return false;
    }
}
