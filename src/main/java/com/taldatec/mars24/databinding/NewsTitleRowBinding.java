/*
 * Binds a news title row. setNews stores a News and raises dirty bit 0x1, and the next pass shows
 * its title in subtitleView and makes titleView visible or gone depending on its use type. Four
 * views are mapped. The row layout and the subtitle are kept as private fields, because the parent
 * constructor takes only the title and the cover.
 */
package com.taldatec.mars24.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.taldatec.mars24.R;
import com.taldatec.mars24.data.bean.News;

public class NewsTitleRowBinding extends NewsTitleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the cover, at slot 3, is found by id. Slots 0 to 2 are the views whose tags the
        // constructor clears.
        sViewsWithIds.put(R.id.cover, 3);
    }
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.RelativeLayout rowLayout;
    private final android.widget.TextView subtitleView;

    public NewsTitleRowBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NewsTitleRowBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                );
        this.titleView.setTag(null);
        this.rowLayout = (android.widget.RelativeLayout) bindings[0];
        this.rowLayout.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[1];
        this.subtitleView.setTag(null);
        setRootTag(root);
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
        // Id 5 is the one that setVariable routes here.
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
        java.lang.String newsTitle = null;
        boolean newsUseTypeIsOne = false;
        int newsTitleViewAndroidVisibility = 0;
        int newsUseType = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null News gives a null title and use type 0, so the title view ends up hidden.
                if (news != null) {
                    // read news.title
                    newsTitle = news.getTitle();
                    // read news.useType
                    newsUseType = news.getUseType();
                }

                // read news.useType == 1
                newsUseTypeIsOne = (newsUseType) == (1);
            if((dirtyFlags & 0x3L) != 0) {
                if(newsUseTypeIsOne) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // the title view is hidden (GONE) unless useType is 1
                if (!newsUseTypeIsOne) {
                    // Example: use type 2 hides the view with GONE, while use type 1 keeps the
                    // default value 0, which is View.VISIBLE.
                    newsTitleViewAndroidVisibility = View.GONE;
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Visibility and text are applied together whenever bit 0x1 or 0x2 is set, so a later
            // News with use type 1 makes the view visible again.
            this.titleView.setVisibility(newsTitleViewAndroidVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, newsTitle);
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
        // No observable field is registered, so this method never reacts to field changes.
        return false;
    }
}
