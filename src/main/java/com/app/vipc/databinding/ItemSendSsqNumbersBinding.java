/*
 * Binds one list row that shows a colored, titled tag above a flow of 31 lottery-ball sub-layouts.
 * It pushes four inputs into the row and its children: an int type, a RedBlue ball data object, a
 * RedBlueNumber bonus and a String title. Each setter stores its value, sets one bit in
 * mDirtyFlags under the object lock and requests a rebind. executeBindings later takes and clears
 * those bits, then updates only the views whose inputs changed, handing ball data, bonus and a
 * fixed position to every child ball before flushing all children. Instances come from the static
 * inflate and bind factories, which require the root view to carry this layout's tag.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.utils.CircleDigitPlanUtil;

import com.app.vipc.R;

import org.apmem.tools.layouts.FlowLayout;

public class ItemSendSsqNumbersBinding extends ViewDataBinding {
    /**
     * Places the 31 included ball layouts inside the flow layout at binding slot 2, so they fill
     * slots 3 through 33 of the 34-slot array that mapBindings builds.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because this layout tracks no view by id alone; every tracked view is either tagged or
     * included.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending-change bits: 1 for type, 2 for ball data, 4 for bonus, 8 for title and 16 for a full
     * refresh. Each block in executeBindings tests its own bit together with 16, so mask 17 fires
     * when the type changed or when everything is being refreshed. It is read and written only
     * inside synchronized(this).
     */
    private long mDirtyFlags;
    /**
     * Root LinearLayout from slot 0; executeBindings hands it to the layout-visibility helper
     * along with the ball data.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * The 31 child ball bindings. Each child's position equals its binding slot minus three:
     * mboundView2 is slot 3 at position 0, and mboundView214 is slot 18 at position 15, while
     * mboundView215 is slot 17 at position 14.
     */
    @NonNull
    private final LotteryBallBinding mboundView2;
    @NonNull
    private final LotteryBallBinding mboundView21;
    @NonNull
    private final LotteryBallBinding mboundView210;
    @NonNull
    private final LotteryBallBinding mboundView211;
    @NonNull
    private final LotteryBallBinding mboundView212;
    @NonNull
    private final LotteryBallBinding mboundView213;
    @NonNull
    private final LotteryBallBinding mboundView214;
    @NonNull
    private final LotteryBallBinding mboundView215;
    @NonNull
    private final LotteryBallBinding mboundView216;
    @NonNull
    private final LotteryBallBinding mboundView217;
    @NonNull
    private final LotteryBallBinding mboundView218;
    @NonNull
    private final LotteryBallBinding mboundView219;
    @NonNull
    private final LotteryBallBinding mboundView22;
    @NonNull
    private final LotteryBallBinding mboundView220;
    @NonNull
    private final LotteryBallBinding mboundView221;
    @NonNull
    private final LotteryBallBinding mboundView222;
    @NonNull
    private final LotteryBallBinding mboundView223;
    @NonNull
    private final LotteryBallBinding mboundView224;
    @NonNull
    private final LotteryBallBinding mboundView225;
    @NonNull
    private final LotteryBallBinding mboundView226;
    @NonNull
    private final LotteryBallBinding mboundView227;
    @NonNull
    private final LotteryBallBinding mboundView228;
    @NonNull
    private final LotteryBallBinding mboundView229;
    @NonNull
    private final LotteryBallBinding mboundView23;
    @NonNull
    private final LotteryBallBinding mboundView230;
    @NonNull
    private final LotteryBallBinding mboundView24;
    @NonNull
    private final LotteryBallBinding mboundView25;
    @NonNull
    private final LotteryBallBinding mboundView26;
    @NonNull
    private final LotteryBallBinding mboundView27;
    @NonNull
    private final LotteryBallBinding mboundView28;
    @NonNull
    private final LotteryBallBinding mboundView29;
    /**
     * Flow layout from slot 2 that holds all included ball layouts.
     */
    @NonNull
    public final FlowLayout numberLayout;
    /**
     * Tag view from slot 1; it receives both the type-based background color and the title text.
     */
    @NonNull
    public final TextView typeTag;
    @Nullable
    private CircleBasePostItemInfo.RedBlueNumber mBonus;
    @Nullable
    private CircleBasePostItemInfo.RedBlue mSsqDltBallData;
    @Nullable
    private String mTitle;
    /**
     * Only compared against 1 in executeBindings; while it stays at its default of 0 the tag uses
     * the purple background.
     */
    private int mType;

    static {
        // Thirty-four slots: the root, the tag, the flow layout and the 31 balls.
        sIncludes = new ViewDataBinding.IncludedLayouts(34);
        sIncludes.setIncludes(2, new String[]{"lottery_ball", "lottery_ball", "lottery_ball", "lottery_ball", "lottery_ball", "lottery_ball", "lottery_ball", "lottery_ball", "lottery_ball", "lottery_ball", "lottery_ball", "lottery_ball", "lottery_ball", "lottery_ball", "lottery_ball", "lottery_ball", "lottery_ball", "lottery_ball", "lottery_ball", "lottery_ball", "lottery_ball", "lottery_ball", "lottery_ball", "lottery_ball", "lottery_ball", "lottery_ball", "lottery_ball", "lottery_ball", "lottery_ball", "lottery_ball", "lottery_ball"}, new int[]{3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33}, new int[]{R.layout.lottery_ball, R.layout.lottery_ball, R.layout.lottery_ball, R.layout.lottery_ball, R.layout.lottery_ball, R.layout.lottery_ball, R.layout.lottery_ball, R.layout.lottery_ball, R.layout.lottery_ball, R.layout.lottery_ball, R.layout.lottery_ball, R.layout.lottery_ball, R.layout.lottery_ball, R.layout.lottery_ball, R.layout.lottery_ball, R.layout.lottery_ball, R.layout.lottery_ball, R.layout.lottery_ball, R.layout.lottery_ball, R.layout.lottery_ball, R.layout.lottery_ball, R.layout.lottery_ball, R.layout.lottery_ball, R.layout.lottery_ball, R.layout.lottery_ball, R.layout.lottery_ball, R.layout.lottery_ball, R.layout.lottery_ball, R.layout.lottery_ball, R.layout.lottery_ball, R.layout.lottery_ball});
        sViewsWithIds = null;
    }

    /**
     * Splits the inflated tree into its 34 binding slots and casts each slot to its view or child
     * binding. It then clears the layout tags on the root, the flow layout and the tag view, so
     * those views are not matched again. The super call registers 0 observable fields. The root
     * must already carry this layout's tag, which bind checks before calling here.
     */
    public ItemSendSsqNumbersBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Overwritten by invalidateAll at the end of the constructor, which leaves only the
        // full-refresh bit, so the first pass writes every view.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (LotteryBallBinding) bindings[3];
        this.mboundView21 = (LotteryBallBinding) bindings[4];
        this.mboundView210 = (LotteryBallBinding) bindings[13];
        this.mboundView211 = (LotteryBallBinding) bindings[14];
        this.mboundView212 = (LotteryBallBinding) bindings[15];
        this.mboundView213 = (LotteryBallBinding) bindings[16];
        this.mboundView214 = (LotteryBallBinding) bindings[18];
        this.mboundView215 = (LotteryBallBinding) bindings[17];
        this.mboundView216 = (LotteryBallBinding) bindings[19];
        this.mboundView217 = (LotteryBallBinding) bindings[20];
        this.mboundView218 = (LotteryBallBinding) bindings[21];
        this.mboundView219 = (LotteryBallBinding) bindings[22];
        this.mboundView22 = (LotteryBallBinding) bindings[5];
        this.mboundView220 = (LotteryBallBinding) bindings[23];
        this.mboundView221 = (LotteryBallBinding) bindings[24];
        this.mboundView222 = (LotteryBallBinding) bindings[25];
        this.mboundView223 = (LotteryBallBinding) bindings[26];
        this.mboundView224 = (LotteryBallBinding) bindings[27];
        this.mboundView225 = (LotteryBallBinding) bindings[28];
        this.mboundView226 = (LotteryBallBinding) bindings[29];
        this.mboundView227 = (LotteryBallBinding) bindings[30];
        this.mboundView228 = (LotteryBallBinding) bindings[31];
        this.mboundView229 = (LotteryBallBinding) bindings[32];
        this.mboundView23 = (LotteryBallBinding) bindings[6];
        this.mboundView230 = (LotteryBallBinding) bindings[33];
        this.mboundView24 = (LotteryBallBinding) bindings[7];
        this.mboundView25 = (LotteryBallBinding) bindings[8];
        this.mboundView26 = (LotteryBallBinding) bindings[9];
        this.mboundView27 = (LotteryBallBinding) bindings[10];
        this.mboundView28 = (LotteryBallBinding) bindings[11];
        this.mboundView29 = (LotteryBallBinding) bindings[12];
        this.numberLayout = (FlowLayout) bindings[2];
        this.numberLayout.setTag(null);
        this.typeTag = (TextView) bindings[1];
        this.typeTag.setTag(null);
        // Links the root view to this binding so the binding can later be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * No observable fields are registered, since the constructor passes 0 to super, so no field
     * change ever calls for a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Replaces the pending bits with 16 rather than OR-ing it in; this is enough because every
     * block in executeBindings also fires on bit 16. Each child is invalidated too, so its own
     * views refresh on the next pass, and only then is a rebind requested.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16;
        }
        this.mboundView2.invalidateAll();
        this.mboundView21.invalidateAll();
        this.mboundView22.invalidateAll();
        this.mboundView23.invalidateAll();
        this.mboundView24.invalidateAll();
        this.mboundView25.invalidateAll();
        this.mboundView26.invalidateAll();
        this.mboundView27.invalidateAll();
        this.mboundView28.invalidateAll();
        this.mboundView29.invalidateAll();
        this.mboundView210.invalidateAll();
        this.mboundView211.invalidateAll();
        this.mboundView212.invalidateAll();
        this.mboundView213.invalidateAll();
        this.mboundView215.invalidateAll();
        this.mboundView214.invalidateAll();
        this.mboundView216.invalidateAll();
        this.mboundView217.invalidateAll();
        this.mboundView218.invalidateAll();
        this.mboundView219.invalidateAll();
        this.mboundView220.invalidateAll();
        this.mboundView221.invalidateAll();
        this.mboundView222.invalidateAll();
        this.mboundView223.invalidateAll();
        this.mboundView224.invalidateAll();
        this.mboundView225.invalidateAll();
        this.mboundView226.invalidateAll();
        this.mboundView227.invalidateAll();
        this.mboundView228.invalidateAll();
        this.mboundView229.invalidateAll();
        this.mboundView230.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true as soon as this binding has any pending bit. Otherwise it asks the children in
     * turn, and the || chain stops at the first child that reports pending work.
     */
    public boolean hasPendingBindings() {
        boolean pending = true;
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return pending;
            }
        }
        // Child bindings are checked outside the lock
        if (this.mboundView2.hasPendingBindings() || this.mboundView21.hasPendingBindings() || this.mboundView22.hasPendingBindings() || this.mboundView23.hasPendingBindings() || this.mboundView24.hasPendingBindings() || this.mboundView25.hasPendingBindings() || this.mboundView26.hasPendingBindings() || this.mboundView27.hasPendingBindings() || this.mboundView28.hasPendingBindings() || this.mboundView29.hasPendingBindings() || this.mboundView210.hasPendingBindings() || this.mboundView211.hasPendingBindings() || this.mboundView212.hasPendingBindings() || this.mboundView213.hasPendingBindings() || this.mboundView215.hasPendingBindings() || this.mboundView214.hasPendingBindings() || this.mboundView216.hasPendingBindings() || this.mboundView217.hasPendingBindings() || this.mboundView218.hasPendingBindings() || this.mboundView219.hasPendingBindings() || this.mboundView220.hasPendingBindings() || this.mboundView221.hasPendingBindings() || this.mboundView222.hasPendingBindings() || this.mboundView223.hasPendingBindings() || this.mboundView224.hasPendingBindings() || this.mboundView225.hasPendingBindings() || this.mboundView226.hasPendingBindings() || this.mboundView227.hasPendingBindings() || this.mboundView228.hasPendingBindings() || this.mboundView229.hasPendingBindings() || this.mboundView230.hasPendingBindings()) {
            pending = true;
        } else {
            pending = false;
        }
        return pending;
    }

    /**
     * Copies and clears the pending bits under the lock, then reads the four inputs outside it. A
     * setter that runs after the copy sets a fresh bit and requests another pass, so its change is
     * not lost. The blocks below run in order: tag color, ball data, positions, bonus, tag
     * background, tag text, then the children's own pending work.
     */
    protected void executeBindings() {
        long dirtyFlags;
        int typeColor;
        boolean typeIsOne;
        int typeColorValue = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int type = this.mType;
        CircleBasePostItemInfo.RedBlue ssqDltBallData = this.mSsqDltBallData;
        CircleBasePostItemInfo.RedBlueNumber bonus = this.mBonus;
        String title = this.mTitle;
        // Example: after setType(1) the bits are 1, so 17 & 1 is nonzero, type equals 1 and the
        // tag gets blueBg; with a type of 0 or 2 it gets purpleBg. When neither bit 1 nor bit 16
        // is set, typeColor stays 0, but the background block below uses the same mask and is
        // skipped, so that 0 is never applied.
        if ((17 & dirtyFlags) != 0) {
            if (type == 1) {
                typeIsOne = true;
            } else {
                typeIsOne = false;
            }
            if ((17 & dirtyFlags) != 0) {
                if (typeIsOne) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
            // Type 1 gets the blue tag background, everything else purple
            if (!typeIsOne) {
                typeColorValue = DynamicUtil.getColorFromResource(this.typeTag, R.color.purpleBg);
            } else {
                typeColorValue = DynamicUtil.getColorFromResource(this.typeTag, R.color.blueBg);
            }
            typeColor = typeColorValue;
        } else {
            typeColor = 0;
        }
        if ((18 & dirtyFlags) != 0) {
            // Ball data goes first to a helper that receives the root layout, then to each of the
            // 31 children. A null value is passed on to all of them as is.
            CircleDigitPlanUtil.setSsqDltLayoutVisibility(this.mboundView0, ssqDltBallData);
            this.mboundView2.setSsqDltBallData(ssqDltBallData);
            this.mboundView21.setSsqDltBallData(ssqDltBallData);
            this.mboundView210.setSsqDltBallData(ssqDltBallData);
            this.mboundView211.setSsqDltBallData(ssqDltBallData);
            this.mboundView212.setSsqDltBallData(ssqDltBallData);
            this.mboundView213.setSsqDltBallData(ssqDltBallData);
            this.mboundView214.setSsqDltBallData(ssqDltBallData);
            this.mboundView215.setSsqDltBallData(ssqDltBallData);
            this.mboundView216.setSsqDltBallData(ssqDltBallData);
            this.mboundView217.setSsqDltBallData(ssqDltBallData);
            this.mboundView218.setSsqDltBallData(ssqDltBallData);
            this.mboundView219.setSsqDltBallData(ssqDltBallData);
            this.mboundView22.setSsqDltBallData(ssqDltBallData);
            this.mboundView220.setSsqDltBallData(ssqDltBallData);
            this.mboundView221.setSsqDltBallData(ssqDltBallData);
            this.mboundView222.setSsqDltBallData(ssqDltBallData);
            this.mboundView223.setSsqDltBallData(ssqDltBallData);
            this.mboundView224.setSsqDltBallData(ssqDltBallData);
            this.mboundView225.setSsqDltBallData(ssqDltBallData);
            this.mboundView226.setSsqDltBallData(ssqDltBallData);
            this.mboundView227.setSsqDltBallData(ssqDltBallData);
            this.mboundView228.setSsqDltBallData(ssqDltBallData);
            this.mboundView229.setSsqDltBallData(ssqDltBallData);
            this.mboundView23.setSsqDltBallData(ssqDltBallData);
            this.mboundView230.setSsqDltBallData(ssqDltBallData);
            this.mboundView24.setSsqDltBallData(ssqDltBallData);
            this.mboundView25.setSsqDltBallData(ssqDltBallData);
            this.mboundView26.setSsqDltBallData(ssqDltBallData);
            this.mboundView27.setSsqDltBallData(ssqDltBallData);
            this.mboundView28.setSsqDltBallData(ssqDltBallData);
            this.mboundView29.setSsqDltBallData(ssqDltBallData);
        }
        // Positions are constants, so they are written only on a full refresh, such as the first
        // pass after construction; changing the ball data alone does not resend them.
        if ((16 & dirtyFlags) != 0) {
            this.mboundView2.setSsqDltBallPosition(0);
            this.mboundView21.setSsqDltBallPosition(1);
            this.mboundView210.setSsqDltBallPosition(10);
            this.mboundView211.setSsqDltBallPosition(11);
            this.mboundView212.setSsqDltBallPosition(12);
            this.mboundView213.setSsqDltBallPosition(13);
            this.mboundView214.setSsqDltBallPosition(15);
            this.mboundView215.setSsqDltBallPosition(14);
            this.mboundView216.setSsqDltBallPosition(16);
            this.mboundView217.setSsqDltBallPosition(17);
            this.mboundView218.setSsqDltBallPosition(18);
            this.mboundView219.setSsqDltBallPosition(19);
            this.mboundView22.setSsqDltBallPosition(2);
            this.mboundView220.setSsqDltBallPosition(20);
            this.mboundView221.setSsqDltBallPosition(21);
            this.mboundView222.setSsqDltBallPosition(22);
            this.mboundView223.setSsqDltBallPosition(23);
            this.mboundView224.setSsqDltBallPosition(24);
            this.mboundView225.setSsqDltBallPosition(25);
            this.mboundView226.setSsqDltBallPosition(26);
            this.mboundView227.setSsqDltBallPosition(27);
            this.mboundView228.setSsqDltBallPosition(28);
            this.mboundView229.setSsqDltBallPosition(29);
            this.mboundView23.setSsqDltBallPosition(3);
            this.mboundView230.setSsqDltBallPosition(30);
            this.mboundView24.setSsqDltBallPosition(4);
            this.mboundView25.setSsqDltBallPosition(5);
            this.mboundView26.setSsqDltBallPosition(6);
            this.mboundView27.setSsqDltBallPosition(7);
            this.mboundView28.setSsqDltBallPosition(8);
            this.mboundView29.setSsqDltBallPosition(9);
        }
        // Every child gets the same bonus object whenever bit 4 or bit 16 is set.
        if ((20 & dirtyFlags) != 0) {
            this.mboundView2.setBonus(bonus);
            this.mboundView21.setBonus(bonus);
            this.mboundView210.setBonus(bonus);
            this.mboundView211.setBonus(bonus);
            this.mboundView212.setBonus(bonus);
            this.mboundView213.setBonus(bonus);
            this.mboundView214.setBonus(bonus);
            this.mboundView215.setBonus(bonus);
            this.mboundView216.setBonus(bonus);
            this.mboundView217.setBonus(bonus);
            this.mboundView218.setBonus(bonus);
            this.mboundView219.setBonus(bonus);
            this.mboundView22.setBonus(bonus);
            this.mboundView220.setBonus(bonus);
            this.mboundView221.setBonus(bonus);
            this.mboundView222.setBonus(bonus);
            this.mboundView223.setBonus(bonus);
            this.mboundView224.setBonus(bonus);
            this.mboundView225.setBonus(bonus);
            this.mboundView226.setBonus(bonus);
            this.mboundView227.setBonus(bonus);
            this.mboundView228.setBonus(bonus);
            this.mboundView229.setBonus(bonus);
            this.mboundView23.setBonus(bonus);
            this.mboundView230.setBonus(bonus);
            this.mboundView24.setBonus(bonus);
            this.mboundView25.setBonus(bonus);
            this.mboundView26.setBonus(bonus);
            this.mboundView27.setBonus(bonus);
            this.mboundView28.setBonus(bonus);
            this.mboundView29.setBonus(bonus);
        }
        if ((17 & dirtyFlags) != 0) {
            // Wraps the color int computed above in a drawable; this relies on the same mask 17
            // guarding both blocks.
            ViewBindingAdapter.setBackground(this.typeTag, Converters.convertColorToDrawable(typeColor));
        }
        // Runs when bit 8 or bit 16 is set; a null title goes straight to setText.
        if ((dirtyFlags & 24) != 0) {
            TextViewBindingAdapter.setText(this.typeTag, title);
        }
        // Children are flushed on every pass, even when no bit was set here, so changes queued
        // directly on a child are applied as well.
        this.mboundView2.executePendingBindings();
        this.mboundView21.executePendingBindings();
        this.mboundView22.executePendingBindings();
        this.mboundView23.executePendingBindings();
        this.mboundView24.executePendingBindings();
        this.mboundView25.executePendingBindings();
        this.mboundView26.executePendingBindings();
        this.mboundView27.executePendingBindings();
        this.mboundView28.executePendingBindings();
        this.mboundView29.executePendingBindings();
        this.mboundView210.executePendingBindings();
        this.mboundView211.executePendingBindings();
        this.mboundView212.executePendingBindings();
        this.mboundView213.executePendingBindings();
        this.mboundView215.executePendingBindings();
        this.mboundView214.executePendingBindings();
        this.mboundView216.executePendingBindings();
        this.mboundView217.executePendingBindings();
        this.mboundView218.executePendingBindings();
        this.mboundView219.executePendingBindings();
        this.mboundView220.executePendingBindings();
        this.mboundView221.executePendingBindings();
        this.mboundView222.executePendingBindings();
        this.mboundView223.executePendingBindings();
        this.mboundView224.executePendingBindings();
        this.mboundView225.executePendingBindings();
        this.mboundView226.executePendingBindings();
        this.mboundView227.executePendingBindings();
        this.mboundView228.executePendingBindings();
        this.mboundView229.executePendingBindings();
        this.mboundView230.executePendingBindings();
    }

    /**
     * Dispatches by variable id to the matching typed setter; ids 4, 67, 82 and 85 are the same
     * ids those setters pass to notifyPropertyChanged. An unknown id returns false and leaves all
     * state unchanged. A value of the wrong type throws ClassCastException, and for id 85 a null
     * value throws NullPointerException when it is unboxed.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 4:
                setBonus((CircleBasePostItemInfo.RedBlueNumber) variable);
                break;
            case 67:
                setSsqDltBallData((CircleBasePostItemInfo.RedBlue) variable);
                break;
            case 82:
                setTitle((String) variable);
                break;
            case 85:
                setType(((Integer) variable).intValue());
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Writes the field outside the lock, then sets bit 1, notifies listeners on id 85 and requests
     * a rebind. The tag color therefore changes on a later pass, not during this call.
     */
    public void setType(int Type) {
        this.mType = Type;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    public int getType() {
        return this.mType;
    }

    /**
     * Sets bit 2, which makes the next pass refresh the root layout's visibility and every child's
     * ball data; notifies on id 67.
     */
    public void setSsqDltBallData(@Nullable CircleBasePostItemInfo.RedBlue SsqDltBallData) {
        this.mSsqDltBallData = SsqDltBallData;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Nullable
    public CircleBasePostItemInfo.RedBlue getSsqDltBallData() {
        return this.mSsqDltBallData;
    }

    /**
     * Sets bit 4, which makes the next pass pass this bonus to all 31 children; null is accepted.
     */
    public void setBonus(@Nullable CircleBasePostItemInfo.RedBlueNumber Bonus) {
        this.mBonus = Bonus;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Nullable
    public CircleBasePostItemInfo.RedBlueNumber getBonus() {
        return this.mBonus;
    }

    /**
     * Sets bit 8, which makes the next pass put this text on the tag; notifies on id 82.
     */
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Nullable
    public String getTitle() {
        return this.mTitle;
    }

    /**
     * Same as the four-argument form with the default binding component.
     */
    @NonNull
    public static ItemSendSsqNumbersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates through DataBindingUtil, which attaches the row to root when attachToRoot is true
     * and returns the binding for this layout.
     */
    @NonNull
    public static ItemSendSsqNumbersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemSendSsqNumbersBinding) DataBindingUtil.inflate(inflater, R.layout.item_send_ssq_numbers, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemSendSsqNumbersBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the two-argument form with the default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSendSsqNumbersBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the row gets no layout params from a container, then binds
        // the result through bind.
        return bind(inflater.inflate(R.layout.item_send_ssq_numbers, null, false), bindingComponent);
    }

    @NonNull
    public static ItemSendSsqNumbersBinding bind(@NonNull View view) {
        // Same as the two-argument bind with the default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a root whose tag equals this layout's tag string. Any other tag, or no tag at
     * all, throws RuntimeException with the tag in the message. The binding component is passed to
     * the constructor unchanged, even when it is null.
     */
    @NonNull
    public static ItemSendSsqNumbersBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/item_send_ssq_numbers_0".equals(view.getTag())) {
            return new ItemSendSsqNumbersBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
