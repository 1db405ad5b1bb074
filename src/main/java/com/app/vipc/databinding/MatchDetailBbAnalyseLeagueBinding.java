/*
 * Shows the league and each team's rank from one analysis object. setAnalyse stores it, marks bit
 * 0x1, notifies listeners and requests a rebind. executeBindings takes the bits under the lock and
 * writes the league into view 1, the guest into view 2 and the home team into view 3. Construction
 * maps four views, clears their tags and marks everything dirty with 0x2, so the first pass runs
 * even before an analysis is set.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.MatchDetailBbAnalyseInfo;

import com.app.vipc.BR;

/**
 * Binds match_detail_bb_analyse_league: the league and each team's rank in it, guest first as in the
 * match header.
 */
public class MatchDetailBbAnalyseLeagueBinding extends ViewDataBinding {
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private MatchDetailBbAnalyseInfo mAnalyse;
    // 0x1: analyse, 0x2: everything
    private long mDirtyFlags = -1;

    /**
     * mapBindings must find four tagged views in this root: the row and three texts. Their tags
     * are cleared after mapping.
     */
    public MatchDetailBbAnalyseLeagueBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, null, null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the analyse id is handled; other ids answer false. A value of another class throws
        // ClassCastException.
        if (variableId == BR.analyse) {
            setAnalyse((MatchDetailBbAnalyseInfo) variable);
            return true;
        }
        return false;
    }

    public void setAnalyse(MatchDetailBbAnalyseInfo analyse) {
        this.mAnalyse = analyse;
        // The lock is shared with executeBindings, so this bit cannot be lost between that
        // method's read of the flags and its reset.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.analyse);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so all three texts come from the same object.
        MatchDetailBbAnalyseInfo analyse = mAnalyse;
        String text1 = null;
        String text2 = null;
        String text3 = null;
        // A null analyse clears every text.
        if ((dirtyFlags & 0x3L) != 0) {
            // Each team text is its name, one space, then its rank: name X with rank 3 gives "X
            // 3". Any null part is written as the word null by the concatenation.
            if (analyse != null) {
                text1 = analyse.getLeague();
                text2 = analyse.getGuest() + " " + analyse.getGuestRank();
                text3 = analyse.getHome() + " " + analyse.getHomeRank();
            }
            TextViewBindingAdapter.setText(this.mboundView1, text1);
            TextViewBindingAdapter.setText(this.mboundView2, text2);
            TextViewBindingAdapter.setText(this.mboundView3, text3);
        }
    }

    public static MatchDetailBbAnalyseLeagueBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged as match_detail_bb_analyse_league is accepted; any other root throws.
        if (!"layout/match_detail_bb_analyse_league_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MatchDetailBbAnalyseLeagueBinding(bindingComponent, view);
    }
}
