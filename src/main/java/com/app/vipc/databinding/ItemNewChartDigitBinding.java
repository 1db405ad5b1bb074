/*
 * Binds one chart row layout to three inputs: a list entry, a rank string and a rank drawable.
 * Each setter stores its value, sets a dirty bit and asks for a rebind. executeBindings later
 * reads and clears those bits and pushes only the affected values into the views. The avatar
 * image, user name and formatted rate come from the entry; the medal view gets the rank text and
 * the rank drawable as its background. The static inflate and bind methods are the ways to create
 * an instance, and all of them end in the constructor.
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

public class ItemNewChartDigitBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists the views that have an id but no bound value, and their array slots: medalRoot 5,
     * text2 6, newPlan 7. mapBindings uses this to place them after the tagged views in slots 0 to
     * 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.medalRoot, 5);
        sViewsWithIds.put(R.id.text2, 6);
        sViewsWithIds.put(R.id.newPlan, 7);
    }
    // views
    public final CircleImageView Avatar;
    private final RelativeLayout rootLayout;
    public final TextView medal;
    public final LinearLayout medalRoot;
    public final ImageView newPlan;
    public final TextView text2;
    public final TextView tvUserName;
    public final TextView winsText2;
    // variables
    private Drawable mRankImage;
    private CircleNewChartBaseInfo.ListEntity mInfo;
    private String mRank;

    // dirty bits: 0x1 info, 0x2 rankImage, 0x4 rank, 0x8 rebind all
    private long mDirtyFlags = -1L;

    public ItemNewChartDigitBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array has 8 slots. Slots 0 (root), 1 (medal), 2 (Avatar), 3 (tvUserName) and 4
        // (winsText2) come from layout tags, and those views have their tags cleared below; slots
        // 5 to 7 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.Avatar = (CircleImageView) bindings[2];
        this.Avatar.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.medal = (TextView) bindings[1];
        this.medal.setTag(null);
        this.medalRoot = (LinearLayout) bindings[5];
        this.newPlan = (ImageView) bindings[7];
        this.text2 = (TextView) bindings[6];
        this.tvUserName = (TextView) bindings[3];
        this.tvUserName.setTag(null);
        this.winsText2 = (TextView) bindings[4];
        this.winsText2.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so a new binding always fills its views at least once,
        // even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only 0x8 is enough, because every mask tested in executeBindings includes
            // 0x8.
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
        // The ids match the ones each setter passes to notifyPropertyChanged. An unknown id
        // returns false, and a value of the wrong type makes the cast throw ClassCastException.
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
     * Views change only at the next executeBindings, not here. A null entry is accepted and leaves
     * the name and avatar empty on the next bind.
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
        // The flags are copied and cleared under the lock. A setter that runs during binding then
        // sets its bit again and gets a further pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infoNickname = null;
        java.lang.String infoRateStringFloat = null;
        double infoRate = 0;
        java.lang.String infoAvatar = null;
        cn.pririrex.www.entities.CircleNewChartBaseInfo.ListEntity info = mInfo;
        android.graphics.drawable.Drawable rankImage = mRankImage;
        java.lang.String rank = mRank;

        // Mask 0x9 means entry changed (0x1) or rebind all (0x8). With a null entry, nickname and
        // avatar stay null and rate stays 0, so formatPercent is still called with 0.0.
        if ((dirtyFlags & 0x9L) != 0) {



                if (info != null) {
                    // read Info.nickname
                    infoNickname = info.getNickname();
                    // read Info.rate
                    infoRate = info.getRate();
                    // read Info.avatar
                    infoAvatar = info.getAvatar();
                }


                // read NewChartUtil.formatPercent(Info.rate)
                infoRateStringFloat = NewChartUtil.formatPercent(infoRate);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            DataBindingStaticMethodUtil.setImages(this.Avatar, infoAvatar);
            TextViewBindingAdapter.setText(this.tvUserName, infoNickname);
            TextViewBindingAdapter.setText(this.winsText2, infoRateStringFloat);
        }
        // Mask 0xc means rank (0x4) or all (0x8). For example, after only setRank the flags are
        // 0x4: 0x4 & 0x9 is 0, so the entry views are left alone and only the medal text is set.
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.medal, rank);
        }
        // Mask 0xa means rank image (0x2) or all (0x8). The drawable replaces the medal
        // background, and it may be null.
        if ((dirtyFlags & 0xaL) != 0) {

            ViewBindingAdapter.setBackground(this.medal, rankImage);
        }
    }
    public static ItemNewChartDigitBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemNewChartDigitBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemNewChartDigitBinding)DataBindingUtil.<ItemNewChartDigitBinding>inflate(inflater, R.layout.item_new_chart_digit, root, attachToRoot, bindingComponent);
    }
    public static ItemNewChartDigitBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemNewChartDigitBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the tag check below also applies
        // here.
        return bind(inflater.inflate(R.layout.item_new_chart_digit, null, false), bindingComponent);
    }
    public static ItemNewChartDigitBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemNewChartDigitBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's binding tag is accepted. Anything else, including a
        // null tag, throws with the actual tag in the message.
        if (!"layout/item_new_chart_digit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemNewChartDigitBinding(bindingComponent, view);
    }
}
