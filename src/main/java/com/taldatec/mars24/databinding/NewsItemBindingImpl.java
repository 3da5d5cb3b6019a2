/*
 * Fills a news item from a News. setNews stores it and raises bit 0x1. The deferred
 * executeBindings pass reads the publish time, title and author, formats the time through
 * DateUtils, and writes the three strings into the author, title and time text views. The
 * checkbox, cover and inner root are found by id but not written here.
 */
package com.taldatec.mars24.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taldatec.mars24.R;
import com.taldatec.mars24.data.bean.News;
import com.taldatec.mars24.utils.DateUtils;

public class NewsItemBindingImpl extends NewsItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 4 to 6 come from ids. Slots 0 to 3 (root, title, author, time) are found by their
        // layout tags, and the constructor clears those tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.checkbox, 4);
        sViewsWithIds.put(R.id.root, 5);
        sViewsWithIds.put(R.id.cover, 6);
    }
    // views
    private final RelativeLayout mboundView0;
    /**
     * Title text view; it has no entry in the id table and no public field, so only this class
     * writes it.
     */
    private final TextView mboundView1;

    public NewsItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private NewsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (CheckBox) bindings[4]
            , (ImageView) bindings[6]
            , (RelativeLayout) bindings[5]
            , (TextView) bindings[3]
            );
        this.author.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.time.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public void setNews(News News) {
        this.mNews = News;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of variable id 5, the id setVariable accepts, then schedules the
        // rebind rather than writing the views now.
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
        long timeMillis = 0L;
        java.lang.String author = null;
        java.lang.String time = null;
        java.lang.String newsTitle = null;
        com.taldatec.mars24.data.bean.News news = mNews;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null news, the title and author stay null and the time stays 0, so
                // DateUtils.formatTime still runs, with 0.
                if (news != null) {
                    timeMillis = news.getPublishTime();
                    newsTitle = news.getTitle();
                    author = news.getAuthor();
                }

                // Integer division by 1000 drops the remainder before formatting: 1,699,999
                // becomes 1,699.
                timeMillis = timeMillis/1000;
                time = DateUtils.formatTime(timeMillis);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.author, author);
            TextViewBindingAdapter.setText(this.mboundView1, newsTitle);
            TextViewBindingAdapter.setText(this.time, time);
        }
    }
    // dirty flags: 0x1 = news changed, 0x2 = full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 5 is handled; other ids return false.
        if (5 == variableId) {
            setNews((News) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
