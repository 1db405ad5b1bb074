/*
 * Shows one basketball match's team statistics by copying a MatchDetailBbLiveInfo into 20 text
 * views: the two team names, three shooting rows as made/attempted(percent) and six count rows,
 * each with a guest and a home cell. setLive and invalidateAll only mark dirty bits under the
 * object lock and schedule a rebind. executeBindings later snapshots and clears those bits, reads
 * the live object and its two stat lists, builds every string and picks red or black for each
 * cell, then writes all views in one pass. The static inflate and bind factories create the
 * binding, and bind first checks that the view's tag names this layout. Changes made inside the
 * live object are never observed, so only a new setLive or invalidateAll call refreshes the
 * screen.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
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

public class MatchDetailBbLiveTeamStatisticsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding slots for views found by id rather than by a binding tag; the
     * static block below fills it, and mapBindings reads it.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Located by id into slot 21 and never written by executeBindings, so its content comes from
     * the layout alone.
     */
    public final TextView header;
    /**
     * Root of the layout in slot 0; no values are bound to it.
     */
    private final LinearLayout mboundView0;
    /**
     * Guest team name; the home name goes to mboundView2.
     */
    private final TextView mboundView1;
    /**
     * Views 3 to 20 form nine guest/home pairs, odd slot guest and even slot home: 3/4 field
     * goals, 5/6 three pointers, 7/8 free throws, 9/10 rebounds, 11/12 assists, 13/14 steals,
     * 15/16 blocks, 17/18 fouls, 19/20 turnovers; this one is home rebounds.
     */
    private final TextView mboundView10;
    private final TextView mboundView11;
    private final TextView mboundView12;
    private final TextView mboundView13;
    private final TextView mboundView14;
    private final TextView mboundView15;
    private final TextView mboundView16;
    private final TextView mboundView17;
    private final TextView mboundView18;
    private final TextView mboundView19;
    private final TextView mboundView2;
    private final TextView mboundView20;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final TextView mboundView6;
    private final TextView mboundView7;
    private final TextView mboundView8;
    private final TextView mboundView9;
    /**
     * The only bound variable, and it may be null. executeBindings reads it once per pass.
     */
    private cn.pririrex.www.entities.MatchDetailBbLiveInfo mLive;
    /**
     * Bit 0x1 is set by setLive and bit 0x2 by invalidateAll, and either one makes executeBindings
     * recompute everything. The starting value of -1 is replaced with 0x2 by the constructor's
     * invalidateAll before any pass runs.
     */
    private long mDirtyFlags = -1;
    static {
        // Slot 21 comes after the tagged slots 0 to 20, which is why the constructor asks
        // mapBindings for 22 slots.
        sViewsWithIds.put(R.id.header, 21);
    }

    public MatchDetailBbLiveTeamStatisticsBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 registers no observable local fields, which matches onFieldChange always returning
        // false.
        super(bindingComponent, root, 0);
        // Walks the inflated tree and fills the array by binding tag and by the id map. It must
        // run before any field below is cast out of the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.header = (TextView) bindings[21];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tag was only needed so mapBindings could find this view, so it is cleared once the
        // reference is held; the same step repeats for each bound view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Links the root view to this binding so DataBindingUtil can find the binding from the
        // view later.
        setRootTag(root);
        // Runs last, after every field is assigned, so the first pass writes every view even when
        // no live object has been set.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 42 :
                setLive((cn.pririrex.www.entities.MatchDetailBbLiveInfo) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Stores the value, marks bit 0x1, notifies listeners of property 42 and schedules a rebind;
     * no view changes until executeBindings runs. Passing null is allowed and shows the fallback
     * output.
     */
    public void setLive(cn.pririrex.www.entities.MatchDetailBbLiveInfo Live) {
        this.mLive = Live;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    public cn.pririrex.www.entities.MatchDetailBbLiveInfo getLive() {
        return mLive;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen together under the lock. A setLive that arrives during this
        // pass sets its bit again and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults of 0, false and null are what the views show for any value the live
        // object or its lists do not supply.
        int guestFreeThrowPercent = 0;
        int homeFreeThrowPercent = 0;
        int guestShotPercent = 0;
        int homeShotPercent = 0;
        int guest3PointPercent = 0;
        int home3PointPercent = 0;
        boolean guestTurnOverMore = false;
        boolean guestStealMore = false;
        boolean guestBlockShotMore = false;
        boolean guestAsistantMore = false;
        boolean guestFoulMore = false;
        boolean guestReboundMore = false;
        java.lang.String home = null;
        java.lang.String guest = null;
        cn.pririrex.www.entities.MatchDetailBbLiveInfo.StatEntity stat = null;
        List<Integer> homeStat = null;
        List<Integer> guestStat = null;

        int guestTurnOverColor = 0;
        int homeTurnOverColor = 0;
        int guestStealColor = 0;
        int homeStealColor = 0;
        int guestBlockShotColor = 0;
        int homeBlockShotColor = 0;
        int guestAsistantColor = 0;
        int homeAsistantColor = 0;
        int guestFoulColor = 0;
        int homeFoulColor = 0;
        int guestReboundColor = 0;
        int homeReboundColor = 0;
        int guestFreeThrowColor = 0;
        int homeFreeThrowColor = 0;
        int guestShotColor = 0;
        int homeShotColor = 0;
        int guest3PointColor = 0;
        int home3PointColor = 0;

        Integer homeShotMade = null;
        Integer homeShotAttempts = null;
        Integer home3PointMade = null;
        Integer home3PointAttempts = null;
        Integer homeFreeThrowMade = null;
        Integer homeFreeThrowAttempts = null;
        Integer homeRebounds = null;
        Integer homeAssists = null;
        Integer homeSteals = null;
        Integer homeBlocks = null;
        Integer homeFouls = null;
        Integer homeTurnOvers = null;
        Integer guestShotMade = null;
        Integer guestShotAttempts = null;
        Integer guest3PointMade = null;
        Integer guest3PointAttempts = null;
        Integer guestFreeThrowMade = null;
        Integer guestFreeThrowAttempts = null;
        Integer guestRebounds = null;
        Integer guestAssists = null;
        Integer guestSteals = null;
        Integer guestBlocks = null;
        Integer guestFouls = null;
        Integer guestTurnOvers = null;

        java.lang.String guestShotText = null;
        java.lang.String homeShotText = null;
        java.lang.String guest3PointText = null;
        java.lang.String home3PointText = null;
        java.lang.String guestFreeThrowText = null;
        java.lang.String homeFreeThrowText = null;
        java.lang.String guestReboundsText = null;
        java.lang.String homeReboundsText = null;
        java.lang.String guestAssistsText = null;
        java.lang.String homeAssistsText = null;
        java.lang.String guestStealsText = null;
        java.lang.String homeStealsText = null;
        java.lang.String guestBlocksText = null;
        java.lang.String homeBlocksText = null;
        java.lang.String guestFoulsText = null;
        java.lang.String homeFoulsText = null;
        java.lang.String guestTurnOversText = null;
        java.lang.String homeTurnOversText = null;

        // A single read, so the whole pass works from one object even if setLive replaces the
        // field meanwhile.
        cn.pririrex.www.entities.MatchDetailBbLiveInfo live = mLive;
        if ((dirtyFlags & 0x3L) != 0) {

                // With no live object every flag stays false and every percent stays 0, so the
                // count rows read "null", black on the guest side and red on the home side, and
                // the percent rows read "null/null(0%)" in black.
                if (live != null) {
                    guestFreeThrowPercent = live.getGuestFreeThrowPercent();
                    guestTurnOverMore = live.isGuestTurnOverMore();
                    guestShotPercent = live.getGuestShotPercent();
                    guest3PointPercent = live.getGuest3PointPercent();
                    home = live.getHome();
                    homeFreeThrowPercent = live.getHomeFreeThrowPercent();
                    guestStealMore = live.isGuestStealMore();
                    homeShotPercent = live.getHomeShotPercent();
                    guest = live.getGuest();
                    guestBlockShotMore = live.isGuestBlockShotMore();
                    guestAsistantMore = live.isGuestAsistantMore();
                    // May be null even when live is not; the lists are only read after the null
                    // check further down.
                    stat = live.getStat();
                    guestFoulMore = live.isGuestFoulMore();
                    guestReboundMore = live.isGuestReboundMore();
                    home3PointPercent = live.getHome3PointPercent();
                }

            if((dirtyFlags & 0x3L) != 0) {
                if(guestTurnOverMore) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(guestStealMore) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x40000000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(guestBlockShotMore) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(guestAsistantMore) {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x1000000000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(guestFoulMore) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(guestReboundMore) {
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x10000000L;
                }
            }

            // the side with more turnovers, steals, blocks, assists, fouls or rebounds is highlighted
            guestTurnOverColor = guestTurnOverMore
                    ? DynamicUtil.getColorFromResource(mboundView19, R.color.NewRedTheme)
                    : DynamicUtil.getColorFromResource(mboundView19, R.color.textBlack);
            // Each home colour is the mirror of the guest colour from the same flag, so every
            // count row shows exactly one red cell. For example, guestTurnOverMore false makes
            // view 19 black and view 20 red.
            homeTurnOverColor = guestTurnOverMore
                    ? DynamicUtil.getColorFromResource(mboundView20, R.color.textBlack)
                    : DynamicUtil.getColorFromResource(mboundView20, R.color.NewRedTheme);
            guestStealColor = guestStealMore
                    ? DynamicUtil.getColorFromResource(mboundView13, R.color.NewRedTheme)
                    : DynamicUtil.getColorFromResource(mboundView13, R.color.textBlack);
            homeStealColor = guestStealMore
                    ? DynamicUtil.getColorFromResource(mboundView14, R.color.textBlack)
                    : DynamicUtil.getColorFromResource(mboundView14, R.color.NewRedTheme);
            guestBlockShotColor = guestBlockShotMore
                    ? DynamicUtil.getColorFromResource(mboundView15, R.color.NewRedTheme)
                    : DynamicUtil.getColorFromResource(mboundView15, R.color.textBlack);
            homeBlockShotColor = guestBlockShotMore
                    ? DynamicUtil.getColorFromResource(mboundView16, R.color.textBlack)
                    : DynamicUtil.getColorFromResource(mboundView16, R.color.NewRedTheme);
            guestAsistantColor = guestAsistantMore
                    ? DynamicUtil.getColorFromResource(mboundView11, R.color.NewRedTheme)
                    : DynamicUtil.getColorFromResource(mboundView11, R.color.textBlack);
            homeAsistantColor = guestAsistantMore
                    ? DynamicUtil.getColorFromResource(mboundView12, R.color.textBlack)
                    : DynamicUtil.getColorFromResource(mboundView12, R.color.NewRedTheme);
            homeFoulColor = guestFoulMore
                    ? DynamicUtil.getColorFromResource(mboundView18, R.color.textBlack)
                    : DynamicUtil.getColorFromResource(mboundView18, R.color.NewRedTheme);
            guestFoulColor = guestFoulMore
                    ? DynamicUtil.getColorFromResource(mboundView17, R.color.NewRedTheme)
                    : DynamicUtil.getColorFromResource(mboundView17, R.color.textBlack);
            guestReboundColor = guestReboundMore
                    ? DynamicUtil.getColorFromResource(mboundView9, R.color.NewRedTheme)
                    : DynamicUtil.getColorFromResource(mboundView9, R.color.textBlack);
            homeReboundColor = guestReboundMore
                    ? DynamicUtil.getColorFromResource(mboundView10, R.color.textBlack)
                    : DynamicUtil.getColorFromResource(mboundView10, R.color.NewRedTheme);

            // the side with the higher percentage is highlighted
            boolean guestFreeThrowPercentMore = guestFreeThrowPercent > homeFreeThrowPercent;
            // Both comparisons are strict, so equal percentages leave both sides black. For
            // example, 45 against 45 gives two black cells, while 46 against 45 makes the guest
            // cell red and the home cell black.
            boolean homeFreeThrowPercentMore = homeFreeThrowPercent > guestFreeThrowPercent;
            boolean guestShotPercentMore = guestShotPercent > homeShotPercent;
            boolean homeShotPercentMore = homeShotPercent > guestShotPercent;
            boolean guest3PointPercentMore = guest3PointPercent > home3PointPercent;
            boolean home3PointPercentMore = home3PointPercent > guest3PointPercent;

            if((dirtyFlags & 0x3L) != 0) {
                if(guestFreeThrowPercentMore) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(homeFreeThrowPercentMore) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(guestShotPercentMore) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(homeShotPercentMore) {
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x400000000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(guest3PointPercentMore) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(home3PointPercentMore) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }

            // With live present but stat null, the names still show, count cells read "null", and
            // shooting cells read "null/null(p%)" using the live object's real percentages.
            if (stat != null) {
                homeStat = stat.getHome();
                guestStat = stat.getGuest();
            }

            guestFreeThrowColor = guestFreeThrowPercentMore
                    ? DynamicUtil.getColorFromResource(mboundView7, R.color.NewRedTheme)
                    : DynamicUtil.getColorFromResource(mboundView7, R.color.textBlack);
            homeFreeThrowColor = homeFreeThrowPercentMore
                    ? DynamicUtil.getColorFromResource(mboundView8, R.color.NewRedTheme)
                    : DynamicUtil.getColorFromResource(mboundView8, R.color.textBlack);
            guestShotColor = guestShotPercentMore
                    ? DynamicUtil.getColorFromResource(mboundView3, R.color.NewRedTheme)
                    : DynamicUtil.getColorFromResource(mboundView3, R.color.textBlack);
            homeShotColor = homeShotPercentMore
                    ? DynamicUtil.getColorFromResource(mboundView4, R.color.NewRedTheme)
                    : DynamicUtil.getColorFromResource(mboundView4, R.color.textBlack);
            guest3PointColor = guest3PointPercentMore
                    ? DynamicUtil.getColorFromResource(mboundView5, R.color.NewRedTheme)
                    : DynamicUtil.getColorFromResource(mboundView5, R.color.textBlack);
            home3PointColor = home3PointPercentMore
                    ? DynamicUtil.getColorFromResource(mboundView6, R.color.NewRedTheme)
                    : DynamicUtil.getColorFromResource(mboundView6, R.color.textBlack);

            // stat lists: 0/1 field goals attempted/made, 2/3 three pointers, 4/5 free throws,
            // 6 rebounds, 7 assists, 8 steals, 9 blocks, 10 fouls, 11 turnovers
            if (homeStat != null) {
                // Fixed indexes up to 11 mean each list needs at least 12 entries; a shorter list
                // makes List.get throw IndexOutOfBoundsException and ends the pass before any view
                // is written. A null entry ends up shown as "null".
                homeTurnOvers = homeStat.get(11);
                homeFouls = homeStat.get(10);
                homeBlocks = homeStat.get(9);
                homeAssists = homeStat.get(7);
                homeSteals = homeStat.get(8);
                homeFreeThrowMade = homeStat.get(5);
                homeRebounds = homeStat.get(6);
                home3PointMade = homeStat.get(3);
                homeFreeThrowAttempts = homeStat.get(4);
                homeShotMade = homeStat.get(1);
                home3PointAttempts = homeStat.get(2);
                homeShotAttempts = homeStat.get(0);
            }
            // Read independently of the home list, so one side can show numbers while the other
            // shows "null".
            if (guestStat != null) {
                guestShotMade = guestStat.get(1);
                guest3PointAttempts = guestStat.get(2);
                guestShotAttempts = guestStat.get(0);
                guestFreeThrowMade = guestStat.get(5);
                guestFreeThrowAttempts = guestStat.get(4);
                guestRebounds = guestStat.get(6);
                guest3PointMade = guestStat.get(3);
                guestBlocks = guestStat.get(9);
                guestAssists = guestStat.get(7);
                guestSteals = guestStat.get(8);
                guestTurnOvers = guestStat.get(11);
                guestFouls = guestStat.get(10);
            }

            // With an Integer argument, valueOf(Object) is chosen, so a null count becomes the
            // text "null" instead of throwing.
            homeTurnOversText = java.lang.String.valueOf(homeTurnOvers);
            homeFoulsText = java.lang.String.valueOf(homeFouls);
            homeBlocksText = java.lang.String.valueOf(homeBlocks);
            homeAssistsText = java.lang.String.valueOf(homeAssists);
            homeStealsText = java.lang.String.valueOf(homeSteals);
            homeReboundsText = java.lang.String.valueOf(homeRebounds);
            guestReboundsText = java.lang.String.valueOf(guestRebounds);
            guestBlocksText = java.lang.String.valueOf(guestBlocks);
            guestAssistsText = java.lang.String.valueOf(guestAssists);
            guestStealsText = java.lang.String.valueOf(guestSteals);
            guestTurnOversText = java.lang.String.valueOf(guestTurnOvers);
            guestFoulsText = java.lang.String.valueOf(guestFouls);

            // "made/attempted(percent%)"
            homeFreeThrowText = homeFreeThrowMade + "/" + homeFreeThrowAttempts + "(" + homeFreeThrowPercent + "%)";
            home3PointText = home3PointMade + "/" + home3PointAttempts + "(" + home3PointPercent + "%)";
            homeShotText = homeShotMade + "/" + homeShotAttempts + "(" + homeShotPercent + "%)";
            guestShotText = guestShotMade + "/" + guestShotAttempts + "(" + guestShotPercent + "%)";
            guestFreeThrowText = guestFreeThrowMade + "/" + guestFreeThrowAttempts + "(" + guestFreeThrowPercent + "%)";
            guest3PointText = guest3PointMade + "/" + guest3PointAttempts + "(" + guest3PointPercent + "%)";
        }
        // Same guard as the computation above, so views are written only in a pass that recomputed
        // them. Each cell's colour is set right before its text.
        if ((dirtyFlags & 0x3L) != 0) {
            // Team names go to views 1 and 2 with no colour change, so they keep the layout's
            // styling.
            TextViewBindingAdapter.setText(this.mboundView1, guest);
            this.mboundView10.setTextColor(homeReboundColor);
            TextViewBindingAdapter.setText(this.mboundView10, homeReboundsText);
            this.mboundView11.setTextColor(guestAsistantColor);
            TextViewBindingAdapter.setText(this.mboundView11, guestAssistsText);
            this.mboundView12.setTextColor(homeAsistantColor);
            TextViewBindingAdapter.setText(this.mboundView12, homeAssistsText);
            this.mboundView13.setTextColor(guestStealColor);
            TextViewBindingAdapter.setText(this.mboundView13, guestStealsText);
            this.mboundView14.setTextColor(homeStealColor);
            TextViewBindingAdapter.setText(this.mboundView14, homeStealsText);
            this.mboundView15.setTextColor(guestBlockShotColor);
            TextViewBindingAdapter.setText(this.mboundView15, guestBlocksText);
            this.mboundView16.setTextColor(homeBlockShotColor);
            TextViewBindingAdapter.setText(this.mboundView16, homeBlocksText);
            this.mboundView17.setTextColor(guestFoulColor);
            TextViewBindingAdapter.setText(this.mboundView17, guestFoulsText);
            this.mboundView18.setTextColor(homeFoulColor);
            TextViewBindingAdapter.setText(this.mboundView18, homeFoulsText);
            this.mboundView19.setTextColor(guestTurnOverColor);
            TextViewBindingAdapter.setText(this.mboundView19, guestTurnOversText);
            // Home team name, paired with the guest name written to view 1.
            TextViewBindingAdapter.setText(this.mboundView2, home);
            this.mboundView20.setTextColor(homeTurnOverColor);
            TextViewBindingAdapter.setText(this.mboundView20, homeTurnOversText);
            this.mboundView3.setTextColor(guestShotColor);
            TextViewBindingAdapter.setText(this.mboundView3, guestShotText);
            this.mboundView4.setTextColor(homeShotColor);
            TextViewBindingAdapter.setText(this.mboundView4, homeShotText);
            this.mboundView5.setTextColor(guest3PointColor);
            TextViewBindingAdapter.setText(this.mboundView5, guest3PointText);
            this.mboundView6.setTextColor(home3PointColor);
            TextViewBindingAdapter.setText(this.mboundView6, home3PointText);
            this.mboundView7.setTextColor(guestFreeThrowColor);
            TextViewBindingAdapter.setText(this.mboundView7, guestFreeThrowText);
            this.mboundView8.setTextColor(homeFreeThrowColor);
            TextViewBindingAdapter.setText(this.mboundView8, homeFreeThrowText);
            this.mboundView9.setTextColor(guestReboundColor);
            TextViewBindingAdapter.setText(this.mboundView9, guestReboundsText);
        }
    }

    public static MatchDetailBbLiveTeamStatisticsBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // Uses the application-wide default component; the four-argument overload below does the
        // work.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MatchDetailBbLiveTeamStatisticsBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The parent supplies layout parameters, and the view is attached to it only when
        // attachToRoot is true. DataBindingUtil returns this binding type for this layout id,
        // hence the cast.
        return (MatchDetailBbLiveTeamStatisticsBinding) DataBindingUtil.inflate(inflater,
                R.layout.match_detail_bb_live_team_statistics, root, attachToRoot, bindingComponent);
    }

    public static MatchDetailBbLiveTeamStatisticsBinding inflate(LayoutInflater inflater) {
        // Convenience form with no parent and the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MatchDetailBbLiveTeamStatisticsBinding inflate(LayoutInflater inflater,
            DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the root's layout_ attributes are not
        // applied. The result then goes through bind, so the tag check still runs.
        return bind(inflater.inflate(R.layout.match_detail_bb_live_team_statistics, null, false), bindingComponent);
    }

    public static MatchDetailBbLiveTeamStatisticsBinding bind(View view) {
        // Same as the two-argument bind but with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps an already-inflated view of this layout in a new binding. The new binding starts
     * invalidated, so unless setLive is called it shows the null-live fallback on its first pass.
     */
    public static MatchDetailBbLiveTeamStatisticsBinding bind(View view, DataBindingComponent bindingComponent) {
        // The literal is on the left so a missing tag fails the check and reaches the exception
        // below instead of throwing NullPointerException. Any view whose root tag does not name
        // this layout is rejected, and the message includes the tag found.
        if (!"layout/match_detail_bb_live_team_statistics_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MatchDetailBbLiveTeamStatisticsBinding(bindingComponent, view);
    }
}
