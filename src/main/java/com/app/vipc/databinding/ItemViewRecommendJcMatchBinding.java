/*
 * Binds one recommended-match row. It takes a MatchEntity and reads its teams, info text, live
 * text, live status and basketball flag, then writes them into four text views along with the live
 * label's colour and background. setMatch and invalidateAll record change bits in mDirtyFlags
 * under the object lock and request a rebind. executeBindings later snapshots and clears those
 * bits and recomputes the views they cover. The static inflate and bind methods create an instance
 * over the item_view_recommend_jc_match layout, and the two logo ImageViews are exposed for
 * callers to fill, since nothing here sets them.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.vipc.R;

public class ItemViewRecommendJcMatchBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id rather than by binding tag, placed in slots 5 and 6 of the bindings array
     * so they follow the tagged slots 0 to 4.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.leftTeamLogo, 5);
        sViewsWithIds.put(R.id.rightTeamLogo, 6);
    }
    // views
    public final android.widget.TextView info;
    public final android.widget.ImageView leftTeamLogo;
    public final android.widget.TextView liveText;
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView4;
    public final android.widget.ImageView rightTeamLogo;
    // variables
    private cn.pririrex.www.entities.RecommendationInfo.MatchEntity mMatch;

    public ItemViewRecommendJcMatchBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills a 7-slot array by walking the view tree, with slots 0 to 4 coming from
        // binding tags in the layout and slots 5 and 6 from sViewsWithIds. Each tagged view then
        // has its tag cleared with setTag(null), which the id-found logos skip.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.info = (android.widget.TextView) bindings[2];
        this.info.setTag(null);
        this.leftTeamLogo = (android.widget.ImageView) bindings[5];
        this.liveText = (android.widget.TextView) bindings[3];
        this.liveText.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.rightTeamLogo = (android.widget.ImageView) bindings[6];
        // Attaches this binding to the root view; invalidateAll then schedules the first full
        // bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the bits: 0x2 alone passes every 0x3 test in
                // executeBindings, so all five bound views are rewritten on the next pass.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 43 :
                setMatch((cn.pririrex.www.entities.RecommendationInfo.MatchEntity) variable);
                break;
            default :
                variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the match before taking the lock, marks bit 0x1, notifies observers of id 43 and asks
     * for a rebind. The views change only when executeBindings runs, not during this call.
     */
    public void setMatch(cn.pririrex.www.entities.RecommendationInfo.MatchEntity Match) {
        this.mMatch = Match;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    public cn.pririrex.www.entities.RecommendationInfo.MatchEntity getMatch() {
        return mMatch;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter that runs after this point sets fresh
        // bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String matchHome = null;
        boolean MatchIsBasketball = false;
        java.lang.String matchLiveText = null;
        java.lang.String matchGuest = null;
        int matchLiveInt = 0;
        int liveTextViewRedThemeLiveTextViewTextGrey = 0;
        int infoRedThemeInfoTextGrey = 0;
        android.graphics.drawable.Drawable liveTextViewDrawableLiveTextViewDrawable = null;
        cn.pririrex.www.entities.RecommendationInfo.MatchEntity match = mMatch;
        java.lang.String matchInfo = null;
        boolean live1 = false;
        java.lang.String matchIsBasketballGuestHome = null;
        java.lang.String matchIsBasketballHomeGuest = null;

        // Either a new match (0x1) or a full invalidation (0x2) recomputes everything. With a null
        // match the locals keep their defaults, so live stays 0 and the grey styling applies.
        if ((dirtyFlags & 0x3L) != 0) {
                if (match != null) {
                    // read match.liveText
                    matchLiveText = match.getLiveText();
                    // read match.basketball
                    MatchIsBasketball = match.isBasketBall();
                    // read match.live
                    matchLiveInt = match.getLive();
                    // read match.info
                    matchInfo = match.getInfo();
                }

                // Basketball sets 0x8 and 0x20, otherwise 0x4 and 0x10. The 0x18 and 0x24 tests
                // below pass in both cases, so both team names are always read.
                if((dirtyFlags & 0x3L) != 0) {
                    if(MatchIsBasketball) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    } else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                    }
                }
                // read match.live == 1
                live1 = matchLiveInt == 1;
                // Only a live value of exactly 1 counts as live; 0, 2 or any other value selects
                // the grey colour and grey background computed below.
                if((dirtyFlags & 0x3L) != 0) {
                    if(live1) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    } else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }

                // read match.live == 1 ? @color/NewRedTheme : @color/textGrey
                liveTextViewRedThemeLiveTextViewTextGrey = live1 ? android.databinding.DynamicUtil.getColorFromResource(liveText, R.color.NewRedTheme) : android.databinding.DynamicUtil.getColorFromResource(liveText, R.color.textGrey);
                // read match.live == 1 ? @color/NewRedTheme : @color/textGrey
                infoRedThemeInfoTextGrey = live1 ? android.databinding.DynamicUtil.getColorFromResource(info, R.color.NewRedTheme) : android.databinding.DynamicUtil.getColorFromResource(info, R.color.textGrey);
                // read match.live == 1 ? @drawable/shape_recommend_match_status_red : @drawable/shape_recommend_match_status_grey
                liveTextViewDrawableLiveTextViewDrawable = live1 ? android.databinding.DynamicUtil.getDrawableFromResource(liveText, R.drawable.shape_recommend_match_status_red) : android.databinding.DynamicUtil.getDrawableFromResource(liveText, R.drawable.shape_recommend_match_status_grey);
        }
        if ((dirtyFlags & 0x18L) != 0) {
                if (match != null) {
                    // read match.guest
                    matchGuest = match.getGuest();
                }
        }
        if ((dirtyFlags & 0x24L) != 0) {
                if (match != null) {
                    // read match.home
                    matchHome = match.getHome();
                }
        }
        // Basketball puts the guest in the first label and the home team in the second. For
        // example, home A and guest B show as B then A when basketball is true, and A then B
        // otherwise.
        if ((dirtyFlags & 0x3L) != 0) {
                // read match.basketball ? match.guest : match.home
                matchIsBasketballGuestHome = ((MatchIsBasketball) ? (matchGuest) : (matchHome));
                // read match.basketball ? match.home : match.guest
                matchIsBasketballHomeGuest = ((MatchIsBasketball) ? (matchHome) : (matchGuest));
        }

        // Colours and the drawable are resolved against each target view, and all seven writes
        // share the same 0x3 test, so text, colour and background are updated in the same pass.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.info, matchInfo);
            this.info.setTextColor(infoRedThemeInfoTextGrey);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.liveText, matchLiveText);
            this.liveText.setTextColor(liveTextViewRedThemeLiveTextViewTextGrey);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.liveText, liveTextViewDrawableLiveTextViewDrawable);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, matchIsBasketballGuestHome);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, matchIsBasketballHomeGuest);
        }
    }

    public static ItemViewRecommendJcMatchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemViewRecommendJcMatchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemViewRecommendJcMatchBinding) DataBindingUtil.inflate(inflater, R.layout.item_view_recommend_jc_match, root, attachToRoot, bindingComponent);
    }

    public static ItemViewRecommendJcMatchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemViewRecommendJcMatchBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so parent layout params are not applied, then goes through bind
        // for the tag check.
        return bind(inflater.inflate(R.layout.item_view_recommend_jc_match, null, false), bindingComponent);
    }

    public static ItemViewRecommendJcMatchBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a root view tagged layout/item_view_recommend_jc_match_0. Any other view,
     * including an untagged one, throws RuntimeException naming the tag found.
     */
    public static ItemViewRecommendJcMatchBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_view_recommend_jc_match_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemViewRecommendJcMatchBinding(bindingComponent, view);
    }

    // dirty flag: bit 0x1 is match, bit 0x2 is a full invalidation
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
