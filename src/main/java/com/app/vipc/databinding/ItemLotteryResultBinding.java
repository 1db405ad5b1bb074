/*
 * Binds one lottery result row: a red text, a blue text and a hide flag drive the text of two ball
 * views, a label's color and the whole row's visibility. Each setter stores its value, sets bit
 * 0x1, 0x2 or 0x4 and requests a rebind, and invalidateAll sets 0x8. executeBindings takes and
 * clears those bits under the lock. Each input's mask (0x9 for blue, 0xa for red, 0xc for hide)
 * then decides which views are updated, so one changed value touches only its own views.
 */
package com.app.vipc.databinding;

import android.databinding.DynamicUtil;
import android.view.View;

import com.app.vipc.R;

public class ItemLotteryResultBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    public final android.widget.TextView blueBall;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    public final android.widget.TextView redBall;
    // variables
    private String mBlueText;
    /**
     * Being a primitive, it reads false until set, so the row starts visible.
     */
    private boolean mIsHide;
    private String mRedText;

    /**
     * Maps the four views, clears their tags and calls invalidateAll so the first pass fills every
     * view.
     */
    public ItemLotteryResultBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.blueBall = (android.widget.TextView) bindings[3];
        this.blueBall.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.redBall = (android.widget.TextView) bindings[2];
        this.redBall.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setBlueText((String) variable);
        }
        else if (34 == variableId) {
            setIsHide((Boolean) variable);
        }
        else if (61 == variableId) {
            setRedText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBlueText(String BlueText) {
        this.mBlueText = BlueText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public String getBlueText() {
        return mBlueText;
    }
    public void setRedText(String RedText) {
        this.mRedText = RedText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    public String getRedText() {
        return mRedText;
    }
    public void setIsHide(boolean IsHide) {
        // Bit 0x4 affects only the root's visibility.
        this.mIsHide = IsHide;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    public boolean getIsHide() {
        return mIsHide;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits 0x10 to 0x800 set below live only in this local copy and record which side of
        // each condition was taken; of these, only 0x200 is read later.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String blueTextPlus = null;
        java.lang.String blueText = mBlueText;
        int redTextColor = 0;
        int blueTextLength = 0;
        java.lang.String redBallText = null;
        int isHideVisibility = 0;
        int redTextLength = 0;
        boolean  redTextLengthInt0 = false;
        java.lang.String redText = mRedText;
        boolean  blueTextLengthInt0 = false;
        java.lang.String blueBallText = null;
        boolean isHide = mIsHide;

        if ((dirtyFlags & 0x9L) != 0) {
            // A null blueText counts as length 0, the same as an empty string, so both leave
            // blueBall empty.
            if (blueText != null) {
                // read blueText.length()
                blueTextLength = blueText.length();
            }

            // read blueText.length() > 0
            blueTextLengthInt0 = (blueTextLength) > (0);
            if((dirtyFlags & 0x9L) != 0) {
                if(blueTextLengthInt0) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // A null redText also counts as length 0, so null and empty both show the "尚未开奖"
            // placeholder.
            if (redText != null) {
                // read redText.length()
                redTextLength = redText.length();
            }

            // read redText.length() == 0
            redTextLengthInt0 = ((redTextLength) == (0));
            if((dirtyFlags & 0xaL) != 0) {
                // The color computed here goes to mboundView1, the label, not to redBall:
                // textRedTwo when the red text is null or empty, textGrayThree otherwise.
                if(redTextLengthInt0) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
            }

            // read redText.length() == 0 ? @color/textRedTwo : @color/textGrayThree
            redTextColor = redTextLengthInt0 ? DynamicUtil.getColorFromResource(mboundView1, R.color.textRedTwo) : DynamicUtil.getColorFromResource(mboundView1, R.color.textGrayThree);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            if((dirtyFlags & 0xcL) != 0) {
                // isHide true sets GONE on the root, which hides the row and frees its space;
                // false makes it VISIBLE again.
                if(isHide) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read isHide ? View.GONE : View.VISIBLE
                isHideVisibility = isHide ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0xaL) != 0) {
                // read redText.length() == 0 ? "尚未开奖" : redText
                redBallText = ((redTextLengthInt0) ? ("尚未开奖") : (redText));
        }
        // The prefixed string is built only when the blue text is non-empty, so "07" becomes
        // "+07".
        if ((dirtyFlags & 0x200L) != 0) {
                // read "+" + blueText
                blueTextPlus = ("+" + blueText);
        }
        // Otherwise blueBall gets the empty string, which clears any number left from an earlier
        // bind.
        if ((dirtyFlags & 0x9L) != 0) {
                // read blueText.length() > 0 ? "+" + blueText : ""
                blueBallText = ((blueTextLengthInt0) ? (blueTextPlus) : "");
        }
        if ((dirtyFlags & 0x9L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.blueBall, blueBallText);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView0.setVisibility(isHideVisibility);
        }
        // The label color and the red ball text both derive from redText, so they are always
        // updated together.
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView1.setTextColor(redTextColor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.redBall, redBallText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): blueText
        flag 1 (0x2L): redText
        flag 2 (0x4L): isHide
        flag 3 (0x8L): null
    flag mapping end*/

    public static ItemLotteryResultBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemLotteryResultBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemLotteryResultBinding>inflate(inflater, R.layout.item_lottery_result, root, attachToRoot, bindingComponent);
    }

    public static ItemLotteryResultBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemLotteryResultBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then bind checks the root tag.
        return bind(inflater.inflate(R.layout.item_lottery_result, null, false), bindingComponent);
    }

    public static ItemLotteryResultBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemLotteryResultBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the view carries this layout's root tag, so only a view inflated from
        // item_lottery_result can be bound.
        if (!"layout/item_lottery_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemLotteryResultBinding(bindingComponent, view);
    }
}
