/*
 * Binds a basketball live-score panel: a match info object supplies the home and guest labels and
 * four score entries per side, while two integer overtime values drive their own overtime views
 * and a row shown only when both are above zero. Each setter stores its value, sets a bit in a
 * shared dirty mask and asks for a rebind; executeBindings later takes and clears that mask under
 * the object's lock and updates only the views whose bits are set. The constructor finds the views
 * and calls invalidateAll, so the first pass fills every view. Instances come from the inflate and
 * bind factories.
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
import android.widget.TextView;

import cn.pririrex.www.entities.MatchDetailBbLiveInfo;

import com.app.vipc.R;

import java.util.List;

public class MatchDetailBbLiveScoresBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding expression to fixed slots 14 to 17 of the array
     * mapBindings returns, so the constructor can expose them as the public scoreStat fields.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scoreStat1, 14);
        sViewsWithIds.put(R.id.scoreStat2, 15);
        sViewsWithIds.put(R.id.scoreStat3, 16);
        sViewsWithIds.put(R.id.scoreStat4, 17);
    }

    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slots 8 to 13 hold the home label, its four score entries and its overtime; slots 2 to 7 do
     * the same for the guest side; slot 1 is the row shown when both sides have overtime.
     */
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView10;
    private final android.widget.TextView mboundView11;
    private final android.widget.TextView mboundView12;
    private final android.widget.TextView mboundView13;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;
    private final android.widget.TextView mboundView7;
    private final android.widget.TextView mboundView8;
    private final android.widget.TextView mboundView9;
    public final android.widget.TextView scoreStat1;
    public final android.widget.LinearLayout scoreStat2;
    public final android.widget.LinearLayout scoreStat3;
    public final android.widget.LinearLayout scoreStat4;
    // variables
    private int mHomeOverTime;
    /**
     * Null is allowed: executeBindings then skips the getters, and every score entry stays null.
     */
    private MatchDetailBbLiveInfo mLive;
    private int mGuestOverTime;
    // 0x1: homeOverTime, 0x2: live, 0x4: guestOverTime, 0x8: everything
    private long mDirtyFlags = -1L;

    public MatchDetailBbLiveScoresBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Collects 18 views: slots 0 to 13 are found through the layout's binding tags and 14 to
        // 17 through sViewsWithIds; sIncludes is null because this layout includes no other
        // binding layouts.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag used to find this view; every tag-found view gets the same step, while
        // the id-found scoreStat views are left as they are.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.scoreStat1 = (android.widget.TextView) bindings[14];
        this.scoreStat2 = (android.widget.LinearLayout) bindings[15];
        this.scoreStat3 = (android.widget.LinearLayout) bindings[16];
        this.scoreStat4 = (android.widget.LinearLayout) bindings[17];
        setRootTag(root);
        // Sets the all-views bit, so the first executeBindings pass fills every view whatever the
        // setters did before.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the mask instead of OR-ing is enough, because 0x8 is part of every
                // group mask (0x9, 0xa, 0xc, 0xd) that executeBindings tests.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit is set, including the all-views bit from construction until
            // the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // The ids match those the setters pass to notifyPropertyChanged; an unknown id changes
        // nothing and returns false. For the two overtime ids, a null or non-Integer value fails
        // in the cast or the unboxing before any state changes.
        boolean variableSet = true;
        if (23 == variableId) {
            setHomeOverTime((Integer) variable);
        }
        else if (42 == variableId) {
            setLive((MatchDetailBbLiveInfo) variable);
        }
        else if (19 == variableId) {
            setGuestOverTime((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHomeOverTime(int homeOverTime) {
        // Each setter writes its field, ORs its own bit under the lock, notifies listeners of that
        // property and schedules a rebind; repeated calls before the rebind leave the bit set, and
        // the last value wins.
        this.mHomeOverTime = homeOverTime;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    public int getHomeOverTime() {
        return mHomeOverTime;
    }
    public void setLive(MatchDetailBbLiveInfo live) {
        this.mLive = live;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    public MatchDetailBbLiveInfo getLive() {
        return mLive;
    }
    public void setGuestOverTime(int guestOverTime) {
        this.mGuestOverTime = guestOverTime;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public int getGuestOverTime() {
        return mGuestOverTime;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the super constructor was given a count of 0), so
        // field changes never mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a copy of the mask and clears it under the lock, so a setter called during this
        // pass sets a fresh bit and causes another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int homeOverTime = mHomeOverTime;
        MatchDetailBbLiveInfo live = mLive;
        int guestOverTime = mGuestOverTime;
        String homeOverTimeText = null;
        boolean homeOverTimePositive = false;
        int homeOverTimeVisibility = 0;
        String liveHome = null;
        String liveGuest = null;
        MatchDetailBbLiveInfo.ScoreEntity score = null;
        List<Integer> scoreHome = null;
        List<Integer> scoreGuest = null;
        Integer scoreHome0 = null;
        Integer scoreHome1 = null;
        Integer scoreHome2 = null;
        Integer scoreHome3 = null;
        Integer scoreGuest0 = null;
        Integer scoreGuest1 = null;
        Integer scoreGuest2 = null;
        Integer scoreGuest3 = null;
        String homeText = null;
        String guestText = null;
        String scoreHome0Text = null;
        String scoreHome1Text = null;
        String scoreHome2Text = null;
        String scoreHome3Text = null;
        String scoreGuest0Text = null;
        String scoreGuest1Text = null;
        String scoreGuest2Text = null;
        String scoreGuest3Text = null;
        boolean guestOverTimePositive = false;
        int guestOverTimeVisibility = 0;
        String guestOverTimeText = null;
        int bothOverTimeVisibility = 0;

        // Home overtime text and visibility run for bit 0x1 or 0x8. Example: 2 gives the text "2"
        // and VISIBLE; 0 or a negative value gives GONE.
        if ((dirtyFlags & 0x9L) != 0) {
                homeOverTimeText = String.valueOf(homeOverTime);
                homeOverTimePositive = homeOverTime > 0;
            if((dirtyFlags & 0x9L) != 0) {
                if(homeOverTimePositive) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
                homeOverTimeVisibility = homeOverTimePositive ? View.VISIBLE : View.GONE;
        }
        // Live data runs for bit 0x2 or 0x8; each label is the localized prefix followed by the
        // team name from live.
        if ((dirtyFlags & 0xaL) != 0) {
                if(live != null) {
                    // read live.home
                    liveHome = live.getHome();
                    // read live.score
                    score = live.getScore();
                    // read live.guest
                    liveGuest = live.getGuest();
                }

                // If live is null the name is null, and Java string concatenation puts the text
                // "null" after the prefix.
                homeText = mboundView8.getResources().getString(R.string.home2) + liveHome;
                guestText = mboundView2.getResources().getString(R.string.away2) + liveGuest;

                if(score != null) {
                    // read score.home
                    scoreHome = score.getHome();
                    // read score.guest
                    scoreGuest = score.getGuest();
                }

                // A score list that is present must have at least four entries, because get(3)
                // otherwise throws IndexOutOfBoundsException; indices 0 to 3 fill that side's four
                // score views in order.
                if(scoreHome != null) {
                    scoreHome2 = scoreHome.get(2);
                    scoreHome1 = scoreHome.get(1);
                    scoreHome0 = scoreHome.get(0);
                    scoreHome3 = scoreHome.get(3);
                }
                if(scoreGuest != null) {
                    scoreGuest3 = scoreGuest.get(3);
                    scoreGuest0 = scoreGuest.get(0);
                    scoreGuest1 = scoreGuest.get(1);
                    scoreGuest2 = scoreGuest.get(2);
                }

                // String.valueOf on a null Integer returns "null", so a missing list shows that
                // text in every score slot of its side.
                scoreHome2Text = String.valueOf(scoreHome2);
                scoreHome1Text = String.valueOf(scoreHome1);
                scoreHome0Text = String.valueOf(scoreHome0);
                scoreHome3Text = String.valueOf(scoreHome3);
                scoreGuest3Text = String.valueOf(scoreGuest3);
                scoreGuest0Text = String.valueOf(scoreGuest0);
                scoreGuest1Text = String.valueOf(scoreGuest1);
                scoreGuest2Text = String.valueOf(scoreGuest2);
        }
        // Runs for 0x1, 0x4 or 0x8 because the both-sides row depends on the home and the guest
        // values; the guest text and visibility themselves change only for 0x4 or 0x8.
        if ((dirtyFlags & 0xdL) != 0) {
                guestOverTimePositive = guestOverTime > 0;
            if((dirtyFlags & 0xcL) != 0) {
                if(guestOverTimePositive) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(guestOverTimePositive) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                guestOverTimeVisibility = guestOverTimePositive ? View.VISIBLE : View.GONE;
            }
            if((dirtyFlags & 0xcL) != 0) {
                guestOverTimeText = String.valueOf(guestOverTime);
            }
        }
        // home overtime is only needed here when the guest side has overtime
        if ((dirtyFlags & 0x80L) != 0) {
                // Read again because a pass with only bit 0x4 skips the home block and leaves
                // homeOverTimePositive false. Example: with home already 1, setGuestOverTime(2)
                // sets only 0x4, and this read of 1 lets the row appear.
                homeOverTimePositive = homeOverTime > 0;
            if((dirtyFlags & 0x9L) != 0) {
                if(homeOverTimePositive) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
                // True only when both values are above zero; for example, home 1 and guest 0 gives
                // GONE.
                boolean bothOverTimePositive = guestOverTimePositive ? homeOverTimePositive : false;
            if((dirtyFlags & 0xdL) != 0) {
                if(bothOverTimePositive) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                bothOverTimeVisibility = bothOverTimePositive ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0xdL) != 0) {
            // shown only when both sides have overtime
            this.mboundView1.setVisibility(bothOverTimeVisibility);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Score views are written only by the live block, so a change to an overtime value
            // leaves them as they are.
            TextViewBindingAdapter.setText(this.mboundView10, scoreHome1Text);
            TextViewBindingAdapter.setText(this.mboundView11, scoreHome2Text);
            TextViewBindingAdapter.setText(this.mboundView12, scoreHome3Text);
            TextViewBindingAdapter.setText(this.mboundView2, guestText);
            TextViewBindingAdapter.setText(this.mboundView3, scoreGuest0Text);
            TextViewBindingAdapter.setText(this.mboundView4, scoreGuest1Text);
            TextViewBindingAdapter.setText(this.mboundView5, scoreGuest2Text);
            TextViewBindingAdapter.setText(this.mboundView6, scoreGuest3Text);
            TextViewBindingAdapter.setText(this.mboundView8, homeText);
            TextViewBindingAdapter.setText(this.mboundView9, scoreHome0Text);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The home overtime text is written even while the view is hidden, so it is current
            // when a later value makes it visible.
            this.mboundView13.setVisibility(homeOverTimeVisibility);
            TextViewBindingAdapter.setText(this.mboundView13, homeOverTimeText);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The guest overtime view changes only on 0x4 or 0x8; a change to home alone leaves it
            // as it is but still updates the both-sides row above.
            this.mboundView7.setVisibility(guestOverTimeVisibility);
            TextViewBindingAdapter.setText(this.mboundView7, guestOverTimeText);
        }
    }

    public static MatchDetailBbLiveScoresBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates through DataBindingUtil, which builds this binding from the layout's root tag,
        // using the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MatchDetailBbLiveScoresBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (MatchDetailBbLiveScoresBinding) DataBindingUtil.inflate(inflater, R.layout.match_detail_bb_live_scores,
                root, attachToRoot, bindingComponent);
    }

    public static MatchDetailBbLiveScoresBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MatchDetailBbLiveScoresBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then passes the view to bind for the tag
        // check.
        return bind(inflater.inflate(R.layout.match_detail_bb_live_scores, null, false), bindingComponent);
    }

    public static MatchDetailBbLiveScoresBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MatchDetailBbLiveScoresBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose root tag does not name this layout, so a binding is built only
        // over the matching view tree.
        if (!"layout/match_detail_bb_live_scores_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MatchDetailBbLiveScoresBinding(bindingComponent, view);
    }
}
