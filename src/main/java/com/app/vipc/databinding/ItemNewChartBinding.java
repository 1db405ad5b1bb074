/*
 * Binds a leaderboard card made of an included header, five included rank-unit rows and a hint
 * text whose visibility can be switched. Eight variables feed it: the header's title and image, an
 * empty-hint flag, and five entry objects, one per row in order one to five. Each setter sets its
 * own bit in mDirtyFlags. executeBindings pushes each changed value into the matching child
 * binding or view, then runs every child's pending bindings in the same pass. invalidateAll and
 * hasPendingBindings cascade to all six child bindings, so the card counts as pending while any
 * child is.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.vipc.R;

public class ItemNewChartBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are nine view slots. Layout index 0, the root, includes the header into slot 3.
        // Index 1, itemRoot, includes five copies of the rank-unit layout into slots 4 to 8.
        // mapBindings builds a child binding for each of these slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"new_chart_header"},
            new int[] {3},
            new int[] { R.layout.new_chart_header});
        sIncludes.setIncludes(1, 
            new String[] {"item_new_rank_unit", "item_new_rank_unit", "item_new_rank_unit", "item_new_rank_unit", "item_new_rank_unit"},
            new int[] {4, 5, 6, 7, 8},
            new int[] { R.layout.item_new_rank_unit, R.layout.item_new_rank_unit, R.layout.item_new_rank_unit, R.layout.item_new_rank_unit, R.layout.item_new_rank_unit});
        sViewsWithIds = null;
    }
    // views
    private final ItemNewRankUnitBinding ItemNewRankUnit0;
    private final ItemNewRankUnitBinding ItemNewRankUnit1;
    private final ItemNewRankUnitBinding ItemNewRankUnit2;
    private final ItemNewRankUnitBinding ItemNewRankUnit3;
    private final ItemNewRankUnitBinding ItemNewRankUnit4;
    public final NewChartHeaderBinding header;
    public final android.widget.LinearLayout itemRoot;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView2;
    // variables
    private cn.pririrex.www.entities.CircleLeaderBoardItemInfo mFive;
    private cn.pririrex.www.entities.CircleLeaderBoardItemInfo mFour;
    private android.graphics.drawable.Drawable mImage;
    private boolean mIsEmptyHintShow;
    private java.lang.String mName;
    private cn.pririrex.www.entities.CircleLeaderBoardItemInfo mOne;
    private cn.pririrex.www.entities.CircleLeaderBoardItemInfo mThree;
    private cn.pririrex.www.entities.CircleLeaderBoardItemInfo mTwo;

    public ItemNewChartBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed local field, which onFieldChange handles as id 0, the header
        // binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ItemNewRankUnit0 = (ItemNewRankUnitBinding) bindings[4];
        this.ItemNewRankUnit1 = (ItemNewRankUnitBinding) bindings[5];
        this.ItemNewRankUnit2 = (ItemNewRankUnitBinding) bindings[6];
        this.ItemNewRankUnit3 = (ItemNewRankUnitBinding) bindings[7];
        this.ItemNewRankUnit4 = (ItemNewRankUnitBinding) bindings[8];
        this.header = (NewChartHeaderBinding) bindings[3];
        this.itemRoot = (android.widget.LinearLayout) bindings[1];
        this.itemRoot.setTag(null);
        // Slot 0 is the root layout and slot 2 is the hint TextView whose visibility follows
        // isEmptyHintShow.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        ItemNewRankUnit0.invalidateAll();
        ItemNewRankUnit1.invalidateAll();
        ItemNewRankUnit2.invalidateAll();
        ItemNewRankUnit3.invalidateAll();
        ItemNewRankUnit4.invalidateAll();
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (ItemNewRankUnit0.hasPendingBindings()) {
            return true;
        }
        if (ItemNewRankUnit1.hasPendingBindings()) {
            return true;
        }
        if (ItemNewRankUnit2.hasPendingBindings()) {
            return true;
        }
        if (ItemNewRankUnit3.hasPendingBindings()) {
            return true;
        }
        if (ItemNewRankUnit4.hasPendingBindings()) {
            return true;
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (16 == variableId) {
                setFive((cn.pririrex.www.entities.CircleLeaderBoardItemInfo) variable);
            }
            else if (17 == variableId) {
                setFour((cn.pririrex.www.entities.CircleLeaderBoardItemInfo) variable);
            }
            else if (26 == variableId) {
                setImage((android.graphics.drawable.Drawable) variable);
            }
            else if (33 == variableId) {
                setIsEmptyHintShow((boolean) variable);
            }
            else if (48 == variableId) {
                setName((java.lang.String) variable);
            }
            else if (50 == variableId) {
                setOne((cn.pririrex.www.entities.CircleLeaderBoardItemInfo) variable);
            }
            else if (81 == variableId) {
                setThree((cn.pririrex.www.entities.CircleLeaderBoardItemInfo) variable);
            }
            else if (84 == variableId) {
                setTwo((cn.pririrex.www.entities.CircleLeaderBoardItemInfo) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Every setter below follows one pattern: store the value, OR its own bit under the lock,
     * notify listeners with its variable id, then request a rebind. Calls made before the rebind
     * runs merge into one pass.
     */
    public void setThree(cn.pririrex.www.entities.CircleLeaderBoardItemInfo Three) {
        this.mThree = Three;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }
    public cn.pririrex.www.entities.CircleLeaderBoardItemInfo getThree() {
        return mThree;
    }

    public void setName(java.lang.String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    public java.lang.String getName() {
        return mName;
    }

    /**
     * Example: setTwo(x) on clean flags leaves 0x8. In executeBindings only the 0x208 test passes,
     * so ItemNewRankUnit1 receives x and the other rows and header keep their data.
     */
    public void setTwo(cn.pririrex.www.entities.CircleLeaderBoardItemInfo Two) {
        this.mTwo = Two;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    public cn.pririrex.www.entities.CircleLeaderBoardItemInfo getTwo() {
        return mTwo;
    }

    /**
     * Bit 0x10 drives only the hint's visibility below.
     */
    public void setIsEmptyHintShow(boolean IsEmptyHintShow) {
        this.mIsEmptyHintShow = IsEmptyHintShow;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    public boolean getIsEmptyHintShow() {
        return mIsEmptyHintShow;
    }

    public void setFive(cn.pririrex.www.entities.CircleLeaderBoardItemInfo Five) {
        this.mFive = Five;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public cn.pririrex.www.entities.CircleLeaderBoardItemInfo getFive() {
        return mFive;
    }

    public void setFour(cn.pririrex.www.entities.CircleLeaderBoardItemInfo Four) {
        this.mFour = Four;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public cn.pririrex.www.entities.CircleLeaderBoardItemInfo getFour() {
        return mFour;
    }

    public void setImage(android.graphics.drawable.Drawable Image) {
        this.mImage = Image;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public android.graphics.drawable.Drawable getImage() {
        return mImage;
    }

    public void setOne(cn.pririrex.www.entities.CircleLeaderBoardItemInfo One) {
        this.mOne = One;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    public cn.pririrex.www.entities.CircleLeaderBoardItemInfo getOne() {
        return mOne;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((NewChartHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(NewChartHeaderBinding Header, int fieldId) {
        // Field id 0 sets bit 0x1 and returns true. No mask in executeBindings tests 0x1, so a
        // pass started only this way writes none of this card's own views and just runs the
        // children's pending bindings.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.pririrex.www.entities.CircleLeaderBoardItemInfo three = mThree;
        java.lang.String name = mName;
        cn.pririrex.www.entities.CircleLeaderBoardItemInfo two = mTwo;
        int IsEmptyHintShowVISIBLEVISIBLEGONE = 0;
        boolean isEmptyHintShow = mIsEmptyHintShow;
        cn.pririrex.www.entities.CircleLeaderBoardItemInfo five = mFive;
        cn.pririrex.www.entities.CircleLeaderBoardItemInfo four = mFour;
        android.graphics.drawable.Drawable image = mImage;
        cn.pririrex.www.entities.CircleLeaderBoardItemInfo one = mOne;

        // Mask 0x210 means the hint flag changed or a full invalidate happened. Example:
        // setIsEmptyHintShow(true) gives 0x10, so the hint becomes VISIBLE. With the default
        // false, the first pass after construction sets it GONE.
        if ((dirtyFlags & 0x210L) != 0) {
            if((dirtyFlags & 0x210L) != 0) {
                if(isEmptyHintShow) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read isEmptyHintShow ? View.VISIBLE : View.GONE
                IsEmptyHintShowVISIBLEVISIBLEGONE = ((isEmptyHintShow) ? (View.VISIBLE)
                    : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x300L) != 0) {

            this.ItemNewRankUnit0.setInfo(one);
        }
        if ((dirtyFlags & 0x208L) != 0) {

            this.ItemNewRankUnit1.setInfo(two);
        }
        if ((dirtyFlags & 0x202L) != 0) {

            this.ItemNewRankUnit2.setInfo(three);
        }
        if ((dirtyFlags & 0x240L) != 0) {

            this.ItemNewRankUnit3.setInfo(four);
        }
        if ((dirtyFlags & 0x220L) != 0) {

            this.ItemNewRankUnit4.setInfo(five);
        }
        // Title and image are sent to the header under separate masks, so changing one does not
        // resend the other.
        if ((dirtyFlags & 0x204L) != 0) {

            this.header.setTitle(name);
        }
        if ((dirtyFlags & 0x280L) != 0) {

            this.header.setTitleImage(image);
        }
        if ((dirtyFlags & 0x210L) != 0) {

            // The hint's visibility is written only when 0x210 matched. Otherwise the value
            // computed above stays 0 and is never used.
            this.mboundView2.setVisibility(IsEmptyHintShowVISIBLEVISIBLEGONE);
        }
        // These calls run on every pass regardless of this card's flags and after all child
        // setters above. Rows and header therefore show their new values by the time this method
        // returns.
        ItemNewRankUnit0.executePendingBindings();
        ItemNewRankUnit1.executePendingBindings();
        ItemNewRankUnit2.executePendingBindings();
        ItemNewRankUnit3.executePendingBindings();
        ItemNewRankUnit4.executePendingBindings();
        header.executePendingBindings();
    }

    /**
     * The overloads without a DataBindingComponent use the default component. The parentless ones
     * inflate with no parent and then go through bind's tag check.
     */
    public static ItemNewChartBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemNewChartBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemNewChartBinding) DataBindingUtil.inflate(inflater, R.layout.item_new_chart, root, attachToRoot, bindingComponent);
    }
    public static ItemNewChartBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemNewChartBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_new_chart, null, false), bindingComponent);
    }
    public static ItemNewChartBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemNewChartBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root view tagged for any other layout raises a RuntimeException that quotes the tag it
        // found, so the slot casts in the constructor are only reached for this layout.
        if (!"layout/item_new_chart_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemNewChartBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): three
        flag 2 (0x4L): name
        flag 3 (0x8L): two
        flag 4 (0x10L): isEmptyHintShow
        flag 5 (0x20L): five
        flag 6 (0x40L): four
        flag 7 (0x80L): image
        flag 8 (0x100L): one
        flag 9 (0x200L): null
        flag 10 (0x400L): isEmptyHintShow ? View.VISIBLE : View.GONE
        flag 11 (0x800L): isEmptyHintShow ? View.VISIBLE : View.GONE
    flag mapping end*/
}
