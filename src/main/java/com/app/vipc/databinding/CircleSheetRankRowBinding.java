/*
 * Binds one row layout holding five text views to five strings and two highlight flags. Each of
 * the seven setters stores its value, ORs its own dirty bit and requests a rebind. executeBindings
 * then swaps out the flags and rewrites only the cells whose bit, or the full-refresh bit 128, is
 * set. A null text shows as "--". text1Red colours the first cell, and textRed colours cells two
 * to five.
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

import com.app.vipc.R;

public class CircleSheetRankRowBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private String mText1;
    private boolean mText1Red;
    private String mText2;
    private String mText3;
    private String mText4;
    private String mText5;
    private boolean mTextRed;
    /**
     * The bits are 1 text4, 2 text3, 4 text1Red, 8 text5, 16 text2, 32 text1, 64 textRed and 128
     * full refresh. All bits start set until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1;

    public CircleSheetRankRowBinding(DataBindingComponent dataBindingComponent, View view) {
        super(dataBindingComponent, view, 0);
        // Six slots: the root at 0 and the five text views at 1 to 5 in layout order, with no
        // includes and no id lookups.
        Object[] bindings = mapBindings(dataBindingComponent, view, 6, includes, viewsWithIds);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.mboundView0 = linearLayout;
        linearLayout.setTag((Object) null);
        TextView textView1 = (TextView) bindings[1];
        this.mboundView1 = textView1;
        textView1.setTag((Object) null);
        TextView textView2 = (TextView) bindings[2];
        this.mboundView2 = textView2;
        textView2.setTag((Object) null);
        TextView textView3 = (TextView) bindings[3];
        this.mboundView3 = textView3;
        textView3.setTag((Object) null);
        TextView textView4 = (TextView) bindings[4];
        this.mboundView4 = textView4;
        textView4.setTag((Object) null);
        TextView textView5 = (TextView) bindings[5];
        this.mboundView5 = textView5;
        textView5.setTag((Object) null);
        setRootTag(view);
        // The first bind runs with every text null and both flags false, so each cell reads "--"
        // in grey until the setters run.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending field bits with 128. Every mask in executeBindings includes
            // 128, so every cell and colour is rewritten.
            this.mDirtyFlags = 128;
        }
        requestRebind();
    }

    /**
     * Only this row's own flags count, because it has no child bindings.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending = false;
            if (this.mDirtyFlags != 0) {
                pending = true;
            }
            return pending;
        }
    }

    /**
     * Ids 72, 73, 74, 76, 77, 79 and 80 go to the matching setter and return true, and any other
     * id returns false. The boolean cases unbox the value, so null throws NullPointerException and
     * a wrong type throws ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 72) {
            setText1((String) variable);
        } else if (variableId == 73) {
            setText1Red(((Boolean) variable).booleanValue());
        } else if (variableId == 74) {
            setText2((String) variable);
        } else if (variableId == 76) {
            setText3((String) variable);
        } else if (variableId == 77) {
            setText4((String) variable);
        } else if (variableId == 79) {
            setText5((String) variable);
        } else if (variableId != 80) {
            return false;
        } else {
            setTextRed(((Boolean) variable).booleanValue());
        }
        return true;
    }

    /**
     * Every setter follows this pattern: store the value, OR its own bit under the lock, notify
     * its property id, then schedule a rebind. Passing the value already held still causes a
     * rebind.
     */
    public void setText4(String text4) {
        this.mText4 = text4;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    public String getText4() {
        return this.mText4;
    }

    public void setText3(String text3) {
        this.mText3 = text3;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    public String getText3() {
        return this.mText3;
    }

    public void setText1Red(boolean text1Red) {
        this.mText1Red = text1Red;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    public boolean getText1Red() {
        return this.mText1Red;
    }

    public void setText5(String text5) {
        this.mText5 = text5;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    public String getText5() {
        return this.mText5;
    }

    public void setText2(String text2) {
        this.mText2 = text2;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    public String getText2() {
        return this.mText2;
    }

    public void setText1(String text1) {
        this.mText1 = text1;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    public String getText1() {
        return this.mText1;
    }

    public void setTextRed(boolean textRed) {
        this.mTextRed = textRed;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    public boolean getTextRed() {
        return this.mTextRed;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Reads and zeroes the flags atomically, then copies the fields. A setter racing with this
        // pass re-marks its bit, so its value is applied on the next pass at the latest.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String text4 = this.mText4;
        String text3 = this.mText3;
        boolean text1Red = this.mText1Red;
        String text5 = this.mText5;
        String text2 = this.mText2;
        String text1 = this.mText1;
        boolean textRed = this.mTextRed;
        boolean text4IsNull = false;
        boolean text3IsNull = false;
        boolean text5IsNull = false;
        boolean text2IsNull = false;
        boolean text1IsNull = false;
        int text1Color = 0;
        int textColor = 0;
        String shownText1 = null;
        String shownText2 = null;
        String shownText3 = null;
        String shownText4 = null;
        String shownText5 = null;
        // Each field is tested with its own bit plus 128. For example, text4 uses 1 | 128 = 129,
        // so a lone setText4 (flags 1) touches only the fourth cell, while invalidateAll (flags
        // 128) passes every test. The higher bits ORed in below only note, in the local copy,
        // which branch of each choice was taken.
        if ((dirtyFlags & 129) != 0) {
            text4IsNull = text4 == null;
            dirtyFlags = text4IsNull ? dirtyFlags | 131072 : dirtyFlags | 65536;
        }
        if ((dirtyFlags & 130) != 0) {
            text3IsNull = text3 == null;
            dirtyFlags = text3IsNull ? dirtyFlags | 8192 : dirtyFlags | 4096;
        }
        // Only the first cell depends on text1Red, so its colour changes independently of cells
        // two to five.
        if ((dirtyFlags & 132) != 0) {
            dirtyFlags = text1Red ? dirtyFlags | 512 : dirtyFlags | 256;
            // red (0xFFFF5050) when highlighted, grey (0xFF999999) otherwise
            text1Color = text1Red ? -44976 : -6710887;
        }
        if ((dirtyFlags & 136) != 0) {
            text5IsNull = text5 == null;
            dirtyFlags = text5IsNull ? dirtyFlags | 2048 : dirtyFlags | 1024;
        }
        if ((dirtyFlags & 144) != 0) {
            text2IsNull = text2 == null;
            dirtyFlags = text2IsNull ? dirtyFlags | 524288 : dirtyFlags | 262144;
        }
        if ((dirtyFlags & 160) != 0) {
            text1IsNull = text1 == null;
            dirtyFlags = text1IsNull ? dirtyFlags | 32768 : dirtyFlags | 16384;
        }
        // textRed picks the same red or grey pair for all of cells two to five together.
        if ((dirtyFlags & 192) != 0) {
            dirtyFlags = textRed ? dirtyFlags | 2097152 : dirtyFlags | 1048576;
            textColor = textRed ? -44976 : -6710887;
        }
        // Only null becomes "--". An empty string is shown as it is, so a blank cell needs ""
        // rather than null.
        if ((dirtyFlags & 136) != 0) {
            shownText5 = text5IsNull ? "--" : text5;
        }
        if ((dirtyFlags & 130) != 0) {
            shownText3 = text3IsNull ? "--" : text3;
        }
        if ((dirtyFlags & 160) != 0) {
            shownText1 = text1IsNull ? "--" : text1;
        }
        if ((dirtyFlags & 129) != 0) {
            shownText4 = text4IsNull ? "--" : text4;
        }
        if ((dirtyFlags & 144) != 0) {
            shownText2 = text2IsNull ? "--" : text2;
        }
        // Texts and colours are written only where their mask matched above. An untouched cell
        // therefore never receives the local defaults of null text or colour 0.
        if ((dirtyFlags & 160) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, shownText1);
        }
        if ((dirtyFlags & 132) != 0) {
            this.mboundView1.setTextColor(text1Color);
        }
        if ((dirtyFlags & 144) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, shownText2);
        }
        // A single textRed flag colours four views, so changing it repaints cells two to five even
        // when their texts are unchanged.
        if ((dirtyFlags & 192) != 0) {
            this.mboundView2.setTextColor(textColor);
            this.mboundView3.setTextColor(textColor);
            this.mboundView4.setTextColor(textColor);
            this.mboundView5.setTextColor(textColor);
        }
        if ((dirtyFlags & 130) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, shownText3);
        }
        if ((dirtyFlags & 129) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, shownText4);
        }
        if ((dirtyFlags & 136) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, shownText5);
        }
    }

    public static CircleSheetRankRowBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The other inflate overloads end here or in bind, using the default component when none is
     * given.
     */
    public static CircleSheetRankRowBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, DataBindingComponent dataBindingComponent) {
        return (CircleSheetRankRowBinding) DataBindingUtil.inflate(layoutInflater, R.layout.circle_sheet_rank_row, viewGroup, attachToRoot, dataBindingComponent);
    }

    public static CircleSheetRankRowBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static CircleSheetRankRowBinding inflate(LayoutInflater layoutInflater, DataBindingComponent dataBindingComponent) {
        return bind(layoutInflater.inflate(R.layout.circle_sheet_rank_row, (ViewGroup) null, false), dataBindingComponent);
    }

    public static CircleSheetRankRowBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CircleSheetRankRowBinding bind(View view, DataBindingComponent dataBindingComponent) {
        // Accepts only a view whose tag marks it as inflated from circle_sheet_rank_row. Any other
        // view throws with its actual tag in the message.
        if ("layout/circle_sheet_rank_row_0".equals(view.getTag())) {
            return new CircleSheetRankRowBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
