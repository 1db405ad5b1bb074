/*
 * Binds one website-navigation row. A NavigationInfo supplies the title, the introduction and a
 * score string shown on a RatingBar, while the row position decides whether the enter-website
 * label gets a red background with white text or a white background with the description colour.
 * setPosition, setData and invalidateAll set separate bits in mDirtyFlags under the lock and
 * request a rebind. executeBindings snapshots those bits and refreshes the data views and the
 * position-styled label independently. inflate and bind build instances over the item_websites
 * layout, and the Icon and root views are exposed by id for callers, since nothing here writes to
 * them.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.vipc.R;

public class ItemWebsitesBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 5 and 6 of the bindings array are filled by id lookup for the root and Icon views;
     * slots 0 to 4 come from the layout's binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.root, 5);
        sViewsWithIds.put(R.id.Icon, 6);
    }
    // views
    public final android.widget.ImageView Icon;
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.RatingBar rbHeaderRatingBar;
    public final android.widget.RelativeLayout root;
    public final android.widget.TextView tvDescription;
    public final android.widget.TextView tvEnterWebsite;
    public final android.widget.TextView tvTitle;
    // variables
    private int mPosition;
    private cn.pririrex.www.entities.NavigationInfo mData;

    public ItemWebsitesBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Of the seven slots, the five tagged views have their tags cleared after casting, while
        // root and Icon, found by id, are left as they are.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.Icon = (android.widget.ImageView) bindings[6];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rbHeaderRatingBar = (android.widget.RatingBar) bindings[2];
        this.rbHeaderRatingBar.setTag(null);
        this.root = (android.widget.RelativeLayout) bindings[5];
        this.tvDescription = (android.widget.TextView) bindings[3];
        this.tvDescription.setTag(null);
        this.tvEnterWebsite = (android.widget.TextView) bindings[4];
        this.tvEnterWebsite.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[1];
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x4 alone passes both the 0x5 and 0x6 tests, so the first or any forced
                // pass restyles the label and rewrites all the data views.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 58 :
                setPosition((Integer) variable);
                break;
            case 12 :
                setData((cn.pririrex.www.entities.NavigationInfo) variable);
                break;
            default :
                variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks only bit 0x1, so the next pass restyles the enter-website label without rereading
     * data.
     */
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    public int getPosition() {
        return mPosition;
    }
    /**
     * Marks only bit 0x2. Null is accepted and leaves the title and description null and the
     * rating at 0.
     */
    public void setData(cn.pririrex.www.entities.NavigationInfo Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public cn.pririrex.www.entities.NavigationInfo getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under one lock means a setter racing with this pass leaves its bit
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataIntroduction = null;
        int positionInt = mPosition;
        boolean position2 = false;
        java.lang.Float dataScoreOverallFloat = null;
        java.lang.String dataName = null;
        android.graphics.drawable.Drawable tvEnterWebsiteBackgroundDrawable = null;
        java.lang.String dataScoreOverall = null;
        cn.pririrex.www.entities.NavigationInfo data = mData;
        int tvEnterWebsiteTextColor = 0;
        cn.pririrex.www.entities.NavigationInfo.Score dataScore = null;

        // Position change or full invalidation. Positions below 2, such as 0 and 1 and also any
        // negative value, get the red background with white text; 2 and above get the white
        // background with the description colour.
        if ((dirtyFlags & 0x5L) != 0) {

                // read position < 2
                position2 = positionInt < 2;
                // These branch bits go into the local copy only and do not alter mDirtyFlags.
                if((dirtyFlags & 0x5L) != 0) {
                    if(position2) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    } else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }

                // read position < 2 ? @color/White : @color/WebsitesDescription
                tvEnterWebsiteTextColor = position2 ? android.databinding.DynamicUtil.getColorFromResource(tvEnterWebsite, R.color.White) : android.databinding.DynamicUtil.getColorFromResource(tvEnterWebsite, R.color.WebsitesDescription);
                // read position < 2 ? @drawable/website_red : @drawable/website_white
                tvEnterWebsiteBackgroundDrawable = position2 ? android.databinding.DynamicUtil.getDrawableFromResource(tvEnterWebsite, R.drawable.website_red) : android.databinding.DynamicUtil.getDrawableFromResource(tvEnterWebsite, R.drawable.website_white);
        }
        // Data change or full invalidation. A missing data object or a missing score leaves the
        // values that depend on it null, ending with the rating default.
        if ((dirtyFlags & 0x6L) != 0) {
                if (data != null) {
                    // read data.score
                    dataScore = data.getScore();
                    // read data.introduction
                    dataIntroduction = data.getIntroduction();
                    // read data.name
                    dataName = data.getName();
                }

                if (dataScore != null) {
                    // read data.score.overall
                    dataScoreOverall = dataScore.getOverall();
                }
                // read Float.valueOf(data.score.overall)
                dataScoreOverallFloat = 0f;
                // The rating starts at 0 and changes only when the string parses; for example
                // "4.5" gives 4.5, and a null overall score leaves 0.
                if (dataScoreOverall != null) {
                    try {
                        dataScoreOverallFloat = java.lang.Float.valueOf(dataScoreOverall);
                    } catch (java.lang.NumberFormatException e) {
                        // a non-numeric score shows as an empty rating
                    }
                }
        }

        // Data views and the styled label are written under separate masks. A position-only change
        // (0x1) touches only tvEnterWebsite, and a data-only change (0x2) leaves its styling
        // alone.
        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.RatingBarBindingAdapter.setRating(this.rbHeaderRatingBar, dataScoreOverallFloat);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, dataIntroduction);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, dataName);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tvEnterWebsite, tvEnterWebsiteBackgroundDrawable);
            this.tvEnterWebsite.setTextColor(tvEnterWebsiteTextColor);
        }
    }

    public static ItemWebsitesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemWebsitesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemWebsitesBinding) DataBindingUtil.inflate(inflater, R.layout.item_websites, root, attachToRoot, bindingComponent);
    }

    public static ItemWebsitesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and attachToRoot false, then routes through bind so the layout tag
     * is checked.
     */
    public static ItemWebsitesBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_websites, null, false), bindingComponent);
    }

    public static ItemWebsitesBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a view tagged layout/item_websites_0; anything else throws RuntimeException
     * with the tag it found.
     */
    public static ItemWebsitesBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_websites_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemWebsitesBinding(bindingComponent, view);
    }

    // dirty flag: bit 0x1 is position, bit 0x2 is data, bit 0x4 is a full invalidation
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
