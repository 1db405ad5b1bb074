/*
 * Binds the views of the circle_plan_header layout to one CircleBasePostItemInfo and to a
 * header-visible flag. Each setter stores its value, sets a dirty bit and asks for a rebind.
 * executeBindings then takes and clears those bits under a lock and pushes text, drawables and
 * visibilities to the views that depend on the changed input. While it runs, it sets further bits
 * to record which way each condition went, so that values such as the bluemaster text, the silver
 * or bronze medal and the admin label are read only when a branch uses them. The static inflate
 * and bind methods build instances, and bind first checks the root view's tag.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.fragments.MyCirclePlanRecyclerViewAdapter;
import cn.pririrex.www.utils.Common;

import com.app.vipc.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the header's ten views. The public fields give callers direct access to the views that
 * have ids.
 */
public class CirclePlanHeaderBinding extends ViewDataBinding {

    /**
     * Both are null because the layout has no included layouts and no views that are looked up by
     * id alone, so mapBindings finds all ten views from their binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    public final CircleImageView HeadPortrait;
    public final TextView NickName;
    public final TextView bgTag;
    public final TextView expert;
    /**
     * Drives only the root layout's visibility, and is tracked by dirty bit 0x2.
     */
    private boolean mHeaderVisible;

    private CircleBasePostItemInfo mInfo;
    /**
     * Bit 0x1 means info changed, 0x2 means headerVisible changed, and 0x4 forces a full rebind.
     * Higher bits exist only inside executeBindings as branch markers. The initial -1 is replaced
     * by 4 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    /**
     * Root layout, which is shown or hidden as a whole by headerVisible.
     */
    private final RelativeLayout mboundView0;
    private final ImageView mboundView1;
    private final ImageView mboundView6;

    public final TextView postTime;
    public final ImageView rankTag;
    public final TextView tvRank;


    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public CirclePlanHeaderBinding(DataBindingComponent bindingComponent, View root){
        super(bindingComponent, root, 0);
        // Collects the ten tagged views into an array indexed by their binding position. The casts
        // below rely on that position order, for example index 0 is the root and index 9 is bgTag.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        HeadPortrait = (CircleImageView) bindings[2];
        // Binding tags are cleared after mapping so that the views no longer carry binding
        // markers.
        HeadPortrait.setTag(null);
        NickName = (TextView) bindings[3];
        NickName.setTag(null);
        bgTag = (TextView) bindings[9];
        bgTag.setTag(null);
        expert = (TextView) bindings[5];
        expert.setTag(null);
        mboundView0 = (RelativeLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (ImageView) bindings[1];
        mboundView1.setTag(null);
        mboundView6 = (ImageView) bindings[6];
        mboundView6.setTag(null);
        postTime = (TextView) bindings[4];
        postTime.setTag(null);
        rankTag = (ImageView) bindings[8];
        rankTag.setTag(null);
        tvRank = (TextView) bindings[7];
        tvRank.setTag(null);
        // Stores this binding on the root so later lookups on that view can return the existing
        // instance.
        setRootTag(root);
        // Schedules the first full bind. Without it the views would stay unbound until a setter
        // ran.
        invalidateAll();
    }

    /**
     * Setting 4 alone is enough, because bit 0x4 falls inside both the 0x5 and 0x6 masks that
     * executeBindings checks, so every view is refreshed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 4;
        }
        requestRebind();
    }

    /**
     * Reports true while any setter or invalidation has marked work that executeBindings has not
     * yet consumed.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by numeric id: 30 goes to info and 21 goes to headerVisible, the same ids
     * each setter passes to notifyPropertyChanged. Any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 30 :
                setInfo((CircleBasePostItemInfo) variable);
                break;
            case 21 :
                setHeaderVisible((Boolean) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted. The next bind then clears the text fields and falls back to ranking 0, a
     * null combo and false flags, which hides the rank and tag views.
     */
    public void setInfo(CircleBasePostItemInfo Info) {
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public CircleBasePostItemInfo getInfo() {
        return mInfo;
    }
    /**
     * Marks only bit 0x2, so the next bind updates just the root visibility and leaves every
     * info-derived view untouched.
     */
    public void setHeaderVisible(boolean HeaderVisible) {
        this.mHeaderVisible = HeaderVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public boolean getHeaderVisible() {
        return mHeaderVisible;
    }

    /**
     * No observable fields are registered (the constructor passes 0), so no field change ever
     * needs a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the flags and clears them in one locked step, so a setter that runs during
        // binding sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CircleBasePostItemInfo info = mInfo;
        boolean headerVisible = mHeaderVisible;
        CircleBasePostItemInfo.UserTitle userTitle = null;
        CircleBasePostItemInfo.Title title = null;
        String nicknameInfo = null;
        String infoAvatarString = null;
        String infoPostTimeString = null;
        String infoWinImageString = null;
        boolean infoTop = false;
        int isTopVisibility = 0;
        int headerVisibility = 0;
        boolean userTitleExpert = false;
        boolean userTitleAdmin = false;
        String userTitleCombo = null;
        String userTitleBluemaster = null;
        boolean comboIsNull = false;
        boolean hasCombo = false;
        boolean hasBluemaster = false;
        int ranking = 0;
        boolean rankingIsOne = false;
        boolean rankingAboveThree = false;
        boolean rankingIsZero = false;
        Drawable bgTagBackground = null;
        Drawable silverOrBronze = null;
        Drawable rankDrawable = null;
        String adminText = null;
        String expertText = null;
        String bgTagText = null;
        int rankTagVisibility = 0;
        int bgTagVisibility = 0;

        // Runs when info changed or on a full rebind. A null info or a null userTitle leaves every
        // derived value at the defaults declared above.
        if ((dirtyFlags & 0x5L) != 0) {
            if (info != null) {
                // read info.nickname
                nicknameInfo = info.getNickname();
                // read info.avatar
                infoAvatarString = info.getAvatar();
                // read info.postTime
                infoPostTimeString = info.getPostTime();
                // read info.winImage
                infoWinImageString = info.getWinImage();
                // read info.top
                infoTop = info.isTop();
                // read info.userTitle
                userTitle = info.getUserTitle();
            }
            // Marks the chosen branch of info.top (0x100000 or 0x80000). Later code does not test
            // these bits.
            if ((dirtyFlags & 0x5L) != 0) {
                if(infoTop) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }


            // read info.top ? View.VISIBLE : View.INVISIBLE
            isTopVisibility = ((infoTop) ? (View.VISIBLE) : (View.INVISIBLE));
            // Only title, expert and combo are read here. Bluemaster and admin are read further
            // down, and only on the branches that need them.
            if(userTitle != null) {
                // read userTitle.title
                title = userTitle.getTitle();
                // read userTitle.expert
                userTitleExpert = userTitle.isExpert();
                // read userTitle.combo
                userTitleCombo = userTitle.getCombo();
            }
            // Bit 0x2000000 marks a non-expert user, and the admin lookup further down runs only
            // when it is set.
            if ((dirtyFlags & 0x5L) != 0) {
                if(userTitleExpert) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }


            if(title != null) {
                // read userTitle.title.ranking
                ranking = title.getRanking();
            }
            // read (userTitle.combo) == (null)
            comboIsNull = (userTitleCombo) == (null);
            // read (userTitle.combo) != (null)
            hasCombo = (userTitleCombo) != (null);

            // Bit 0x400 (combo is null) and bit 0x20 (no combo), set in the next block, together
            // cause the bluemaster read in the 0x420 block.
            if ((dirtyFlags & 0x5L) != 0) {
                if(comboIsNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if(hasCombo) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x20000L;
                }
            }


            // read ranking == 1
            rankingIsOne = (ranking) == (1);
            // read ranking > 3
            rankingAboveThree = (ranking) > (3);
            // read (userTitle.combo != null) ? (R.drawable.win_count_tag) : (R.drawable.bluemaster_bg)
            bgTagBackground = ((hasCombo) ? (DynamicUtil.getDrawableFromResource(bgTag, R.drawable.win_count_tag)) : (DynamicUtil.getDrawableFromResource(bgTag, R.drawable.bluemaster_bg)));
            // Bit 0x2000 means the ranking is not 1, which causes the silver-or-bronze choice to
            // be computed.
            if ((dirtyFlags & 0x5L) != 0) {
                if(rankingIsOne) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            // Bit 0x8 means the ranking is 3 or below, and only then is ranking == 0 tested. Above
            // 3 the tag is hidden whatever the value.
            if ((dirtyFlags & 0x5L) != 0) {
                if(rankingAboveThree) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // Runs when headerVisible changed or on a full rebind. False uses GONE, so the hidden
        // header takes up no space.
        if ((dirtyFlags & 0x6L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                if(headerVisible) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


            // read headerVisible ? View.VISIBLE : View.GONE
            headerVisibility = ((headerVisible) ? (View.VISIBLE) : (View.GONE));
        }
        // Reads bluemaster only when combo is null. For example, combo null and bluemaster "X"
        // gives bits 0x400 and 0x20, so hasBluemaster is true and the tag shows "X" on the
        // bluemaster_bg background.
        if ((dirtyFlags & 0x420L) != 0) {
            if(userTitle != null) {
                // read userTitle.bluemaster
                userTitleBluemaster = userTitle.getBluemaster();
            }
            if ((dirtyFlags & 0x20L) != 0) {
                // read userTitle.bluemaster != null
                hasBluemaster = (userTitleBluemaster) != (null);
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // read ranking == 0
            rankingIsZero = (ranking) == (0);
        }
        // Example: ranking 2 sets 0x2000, so silver is chosen. Ranking 5 also reaches this block
        // and picks bronze, but its tag is hidden later.
        if ((dirtyFlags & 0x2000L) != 0) {
            // read ranking == 2
            boolean rankingIsTwo = (ranking) == (2);
            if ((dirtyFlags & 0x2000L) != 0) {
                if(rankingIsTwo) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


            // read ranking == 2 ? R.drawable.silver : R.drawable.bronze
            silverOrBronze = ((rankingIsTwo) ? (DynamicUtil.getDrawableFromResource(rankTag, R.drawable.silver)) : (DynamicUtil.getDrawableFromResource(rankTag, R.drawable.bronze)));
        }
        // For non-experts, picks the first of two fixed label strings when admin is true and the
        // empty string otherwise. Experts skip this block and use their own label below.
        if ((dirtyFlags & 0x2000000L) != 0) {
            if(userTitle != null) {
                // read userTitle.admin
                userTitleAdmin = userTitle.isAdmin();
            }
            if ((dirtyFlags & 0x2000000L) != 0) {
                if(userTitleAdmin) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }


            // read userTitle.admin ? " admin" : ""
            adminText = ((userTitleAdmin) ? (" \u7ba1\u7406\u5458") : (""));
        }
        // Combines the branch results. The rank tag is hidden for ranking 0 or above 3, so only 1,
        // 2 and 3 show gold, silver and bronze. The bgTag shows the combo text when there is one,
        // otherwise the bluemaster text.
        if ((dirtyFlags & 0x5L) != 0) {
            // read (ranking > 3) || (ranking == 0)
            boolean hideRankTag;
            if(rankingAboveThree) {
                    hideRankTag = true;
            }
            else {
                    hideRankTag = rankingIsZero;
            }
            // read (userTitle.combo != null) || (userTitle.bluemaster != null)
            boolean showBgTag;
            if(hasCombo) {
                    showBgTag = true;
            }
            else {
                    showBgTag = hasBluemaster;
            }
            if(comboIsNull) {
                    bgTagText = userTitleBluemaster;
            }
            else {
                    bgTagText = userTitleCombo;
            }
            if(rankingIsOne) {
                    rankDrawable = DynamicUtil.getDrawableFromResource(rankTag, R.drawable.gold);
            }
            else {
                    rankDrawable = silverOrBronze;
            }
            if(userTitleExpert) {
                    expertText = " \u7279\u7ea6\u4e13\u5bb6";
            }
            else {
                    expertText = adminText;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if(hideRankTag) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if(showBgTag) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }


            // Both use INVISIBLE rather than GONE, so the hidden rank and bgTag views keep their
            // layout space.
            rankTagVisibility = ((hideRankTag) ? (View.INVISIBLE) : (View.VISIBLE));
            bgTagVisibility = ((showBgTag) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // The avatar is handed to a shared helper along with the info object and a placeholder
            // drawable.
            Common.setViewTag(this.HeadPortrait, info, infoAvatarString, DynamicUtil.getDrawableFromResource(HeadPortrait, R.drawable.new_avatar_place_holder));
            TextViewBindingAdapter.setText(this.NickName, nicknameInfo);
            ViewBindingAdapter.setBackground(this.bgTag, bgTagBackground);
            TextViewBindingAdapter.setText(this.bgTag, bgTagText);
            this.bgTag.setVisibility(bgTagVisibility);
            TextViewBindingAdapter.setText(this.expert, expertText);
            this.mboundView1.setVisibility(isTopVisibility);
            // The win image is loaded through a shared helper from the URL string in info.
            Common.imageLoader(this.mboundView6, infoWinImageString);
            TextViewBindingAdapter.setText(this.postTime, infoPostTimeString);
            ImageViewBindingAdapter.setImageDrawable(this.rankTag, rankDrawable);
            this.rankTag.setVisibility(rankTagVisibility);
            // tvRank is set only through this adapter helper, which receives the whole info
            // object.
            MyCirclePlanRecyclerViewAdapter.setTextColor(this.tvRank, info);
        }
        // The root visibility is applied only when bit 0x2 or 0x4 was set, independently of the
        // info updates above.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView0.setVisibility(headerVisibility);
        }
    }
    /**
     * Uses the default binding component and inflates into the given parent, attaching it only
     * when attachToRoot is true.
     */
    public static CirclePlanHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static CirclePlanHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (CirclePlanHeaderBinding)DataBindingUtil.<CirclePlanHeaderBinding>inflate(inflater, com.app.vipc.R.layout.circle_plan_header, root, attachToRoot, bindingComponent);
    }
    public static CirclePlanHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, then binds the resulting root through the tag
     * check.
     */
    public static CirclePlanHeaderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.app.vipc.R.layout.circle_plan_header, null, false), bindingComponent);
    }
    public static CirclePlanHeaderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Accepts only a root whose tag equals the layout's marker string. Any other view, including
     * one with a null tag, throws a RuntimeException instead of being bound.
     */
    public static CirclePlanHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/circle_plan_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CirclePlanHeaderBinding(bindingComponent, view);
    }
}
