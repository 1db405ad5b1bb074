/*
 * Draws one past head-to-head game from five independent variables. The ListEntity supplies the
 * home and guest names and the score; the three colours and the result word are set separately.
 * Each setter goes through dirty(), which sets that variable's bit under the lock, notifies
 * listeners and requests a rebind. executeBindings then takes and clears the bits and updates only
 * the views whose inputs changed. Construction marks everything dirty with 0x20, so the first pass
 * writes every text and colour.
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
 * Binds item_match_detail_bb_history_pk, one past game: home name, score, guest name and the
 * result word, each side and the result in the colour given.
 */
public class ItemMatchDetailBbHistoryPkBinding extends ViewDataBinding {
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private MatchDetailBbHistoryInfo.ListEntity mPk;
    private int mHomeTextColor;
    private int mGuestTextColor;
    private String mResult;
    private int mResultTextColor;
    // 0x1: pk, 0x2: homeTextColor, 0x4: guestTextColor, 0x8: result, 0x10: resultTextColor,
    // 0x20: everything
    private long mDirtyFlags = -1;

    /**
     * mapBindings must find five tagged views here: the row, the home name, the score, the guest
     * name and the result. Their tags are cleared once they are mapped.
     */
    public ItemMatchDetailBbHistoryPkBinding(DataBindingComponent bindingComponent, View root) {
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
            mDirtyFlags = 0x20L;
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
        // The colour cases cast to Integer and unbox into int, so a colour must arrive as a
        // non-null Integer. Unknown ids answer false.
        switch (variableId) {
            case BR.pk:
                setPk((MatchDetailBbHistoryInfo.ListEntity) variable);
                return true;
            case BR.homeTextColor:
                setHomeTextColor((Integer) variable);
                return true;
            case BR.guestTextColor:
                setGuestTextColor((Integer) variable);
                return true;
            case BR.result:
                setResult((String) variable);
                return true;
            case BR.resultTextColor:
                setResultTextColor((Integer) variable);
                return true;
        }
        return false;
    }

    public void setPk(MatchDetailBbHistoryInfo.ListEntity pk) {
        this.mPk = pk;
        dirty(0x1L, BR.pk);
    }

    public void setHomeTextColor(int homeTextColor) {
        this.mHomeTextColor = homeTextColor;
        dirty(0x2L, BR.homeTextColor);
    }

    public void setGuestTextColor(int guestTextColor) {
        this.mGuestTextColor = guestTextColor;
        dirty(0x4L, BR.guestTextColor);
    }

    public void setResult(String result) {
        this.mResult = result;
        dirty(0x8L, BR.result);
    }

    public void setResultTextColor(int resultTextColor) {
        this.mResultTextColor = resultTextColor;
        dirty(0x10L, BR.resultTextColor);
    }

    /**
     * All five setters share this path. The bit goes in under the lock executeBindings takes the
     * flags with, then listeners hear fieldId, then a pass is scheduled.
     */
    private void dirty(long flag, int fieldId) {
        synchronized (this) {
            mDirtyFlags |= flag;
        }
        notifyPropertyChanged(fieldId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags together keeps any bit set by a concurrent setter for the
        // next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MatchDetailBbHistoryInfo.ListEntity pk = mPk;
        // 0x21 is pk or everything. Home, score and guest share the pk bit, so a new pk rewrites
        // all three, and a null pk empties them.
        if ((dirtyFlags & 0x21L) != 0) {
            String home = null;
            String guest = null;
            String score = null;
            if (pk != null) {
                home = pk.getHome();
                guest = pk.getGuest();
                // Home score first, as the names: 98 and 102 give "98 : 102".
                score = pk.getHomeScore() + " : " + pk.getGuestScore();
            }
            TextViewBindingAdapter.setText(this.mboundView1, home);
            TextViewBindingAdapter.setText(this.mboundView2, score);
            TextViewBindingAdapter.setText(this.mboundView3, guest);
        }
        // Each colour has its own bit, joined with 0x20. setHomeTextColor alone gives 0x2, which
        // passes 0x22 but not 0x24, so only the home name is recoloured. A colour never set is
        // still 0, which Android reads as fully transparent.
        if ((dirtyFlags & 0x22L) != 0) {
            this.mboundView1.setTextColor(mHomeTextColor);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.mboundView3.setTextColor(mGuestTextColor);
        }
        // The result word and its colour have separate bits, so changing one leaves the other as
        // it was.
        if ((dirtyFlags & 0x28L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, mResult);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.mboundView4.setTextColor(mResultTextColor);
        }
    }

    public static ItemMatchDetailBbHistoryPkBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged as item_match_detail_bb_history_pk is accepted; any other root throws
        // before any views are mapped.
        if (!"layout/item_match_detail_bb_history_pk_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMatchDetailBbHistoryPkBinding(bindingComponent, view);
    }
}
