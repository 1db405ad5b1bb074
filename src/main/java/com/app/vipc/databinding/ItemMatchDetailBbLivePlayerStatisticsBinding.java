/*
 * Shows one player's statistics line from a single entity variable. setPlayer stores it, marks bit
 * 0x1, notifies listeners and requests a rebind. executeBindings later takes the bits under the
 * lock and writes seven texts into views 1 to 7: name, minutes, the shots pair, rebounds, assists,
 * fouls and points. Construction maps eight views, clears their tags and marks everything dirty
 * with 0x2, so the first pass runs even before a player is set.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.MatchDetailBbLiveInfo;

import com.app.vipc.BR;

/**
 * Binds item_match_detail_bb_live_player_statistics, one player's line: name, minutes, shots hit of
 * shots taken, rebounds, assists, fouls and points.
 */
public class ItemMatchDetailBbLivePlayerStatisticsBinding extends ViewDataBinding {
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final TextView mboundView6;
    private final TextView mboundView7;
    private MatchDetailBbLiveInfo.PlayerEntity.PlayerStatEntity mPlayer;
    // 0x1: player, 0x2: everything
    private long mDirtyFlags = -1;

    /**
     * mapBindings must find eight tagged views in this root: the row and seven texts. A view of
     * another type throws ClassCastException at its cast.
     */
    public ItemMatchDetailBbLivePlayerStatisticsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, null, null);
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
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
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
        // Only the player id belongs here; other ids answer false. A value of another class throws
        // ClassCastException.
        if (variableId == BR.player) {
            setPlayer((MatchDetailBbLiveInfo.PlayerEntity.PlayerStatEntity) variable);
            return true;
        }
        return false;
    }

    public void setPlayer(MatchDetailBbLiveInfo.PlayerEntity.PlayerStatEntity player) {
        this.mPlayer = player;
        // Setting the bit under the lock that executeBindings clears the flags with keeps a set
        // made during a pass for the next one.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.player);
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
        // The field is read once, so all seven texts in a pass come from the same entity.
        MatchDetailBbLiveInfo.PlayerEntity.PlayerStatEntity player = mPlayer;
        String text1 = null;
        String text2 = null;
        String text3 = null;
        String text4 = null;
        String text5 = null;
        String text6 = null;
        String text7 = null;
        // A null player clears every text.
        if ((dirtyFlags & 0x3L) != 0) {
            // Only the shots text is composed here; the other six are the entity's values as they
            // are. A null part of the shots pair is written as the word null by the concatenation.
            if (player != null) {
                // Shots as hit/taken: 5 of 12 give "5/12".
                text1 = player.getPlayer();
                text2 = player.getPlayTime();
                text3 = player.getShootHit() + "/" + player.getShoot();
                text4 = player.getRebound();
                text5 = player.getHelpAttack();
                text6 = player.getFoul();
                text7 = player.getScore();
            }
            // text1 to text7 go to views 1 to 7 in order, so view 3 holds the shots pair. All
            // seven are rewritten whenever the player bit or the everything bit is set.
            TextViewBindingAdapter.setText(this.mboundView1, text1);
            TextViewBindingAdapter.setText(this.mboundView2, text2);
            TextViewBindingAdapter.setText(this.mboundView3, text3);
            TextViewBindingAdapter.setText(this.mboundView4, text4);
            TextViewBindingAdapter.setText(this.mboundView5, text5);
            TextViewBindingAdapter.setText(this.mboundView6, text6);
            TextViewBindingAdapter.setText(this.mboundView7, text7);
        }
    }

    public static ItemMatchDetailBbLivePlayerStatisticsBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the item_match_detail_bb_live_player_statistics layout tag; any
        // other root throws.
        if (!"layout/item_match_detail_bb_live_player_statistics_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMatchDetailBbLivePlayerStatisticsBinding(bindingComponent, view);
    }
}
