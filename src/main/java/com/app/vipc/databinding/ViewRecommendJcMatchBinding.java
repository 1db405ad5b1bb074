/*
 * Binds two RecommendationInfo.MatchEntity values and a MatchTipsDetail to the
 * view_recommend_jc_match layout. The layout holds two included ItemViewRecommendJcMatchBinding
 * children (matchOne, matchTwo), a header row rlv with tvName, and a text view mboundView4. Each
 * setter stores its value, sets its own bit in mDirtyFlags, notifies and requests a rebind.
 * executeBindings takes a snapshot of the bits, passes match1 and match2 to the children, formats
 * the tip header and hides rlv when there are no tips, then flushes both children. invalidateAll
 * and hasPendingBindings also reach both children, and change callbacks from the children set
 * their own bits.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.RecommendationInfo;

import com.app.vipc.R;

public class ViewRecommendJcMatchBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    
    private RecommendationInfo.MatchEntity mMatch2;
    private RecommendationInfo.MatchEntity mMatch1;
    private RecommendationInfo.MatchTipsDetail mMatchTips;
    /**
     * Bits follow the flag mapping below: 0x1 and 0x2 mark child changes, 0x4 marks tips, 0x8
     * marks match2, 0x10 marks match1, 0x20 marks full invalidation, and 0x40 and 0x80 record
     * whether tips are null.
     */
    private long mDirtyFlags = -1L;
    
    public final ImageButton btnRefresh;
    public final ItemViewRecommendJcMatchBinding matchOne;
    public final ItemViewRecommendJcMatchBinding matchTwo;
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;
    private final TextView mboundView4;
    public final RelativeLayout rlv;
    public final TextView tvName;
    
    
    static {
        // Eight slots in total. setIncludes(1, ...) says that the two included item layouts sit
        // inside the view at slot 1 and fill slots 5 and 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"item_view_recommend_jc_match", "item_view_recommend_jc_match"},
            new int[] {5, 6},
            new int[] {R.layout.item_view_recommend_jc_match,
                R.layout.item_view_recommend_jc_match});
        sViewsWithIds = new SparseIntArray();
        // The refresh button takes no bound value and is found only by id, at slot 7.
        sViewsWithIds.put(R.id.btn_refresh, 7);
    }
    
    public ViewRecommendJcMatchBinding(DataBindingComponent bindingComponent, View root) {
        // 2 is the count of local observed fields, which matches localFieldId 0 and 1 in
        // onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8,
            ViewRecommendJcMatchBinding.sIncludes, ViewRecommendJcMatchBinding.sViewsWithIds);
        this.btnRefresh = (ImageButton) bindings[7];
        this.matchOne = (ItemViewRecommendJcMatchBinding) bindings[5];
        this.matchTwo = (ItemViewRecommendJcMatchBinding) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.rlv = (RelativeLayout) bindings[2];
        this.rlv.setTag(null);
        this.tvName = (TextView) bindings[3];
        this.tvName.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is part of every mask that executeBindings checks (0x24, 0x30 and 0x28), so one
            // invalidation reruns every section.
            mDirtyFlags = 0x20L;
        }
        // The children are invalidated too, so their own views are rebound along with this layout.
        matchOne.invalidateAll();
        matchTwo.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in either child makes the whole layout count as pending.
        if (matchOne.hasPendingBindings()) {
            return true;
        }
        if (matchTwo.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // The ids 44, 45 and 46 match the ids each setter passes to notifyPropertyChanged. An
            // unknown id returns false.
            case 45 :
                setMatch2((RecommendationInfo.MatchEntity) variable);
                variableSet = true;
                break;
            case 44 :
                setMatch1((RecommendationInfo.MatchEntity) variable);
                variableSet = true;
                break;
            case 46 :
                setMatchTips((RecommendationInfo.MatchTipsDetail) variable);
                variableSet = true;
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }
    
    public void setMatchTips(RecommendationInfo.MatchTipsDetail MatchTips) {
        this.mMatchTips = MatchTips;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    public RecommendationInfo.MatchTipsDetail getMatchTips() {
        return mMatchTips;
    }
    public void setMatch2(RecommendationInfo.MatchEntity Match2) {
        this.mMatch2 = Match2;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    public RecommendationInfo.MatchEntity getMatch2() {
        return mMatch2;
    }
    public void setMatch1(RecommendationInfo.MatchEntity Match1) {
        this.mMatch1 = Match1;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    public RecommendationInfo.MatchEntity getMatch1() {
        return mMatch1;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is matchTwo and 1 is matchOne. Only fieldId 0 marks a change, setting bit
        // 0x1 or 0x2. Neither bit is in any mask below, so these bits write no views here, but
        // they keep hasPendingBindings true until the next pass clears them.
        switch (localFieldId) {
            case 0 :
                return onChangeMatchTwo((ItemViewRecommendJcMatchBinding) object, fieldId);
            case 1 :
                return onChangeMatchOne((ItemViewRecommendJcMatchBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMatchTwo(ItemViewRecommendJcMatchBinding MatchTwo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeMatchOne(ItemViewRecommendJcMatchBinding MatchOne, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        // Taking a snapshot and clearing the flags under the lock means a setter that runs during
        // this pass schedules another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringMatchTipsDisplayTime = null;
        cn.pririrex.www.entities.RecommendationInfo.MatchTipsDetail matchTips = mMatchTips;
        cn.pririrex.www.entities.RecommendationInfo.MatchEntity match2 = mMatch2;
        java.lang.String javaLangStringMatchTipsGuest = null;
        int ifMatchTipsNullViewVISIBLEViewGONE = 0;
        java.lang.String javaLangStringMatchTipsHome = null;
        cn.pririrex.www.entities.RecommendationInfo.MatchEntity match1 = mMatch1;
        
        // This section runs when tips change (0x4) or after a full invalidation (0x20).
        if ((dirtyFlags & 0x24L) != 0) {
        
        
            if (matchTips != null) {
                // read matchTips.displayTime
                javaLangStringMatchTipsDisplayTime = matchTips.getDisplayTime();
                // read matchTips.guest
                javaLangStringMatchTipsGuest = matchTips.getGuest();
                // read matchTips.home
                javaLangStringMatchTipsHome = matchTips.getHome();
            }
        
        
            if ((dirtyFlags & 0x24L) != 0) {
                // read matchTips == null
                boolean matchTipsNull = (matchTips) == (null);
                // The 0x80 and 0x40 bits go only into the local copy, recording the null and
                // non-null cases; nothing later reads them.
                if ((dirtyFlags & 0x24L) != 0) {
                    if (matchTipsNull) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
        
                // read matchTips == null ? View.GONE : View.VISIBLE
        
                ifMatchTipsNullViewVISIBLEViewGONE = ((matchTipsNull) ? (View.GONE) : (View.VISIBLE));
        
                // read (((((matchTips.displayTime) + (" ")) + (matchTips.home)) + (" VS ")) + (matchTips.guest))
                javaLangStringMatchTipsDisplayTime = (((((javaLangStringMatchTipsDisplayTime) + (" ")) + (javaLangStringMatchTipsHome)) + (" VS ")) + (javaLangStringMatchTipsGuest));
        
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
        
            // Runs when match1 changes (0x10) or after a full invalidation.
            this.matchOne.setMatch(match1);
        }
        if ((dirtyFlags & 0x28L) != 0) {
        
            // Runs when match2 changes (0x8) or after a full invalidation.
            this.matchTwo.setMatch(match2);
        }
        if ((dirtyFlags & 0x24L) != 0) {
        
            // The whole tips object, which may be null, is handed to
            // MainRecommendSportLiveBinder.setMatchTip for mboundView4.
            cn.pririrex.www.binder.MainRecommendSportLiveBinder.setMatchTip(this.mboundView4, matchTips);
            this.rlv.setVisibility(ifMatchTipsNullViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, javaLangStringMatchTipsDisplayTime);
        }
        // The children are flushed on every pass whatever the flags, so a match passed to them
        // above is applied at once.
        matchOne.executePendingBindings();
        matchTwo.executePendingBindings();
    }
    /* flag mapping
        flag 0 (0x1L): matchTwo
        flag 1 (0x2L): matchOne
        flag 2 (0x4L): matchTips
        flag 3 (0x8L): match2
        flag 4 (0x10L): match1
        flag 5 (0x20L): null
        flag 6 (0x40L): matchTips == null ? View.GONE : View.VISIBLE
        flag 7 (0x80L): matchTips == null ? View.GONE : View.VISIBLE
    flag mapping end*/
    
    public static ViewRecommendJcMatchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ViewRecommendJcMatchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ViewRecommendJcMatchBinding>inflate(inflater, R.layout.view_recommend_jc_match, root, attachToRoot, bindingComponent);
    }
    public static ViewRecommendJcMatchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ViewRecommendJcMatchBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.view_recommend_jc_match, null, false), bindingComponent);
    }
    public static ViewRecommendJcMatchBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ViewRecommendJcMatchBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root whose tag equals this layout's marker string is accepted. Any other tag
        // throws a RuntimeException that shows the tag found.
        if (!"layout/view_recommend_jc_match_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewRecommendJcMatchBinding(bindingComponent, view);
    }
}
