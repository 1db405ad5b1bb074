/*
 * Binds seven values to one row of five text views: five strings and two nullable trend numbers.
 * Each setter stores its value, sets one bit in mDirtyFlags under the object lock and asks for a
 * rebind. executeBindings later takes and clears the bits in one locked step and pushes only the
 * changed values to their views. Plain strings go through TextViewBindingAdapter.setText, while
 * the two trends and the third string are handed to static helpers on
 * MatchRecommendDetailOddsFragment. Bit 0x80 stands for a full refresh and is part of every mask,
 * so invalidateAll rewrites all views.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pririrex.www.fragments.MatchRecommendDetailOddsFragment;

import com.app.vipc.R;

public class LayoutMatchOddsItemBinding extends ViewDataBinding {
    /**
     * Both tables are null: the layout has no included layouts and no views bound only by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =
        null;
    private static final android.util.SparseIntArray sViewsWithIds =
        null;
    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView text1View;
    private final android.widget.TextView text2View;
    private final android.widget.TextView text3View;
    private final android.widget.TextView text4View;
    private final android.widget.TextView text5View;
    // variables
    private String mText1;
    private String mText2;
    /**
     * Trends are boxed so a missing value can be held as null; executeBindings turns null into 0
     * before use.
     */
    private Integer mText2Trend;
    private String mText3;
    private String mText4;
    private Integer mText4Trend;
    private String mText5;

    public LayoutMatchOddsItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills six slots: index 0 is the root LinearLayout and 1 to 5 are the text
        // views in layout order. The casts below depend on that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to find the views.
        this.rootLayout.setTag(null);
        this.text1View = (android.widget.TextView) bindings[1];
        this.text1View.setTag(null);
        this.text2View = (android.widget.TextView) bindings[2];
        this.text2View.setTag(null);
        this.text3View = (android.widget.TextView) bindings[3];
        this.text3View.setTag(null);
        this.text4View = (android.widget.TextView) bindings[4];
        this.text4View.setTag(null);
        this.text5View = (android.widget.TextView) bindings[5];
        this.text5View.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first rebind fills every view even if no setter has been
        // called yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags; 0x80 alone is enough because each mask in
                // executeBindings includes it.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter call until executeBindings has taken and cleared the
            // bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 72 :
                setText1((String) variable);
                break;
            case 74 :
                setText2((String) variable);
                break;
            case 75 :
                setText2Trend((Integer) variable);
                break;
            case 76 :
                setText3((String) variable);
                break;
            case 77 :
                setText4((String) variable);
                break;
            case 78 :
                setText4Trend((Integer) variable);
                break;
            case 79 :
                setText5((String) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Each setter follows the same steps: store the field first, set its own dirty bit under the
     * lock so executeBindings reads the new value, notify listeners of that variable id, then
     * schedule a rebind. For example, setText1 then setText2 before a rebind leave 0x30, so only
     * text1View and text2View are updated.
     */
    public void setText4(String Text4) {
        this.mText4 = Text4;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    public String getText4() {
        return this.mText4;
    }
    public void setText3(String Text3) {
        this.mText3 = Text3;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    public String getText3() {
        return this.mText3;
    }
    public void setText4Trend(Integer Text4Trend) {
        this.mText4Trend = Text4Trend;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    public Integer getText4Trend() {
        return this.mText4Trend;
    }
    public void setText5(String Text5) {
        this.mText5 = Text5;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    public String getText5() {
        return this.mText5;
    }
    public void setText2(String Text2) {
        this.mText2 = Text2;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    public String getText2() {
        return this.mText2;
    }
    public void setText1(String Text1) {
        this.mText1 = Text1;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    public String getText1() {
        return this.mText1;
    }
    public void setText2Trend(Integer Text2Trend) {
        this.mText2Trend = Text2Trend;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }
    public Integer getText2Trend() {
        return this.mText2Trend;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing mDirtyFlags in one locked step keeps a setter that runs during the
        // rest of this method from being lost. It sets a fresh bit that the next pass handles.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String text4 = mText4;
        java.lang.String text3 = mText3;
        java.lang.Integer text4Trend = mText4Trend;
        int text4TrendValue = 0;
        java.lang.String text5 = mText5;
        boolean text2TrendJavaLangObjectNull = false;
        boolean text4TrendJavaLangObjectNull = false;
        java.lang.String text2 = mText2;
        int text2TrendValue = 0;
        java.lang.String text1 = mText1;
        java.lang.Integer text2Trend = mText2Trend;

        // A trend section runs when its own bit or the full refresh bit is set, e.g. 0x84 for
        // text4Trend. The null check must come before the value is read, since unboxing a null
        // Integer would throw NullPointerException.
        if ((dirtyFlags & 0x84L) != 0) {
                text4TrendJavaLangObjectNull = (text4Trend) == (null);
            if ((dirtyFlags & 0x84L) != 0) {
                if (text4TrendJavaLangObjectNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        if ((dirtyFlags & 0xc0L) != 0) {
                text2TrendJavaLangObjectNull = (text2Trend) == (null);
            if ((dirtyFlags & 0xc0L) != 0) {
                if (text2TrendJavaLangObjectNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        // a missing trend is bound as 0
        if ((dirtyFlags & 0x84L) != 0) {
                text4TrendValue = ((text4TrendJavaLangObjectNull) ? (0) : (text4Trend));
        }
        if ((dirtyFlags & 0xc0L) != 0) {
                text2TrendValue = ((text2TrendJavaLangObjectNull) ? (0) : (text2Trend));
        }
        // Each mask joins one variable's bit with 0x80: 0xa0 is text1 plus refresh, 0x90 text2,
        // 0x82 text3, 0x81 text4, 0x88 text5.
        if ((dirtyFlags & 0xa0L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.text1View, text1);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.text2View, text2);
        }
        // Within one pass the trend helper runs after the text has been set on the same view, and
        // each of the two trend views receives its own trend value.
        if ((dirtyFlags & 0xc0L) != 0) {
            MatchRecommendDetailOddsFragment.setTrend(this.text2View, text2TrendValue);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            // text3 is not set through the text adapter; the string is passed to a fragment helper
            // instead.
            MatchRecommendDetailOddsFragment.setVisible(this.text3View, text3);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.text4View, text4);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            MatchRecommendDetailOddsFragment.setTrend(this.text4View, text4TrendValue);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.text5View, text5);
        }
    }

    /**
     * Overloads without a component use the default one from DataBindingUtil.
     */
    public static LayoutMatchOddsItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutMatchOddsItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (LayoutMatchOddsItemBinding) DataBindingUtil.inflate(inflater, R.layout.layout_match_odds_item, root, attachToRoot, bindingComponent);
    }
    public static LayoutMatchOddsItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutMatchOddsItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then binds, so the root tag check in bind applies here too.
        return bind(inflater.inflate(R.layout.layout_match_odds_item, null, false), bindingComponent);
    }
    public static LayoutMatchOddsItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutMatchOddsItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a view whose tag is this layout's marker string; any other view, including
        // one with no tag, throws RuntimeException.
        if (!"layout/layout_match_odds_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutMatchOddsItemBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): text4
        flag 1 (0x2L): text3
        flag 2 (0x4L): text4Trend
        flag 3 (0x8L): text5
        flag 4 (0x10L): text2
        flag 5 (0x20L): text1
        flag 6 (0x40L): text2Trend
        flag 7 (0x80L): null
      flag mapping end*/
}
