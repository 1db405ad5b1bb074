/*
 * Binds a RecommendationInfo.HotEntity to the view_recommend_hot layout by writing the titles and
 * "about" texts of its left1, right1 and right2 entries into five text views. The constructor
 * fills the view fields from the slot array returned by mapBindings, then calls invalidateAll to
 * schedule a first full bind. setHot stores the entity, sets a dirty bit and requests a rebind.
 * executeBindings takes and clears the dirty bits under the object lock, reads the nested values
 * with null checks and pushes them into the views. The static inflate and bind overloads are the
 * entry points that create instances.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.RecommendationInfo;

import com.app.vipc.R;

public class ViewRecommendHotBinding extends ViewDataBinding {
    /**
     * The layout includes no other layouts, so mapBindings receives null for includes.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 6 to 12 of the bindings array; slots 0 to 5 hold the root and the
     * text views that receive bound values.
     */
    private static final SparseIntArray sViewsWithIds;
    
    private RecommendationInfo.HotEntity mHot;
    /**
     * Bit 0x1 means hot changed and bit 0x2 means a full invalidation. Reads and writes happen
     * inside synchronized(this).
     */
    private long mDirtyFlags = -1L;
    
    public final ImageView bigImage;
    public final TextView bigTitle;
    public final TextView bigTitle2;
    public final RelativeLayout bottom1;
    public final RelativeLayout left1;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView3;
    private final TextView mboundView5;
    public final RelativeLayout right1;
    public final RelativeLayout right2;
    public final TextView tag;
    public final TextView title;
    
    
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.left1, 6);
        sViewsWithIds.put(R.id.bigImage, 7);
        sViewsWithIds.put(R.id.right1, 8);
        sViewsWithIds.put(R.id.right2, 9);
        sViewsWithIds.put(R.id.bottom1, 10);
        sViewsWithIds.put(R.id.tag, 11);
        sViewsWithIds.put(R.id.title, 12);
    }
    
    public ViewRecommendHotBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 13 is the total slot count, covering indexes 0 through 12.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 13,
            ViewRecommendHotBinding.sIncludes, ViewRecommendHotBinding.sViewsWithIds);
        this.bigImage = (ImageView) bindings[7];
        this.bigTitle = (TextView) bindings[2];
        // Only the views that receive bound values have their tags reset to null after mapping;
        // the id-only views keep theirs.
        this.bigTitle.setTag(null);
        this.bigTitle2 = (TextView) bindings[4];
        this.bigTitle2.setTag(null);
        this.bottom1 = (RelativeLayout) bindings[10];
        this.left1 = (RelativeLayout) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.right1 = (RelativeLayout) bindings[8];
        this.right2 = (RelativeLayout) bindings[9];
        this.tag = (TextView) bindings[11];
        this.title = (TextView) bindings[12];
        // setRootTag attaches this binding to the root view before invalidateAll schedules the
        // first bind.
        this.setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are assigned rather than ORed, so all pending bits are replaced by 0x2.
            // Because 0x2 lies inside the 0x3 mask, the next pass rewrites all five texts.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // 25 is the id for hot, the same id passed to notifyPropertyChanged. Any other id
            // returns false so the caller knows the variable was not taken.
            case 25 :
                setHot((RecommendationInfo.HotEntity) variable);
                variableSet = true;
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }
    
    public void setHot(RecommendationInfo.HotEntity Hot) {
        // Only the flag update is locked; the field itself is written before the lock is taken.
        this.mHot = Hot;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public RecommendationInfo.HotEntity getHot() {
        return mHot;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never marks this binding dirty.
        return false;
    }
    
    @Override
    protected void executeBindings() {
        // Taking a snapshot and clearing the flags means a setHot call made during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringRight1HotTitle = null;
        java.lang.String javaLangStringRight2HotAbout = null;
        java.lang.String javaLangStringRight2HotTitle = null;
        cn.pririrex.www.entities.RecommendationInfo.HotEntity hot = mHot;
        java.lang.String javaLangStringRight1HotAbout = null;
        cn.pririrex.www.entities.RecommendationInfo.HotEntity.Right2Entity right2Hot = null;
        java.lang.String javaLangStringLeft1HotTitle = null;
        cn.pririrex.www.entities.RecommendationInfo.HotEntity.Right1Entity right1Hot = null;
        cn.pririrex.www.entities.RecommendationInfo.HotEntity.Left1Entity left1Hot = null;
        
        // The mask 0x3 covers both the hot bit and the invalidation bit. For example, after
        // invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2, so the values are reread even though
        // hot did not change.
        if ((dirtyFlags & 0x3L) != 0) {
        
        
            // If hot is null, every string stays null and all five text views receive null.
            if (hot != null) {
                // read hot.right2
                right2Hot = hot.getRight2();
                // read hot.right1
                right1Hot = hot.getRight1();
                // read hot.left1
                left1Hot = hot.getLeft1();
            }
        
        
            // Each nested entry is checked separately, so a missing right2 clears only bigTitle2
            // and mboundView5.
            if (right2Hot != null) {
                // read hot.right2.about
                javaLangStringRight2HotAbout = right2Hot.getAbout();
                // read hot.right2.title
                javaLangStringRight2HotTitle = right2Hot.getTitle();
            }
            if (right1Hot != null) {
                // read hot.right1.about
                javaLangStringRight1HotAbout = right1Hot.getAbout();
                // read hot.right1.title
                javaLangStringRight1HotTitle = right1Hot.getTitle();
            }
            if (left1Hot != null) {
                // read hot.left1.title
                javaLangStringLeft1HotTitle = left1Hot.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
        
            // bigTitle gets right1's title, bigTitle2 gets right2's title, mboundView1 gets
            // left1's title, mboundView3 gets right1's about and mboundView5 gets right2's about.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.bigTitle, javaLangStringRight1HotTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.bigTitle2, javaLangStringRight2HotTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, javaLangStringLeft1HotTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, javaLangStringRight1HotAbout);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, javaLangStringRight2HotAbout);
        }
    }
    /* flag mapping
        flag 0 (0x1L): hot
        flag 1 (0x2L): null
    flag mapping end*/
    
    public static ViewRecommendHotBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ViewRecommendHotBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ViewRecommendHotBinding>inflate(inflater, R.layout.view_recommend_hot, root, attachToRoot, bindingComponent);
    }
    public static ViewRecommendHotBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ViewRecommendHotBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.view_recommend_hot, null, false), bindingComponent);
    }
    public static ViewRecommendHotBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ViewRecommendHotBinding bind(View view, DataBindingComponent bindingComponent) {
        // bind accepts only a view whose tag equals this layout's marker string. Any other tag,
        // including null, throws a RuntimeException that shows the actual tag.
        if (!"layout/view_recommend_hot_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewRecommendHotBinding(bindingComponent, view);
    }
}
