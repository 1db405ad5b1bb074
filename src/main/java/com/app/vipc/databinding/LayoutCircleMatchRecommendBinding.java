/*
 * Binds one match-recommendation row to a view tree, filling team names, ranks, score, handicap
 * and odds percentages from a CircleMatchRecInfo and an int mode. setInfo and setType store the
 * value, set a dirty bit and ask for a rebind. executeBindings later copies and clears the bits
 * and recomputes only the texts, colors and visibilities those bits touch. The mode picks the odds
 * source: mode 0 shows the spf odds and count, any other mode the rqspf ones, and mode 2 hides the
 * count tag. The static inflate and bind methods are the entry points that build an instance over
 * the layout.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.CircleMatchRecInfo;
import cn.pririrex.www.utils.CircleCommonMethod;

import com.app.vipc.R;

import java.text.NumberFormat;

/**
 * Generated-style binding class; its views are public finals, so callers reach them directly
 * rather than through findViewById.
 */
public class LayoutCircleMatchRecommendBinding extends ViewDataBinding {
    
    /**
     * Null because the layout has no included layouts that need their own bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression, keyed to slots 13 to 21 of the bindings
        // array; slots 0 to 12 are the views the binding writes to.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relative_layout, 13);
        sViewsWithIds.put(R.id.homeYellowCard, 14);
        sViewsWithIds.put(R.id.homeRedCard, 15);
        sViewsWithIds.put(R.id.awayYellowCard, 16);
        sViewsWithIds.put(R.id.awayRedCard, 17);
        sViewsWithIds.put(R.id.percent, 18);
        sViewsWithIds.put(R.id.winPercent, 19);
        sViewsWithIds.put(R.id.drawPercent, 20);
        sViewsWithIds.put(R.id.losePercent, 21);
    }
    // views
    public final TextView awayOrder;
    public final TextView awayRedCard;
    public final TextView awayYellowCard;
    public final TextView compTime;
    public final View drawPercent;
    public final TextView hcName;
    public final TextView homeOrder;
    public final TextView homeRedCard;
    public final TextView homeYellowCard;
    public final RelativeLayout itemLayoutCircleSummary;
    public final View losePercent;
    public final LinearLayout percent;
    public final RelativeLayout relativeLayout;
    public final TextView singleTag;
    public final TextView state;
    public final TextView textDrawPercent;
    public final TextView textGuestPercent;
    public final TextView textHomePercent;
    public final TextView textLetGoal;
    public final TextView tvBf;
    public final TextView vcName;
    public final View winPercent;
    // variables
    private CircleMatchRecInfo mInfo;
    /**
     * Display mode read by executeBindings; 0 selects the spf odds, 2 hides the count tag, and any
     * other value selects the rqspf odds with the tag shown.
     */
    private int mType;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Runs only through bind after the layout tag check; the trailing 0 tells the base class there
     * are no observable fields to watch.
     */
    public LayoutCircleMatchRecommendBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Walks the inflated tree once and fills 22 slots, placing tagged views by their tag index
        // and id-only views by the sViewsWithIds map.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.awayOrder = (TextView) bindings[8];
        // Clearing the binding tag on each bound view frees the tag slot, which executeBindings
        // later reuses on the root for the info object.
        this.awayOrder.setTag(null);
        this.awayRedCard = (TextView) bindings[17];
        this.awayYellowCard = (TextView) bindings[16];
        this.compTime = (TextView) bindings[1];
        this.compTime.setTag(null);
        this.drawPercent = (View) bindings[20];
        this.hcName = (TextView) bindings[2];
        this.hcName.setTag(null);
        this.homeOrder = (TextView) bindings[4];
        this.homeOrder.setTag(null);
        this.homeRedCard = (TextView) bindings[15];
        this.homeYellowCard = (TextView) bindings[14];
        this.itemLayoutCircleSummary = (RelativeLayout) bindings[0];
        this.itemLayoutCircleSummary.setTag(null);
        this.losePercent = (View) bindings[21];
        this.percent = (LinearLayout) bindings[18];
        this.relativeLayout = (RelativeLayout) bindings[13];
        this.singleTag = (TextView) bindings[9];
        this.singleTag.setTag(null);
        this.state = (TextView) bindings[6];
        this.state.setTag(null);
        this.textDrawPercent = (TextView) bindings[11];
        this.textDrawPercent.setTag(null);
        this.textGuestPercent = (TextView) bindings[12];
        this.textGuestPercent.setTag(null);
        this.textHomePercent = (TextView) bindings[10];
        this.textHomePercent.setTag(null);
        this.textLetGoal = (TextView) bindings[3];
        this.textLetGoal.setTag(null);
        this.tvBf = (TextView) bindings[5];
        this.tvBf.setTag(null);
        this.vcName = (TextView) bindings[7];
        this.vcName.setTag(null);
        this.winPercent = (View) bindings[19];
        // Marks the root so DataBindingUtil can find this binding from the view later.
        setRootTag(root);
        // Schedules a first full bind so every view gets filled even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            case 30 :
                setInfo((CircleMatchRecInfo) variable);
                break;
            case 85 :
                // The cast unboxes the Integer, so a null value for id 85 throws
                // NullPointerException.
                setType((java.lang.Integer) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Bit 0x1 marks mode-dependent views (odds texts, count tag and its visibility) for rebinding;
     * the field is written before the flag so the bind pass sees the new value.
     */
    public void setType(int Type) {
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The id passed here matches the one setVariable routes to this setter.
        notifyPropertyChanged(85);
        super.requestRebind();
    }
    public int getType() {
        return mType;
    }
    /**
     * Bit 0x2 marks every info-derived view for rebinding; a null info leaves the row filled with
     * default values (zero, false, null) on the next pass.
     */
    public void setInfo(CircleMatchRecInfo Info) {
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public CircleMatchRecInfo getInfo() {
        return mInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and reset under the lock so a setter called during this pass sets fresh bits and
        // triggers another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once so one pass uses a consistent pair even if a setter runs
        // concurrently.
        int type = mType;
        CircleMatchRecInfo info = mInfo;
        boolean type0 = false;
        int singleTagVisibility = 0;
        java.lang.String infoGetHomeRank = null;
        int infoGetLetGoal = 0;
        java.lang.String infoMatchTime = null;
        java.lang.String infoGetGuestRank = null;
        java.lang.String infoLeague = null;
        java.lang.String infoGetGuest = null;
        int infoGetHomeScore = 0;
        java.lang.String infoDisplayTime = null;
        int infoGetBfColor = 0;
        boolean infoStarted = false;
        java.lang.String infoState = null;
        java.lang.String infoHome = null;
        int infoGetGuestScore = 0;
        boolean infoGetLetGoalGt0 = false;
        int textLetGoalColor = 0;
        int tvBfVisibility = 0;
        java.lang.String tvBfText = null;
        java.lang.String compTimeText = null;
        CircleMatchRecInfo.BetInfo infoGetBetInfo = null;
        CircleMatchRecInfo.Odds infoGetBetInfoRqspf = null;
        CircleMatchRecInfo.Odds infoGetBetInfoSpf = null;
        java.lang.Float rqspfLose = null;
        java.lang.Float rqspfWin = null;
        java.lang.Float rqspfDraw = null;
        java.lang.Float spfLose = null;
        java.lang.Float spfWin = null;
        java.lang.Float spfDraw = null;
        java.lang.Double rqspfLoseDouble = null;
        java.lang.Double rqspfWinDouble = null;
        java.lang.Double rqspfDrawDouble = null;
        java.lang.Double spfLoseDouble = null;
        java.lang.Double spfWinDouble = null;
        java.lang.Double spfDrawDouble = null;
        int rqspfGetCount = 0;
        int spfcount = 0;
        java.lang.String letGoalPositiveText = null;
        java.lang.String letGoalText = null;
        java.lang.String textLetGoalText = null;
        java.lang.String singleTagText = null;
        java.lang.String textGuestPercentText = null;
        java.lang.String textHomePercentText = null;
        java.lang.String textDrawPercentText = null;
        // Mask 0x7 covers type, info and invalidateAll, since the mode and the odds both feed the
        // percentage texts.
        if ((dirtyFlags & 0x7L) != 0) {
            type0 = (type) == (0);
            if ((dirtyFlags & 0x7L) != 0) {
                // spf figures for type 0, rqspf figures otherwise
                if (type0) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x8000L;
                }
            }
            // Mask 0x5 leaves out the info bit, because the tag's visibility depends only on the
            // mode.
            if ((dirtyFlags & 0x5L) != 0) {
                boolean type2 = (type) == (2);
                if ((dirtyFlags & 0x5L) != 0) {
                    if (type2) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                // GONE drops the tag from the layout entirely in mode 2; every other mode shows
                // it.
                singleTagVisibility = type2 ? android.view.View.GONE : android.view.View.VISIBLE;
            }
        }
        // Mask 0x6 covers info and invalidateAll; these values come only from the info object.
        if ((dirtyFlags & 0x6L) != 0) {
            // With null info every field keeps its default, so the text and color steps below run
            // on 0, false and null.
            if (info != null) {
                infoGetHomeRank = info.getHomeRank();
                infoGetLetGoal = info.getLetGoal();
                infoMatchTime = info.getMatchTime();
                infoGetGuestRank = info.getGuestRank();
                infoLeague = info.getLeague();
                infoGetGuest = info.getGuest();
                infoGetHomeScore = info.getHomeScore();
                infoDisplayTime = info.getDisplayTime();
                infoGetBfColor = info.getBfColor();
                infoStarted = info.isStarted();
                infoState = info.getState();
                infoHome = info.getHome();
                infoGetGuestScore = info.getGuestScore();
            }
            if ((dirtyFlags & 0x6L) != 0) {
                // The high bits set here and below record the branch for the later steps and are
                // not stored back into mDirtyFlags.
                if (infoStarted) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            // Picks the handicap format and color; only a strictly positive value counts, so 0
            // takes the same path as negatives.
            infoGetLetGoalGt0 = (infoGetLetGoal) > (0);
            java.lang.String subMatchTime = CircleCommonMethod.subMatchTime(infoMatchTime);
            java.lang.String homeScoreText = (infoGetHomeScore) + (" : ");
            java.lang.String displayTimeText = (infoDisplayTime) + (" ");
            // INVISIBLE rather than GONE keeps the score's space in the row before the match
            // starts.
            tvBfVisibility = infoStarted ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            if ((dirtyFlags & 0x6L) != 0) {
                if (infoGetLetGoalGt0) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x2000L;
                }
            }
            // ARGB colors applied with setTextColor: the first for a positive handicap, the second
            // for zero or negative.
            textLetGoalColor = infoGetLetGoalGt0 ? 0xffff7a7a : 0xff8ad071;
            // Joins the two scores with a colon, e.g. home 2 and guest 1 give "2 : 1".
            tvBfText = (homeScoreText) + (infoGetGuestScore);
            java.lang.String displayTimeLeagueText = (displayTimeText) + (infoLeague);
            java.lang.String displayTimeLeagueSpaceText = (displayTimeLeagueText) + (" ");
            // Builds the time line as display time, space, league, space, then the trimmed match
            // time from subMatchTime.
            compTimeText = (displayTimeLeagueSpaceText) + (subMatchTime);
        }
        // Mask 0x19878 joins the bits set for either mode, so bet info is fetched whenever any
        // odds value or count is needed.
        if ((dirtyFlags & 0x19878L) != 0) {
            if (info != null) {
                infoGetBetInfo = info.getBetInfo();
            }
            // Reads only the rqspf odds the non-zero modes requested; each null link along info,
            // bet info and odds leaves the value null.
            if ((dirtyFlags & 0x828L) != 0) {
                if (infoGetBetInfo != null) {
                    infoGetBetInfoRqspf = infoGetBetInfo.getRqspf();
                }
                if ((dirtyFlags & 0x8L) != 0) {
                    if (infoGetBetInfoRqspf != null) {
                        rqspfLose = infoGetBetInfoRqspf.getLose();
                    }
                    // Widening to Double lets NumberFormat format it, while keeping null so the
                    // text step can print an empty string.
                    rqspfLoseDouble = rqspfLose == null ? null : (double) (rqspfLose);
                }
                if ((dirtyFlags & 0x20L) != 0) {
                    if (infoGetBetInfoRqspf != null) {
                        rqspfWin = infoGetBetInfoRqspf.getWin();
                    }
                    rqspfWinDouble = rqspfWin == null ? null : (double) (rqspfWin);
                }
                if ((dirtyFlags & 0x800L) != 0) {
                    if (infoGetBetInfoRqspf != null) {
                        rqspfDraw = infoGetBetInfoRqspf.getDraw();
                    }
                    rqspfDrawDouble = rqspfDraw == null ? null : (double) (rqspfDraw);
                }
            }
            // Same chain for the spf odds, reached only in mode 0.
            if ((dirtyFlags & 0x1050L) != 0) {
                if (infoGetBetInfo != null) {
                    infoGetBetInfoSpf = infoGetBetInfo.getSpf();
                }
                if ((dirtyFlags & 0x1000L) != 0) {
                    if (infoGetBetInfoSpf != null) {
                        spfDraw = infoGetBetInfoSpf.getDraw();
                    }
                    spfDrawDouble = spfDraw == null ? null : (double) (spfDraw);
                }
                if ((dirtyFlags & 0x10L) != 0) {
                    if (infoGetBetInfoSpf != null) {
                        spfLose = infoGetBetInfoSpf.getLose();
                    }
                    spfLoseDouble = spfLose == null ? null : (double) (spfLose);
                }
                if ((dirtyFlags & 0x40L) != 0) {
                    if (infoGetBetInfoSpf != null) {
                        spfWin = infoGetBetInfoSpf.getWin();
                    }
                    spfWinDouble = spfWin == null ? null : (double) (spfWin);
                }
            }
            // The count getters are only called when bet info exists; otherwise the count stays 0.
            if ((dirtyFlags & 0x8000L) != 0) {
                if (infoGetBetInfo != null) {
                    rqspfGetCount = infoGetBetInfo.getRqspfCount();
                }
            }
            if ((dirtyFlags & 0x10000L) != 0) {
                if (infoGetBetInfo != null) {
                    spfcount = infoGetBetInfo.getSpfCount();
                }
            }
        }
        // A positive handicap gets an explicit plus sign, e.g. 1 becomes "(+1)".
        if ((dirtyFlags & 0x4000L) != 0) {
            java.lang.String letGoalPositivePrefix = ("(+") + (infoGetLetGoal);
            letGoalPositiveText = (letGoalPositivePrefix) + (")");
        }
        // Zero and negative values keep their own sign, e.g. -1 becomes "(-1)" and 0 becomes
        // "(0)".
        if ((dirtyFlags & 0x2000L) != 0) {
            java.lang.String letGoalPrefix = ("(") + (infoGetLetGoal);
            letGoalText = (letGoalPrefix) + (")");
        }
        // Chooses between the spf and rqspf values by mode, so only the set read above is used.
        if ((dirtyFlags & 0x7L) != 0) {
            java.lang.Double loseDouble = type0 ? (spfLoseDouble) : (rqspfLoseDouble);
            java.lang.Double winDouble = type0 ? (spfWinDouble) : (rqspfWinDouble);
            java.lang.Double drawDouble = type0 ? (spfDrawDouble) : (rqspfDrawDouble);
            int recommendCount = type0 ? (spfcount) : (rqspfGetCount);
            // A fresh percent formatter scales by 100 and rounds to whole numbers in the device
            // locale, e.g. 0.456 becomes "46%" in an English locale, and a missing value yields
            // "".
            java.lang.String losePercentText = loseDouble == null ? "" : NumberFormat.getPercentInstance().format(loseDouble);
            java.lang.String winPercentText = winDouble == null ? "" : NumberFormat.getPercentInstance().format(winDouble);
            java.lang.String drawPercentText = drawDouble == null ? "" : NumberFormat.getPercentInstance().format(drawDouble);
            // The count is placed before a fixed suffix, e.g. 12 gives "12" followed by the
            // suffix.
            singleTagText = (recommendCount) + ("人推荐");
            textGuestPercentText = ("负") + (losePercentText);
            textHomePercentText = ("胜") + (winPercentText);
            textDrawPercentText = ("平") + (drawPercentText);
        }
        // Uses the string built by whichever branch ran above; the other one is still null.
        if ((dirtyFlags & 0x6L) != 0) {
            if (infoGetLetGoalGt0) {
                textLetGoalText = letGoalPositiveText;
            } else {
                textLetGoalText = letGoalText;
            }
        }
        // Info-derived views are written only when info or invalidateAll is dirty, so a mode
        // change alone leaves them untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.awayOrder, infoGetGuestRank);
            TextViewBindingAdapter.setText(this.compTime, compTimeText);
            TextViewBindingAdapter.setText(this.hcName, infoHome);
            TextViewBindingAdapter.setText(this.homeOrder, infoGetHomeRank);
            // Lets code that holds only the row's root view read the bound info from its tag.
            this.itemLayoutCircleSummary.setTag(info);
            TextViewBindingAdapter.setText(this.state, infoState);
            TextViewBindingAdapter.setText(this.textLetGoal, textLetGoalText);
            // Both the handicap color and the score color are set on every info change, so
            // recycled rows do not keep old colors.
            this.textLetGoal.setTextColor(textLetGoalColor);
            TextViewBindingAdapter.setText(this.tvBf, tvBfText);
            this.tvBf.setTextColor(infoGetBfColor);
            this.tvBf.setVisibility(tvBfVisibility);
            TextViewBindingAdapter.setText(this.vcName, infoGetGuest);
        }
        // The percentage and count texts are rewritten on any change, since they depend on both
        // mode and info.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.singleTag, singleTagText);
            TextViewBindingAdapter.setText(this.textDrawPercent, textDrawPercentText);
            TextViewBindingAdapter.setText(this.textGuestPercent, textGuestPercentText);
            TextViewBindingAdapter.setText(this.textHomePercent, textHomePercentText);
        }
        // Visibility is written only for mode or full rebinds, matching the mask used when it was
        // computed.
        if ((dirtyFlags & 0x5L) != 0) {
            this.singleTag.setVisibility(singleTagVisibility);
        }
    }

    /**
     * Uses the app-wide default binding component.
     */
    public static LayoutCircleMatchRecommendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates through DataBindingUtil, which checks the layout and returns this binding type;
     * attachToRoot decides whether the row is added to root.
     */
    public static LayoutCircleMatchRecommendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (LayoutCircleMatchRecommendBinding)DataBindingUtil.<LayoutCircleMatchRecommendBinding>inflate(inflater, com.app.vipc.R.layout.layout_circle_match_recommend, root, attachToRoot, bindingComponent);
    }
    public static LayoutCircleMatchRecommendBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, so the root gets no layout params from a container, then binds
     * the result.
     */
    public static LayoutCircleMatchRecommendBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.app.vipc.R.layout.layout_circle_match_recommend, null, false), bindingComponent);
    }
    public static LayoutCircleMatchRecommendBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutCircleMatchRecommendBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker, so a binding is never built over
        // the wrong view tree.
        if (!"layout/layout_circle_match_recommend_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutCircleMatchRecommendBinding(bindingComponent, view);
    }
}
