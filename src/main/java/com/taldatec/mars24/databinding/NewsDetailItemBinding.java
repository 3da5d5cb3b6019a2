/*
 * Binds a news detail layout. It maps seven views, keeps the outer LinearLayout in a private field
 * and, on each binding pass, writes the hot count and publish time of the inherited News into two
 * TextViews. The pass reads news once into a local, computes both strings when dirty bit 0x1 or
 * 0x2 is set, and then applies them.
 */
package com.taldatec.mars24.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.taldatec.mars24.R;

public class NewsDetailItemBinding extends NewsDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 3 to 6 are found by id. Slots 0 to 2 are the views whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.root, 4);
        sViewsWithIds.put(R.id.cover, 5);
        sViewsWithIds.put(R.id.time, 6);
    }
    /**
     * Starts with every bit set, so a binding is pending from construction onward.
     */
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.LinearLayout containerLayout;

    public NewsDetailItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private NewsDetailItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[1]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[3]
                );
        this.timeView.setTag(null);
        this.hotCountView.setTag(null);
        // The outer container at slot 0 is kept only in this class, because the parent constructor
        // has no parameter for it.
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones flags with bit 0x2 and schedules the first pass.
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the field once means both strings in a pass are based on the same News.
        com.taldatec.mars24.data.bean.News news = this.news;
        java.lang.String newsHotCountViewAndroidResourcesGetStringHotCountNewsHotCounts = null;
        java.lang.String newsTimeViewAndroidTextJavaLangStringNewsPublishTime = null;
        int newsHotCounts = 0;
        long newsPublishTimeInt = 0L;
        long newsPublishTime = 0;

        // The time is divided by 1000 with integer division before formatSeconds; for example,
        // 2500 becomes 2. The hot count fills the hot_count format string.
        if ((dirtyFlags & 0x3L) != 0) {

                // If news is null, the count and the time stay 0 and are still formatted.
                if (news != null) {
                    // read news.publishTime
                    newsPublishTime = news.getPublishTime();
                    // read news.hotCounts
                    newsHotCounts = news.getHotCounts();
                }
                // read news.publishTime / 1000
                newsPublishTimeInt = newsPublishTime / 1000L;
            // read @string/hot_count
            newsHotCountViewAndroidResourcesGetStringHotCountNewsHotCounts = hotCountView.getResources().getString(R.string.hot_count, newsHotCounts);
            // read com.taldatec.mars24.utils.DateUtils.formatSeconds(news.publishTime / 1000)
            newsTimeViewAndroidTextJavaLangStringNewsPublishTime = com.taldatec.mars24.utils.DateUtils.formatSeconds(newsPublishTimeInt);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, newsTimeViewAndroidTextJavaLangStringNewsPublishTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.hotCountView, newsHotCountViewAndroidResourcesGetStringHotCountNewsHotCounts);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted here; every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
