/*
 * Binds a leaderboard row to a single item object. Setting the item marks a dirty bit and requests
 * a rebind. executeBindings then loads the avatar and sets the nickname from the item, and hands
 * the rate view and the whole item to a static helper on the fragment class. All views are
 * private, so the item is the only way to change the row. Instances come from the static inflate
 * and bind helpers, which both reach the constructor.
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

import cn.pririrex.www.entities.CircleLeaderBoardItemInfo;
import cn.pririrex.www.fragments.CircleNewChartFragment;
import cn.pririrex.www.utils.DataBindingStaticMethodUtil;
import cn.pririrex.www.views.CircleImageView;

import com.app.vipc.R;

public class ItemNewRankUnitBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view in this layout is found through its binding tag, so there are no
     * id-only views.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout rootLayout;
    private final CircleImageView avatarView;
    private final TextView nicknameText;
    private final TextView rateText;
    // variables
    private CircleLeaderBoardItemInfo mInfo;

    /**
     * Bit 0x1 means the item changed and 0x2 means rebind all. Starting at -1 marks everything
     * until the constructor's invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemNewRankUnitBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array has 4 slots: 0 is the root, 1 the avatar, 2 the nickname and 3 the rate text.
        // Each view's tag is cleared once it is captured.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarView = (CircleImageView) bindings[1];
        this.avatarView.setTag(null);
        this.nicknameText = (TextView) bindings[2];
        this.nicknameText.setTag(null);
        this.rateText = (TextView) bindings[3];
        this.rateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 alone forces a full bind, because the only mask tested is 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 30, the same id setInfo notifies, is handled. Any other id returns false, and a
        // value that is not the item type throws at the cast.
        boolean variableSet = true;
        switch (variableId) {
            case 30 :
                setInfo((CircleLeaderBoardItemInfo) variable);
                return true;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * A null item is allowed. The next bind then clears the avatar and nickname and passes null on
     * to setRateText.
     */
    public void setInfo(CircleLeaderBoardItemInfo Info) {
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public CircleLeaderBoardItemInfo getInfo() {
        return mInfo;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock so a setInfo call during binding sets
        // its bit again and gets another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infoNickname = null;
        java.lang.String infoAvatar = null;
        cn.pririrex.www.entities.CircleLeaderBoardItemInfo info = mInfo;

        // Covers both the item change (0x1) and a full rebind (0x2). With a null item, nickname
        // and avatar stay null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (info != null) {
                    // read info.nickname
                    infoNickname = info.getNickname();
                    // read info.avatar
                    infoAvatar = info.getAvatar();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            DataBindingStaticMethodUtil.setImages(this.avatarView, infoAvatar);
            TextViewBindingAdapter.setText(this.nicknameText, infoNickname);
            // The rate text is not computed here. The helper gets the raw item, which may be null,
            // and decides what the view shows.
            CircleNewChartFragment.setRateText(this.rateText, info);
        }
    }
    public static ItemNewRankUnitBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemNewRankUnitBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemNewRankUnitBinding)DataBindingUtil.<ItemNewRankUnitBinding>inflate(inflater, R.layout.item_new_rank_unit, root, attachToRoot, bindingComponent);
    }
    public static ItemNewRankUnitBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemNewRankUnitBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then runs bind, so the same tag check applies.
        return bind(inflater.inflate(R.layout.item_new_rank_unit, null, false), bindingComponent);
    }
    public static ItemNewRankUnitBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemNewRankUnitBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's binding tag; the message includes the tag
        // that was found.
        if (!"layout/item_new_rank_unit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemNewRankUnitBinding(bindingComponent, view);
    }
}
