/*
 * Shows up to three entries of a SportHotInfo (left1, right1, bottom1) in a fixed layout, hiding
 * each section whose entry is missing. A call to setHot, directly or through setVariable, records
 * a dirty bit and asks for a rebind. executeBindings later takes and clears the flags under the
 * object's lock, reads each entry's title, about and tag, and writes text and visibility to the
 * views. The constructor finds the twelve bound views once, and the static inflate and bind
 * helpers create instances, with bind rejecting a root whose tag does not name this layout.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.SportHotInfo;

import com.app.vipc.R;

public class ViewSportHotBinding extends ViewDataBinding {

    /**
     * The layout includes no other layouts and has no views kept only by id, so mapBindings
     * receives null for both.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final TextView bigTitle;
    public final TextView bigTitle1;
    public final RelativeLayout bottom1;
    public final RelativeLayout left1;
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;
    private final TextView mboundView11;
    private final TextView mboundView4;
    private final TextView mboundView7;
    private final View mboundView8;
    public final RelativeLayout right1;
    public final TextView tag;
    // variables
    private SportHotInfo mHot;

    /**
     * Bit 0x1 marks a new hot value and 0x2 a full rebind; starting at all bits set means a
     * binding is pending even before the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ViewSportHotBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 12 slots are the bound views of the layout; each index from 0 to 11 is read exactly
        // once below, and each view's tag is cleared after lookup.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.bigTitle = (TextView) bindings[3];
        this.bigTitle.setTag(null);
        this.bigTitle1 = (TextView) bindings[6];
        this.bigTitle1.setTag(null);
        this.bottom1 = (RelativeLayout) bindings[9];
        this.bottom1.setTag(null);
        this.left1 = (RelativeLayout) bindings[2];
        this.left1.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (View) bindings[8];
        this.mboundView8.setTag(null);
        this.right1 = (RelativeLayout) bindings[5];
        this.right1.setTag(null);
        this.tag = (TextView) bindings[10];
        this.tag.setTag(null);
        setRootTag(root);
        // Schedules the first binding; with mHot still null every entry is null, so left1, right1,
        // bottom1, mboundView1 and mboundView8 all become GONE and every text is set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because 0x2 alone passes every 0x3 mask
                // in executeBindings and so redoes all work.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x1 from setHot, means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only variable id 25 belongs to this layout; any other id returns false so the caller
        // knows the variable was not taken. A value of the wrong type fails the cast with
        // ClassCastException.
        boolean variableSet = true;
            // 25: variable id of "hot"
            if (25 == variableId) {
                setHot((SportHotInfo) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setHot(SportHotInfo Hot) {
        // The reference is stored before the bit is set, so the rebind that follows reads the new
        // value; the lock guards only the flags.
        this.mHot = Hot;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public SportHotInfo getHot() {
        return mHot;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the constructor passes 0), so no field change ever
        // triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setHot that arrives during this
        // pass sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String hotBottom1Tag = null;
        java.lang.String hotLeft1Title = null;
        java.lang.String hotLeft1About = null;
        java.lang.String hotBottom1Title = null;
        java.lang.String hotRight1About = null;
        int hotLeft1AndRight1NullVisibility = 0;
        cn.pririrex.www.entities.SportHotInfo.HotEntity hotBottom1 = null;
        boolean hotRight1Null = false;
        boolean hotLeft1Null = false;
        cn.pririrex.www.entities.SportHotInfo hot = mHot;
        int hotBottom1Visibility = 0;
        java.lang.String hotRight1Title = null;
        cn.pririrex.www.entities.SportHotInfo.HotEntity hotRight1 = null;
        int hotRight1Visibility = 0;
        cn.pririrex.www.entities.SportHotInfo.HotEntity hotLeft1 = null;
        int hotLeft1Visibility = 0;
        boolean hotLeft1AndRight1Null = false;
        boolean hotBottom1Null = false;

        // The mask 0x3 covers both setHot and invalidateAll, so every block below runs on any
        // rebind of this binding.
        if ((dirtyFlags & 0x3L) != 0) {

                // When hot is null all three entries stay null, which later hides every section.
                if (hot != null) {
                    // read hot.bottom1
                    hotBottom1 = hot.getBottom1();
                    // read hot.right1
                    hotRight1 = hot.getRight1();
                    // read hot.left1
                    hotLeft1 = hot.getLeft1();
                }

                // A missing bottom1 leaves its title and tag null, so both text views are cleared.
                if (hotBottom1 != null) {
                    // read hot.bottom1.title
                    hotBottom1Title = hotBottom1.getTitle();
                    // read hot.bottom1.tag
                    hotBottom1Tag = hotBottom1.getTag();
                }

                // read hot.bottom1 == null
                hotBottom1Null = hotBottom1 == null;
                // read hot.right1 == null
                hotRight1Null = hotRight1 == null;
                // read hot.left1 == null
                hotLeft1Null = hotLeft1 == null;
            if((dirtyFlags & 0x3L) != 0) {
                if(hotBottom1Null) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(hotRight1Null) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(hotLeft1Null) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }

                if (hotRight1 != null) {
                    // read hot.right1.about
                    hotRight1About = hotRight1.getAbout();
                    // read hot.right1.title
                    hotRight1Title = hotRight1.getTitle();
                }
                if (hotLeft1 != null) {
                    // read hot.left1.title
                    hotLeft1Title = hotLeft1.getTitle();
                    // read hot.left1.about
                    hotLeft1About = hotLeft1.getAbout();
                }

                // read hot.bottom1 == null ? View.GONE : View.VISIBLE
                hotBottom1Visibility = ((hotBottom1Null) ? (View.GONE) : (View.VISIBLE));
                // read hot.right1 == null ? View.GONE : View.VISIBLE
                hotRight1Visibility = ((hotRight1Null) ? (View.GONE) : (View.VISIBLE));
                // read hot.left1 == null ? View.GONE : View.VISIBLE
                hotLeft1Visibility = ((hotLeft1Null) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // read hot.left1 == null && hot.right1 == null
                hotLeft1AndRight1Null = ((hotLeft1Null) ? (hotRight1Null) : (false));
            if((dirtyFlags & 0x3L) != 0) {
                if(hotLeft1AndRight1Null) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read hot.left1 == null && hot.right1 == null ? View.GONE : View.VISIBLE
                hotLeft1AndRight1NullVisibility = ((hotLeft1AndRight1Null) ? (View.GONE) : (View.VISIBLE));
        }
        // mboundView1 and mboundView8 share one visibility and are hidden only when both left1 and
        // right1 are missing, while bottom1 is shown or hidden on its own.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.bigTitle, hotLeft1Title);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.bigTitle1, hotRight1Title);
            this.bottom1.setVisibility(hotBottom1Visibility);
            this.left1.setVisibility(hotLeft1Visibility);
            this.mboundView1.setVisibility(hotLeft1AndRight1NullVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, hotBottom1Title);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, hotLeft1About);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, hotRight1About);
            this.mboundView8.setVisibility(hotLeft1AndRight1NullVisibility);
            this.right1.setVisibility(hotRight1Visibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tag, hotBottom1Tag);
        }
    }
    public static ViewSportHotBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Without an explicit component the default one set through DataBindingUtil is used.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ViewSportHotBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With a parent given, DataBindingUtil inflates the layout and builds the binding for it.
        return DataBindingUtil.<ViewSportHotBinding>inflate(inflater, R.layout.view_sport_hot, root, attachToRoot, bindingComponent);
    }
    public static ViewSportHotBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ViewSportHotBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and binds the resulting root directly.
        return bind(inflater.inflate(R.layout.view_sport_hot, null, false), bindingComponent);
    }
    public static ViewSportHotBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ViewSportHotBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag for this layout; a view from any other layout fails here
        // with a RuntimeException that reports the tag found.
        if (!"layout/view_sport_hot_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewSportHotBinding(bindingComponent, view);
    }
}
