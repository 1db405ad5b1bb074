/*
 * Binds the sport chart row layout to a list entry, a rank string and a rank drawable. Each setter
 * records a dirty bit and requests a rebind; executeBindings then applies only the changed groups.
 * From the entry it sets the avatar, user name, the nested display's description and formatted
 * rate, and a text built from the entry's count and bonus count. The medal view shows the rank
 * text on the rank drawable. The static inflate and bind helpers create instances through the
 * constructor.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.CircleNewChartBaseInfo;
import cn.pririrex.www.utils.DataBindingStaticMethodUtil;
import cn.pririrex.www.utils.NewChartUtil;
import cn.pririrex.www.views.CircleImageView;

import com.app.vipc.R;

public class ItemNewChartSportBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views with an id but no bound value take slots 7 to 11. These include divider and
        // winsText2, which are held as plain View and never receive data here.
        sViewsWithIds.put(R.id.medalRoot, 7);
        sViewsWithIds.put(R.id.text3, 8);
        sViewsWithIds.put(R.id.winsText2, 9);
        sViewsWithIds.put(R.id.newPlan, 10);
        sViewsWithIds.put(R.id.divider, 11);
    }
    // views
    public final CircleImageView Avatar;
    private final RelativeLayout rootLayout;
    public final TextView medal;
    public final LinearLayout medalRoot;
    public final ImageView newPlan;
    public final TextView text1;
    public final TextView text3;
    public final TextView tvUserName;
    public final TextView winsText1;
    public final TextView winsText3;
    // variables
    private Drawable mRankImage;
    private CircleNewChartBaseInfo.ListEntity mInfo;
    private String mRank;
    public final View divider;
    public final View winsText2;

    // dirty bits: 0x1 info, 0x2 rankImage, 0x4 rank, 0x8 rebind all
    private long mDirtyFlags = -1L;

    public ItemNewChartSportBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array has 12 slots. Slots 0 (root), 1 (medal), 2 (Avatar), 3 (tvUserName), 4
        // (text1), 5 (winsText1) and 6 (winsText3) come from layout tags and have their tags
        // cleared; slots 7 to 11 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.Avatar = (CircleImageView) bindings[2];
        this.Avatar.setTag(null);
        this.divider = (View) bindings[11];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.medal = (TextView) bindings[1];
        this.medal.setTag(null);
        this.medalRoot = (LinearLayout) bindings[7];
        this.newPlan = (ImageView) bindings[10];
        this.text1 = (TextView) bindings[4];
        this.text1.setTag(null);
        this.text3 = (TextView) bindings[8];
        this.tvUserName = (TextView) bindings[3];
        this.tvUserName.setTag(null);
        this.winsText1 = (TextView) bindings[5];
        this.winsText1.setTag(null);
        this.winsText2 = (View) bindings[9];
        this.winsText3 = (TextView) bindings[6];
        this.winsText3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 alone forces every group to rebind, because each mask below includes it.
            mDirtyFlags = 8;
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
        boolean variableSet = true;
        // The ids are the same ones the setters notify with. Unmatched ids return false, and a
        // wrong value type throws ClassCastException at the cast.
        switch (variableId) {
            case 30 :
                setInfo((CircleNewChartBaseInfo.ListEntity) variable);
                return true;
            case 60 :
                setRankImage((Drawable) variable);
                return true;
            case 59 :
                setRank((String) variable);
                return true;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Stores the entry and marks bit 0x1; the views refresh only on the next executeBindings.
     */
    public void setInfo(CircleNewChartBaseInfo.ListEntity Info) {
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public CircleNewChartBaseInfo.ListEntity getInfo() {
        return mInfo;
    }
    public void setRankImage(Drawable RankImage) {
        this.mRankImage = RankImage;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    public Drawable getRankImage() {
        return mRankImage;
    }
    public void setRank(String Rank) {
        this.mRank = Rank;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    public String getRank() {
        return mRank;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset under the lock so that changes made while binding set their
        // bit again and trigger another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infoNickname = null;
        java.lang.String infoDisplayRateStringFloat = null;
        cn.pririrex.www.entities.CircleNewChartBaseInfo.DisplayEntity infoDisplay = null;
        java.lang.String infoDisplayDesc = null;
        double infoDisplayRate = 0;
        java.lang.String infoAvatar = null;
        int infoCount = 0;
        int infoBonusCount = 0;
        java.lang.String infoCountString = null;
        java.lang.String infoCountStringBonus = null;
        cn.pririrex.www.entities.CircleNewChartBaseInfo.ListEntity info = mInfo;
        android.graphics.drawable.Drawable rankImage = mRankImage;
        java.lang.String rank = mRank;

        // Runs when the entry changed or a full rebind is due. Values start at null or 0, so a
        // null entry still yields a formatted rate for 0.0 and a count text.
        if ((dirtyFlags & 0x9L) != 0) {



                if (info != null) {
                    // read Info.nickname
                    infoNickname = info.getNickname();
                    // read Info.display
                    infoDisplay = info.getDisplay();
                    // read Info.avatar
                    infoAvatar = info.getAvatar();
                    // read Info.count
                    infoCount = info.getCount();
                    // read Info.bonusCount
                    infoBonusCount = info.getBonusCount();
                }
                // The display is a second null check. A non-null entry with a null display leaves
                // text1 empty and the rate at 0.
                if (infoDisplay != null) {
                    // read Info.display.rate and Info.display.desc
                    infoDisplayRate = infoDisplay.getRate();
                    infoDisplayDesc = infoDisplay.getDesc();
                }


                // read Info.count+"中"
                infoCountString = infoCount+"中";
                // read NewChartUtil.formatPercent(Info.display.rate)
                infoDisplayRateStringFloat = NewChartUtil.formatPercent(infoDisplayRate);
                // read Info.count+"中"+Info.bonusCount
                infoCountStringBonus = infoCountString+infoBonusCount;
        }
        if ((dirtyFlags & 0x9L) != 0) {

            DataBindingStaticMethodUtil.setImages(this.Avatar, infoAvatar);
            TextViewBindingAdapter.setText(this.text1, infoDisplayDesc);
            TextViewBindingAdapter.setText(this.tvUserName, infoNickname);
            TextViewBindingAdapter.setText(this.winsText1, infoDisplayRateStringFloat);
            TextViewBindingAdapter.setText(this.winsText3, infoCountStringBonus);
        }
        // Mask 0xc means rank (0x4) or all (0x8). A rank-only change does not touch the entry
        // views, because 0x4 & 0x9 is 0.
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.medal, rank);
        }
        // Mask 0xa means rank image (0x2) or all (0x8). The drawable, possibly null, becomes the
        // medal background.
        if ((dirtyFlags & 0xaL) != 0) {

            ViewBindingAdapter.setBackground(this.medal, rankImage);
        }
    }
    public static ItemNewChartSportBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemNewChartSportBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemNewChartSportBinding)DataBindingUtil.<ItemNewChartSportBinding>inflate(inflater, R.layout.item_new_chart_sport, root, attachToRoot, bindingComponent);
    }
    public static ItemNewChartSportBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemNewChartSportBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and reuses bind, so the tag check still guards the result.
        return bind(inflater.inflate(R.layout.item_new_chart_sport, null, false), bindingComponent);
    }
    public static ItemNewChartSportBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemNewChartSportBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root whose tag is not this layout's binding tag, or is null, makes bind throw and
        // report the tag it found.
        if (!"layout/item_new_chart_sport_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemNewChartSportBinding(bindingComponent, view);
    }
}
