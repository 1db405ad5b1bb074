/*
 * Binds a post-info object and a nullable date-visibility flag onto a six-view footer layout. The
 * footer shows a date, like and dislike counters with state drawables, a container hidden for one
 * post type, and a comment count. Each setter marks its variable in a dirty bitmask and requests a
 * rebind. executeBindings then takes and clears that mask under the lock, computes values only for
 * the dirty groups and writes them to the views. The static inflate and bind factories build
 * instances, and bind checks the root view's tag before constructing.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.CircleBasePostItemInfo;

import com.app.vipc.R;

public class CirclePlanFooterBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @SuppressWarnings("unused")
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final TextView date;
    public final TextView like;
    private final LinearLayout mboundView0;
    private final RelativeLayout mboundView3;
    private final TextView mboundView5;
    public final TextView unLike;
    // variables
    private CircleBasePostItemInfo mInfo;
    private Boolean mDateVisible;
    // 0x1: info, 0x2: dateVisible, 0x4: rebind everything
    private long mDirtyFlags = -1L;

    public CirclePlanFooterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings gathers six views by binding index: 0 root, 1 date, 2 like, 3 container, 4
        // unLike, 5 comment count; the casts below depend on this index order.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.date = (TextView) bindings[1];
        // Each bound view's tag is cleared after lookup because the layout tags were only needed
        // to locate views; like and unLike are retagged with the post during binding.
        this.date.setTag(null);
        this.like = (TextView) bindings[2];
        this.like.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.unLike = (TextView) bindings[4];
        this.unLike.setTag(null);
        setRootTag(root);
        // Schedules a first full bind so the views show default values even before any variable is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed: 0x4 alone is enough because both the 0x5 and 0x6
                // masks in executeBindings include it, so every view is rewritten.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a lone variable bit, counts as pending until executeBindings
            // clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Ids 30 and 13 match the ids passed to notifyPropertyChanged in the setters; an
            // unknown id returns false, and a value of the wrong type fails with
            // ClassCastException at the cast.
            case 30 :
                setInfo((cn.pririrex.www.entities.CircleBasePostItemInfo) variable);
                break;
            case 13 :
                setDateVisible((java.lang.Boolean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setInfo(CircleBasePostItemInfo info) {
        // The field is written outside the lock while only the flag update is synchronized; the
        // later rebind reads whatever value the field holds then.
        this.mInfo = info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public CircleBasePostItemInfo getInfo() {
        return mInfo;
    }
    public void setDateVisible(Boolean dateVisible) {
        this.mDateVisible = dateVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public Boolean getDateVisible() {
        return mDateVisible;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen together under the lock, so a setter running during this
            // pass sets fresh bits and requests another rebind instead of having its change wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String infoPostTimeJavaLangString = null;
        cn.pririrex.www.entities.CircleBasePostItemInfo info = mInfo;
        int intInfoUnWonderful = 0;
        java.lang.Boolean dateVisible = mDateVisible;
        int intJavaLangObjectNullJavaLangObjectDateVisibleViewGONEViewVISIBLE = 0;
        java.lang.String intInfoUnWonderfulJavaLangObjectNull = null;
        android.graphics.drawable.Drawable intInfoMyWonderEqualsOneAndroidDrawableDrawableLikeAlreadyAndroidDrawableDrawableLike = null;
        android.graphics.drawable.Drawable intInfoMyWonderEqualsMinusOneAndroidDrawableDrawableDislikeAlreadyAndroidDrawableDrawableDislike = null;
        java.lang.String intInfoWonderfulJavaLangObjectNull = null;
        int mboundView3AndroidVisibility = 0;
        java.lang.String mboundView5AndroidStringCommentCount = null;
        boolean intInfoMyWonderEqualsOne = false;
        boolean intInfoMyWonderEqualsMinusOne = false;
        int intInfoCommentCount = 0;
        int intInfoWonderful = 0;
        boolean intInfoTypeEqualsOne = false;
        int intInfoMyWonder = 0;
        int intInfoType = 0;

        // 0x5 covers the info bit or a full rebind; every info-derived value is recomputed
        // together even when only one field changed.
        if ((dirtyFlags & 0x5L) != 0) {



                // With null info the defaults stand: date text null, both counters "0", comment
                // count "0", neutral drawables, and the container visible since type 0 is not 1.
                if (info != null) {
                    // read info.postTime
                    infoPostTimeJavaLangString = info.getPostTime();
                    // read info.unWonderful
                    intInfoUnWonderful = info.getUnWonderful();
                    // read info.myWonder
                    intInfoMyWonder = info.getMyWonder();
                    // read info.wonderful
                    intInfoWonderful = info.getWonderful();
                    // read info.type
                    intInfoType = info.getType();
                    // read info.commentCount
                    intInfoCommentCount = info.getCommentCount();
                }


                // read String.valueOf(info.unWonderful)
                intInfoUnWonderfulJavaLangObjectNull = String.valueOf(intInfoUnWonderful);
                // read (info.myWonder) == (1)
                intInfoMyWonderEqualsOne = (intInfoMyWonder) == (1);
                // read (info.myWonder) == (-1)
                intInfoMyWonderEqualsMinusOne = (intInfoMyWonder) == (-1);
                // read String.valueOf(info.wonderful)
                intInfoWonderfulJavaLangObjectNull = String.valueOf(intInfoWonderful);
                // read (info.type) == (1)
                intInfoTypeEqualsOne = (intInfoType) == (1);
                // read info.commentCount + ""
                mboundView5AndroidStringCommentCount = intInfoCommentCount + "";
            // These bits only record on the local copy which branch was taken; the drawables and
            // visibility below are chosen directly from the booleans.
            if((dirtyFlags & 0x5L) != 0) {
                if(intInfoMyWonderEqualsOne) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(intInfoMyWonderEqualsMinusOne) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(intInfoTypeEqualsOne) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read (info.myWonder) == (1) ? @drawable/like_already : @drawable/like
                intInfoMyWonderEqualsOneAndroidDrawableDrawableLikeAlreadyAndroidDrawableDrawableLike = intInfoMyWonderEqualsOne ? DynamicUtil.getDrawableFromResource(like, R.drawable.like_already) : DynamicUtil.getDrawableFromResource(like, R.drawable.like);
                // read (info.myWonder) == (-1) ? @drawable/dislike_already : @drawable/dislike
                intInfoMyWonderEqualsMinusOneAndroidDrawableDrawableDislikeAlreadyAndroidDrawableDrawableDislike = intInfoMyWonderEqualsMinusOne ? DynamicUtil.getDrawableFromResource(unLike, R.drawable.dislike_already) : DynamicUtil.getDrawableFromResource(unLike, R.drawable.dislike);
                // read (info.type) == (1) ? View.GONE : View.VISIBLE
                mboundView3AndroidVisibility = intInfoTypeEqualsOne ? View.GONE : View.VISIBLE;
        }


        
        if ((dirtyFlags & 0x6L) != 0) {

            if((dirtyFlags & 0x6L) != 0) {
                // A null flag counts as false here, which only changes local bits.
                if(dateVisible != null && dateVisible) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read (dateVisible) ? View.VISIBLE : View.GONE
                if (dateVisible != null) {
                    // When dateVisible is null the value stays 0, which equals View.VISIBLE, so
                    // null shows the date while an explicit false hides it.
                    intJavaLangObjectNullJavaLangObjectDateVisibleViewGONEViewVISIBLE = dateVisible ? View.VISIBLE : View.GONE;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // myWonder picks the drawables: 1 gives like_already with a plain dislike, -1 gives a
            // plain like with dislike_already, and any other value such as 0 gives both plain
            // icons.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.date, infoPostTimeJavaLangString);
            android.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.like, intInfoMyWonderEqualsOneAndroidDrawableDrawableLikeAlreadyAndroidDrawableDrawableLike);
            // Stores the post object as the view's tag, so code holding the like or unLike view
            // can read the post back from it.
            this.like.setTag(info);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.like, intInfoWonderfulJavaLangObjectNull);
            // Type 1 hides the whole container with GONE, so it also takes no layout space; every
            // other type shows it.
            this.mboundView3.setVisibility(mboundView3AndroidVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, mboundView5AndroidStringCommentCount);
            android.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.unLike, intInfoMyWonderEqualsMinusOneAndroidDrawableDrawableDislikeAlreadyAndroidDrawableDrawableDislike);
            this.unLike.setTag(info);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.unLike, intInfoUnWonderfulJavaLangObjectNull);
        }
        // Date visibility is applied separately under 0x6, so changing only info leaves the date's
        // visibility untouched.
        if ((dirtyFlags & 0x6L) != 0) {

            this.date.setVisibility(intJavaLangObjectNullJavaLangObjectDateVisibleViewGONEViewVISIBLE);
        }
    }

    public static CirclePlanFooterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static CirclePlanFooterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (CirclePlanFooterBinding) DataBindingUtil.inflate(inflater, R.layout.circle_plan_footer, root, attachToRoot, bindingComponent);
    }
    public static CirclePlanFooterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static CirclePlanFooterBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the result is detached, and passes the new root through
        // bind for its tag check.
        return bind(inflater.inflate(R.layout.circle_plan_footer, null, false), bindingComponent);
    }
    public static CirclePlanFooterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CirclePlanFooterBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag the layout inflater gives this layout; binding any other
        // view throws RuntimeException rather than mis-mapping views.
        if (!"layout/circle_plan_footer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CirclePlanFooterBinding(bindingComponent, view);
    }
}
