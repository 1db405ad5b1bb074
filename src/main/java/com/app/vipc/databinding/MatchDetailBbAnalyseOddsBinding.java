/*
 * Holds the views of the match_detail_bb_analyse_odds layout and fills their texts from one
 * MatchDetailBbAnalyseInfo. A caller gets an instance from inflate or bind, then passes the data
 * in with setAnalyse or setVariable. Each of those sets a dirty bit and requests a rebind;
 * executeBindings later reads and clears the bits under the object's lock and writes every bound
 * view in one pass. The rf value chooses both the text and the color of rfView, and the odds lists
 * are read by fixed index, each into its own TextView. The header view is looked up but never
 * written here.
 */
package com.app.vipc.databinding;

import android.databinding.DynamicUtil;
import android.view.View;

import com.app.vipc.R;

public class MatchDetailBbAnalyseOddsBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views that carry no binding tag to their slot in the bindings array; header
        // takes slot 21, the last of the 22 slots the constructor asks for.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 21);
    }
    // views
    public final android.widget.TextView header;
    /**
     * Slot 0 of the bindings array; it is kept only so its tag can be cleared.
     */
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView sfOdds1View;
    private final android.widget.TextView sfOdds0View;
    private final android.widget.TextView rfView;
    private final android.widget.TextView rfsf1View;
    private final android.widget.TextView rfsf0View;
    /**
     * sfcItem0View to sfcItem11View show entries 0 to 11 of odds.sfc in that order and sit in
     * bindings slots 6 to 17.
     */
    private final android.widget.TextView sfcItem0View;
    private final android.widget.TextView sfcItem1View;
    private final android.widget.TextView sfcItem2View;
    private final android.widget.TextView sfcItem3View;
    private final android.widget.TextView sfcItem4View;
    private final android.widget.TextView sfcItem5View;
    private final android.widget.TextView sfcItem6View;
    private final android.widget.TextView sfcItem7View;
    private final android.widget.TextView sfcItem8View;
    private final android.widget.TextView sfcItem9View;
    private final android.widget.TextView sfcItem10View;
    private final android.widget.TextView sfcItem11View;
    /**
     * dxfView shows analyse.dxf itself, while dxf0View and dxf1View show the first two entries of
     * odds.dxf.
     */
    private final android.widget.TextView dxfView;
    private final android.widget.TextView dxf0View;
    private final android.widget.TextView dxf1View;
    // variables
    private cn.pririrex.www.entities.MatchDetailBbAnalyseInfo mAnalyse;

    /**
     * root must be the top view of this layout; the 0 passed up is the number of observable fields
     * this binding listens to.
     */
    public MatchDetailBbAnalyseOddsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Walks root's view tree and fills 22 slots, placing tagged views by their tag index and
        // untagged ones through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.header = (android.widget.TextView) bindings[21];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the view, so the view's tag is free for
        // other uses once binding is done.
        this.rootLayout.setTag(null);
        this.sfOdds1View = (android.widget.TextView) bindings[1];
        this.sfOdds1View.setTag(null);
        this.sfcItem4View = (android.widget.TextView) bindings[10];
        this.sfcItem4View.setTag(null);
        this.sfcItem5View = (android.widget.TextView) bindings[11];
        this.sfcItem5View.setTag(null);
        this.sfcItem6View = (android.widget.TextView) bindings[12];
        this.sfcItem6View.setTag(null);
        this.sfcItem7View = (android.widget.TextView) bindings[13];
        this.sfcItem7View.setTag(null);
        this.sfcItem8View = (android.widget.TextView) bindings[14];
        this.sfcItem8View.setTag(null);
        this.sfcItem9View = (android.widget.TextView) bindings[15];
        this.sfcItem9View.setTag(null);
        this.sfcItem10View = (android.widget.TextView) bindings[16];
        this.sfcItem10View.setTag(null);
        this.sfcItem11View = (android.widget.TextView) bindings[17];
        this.sfcItem11View.setTag(null);
        this.dxfView = (android.widget.TextView) bindings[18];
        this.dxfView.setTag(null);
        this.dxf0View = (android.widget.TextView) bindings[19];
        this.dxf0View.setTag(null);
        this.sfOdds0View = (android.widget.TextView) bindings[2];
        this.sfOdds0View.setTag(null);
        this.dxf1View = (android.widget.TextView) bindings[20];
        this.dxf1View.setTag(null);
        this.rfView = (android.widget.TextView) bindings[3];
        this.rfView.setTag(null);
        this.rfsf1View = (android.widget.TextView) bindings[4];
        this.rfsf1View.setTag(null);
        this.rfsf0View = (android.widget.TextView) bindings[5];
        this.rfsf0View.setTag(null);
        this.sfcItem0View = (android.widget.TextView) bindings[6];
        this.sfcItem0View.setTag(null);
        this.sfcItem1View = (android.widget.TextView) bindings[7];
        this.sfcItem1View.setTag(null);
        this.sfcItem2View = (android.widget.TextView) bindings[8];
        this.sfcItem2View.setTag(null);
        this.sfcItem3View = (android.widget.TextView) bindings[9];
        this.sfcItem3View.setTag(null);
        // Ties root to this binding.
        setRootTag(root);
        // The field initializer has already set every dirty bit; this narrows them to 0x2 and
        // schedules the first pass, so the views are filled even if setAnalyse is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x2 on its own already forces a full recompute
                // through the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock as executeBindings, so the answer reflects the latest snapshot and
        // clear.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only variable id 1 (analyse) exists; any other id returns false and leaves the binding
        // unchanged.
        boolean variableSet = true;
        switch(variableId) {
            case 1 :
                // A non-null value of any other type throws ClassCastException here.
                setAnalyse((cn.pririrex.www.entities.MatchDetailBbAnalyseInfo) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setAnalyse(cn.pririrex.www.entities.MatchDetailBbAnalyseInfo Analyse) {
        this.mAnalyse = Analyse;
        synchronized(this) {
            // Bit 0x1 marks analyse as changed; executeBindings treats it the same as 0x2.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners on this binding that property 1 changed.
        notifyPropertyChanged(1);
        // The rebind is deferred, so several setAnalyse calls before it runs lead to one
        // executeBindings that uses the last value.
        super.requestRebind();
    }
    public cn.pririrex.www.entities.MatchDetailBbAnalyseInfo getAnalyse() {
        return mAnalyse;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change inside the bound object never triggers
        // a rebind; callers must call setAnalyse again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock: a setAnalyse that arrives during this pass sets
            // fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String analyseRfString = null;
        java.lang.String analyseRfSignedString = null;
        java.lang.String analyseRfText = null;
        // Stays 0 when analyse is null, which sends rf down the non-positive branch below.
        double analyseRf = 0;
        java.lang.String analyseOddsDxf0 = null;
        java.lang.String analyseOddsSfc8 = null;
        java.lang.String analyseDxf = null;
        java.lang.String analyseOddsSfc5 = null;
        java.lang.String analyseOddsDxf1 = null;
        java.lang.String analyseOddsSfc11 = null;
        java.lang.String analyseOddsRfsf0 = null;
        java.lang.String analyseOddsSfc10 = null;
        java.lang.String analyseOddsSfc1 = null;
        java.lang.String analyseOddsSf1 = null;
        int analyseRfColor = 0;
        java.lang.String analyseOddsSfc7 = null;
        java.lang.String analyseOddsSfc9 = null;
        java.lang.String analyseOddsSfc6 = null;
        java.lang.String analyseOddsSfc0 = null;
        java.lang.String analyseOddsSfc2 = null;
        java.lang.String analyseOddsSf0 = null;
        java.lang.String analyseOddsSfc4 = null;
        cn.pririrex.www.entities.MatchDetailBbAnalyseInfo analyse = mAnalyse;
        java.util.List<java.lang.String> analyseOddsDxf = null;
        boolean analyseRfSymbol = false;
        java.util.List<java.lang.String> analyseOddsSfc = null;
        java.util.List<java.lang.String> analyseOddsSf = null;
        cn.pririrex.www.entities.MatchDetailBbAnalyseInfo.OddsEntity analyseOdds = null;
        java.util.List<java.lang.String> analyseOddsRfsf = null;
        java.lang.String analyseOddsSfc3 = null;
        java.lang.String analyseOddsRfsf1 = null;

        // True after either setAnalyse or invalidateAll; both recompute every view.
        if ((dirtyFlags & 0x3L) != 0) {

                if (analyse != null) {
                    // read analyse.rf
                    analyseRf = analyse.getRf();
                    // read analyse.dxf
                    analyseDxf = analyse.getDxf();
                    // read analyse.odds
                    analyseOdds = analyse.getOdds();
                }

                        // read analyse.rf > 0
                        analyseRfSymbol = (analyseRf) > (0);
                // Only the local copy gets these bits: 0x8 and 0x20 select the "+" text and the
                // NewRedTheme color when rf > 0, and 0x4 and 0x10 select the plain text and
                // BgGreen2 otherwise, including rf == 0.
                if((dirtyFlags & 0x3L) != 0) {
                    if(analyseRfSymbol) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                    }
                }

                // A null odds object leaves all four lists null, so every odds view is later given
                // null text.
                if (analyseOdds != null) {
                    // read analyse.odds.dxf
                    analyseOddsDxf = analyseOdds.getDxf();
                    // read analyse.odds.sfc
                    analyseOddsSfc = analyseOdds.getSfc();
                    // read analyse.odds.sf
                    analyseOddsSf = analyseOdds.getSf();
                    // read analyse.odds.rfsf
                    analyseOddsRfsf = analyseOdds.getRfsf();
                }

                if (analyseRfSymbol) {
                        // The color is resolved through rfView's resources.
                        analyseRfColor = DynamicUtil.getColorFromResource(rfView, R.color.NewRedTheme);
                }
                else {
                        analyseRfColor = DynamicUtil.getColorFromResource(rfView, R.color.BgGreen2);
                }

                // Each list must hold at least 2 entries, and sfc at least 12; a shorter list
                // makes get throw IndexOutOfBoundsException and the pass stops. Extra entries are
                // ignored.
                if (analyseOddsDxf != null) {
                        analyseOddsDxf0 = analyseOddsDxf.get(0);
                        analyseOddsDxf1 = analyseOddsDxf.get(1);
                }
                if (analyseOddsSfc != null) {
                        analyseOddsSfc0 = analyseOddsSfc.get(0);
                        analyseOddsSfc1 = analyseOddsSfc.get(1);
                        analyseOddsSfc2 = analyseOddsSfc.get(2);
                        analyseOddsSfc3 = analyseOddsSfc.get(3);
                        analyseOddsSfc4 = analyseOddsSfc.get(4);
                        analyseOddsSfc5 = analyseOddsSfc.get(5);
                        analyseOddsSfc6 = analyseOddsSfc.get(6);
                        analyseOddsSfc7 = analyseOddsSfc.get(7);
                        analyseOddsSfc8 = analyseOddsSfc.get(8);
                        analyseOddsSfc9 = analyseOddsSfc.get(9);
                        analyseOddsSfc10 = analyseOddsSfc.get(10);
                        analyseOddsSfc11 = analyseOddsSfc.get(11);
                }
                if (analyseOddsSf != null) {
                        analyseOddsSf0 = analyseOddsSf.get(0);
                        analyseOddsSf1 = analyseOddsSf.get(1);
                }
                if (analyseOddsRfsf != null) {
                        analyseOddsRfsf0 = analyseOddsRfsf.get(0);
                        analyseOddsRfsf1 = analyseOddsRfsf.get(1);
                }
            }
        // Since one of 0x4 or 0x8 is always set whenever 0x3 was, this runs on every pass that
        // recomputes. String.valueOf gives "3.5" for 3.5 and "0.0" for 0.
        if ((dirtyFlags & 0xcL) != 0) {
                // read String.valueOf(analyse.rf)
                analyseRfString = java.lang.String.valueOf(analyseRf);
                // Only a positive rf gets the "+": 3.5 becomes "+3.5", while -2.5 keeps its own
                // sign as "-2.5".
                if ((dirtyFlags & 0x8L) != 0) {
                        // read "+" + String.valueOf(analyse.rf)
                        analyseRfSignedString = "+" + analyseRfString;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // Example: with analyse null, rf is 0, the plain branch is taken and rfView shows
                // "0.0" in BgGreen2.
                analyseRfText = analyseRfSymbol ? analyseRfSignedString : analyseRfString;
        }

        // Every bound view is written in one block, so a null value clears that view's text
        // instead of leaving an old one.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.sfOdds1View, analyseOddsSf1);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sfcItem4View, analyseOddsSfc4);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sfcItem5View, analyseOddsSfc5);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sfcItem6View, analyseOddsSfc6);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sfcItem7View, analyseOddsSfc7);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sfcItem8View, analyseOddsSfc8);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sfcItem9View, analyseOddsSfc9);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sfcItem10View, analyseOddsSfc10);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sfcItem11View, analyseOddsSfc11);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dxfView, analyseDxf);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dxf0View, analyseOddsDxf0);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sfOdds0View, analyseOddsSf0);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dxf1View, analyseOddsDxf1);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rfView, analyseRfText);
            // The color is set on every pass together with the text, so a sign change of rf flips
            // both at once.
            this.rfView.setTextColor(analyseRfColor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rfsf1View, analyseOddsRfsf1);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rfsf0View, analyseOddsRfsf0);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sfcItem0View, analyseOddsSfc0);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sfcItem1View, analyseOddsSfc1);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sfcItem2View, analyseOddsSfc2);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sfcItem3View, analyseOddsSfc3);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Uses the default DataBindingComponent; the four-argument form does the inflation.
     */
    public static MatchDetailBbAnalyseOddsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MatchDetailBbAnalyseOddsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil returns the binding for the inflated root; with attachToRoot true the
        // view is also added to root.
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.match_detail_bb_analyse_odds, root, attachToRoot, bindingComponent);
    }
    public static MatchDetailBbAnalyseOddsBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MatchDetailBbAnalyseOddsBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root's layout params are not built against any
        // container, then checks and binds it through bind.
        return bind(inflater.inflate(R.layout.match_detail_bb_analyse_odds, null, false), bindingComponent);
    }
    public static MatchDetailBbAnalyseOddsBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MatchDetailBbAnalyseOddsBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The layout root carries this tag string; any view from another layout fails the check
        // and throws RuntimeException.
        if (!"layout/match_detail_bb_analyse_odds_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MatchDetailBbAnalyseOddsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): analyse
        flag 1 (0x2L): null
        flag 2 (0x4L): analyse.rf > 0 ? ... : String.valueOf(analyse.rf)
        flag 3 (0x8L): analyse.rf > 0 ? "+" + String.valueOf(analyse.rf) : ...
        flag 4 (0x10L): analyse.rf > 0 ? ... : @color/BgGreen2
        flag 5 (0x20L): analyse.rf > 0 ? @color/NewRedTheme : ...
    flag mapping end*/
}
