/*
 * Binds a circle home page layout to three values (a new-fan count, a user info object and an
 * is-my-sheet flag) and writes them onto the views it holds. Each setter stores its value, sets
 * one dirty bit and asks for a rebind. Later, executeBindings takes and clears the bits under the
 * lock, computes only the view values whose inputs changed, writes them, and then runs the
 * included tab indicator binding. The constructor maps the inflated views into fields and calls
 * invalidateAll, so the first pass writes every bound view. The static inflate and bind methods
 * build instances from a layout inflater or an already inflated view.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pririrex.www.entities.CircleUserInfo;
import cn.pririrex.www.utils.Common;
import cn.pririrex.www.views.CircleImageView;

import com.app.vipc.R;

public class ActivityCircleNewHomePageBinding extends ViewDataBinding {

    private boolean mIsMySheet;
    private int mNewFans;
    private CircleUserInfo mUserInfo;

    /**
     * There are nine binding slots: the app bar in slot 1 contains the included tab indicator
     * layout, whose binding is stored in slot 7.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            new ViewDataBinding.IncludedLayouts(9);
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(1,
                new String[]{"tab_indicator_layout"},
                new int[]{7},
                new int[]{R.layout.tab_indicator_layout});
        // The view pager is found only by its id and is mapped to slot 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewpager, 8);
    }

    /**
     * Dirty bits: 0x1 newFans, 0x2 userInfo, 0x4 isMySheet, 0x8 initial binding.
     */
    private long mDirtyFlags = -1L;
    // views
    public final AppBarLayout appBar;
    public final TextView fans;
    public final TextView focus;
    private final CoordinatorLayout coordinatorLayout;
    private final TabIndicatorLayoutBinding tabIndicatorLayout;
    private final ImageView newFansBadge;
    public final CircleImageView personalHeadPortrait;
    public final CollapsingToolbarLayout toolbarLayout;
    public final ViewPager viewpager;

    public ActivityCircleNewHomePageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills a nine-element array indexed by the slots above, with index 0 being
        // the root coordinator layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.appBar = (AppBarLayout) bindings[1];
        // Clearing the binding tags that the layout placed on the bound views frees those tags
        // once the views are mapped; the view pager, found by id, is not touched here.
        this.appBar.setTag(null);
        this.fans = (TextView) bindings[3];
        this.fans.setTag(null);
        this.focus = (TextView) bindings[6];
        this.focus.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.tabIndicatorLayout = (TabIndicatorLayoutBinding) bindings[7];
        this.newFansBadge = (ImageView) bindings[4];
        this.newFansBadge.setTag(null);
        this.personalHeadPortrait = (CircleImageView) bindings[5];
        this.personalHeadPortrait.setTag(null);
        this.toolbarLayout = (CollapsingToolbarLayout) bindings[2];
        this.toolbarLayout.setTag(null);
        this.viewpager = (ViewPager) bindings[8];
        setRootTag(root);
        // Everything is marked dirty so that the first executeBindings writes all bound views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // This replaces rather than ORs the bits, leaving only the initial-binding bit
                // 0x8. Every mask tested in executeBindings (0x09, 0x0a, 0x0c, 0x08) contains it,
                // so every value is recomputed.
                mDirtyFlags = 0x8L;
        }
        // The included binding is invalidated as well, so it refreshes in the same pass.
        tabIndicatorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Bindings are pending if any local bit is set or if the included tab indicator still
            // has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (tabIndicatorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // The ids match the ones passed to notifyPropertyChanged in the setters, and an
            // unknown id returns false. A null or wrongly typed value throws on the cast or when
            // it is unboxed.
            switch (variableId) {
                case 49 :
                    setNewFans((Integer) variable);
                    break;
                case 88 :
                    setUserInfo((CircleUserInfo) variable);
                    break;
                case 36 :
                    setIsMySheet((Boolean) variable);
                    break;
                default :
                    variableSet = false;
                    break;
            }
        return variableSet;
    }

    public void setNewFans(int NewFans) {
        this.mNewFans = NewFans;
        // The bit is set under the same lock that executeBindings uses to read and clear the
        // flags, so a change made during a pass is kept for the next one.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    public int getNewFans() {
        return mNewFans;
    }
    public void setUserInfo(CircleUserInfo UserInfo) {
        this.mUserInfo = UserInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }
    public CircleUserInfo getUserInfo() {
        return mUserInfo;
    }
    public void setIsMySheet(boolean IsMySheet) {
        this.mIsMySheet = IsMySheet;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    public boolean getIsMySheet() {
        return mIsMySheet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen in one locked step, while the values themselves are read from
        // the fields without the lock.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        java.lang.String userInfoInterestCountIntString = null;
        int userInfoInterestCount = 0;
        boolean userInfoNotNull = false;
        java.lang.String userInfoFansCountIntString = null;
        java.lang.String userInfoAvatar = null;
        int newFans = mNewFans;
        CircleUserInfo userInfo = mUserInfo;
        int userInfoFansCount = 0;
        int newFansViewVISIBLEViewGONE = 0;
        int toolbarLayoutAndroidColorRed = 0;
        java.lang.String fansText = null;
        java.lang.String focusText = null;
        boolean isMySheet = mIsMySheet;

        // This runs when the new-fan count or the initial bit changed. For example, newFans 0
        // makes the badge INVISIBLE, and newFans 3 makes it VISIBLE.
        if ((dirtyFlags & 0x09L) != 0) {
                // read NewFans == 0
                boolean newFans0 = (newFans) == (0);
            if((dirtyFlags & 0x09L) != 0) {
                if(newFans0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // the badge is hidden while there are no new fans
                newFansViewVISIBLEViewGONE = newFans0 ? View.INVISIBLE : View.VISIBLE;
        }
        // The null check decides which derived bits are set. Non-null user info sets 0x200 and
        // 0x800 so that both counts are read below; null sets 0x100 and 0x400, and both count
        // reads are skipped.
        if ((dirtyFlags & 0x0aL) != 0) {
                // read UserInfo != null
                userInfoNotNull = (userInfo) != (null);
            if((dirtyFlags & 0x0aL) != 0) {
                if(userInfoNotNull) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }
                // With null user info the avatar URL stays null.
                if (userInfo != null) {
                    // read UserInfo.getAvatar()
                    userInfoAvatar = userInfo.getAvatar();
                }
        }
        if ((dirtyFlags & 0x0cL) != 0) {
            if((dirtyFlags & 0x0cL) != 0) {
                if(isMySheet) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // Your own sheet gives the toolbar a red background, and anyone else's gives it
            // purpleBg2; both colours are resolved through the toolbar view.
            if (isMySheet) {
                    toolbarLayoutAndroidColorRed = DynamicUtil.getColorFromResource(toolbarLayout, R.color.red);
            }
            else {
                    toolbarLayoutAndroidColorRed = DynamicUtil.getColorFromResource(toolbarLayout, R.color.purpleBg2);
            }
        }
        if ((dirtyFlags & 0x800L) != 0) {
                if (userInfo != null) {
                    // read UserInfo.getInterestCount()
                    userInfoInterestCount = userInfo.getInterestCount();
                }
                // Concatenating with an empty string turns the int into decimal text, so 5 becomes
                // 5 as a string.
                userInfoInterestCountIntString = (userInfoInterestCount) + ("");
        }
        if ((dirtyFlags & 0x200L) != 0) {
                if (userInfo != null) {
                    // read UserInfo.getFansCount()
                    userInfoFansCount = userInfo.getFansCount();
                }
                userInfoFansCountIntString = (userInfoFansCount) + ("");
        }
        // For example, user info with a fans count of 12 and an interest count of 5 shows 12 and
        // 5; with null user info, both text views show --.
        if ((dirtyFlags & 0x0aL) != 0) {
                fansText = userInfoNotNull ? userInfoFansCountIntString : "--" ;
                focusText = userInfoNotNull ? userInfoInterestCountIntString : "--" ;
        }
        if ((dirtyFlags & 0x0aL) != 0) {
            TextViewBindingAdapter.setText(fans, fansText);
            TextViewBindingAdapter.setText(focus, focusText);
            // The avatar URL and the placeholder drawable are both handed to Common.imageLoader
            // for the portrait view.
            Common.imageLoader(personalHeadPortrait, userInfoAvatar,
                    DynamicUtil.getDrawableFromResource(personalHeadPortrait, R.drawable.new_avatar_place_holder));
        }
        if ((dirtyFlags & 0x09L) != 0) {
            newFansBadge.setVisibility(newFansViewVISIBLEViewGONE);
        }
        // This runs only on the initial pass.
        if ((dirtyFlags & 0x08L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(personalHeadPortrait,
                    DynamicUtil.getDrawableFromResource(personalHeadPortrait, R.drawable.new_avatar_place_holder));
        }
        if ((dirtyFlags & 0x0cL) != 0) {
            // The colour int is wrapped as a drawable because setBackground takes a drawable.
            ViewBindingAdapter.setBackground(toolbarLayout, Converters.convertColorToDrawable(toolbarLayoutAndroidColorRed));
        }
        // The included binding runs its own pending work after this layout's views have been
        // written.
        tabIndicatorLayout.executePendingBindings();
    }

    public static ActivityCircleNewHomePageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCircleNewHomePageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityCircleNewHomePageBinding)DataBindingUtil.inflate(inflater, R.layout.activity_circle_new_home_page,
                    root, attachToRoot, bindingComponent);
    }
    public static ActivityCircleNewHomePageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCircleNewHomePageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and not attached, then passed to bind, which
        // checks its root tag.
        return bind(inflater.inflate(R.layout.activity_circle_new_home_page, null, false), bindingComponent);
    }
    public static ActivityCircleNewHomePageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCircleNewHomePageBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from any other layout throws a
        // RuntimeException.
        if (!"layout/activity_circle_new_home_page_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCircleNewHomePageBinding(bindingComponent, view);
    }
}
