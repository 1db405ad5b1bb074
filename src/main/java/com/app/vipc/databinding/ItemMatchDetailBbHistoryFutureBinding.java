/*
 * Shows one upcoming fixture from a single entity variable. setFutureMatch stores it, marks bit
 * 0x1, notifies listeners and requests a rebind. executeBindings later takes the bits under the
 * lock and writes time, league, home and guest into four text views. Construction maps five views
 * (the row and four texts), clears their tags and marks everything dirty with 0x2, so the first
 * pass runs even if no fixture has been set; in that case it leaves the texts empty.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.MatchDetailBbHistoryInfo;

import com.app.vipc.BR;

/**
 * Binds item_match_detail_bb_history_future, one upcoming fixture: time, league and both teams.
 */
public class ItemMatchDetailBbHistoryFutureBinding extends ViewDataBinding {
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private MatchDetailBbHistoryInfo.FutureEntity.FutureMatchEntity mFutureMatch;
    // 0x1: futureMatch, 0x2: everything
    private long mDirtyFlags = -1;

    /**
     * mapBindings must find five tagged views in this root; the casts throw ClassCastException if
     * the layout's views are of other types.
     */
    public ItemMatchDetailBbHistoryFutureBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, null, null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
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
        // Only futureMatch belongs to this layout, so other ids answer false. A value that is not
        // a FutureMatchEntity throws ClassCastException.
        if (variableId == BR.futureMatch) {
            setFutureMatch((MatchDetailBbHistoryInfo.FutureEntity.FutureMatchEntity) variable);
            return true;
        }
        return false;
    }

    public void setFutureMatch(MatchDetailBbHistoryInfo.FutureEntity.FutureMatchEntity futureMatch) {
        this.mFutureMatch = futureMatch;
        // The bit is set under the lock executeBindings clears the flags with, so a set made
        // during a pass survives to the next pass.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.futureMatch);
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
        // The field is read once into a local, so all four getters below read from the same entity
        // even if setFutureMatch runs during the pass.
        MatchDetailBbHistoryInfo.FutureEntity.FutureMatchEntity futureMatch = mFutureMatch;
        String text1 = null;
        String text2 = null;
        String text3 = null;
        String text4 = null;
        // A null futureMatch clears every text.
        if ((dirtyFlags & 0x3L) != 0) {
            if (futureMatch != null) {
                text1 = futureMatch.getMatchTime();
                text2 = futureMatch.getLeague();
                text3 = futureMatch.getHome();
                text4 = futureMatch.getGuest();
            }
            // All four views share the one futureMatch bit and are written together. 0x3 is
            // futureMatch or everything, so after construction this block runs even with no
            // fixture set.
            TextViewBindingAdapter.setText(this.mboundView1, text1);
            TextViewBindingAdapter.setText(this.mboundView2, text2);
            TextViewBindingAdapter.setText(this.mboundView3, text3);
            TextViewBindingAdapter.setText(this.mboundView4, text4);
        }
    }

    public static ItemMatchDetailBbHistoryFutureBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag identifies a root inflated from item_match_detail_bb_history_future; any other
        // root throws instead of being mapped.
        if (!"layout/item_match_detail_bb_history_future_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMatchDetailBbHistoryFutureBinding(bindingComponent, view);
    }
}
