/*
 * Binds one MatchDetailBbAnalyseInfo onto a match-detail screen: team names, logos, ranks, percent
 * bars, score, league and time, and match state. A call to setInfo or invalidateAll sets dirty
 * bits, and a rebind is scheduled. The later executeBindings pass takes a snapshot of those bits
 * and clears them, works out the display strings and pushes them into the views. The two included
 * image_tv bindings share that cycle: they are invalidated, checked for pending work and flushed
 * together with this binding. The guest team fills the left side and the home team the right.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pririrex.www.activities.MatchRecommendDetailActivity;
import cn.pririrex.www.entities.MatchDetailBbAnalyseInfo;
import cn.pririrex.www.utils.Common;

import com.app.vipc.R;
import com.astuetz.PagerSlidingTabStrip;

public class ActivityMatchRecommendDetailBinding extends ViewDataBinding {
    /**
     * Describes the two image_tv layouts included inside the header (slot 1), which fill slots 11
     * and 12 of the bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that have no binding expression to their slot, so mapBindings can still
     * find them.
     */
    private static final SparseIntArray sViewsWithIds;
    private MatchDetailBbAnalyseInfo mInfo;
    public final LinearLayout flexibleSpace;
    public final RelativeLayout header;
    /**
     * Pending-work bits: 0x1 and 0x2 mark changes in the left and right included bindings, 0x4 a
     * new info and 0x8 a full invalidation. executeBindings adds bits 0x10 to 0x200 to its local
     * copy to pick branches. The field starts at -1 until the constructor's invalidateAll replaces
     * it with 8.
     */
    private long mDirtyFlags = -1;
    public final ImageTvBinding leftImageTv;
    /**
     * Views reached only through binding tags: 6 and 7 get the guest and home rank, 8 and 9 the
     * guest and home percent.
     */
    private final TextView mboundView6;
    private final TextView mboundView7;
    private final View mboundView8;
    private final View mboundView9;
    public final LinearLayout percent;
    public final ImageTvBinding rightImageTv;
    public final FrameLayout root;
    public final PagerSlidingTabStrip tabIndicator;
    public final TextView tvBf;
    public final TextView tvIssues;
    public final TextView tvLeft;
    public final TextView tvMatchDate;
    public final TextView tvRight;
    public final TextView tvStatus;
    public final ViewPager viewPager;

    static {
        // 18 slots: 0 to 12 come from the layout's binding tags and 13 to 17 from sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(1, new String[]{"image_tv", "image_tv"}, new int[]{11, 12}, new int[]{R.layout.image_tv, R.layout.image_tv});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewPager, 13);
        sViewsWithIds.put(R.id.flexible_space, 14);
        sViewsWithIds.put(R.id.tv_left, 15);
        sViewsWithIds.put(R.id.tv_right, 16);
        sViewsWithIds.put(R.id.percent, 17);
    }

    public ActivityMatchRecommendDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The count 2 reserves the observed local field ids 0 and 1, which onFieldChange maps to
        // the two included bindings.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.flexibleSpace = (LinearLayout) bindings[14];
        this.header = (RelativeLayout) bindings[1];
        // Views found by their binding tag have that tag cleared after mapping; views found only
        // by id, such as viewPager, are left alone.
        this.header.setTag(null);
        this.leftImageTv = (ImageTvBinding) bindings[11];
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (View) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (View) bindings[9];
        this.mboundView9.setTag(null);
        this.percent = (LinearLayout) bindings[17];
        this.rightImageTv = (ImageTvBinding) bindings[12];
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        this.tabIndicator = (PagerSlidingTabStrip) bindings[10];
        this.tabIndicator.setTag(null);
        this.tvBf = (TextView) bindings[3];
        this.tvBf.setTag(null);
        this.tvIssues = (TextView) bindings[5];
        this.tvIssues.setTag(null);
        this.tvLeft = (TextView) bindings[15];
        this.tvMatchDate = (TextView) bindings[2];
        this.tvMatchDate.setTag(null);
        this.tvRight = (TextView) bindings[16];
        this.tvStatus = (TextView) bindings[4];
        this.tvStatus.setTag(null);
        this.viewPager = (ViewPager) bindings[13];
        // setRootTag stores this binding on the root so it can be looked up from the view later;
        // invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so only the full-invalidation bit remains; executeBindings
            // treats it as covering all info-driven views plus the one-time placeholder and tab
            // setup.
            this.mDirtyFlags = 8;
        }
        // The included bindings keep their own dirty state, so they are invalidated separately.
        this.leftImageTv.invalidateAll();
        this.rightImageTv.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts, since executeBindings flushes both.
        if (this.leftImageTv.hasPendingBindings() || this.rightImageTv.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // 30 is the id this binding uses for info; any other id returns false, so the caller
            // knows the variable was not taken.
            case 30:
                setInfo((MatchDetailBbAnalyseInfo) variable);
                return true;
            default:
                return false;
        }
    }

    public void setInfo(MatchDetailBbAnalyseInfo Info) {
        this.mInfo = Info;
        synchronized (this) {
            // The OR keeps earlier pending bits; requestRebind schedules executeBindings instead
            // of running it now.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    public MatchDetailBbAnalyseInfo getInfo() {
        return this.mInfo;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLeftImageTv((ImageTvBinding) object, fieldId);
            case 1:
                return onChangeRightImageTv((ImageTvBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only field id 0 is acknowledged; bit 0x1 keeps hasPendingBindings true until the next
     * executeBindings clears every bit.
     */
    private boolean onChangeLeftImageTv(ImageTvBinding LeftImageTv, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeRightImageTv(ImageTvBinding RightImageTv, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under the lock means a setInfo during this pass sets fresh bits
            // for another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String guestLogo = null;
        String leagueAndTime = null;
        boolean infoIsNull = false;
        String scoreDisplay = null;
        String guestRank = null;
        String league = null;
        boolean guestScorePositive = false;
        boolean hasScore = false;
        String guest = null;
        int homeScore = 0;
        String displayTime = null;
        MatchDetailBbAnalyseInfo info = this.mInfo;
        String issuesText = null;
        String homeRank = null;
        int guestPercent = 0;
        int matchState = 0;
        boolean homeScorePositive = false;
        String homeLogo = null;
        String scoreText = null;
        int homePercent = 0;
        String matchTime = null;
        String home = null;
        int guestScore = 0;
        // 0x4: info changed, 0x8: full invalidation
        if ((dirtyFlags & 0xc) != 0) {
            // With a null info every value keeps its default: null strings and zero numbers.
            if (info != null) {
                guestLogo = info.getGuestLogo();
                guestRank = info.getGuestRank();
                guest = info.getGuest();
                homeRank = info.getHomeRank();
                guestPercent = info.getGuestPercent();
                matchState = info.getMatchState();
                homeLogo = info.getHomeLogo();
                homePercent = info.getHomePercent();
                matchTime = info.getMatchTime();
                home = info.getHome();
                guestScore = info.getGuestScore();
            }
            infoIsNull = info == null;
            // Bits 0x100/0x200 and 0x40/0x80 record which branch applies. League and time are then
            // read only for a non-null info, and the home score only when the guest score is not
            // positive.
            if ((dirtyFlags & 0xc) != 0) {
                if (infoIsNull) {
                    dirtyFlags |= 0x200;
                } else {
                    dirtyFlags |= 0x100;
                }
            }
            // For a null info guestScore stays 0, so this is false and the home-score block runs,
            // also giving 0.
            guestScorePositive = guestScore > 0;
            if ((dirtyFlags & 0xc) != 0) {
                if (guestScorePositive) {
                    dirtyFlags |= 0x80;
                } else {
                    dirtyFlags |= 0x40;
                }
            }
        }
        if ((dirtyFlags & 0x100) != 0) {
            if (info != null) {
                league = info.getLeague();
                displayTime = info.getDisplayTime();
            }
            // League "L1" and display time "20:30" give "L1 20:30".
            leagueAndTime = league + " " + displayTime;
        }
        // home score is only checked when the guest score is not positive
        if ((dirtyFlags & 0x40) != 0) {
            if (info != null) {
                homeScore = info.getHomeScore();
            }
            homeScorePositive = homeScore > 0;
        }
        // hasScore is true when either score is above zero. Guest 0 and home 2 give true; guest 0
        // and home 0 give false, so the score shows "-- : --".
        if ((dirtyFlags & 0xc) != 0) {
            if (guestScorePositive) {
                hasScore = true;
            } else {
                hasScore = homeScorePositive;
            }
            // A null info shows an empty issues line instead of the league and time.
            if (infoIsNull) {
                issuesText = "";
            } else {
                issuesText = leagueAndTime;
            }
            if ((dirtyFlags & 0xc) != 0) {
                if (hasScore) {
                    dirtyFlags |= 0x20;
                } else {
                    dirtyFlags |= 0x10;
                }
            }
        }
        if ((dirtyFlags & 0x20) != 0) {
            if (info != null) {
                // The home score is read again here because the 0x40 block skipped it when the
                // guest score was positive.
                homeScore = info.getHomeScore();
            }
            // The guest score comes first, matching the guest on the left: guest 3 and home 1 give
            // "3 : 1".
            scoreText = String.valueOf(guestScore) + " : " + String.valueOf(homeScore);
        }
        if ((dirtyFlags & 0xc) != 0) {
            if (hasScore) {
                scoreDisplay = scoreText;
            } else {
                scoreDisplay = "-- : --";
            }
        }
        if ((dirtyFlags & 0xc) != 0) {
            this.leftImageTv.setImageUrl(guestLogo);
            this.leftImageTv.setName(guest);
            TextViewBindingAdapter.setText(this.mboundView6, guestRank);
            TextViewBindingAdapter.setText(this.mboundView7, homeRank);
            MatchRecommendDetailActivity.ssetPercent(this.mboundView8, guestPercent);
            MatchRecommendDetailActivity.ssetPercent(this.mboundView9, homePercent);
            this.rightImageTv.setImageUrl(homeLogo);
            this.rightImageTv.setName(home);
            TextViewBindingAdapter.setText(this.tvBf, scoreDisplay);
            TextViewBindingAdapter.setText(this.tvIssues, issuesText);
            TextViewBindingAdapter.setText(this.tvMatchDate, matchTime);
            // The date text is set just above, so setStatus on tvMatchDate runs after it; match
            // state goes to both the date and status views.
            MatchRecommendDetailActivity.setStatus(this.tvMatchDate, matchState);
            MatchRecommendDetailActivity.setStatus(this.tvStatus, matchState);
        }
        // Only a full invalidation reaches this block, so placeholders and tab strip setup run on
        // the first bind and after invalidateAll, not when info alone changes.
        if ((dirtyFlags & 8) != 0) {
            this.leftImageTv.setPlaceHolder(DynamicUtil.getDrawableFromResource(getRoot(), R.drawable.bb_guest_place_holder));
            this.rightImageTv.setPlaceHolder(DynamicUtil.getDrawableFromResource(getRoot(), R.drawable.bb_home_place_holder));
            Common.tabIndicatorInit(this.tabIndicator, 16, 18);
        }
        // These run on every pass, even with no bit of this binding set, so changes in the
        // included layouts get applied here.
        this.leftImageTv.executePendingBindings();
        this.rightImageTv.executePendingBindings();
    }

    public static ActivityMatchRecommendDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use the default one; this path lets DataBindingUtil
        // inflate and bind in one step.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMatchRecommendDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityMatchRecommendDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_match_recommend_detail, root, attachToRoot, bindingComponent);
    }

    public static ActivityMatchRecommendDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMatchRecommendDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the result; bind throws if the root lacks the expected
        // tag.
        return bind(inflater.inflate(R.layout.activity_match_recommend_detail, null, false), bindingComponent);
    }

    public static ActivityMatchRecommendDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMatchRecommendDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root of this layout carries this tag; a view with any other tag, or none, is
        // rejected with a RuntimeException.
        if ("layout/activity_match_recommend_detail_0".equals(view.getTag())) {
            return new ActivityMatchRecommendDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
