/*
 * Binds one circle post list item. It wraps the views of the circle_post_item_layout tree and
 * holds six bindable values, which it pushes into those views and into the included plan header
 * and footer bindings. Each setter records a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the object lock. It derives
 * visibilities, the content line limit and the bottom-view state only for changed inputs, and
 * writes just the affected views. It then runs pending bindings for the two included layouts and
 * for any view stubs that have been inflated.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.CircleBasePostItemInfo;

import com.app.vipc.R;

public class CirclePostItemLayoutBinding extends android.databinding.ViewDataBinding {

    /**
     * Root slot 0 includes circle_plan_header and circle_plan_footer, whose bindings land in slots
     * 5 and 6 of the 13-entry array that mapBindings returns.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0,
            new String[] {"circle_plan_header","circle_plan_footer"},
            new int[] {5,6},
            new int[] {R.layout.circle_plan_header,R.layout.circle_plan_footer});
        // Views with ids but no binding expression get fixed slots 7 to 12, so the constructor can
        // pick the view stubs out of the mapped array by index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ShareFootballPlanLayout, 7);
        sViewsWithIds.put(R.id.ShareBasketballPlanLayout, 8);
        sViewsWithIds.put(R.id.ShareSsqDltPlanLayout, 9);
        sViewsWithIds.put(R.id.Share3DPlanLayout, 10);
        sViewsWithIds.put(R.id.Share3DZxPlanLayout, 11);
        sViewsWithIds.put(R.id.images_9_layout, 12);
    }
    // views
    public final android.databinding.ViewStubProxy Share3DPlanLayout;
    public final android.databinding.ViewStubProxy Share3DZxPlanLayout;
    public final android.databinding.ViewStubProxy ShareBasketballPlanLayout;
    public final android.databinding.ViewStubProxy ShareFootballPlanLayout;
    public final android.databinding.ViewStubProxy ShareSsqDltPlanLayout;
    public final LinearLayout circlePostLayout;
    public final TextView content;
    public final ImageButton delete;
    public final android.databinding.ViewStubProxy images9Layout;
    /**
     * Child bindings for the included header and footer; invalidateAll, hasPendingBindings and
     * executeBindings all pass through to them.
     */
    private final CirclePlanHeaderBinding planHeaderBinding;
    private final CirclePlanFooterBinding planFooterBinding;
    private final View bottomView;
    private final ImageView winImageView;
    // variables
    private boolean mContent;
    private CircleBasePostItemInfo mInfo;
    private Boolean mBonusVisible;
    private Boolean mDateVisible;
    private Boolean mHeaderVisible;
    /**
     * A value of 0 is not used as a line limit; executeBindings replaces it with a default based
     * on the post type.
     */
    private int mMaxLines;

    /**
     * mapBindings walks the root once and fills 13 slots: 0 root layout, 1 delete button, 2
     * content text, 3 bottom view and 4 win image. Stubs are wrapped in ViewStubProxy with this as
     * the containing binding. setTag(null) clears the layout tags that the inflated views carried.
     * The closing invalidateAll makes the first executeBindings pass write every view.
     */
    public CirclePostItemLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.Share3DPlanLayout = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[10]);
        this.Share3DPlanLayout.setContainingBinding(this);
        this.Share3DZxPlanLayout = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[11]);
        this.Share3DZxPlanLayout.setContainingBinding(this);
        this.ShareBasketballPlanLayout = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[8]);
        this.ShareBasketballPlanLayout.setContainingBinding(this);
        this.ShareFootballPlanLayout = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[7]);
        this.ShareFootballPlanLayout.setContainingBinding(this);
        this.ShareSsqDltPlanLayout = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[9]);
        this.ShareSsqDltPlanLayout.setContainingBinding(this);
        this.circlePostLayout = (LinearLayout) bindings[0];
        this.circlePostLayout.setTag(null);
        this.content = (TextView) bindings[2];
        this.content.setTag(null);
        this.delete = (ImageButton) bindings[1];
        this.delete.setTag(null);
        this.images9Layout = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[12]);
        this.images9Layout.setContainingBinding(this);
        this.planHeaderBinding = (CirclePlanHeaderBinding) bindings[5];
        this.planFooterBinding = (CirclePlanFooterBinding) bindings[6];
        this.bottomView = (View) bindings[3];
        this.bottomView.setTag(null);
        this.winImageView = (ImageView) bindings[4];
        this.winImageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Setting only bit 0x80 is enough because every input mask tested in executeBindings (0x81,
     * 0x84, 0x88, 0x90, 0xa0, 0xc4) contains it. The header and footer are invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x80L;
        }
        planHeaderBinding.invalidateAll();
        planFooterBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Reports true while this binding or either included binding still has unapplied changes; the
     * lock keeps the flag read consistent with setters on other threads.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (planHeaderBinding.hasPendingBindings()) {
            return true;
        }
        if (planFooterBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes numeric variable ids to the typed setters and returns false for ids it does not
     * handle. Ids 11 and 47 are unboxed to primitives, so a null value for them throws
     * NullPointerException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 14 :
                return true;
            case 11 :
                setContent((boolean) variable);
                return true;
            case 30 :
                setInfo((CircleBasePostItemInfo) variable);
                return true;
            case 5 :
                setBonusVisible((Boolean) variable);
                return true;
            case 13 :
                setDateVisible((Boolean) variable);
                return true;
            case 21 :
                setHeaderVisible((Boolean) variable);
                return true;
            case 47 :
                setMaxLines((int) variable);
                return true;
        }
        return false;
    }

    public void setDeleteVisible(Boolean deleteVisible) {
    }
    public Boolean getDeleteVisible() {
        return null;
    }
    /**
     * Every setter follows the same steps: store the value, set its own dirty bit (content 0x1,
     * info 0x4, bonusVisible 0x8, dateVisible 0x10, headerVisible 0x20, maxLines 0x40), notify
     * listeners, then request a rebind. No view is touched until executeBindings runs.
     */
    public void setContent(boolean content) {
        this.mContent = content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public boolean getContent() {
        return mContent;
    }
    /**
     * info feeds the text, both view tags, the win image, the bottom view, the header and footer,
     * and the default line limit.
     */
    public void setInfo(CircleBasePostItemInfo info) {
        this.mInfo = info;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public CircleBasePostItemInfo getInfo() {
        return mInfo;
    }
    public void setBonusVisible(Boolean bonusVisible) {
        this.mBonusVisible = bonusVisible;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public Boolean getBonusVisible() {
        return mBonusVisible;
    }
    public void setDateVisible(Boolean dateVisible) {
        this.mDateVisible = dateVisible;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public Boolean getDateVisible() {
        return mDateVisible;
    }
    public void setHeaderVisible(Boolean headerVisible) {
        this.mHeaderVisible = headerVisible;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public Boolean getHeaderVisible() {
        return mHeaderVisible;
    }
    public void setMaxLines(int maxLines) {
        this.mMaxLines = maxLines;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    public int getMaxLines() {
        return mMaxLines;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The flags are copied and zeroed under the lock, so a setter that runs during this pass marks
     * a fresh round instead of being lost. Fields are copied to locals so the pass works on one
     * consistent set of values.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean content = mContent;
        CircleBasePostItemInfo info = mInfo;
        Boolean bonusVisible = mBonusVisible;
        Boolean dateVisible = mDateVisible;
        Boolean headerVisible = mHeaderVisible;
        int maxLines = mMaxLines;
        java.lang.String infoWinImage = null;
        java.lang.String infoContent = null;
        int infoType = 0;
        CircleBasePostItemInfo.Jc jclqInfo = null;
        CircleBasePostItemInfo.Jc jczqInfo = null;
        boolean infoTypeNot2 = false;
        boolean jclqInfoNotNull = false;
        boolean jczqInfoNotNull = false;
        boolean infoHasJcPlan = false;
        boolean maxLinesZero = false;
        int typeDefaultMaxLines = 0;
        int contentMaxLines = 0;
        int contentVisibility = 0;
        int winImageVisibility = 0;
        int bottomViewVisibility = 0;

        // content true hides the text with GONE and false shows it. Bits 0x20000 and 0x10000 only
        // record which branch was taken.
        if ((dirtyFlags & 0x81L) != 0) {
            if((dirtyFlags & 0x81L) != 0) {
                if(content) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            contentVisibility = ((content) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // With a null info, the text and image stay null and infoType stays 0, so the post counts
        // as not type 2.
        if ((dirtyFlags & 0x84L) != 0) {

                if (info != null) {
                    // read info?.win_image
                    infoWinImage = info.getWinImage();
                    // read info?.content
                    infoContent = info.getContent();
                    // read info?.type
                    infoType = info.getType();
                }


                // read (info?.type != 2)
                infoTypeNot2 = (infoType) != (2);
            if((dirtyFlags & 0x84L) != 0) {
                if(infoTypeNot2) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
        }
        // bonusVisible true shows the win image; false removes it with GONE.
        if ((dirtyFlags & 0x88L) != 0) {
            if((dirtyFlags & 0x88L) != 0) {
                if(bonusVisible) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

            if (bonusVisible != null) {
                // read bonusVisible ? android.view.View.VISIBLE : android.view.View.GONE
                winImageVisibility = (bonusVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
        }
        // maxLinesZero is worked out whenever info or maxLines changed. Its branch bit 0x200000
        // decides whether the type default is computed below.
        if ((dirtyFlags & 0xc4L) != 0) {

                // read maxLines == 0
                maxLinesZero = (maxLines) == (0);
            if((dirtyFlags & 0xc4L) != 0) {
                if(maxLinesZero) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
        }
        // Runs when maxLines is 0 or the post is type 2. The type is read again here because a
        // change to maxLines alone skips the read of info above.
        if ((dirtyFlags & 0x240000L) != 0) {

                if ((dirtyFlags & 0x200000L) != 0) {

                        if (info != null) {
                            // read info?.type
                            infoType = info.getType();
                        }

                        // read (info?.type == 2)
                        boolean infoTypeIs2 = (infoType == 2);
                    if((dirtyFlags & 0x200000L) != 0) {
                        if(infoTypeIs2) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }

                        // read (info?.type == 2) ? 3 : 5
                        typeDefaultMaxLines = (infoTypeIs2) ? (3) : (5);
                }
                // jclq is read only for type-2 posts, since any other type hides the bottom view
                // whatever its plans are.
                if ((dirtyFlags & 0x40000L) != 0) {

                        if (info != null) {
                            // read info?.jclq
                            jclqInfo = info.getJclq();
                        }

                        // read (info?.jclq) != (null)
                        jclqInfoNotNull = (jclqInfo) != (null);
                    if((dirtyFlags & 0x40000L) != 0) {
                        if(jclqInfoNotNull) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }
                }
        }
        // Example: maxLines 0 with type 2 gives 3 lines, maxLines 0 with type 1 gives 5, and
        // maxLines 4 gives 4 for any type.
        if ((dirtyFlags & 0xc4L) != 0) {

                // a max line count of 0 falls back to 3 lines for type 2 posts and 5 lines otherwise
                contentMaxLines = (maxLinesZero) ? (typeDefaultMaxLines) : (maxLines);
        }
        // jczq is consulted only when jclq is null (bit 0x4000). When jclq is present,
        // infoHasJcPlan is already true without it.
        if ((dirtyFlags & 0x4000L) != 0) {

                if (info != null) {
                    // read info?.jczq
                    jczqInfo = info.getJczq();
                }

                // read (info?.jczq) != (null)
                jczqInfoNotNull = (jczqInfo) != (null);
        }
        if ((dirtyFlags & 0x40000L) != 0) {

                infoHasJcPlan = (jclqInfoNotNull) || (jczqInfoNotNull);
        }
        // Example: type 2 with jclq and jczq both null leaves hideBottomView false, so the view is
        // VISIBLE. Type 2 with a jczq plan, or any type other than 2, makes it GONE.
        if ((dirtyFlags & 0x84L) != 0) {

                // the bottom view is shown only for type 2 posts without a jclq or jczq plan
                boolean hideBottomView = (infoTypeNot2) || (infoHasJcPlan);
            if((dirtyFlags & 0x84L) != 0) {
                if(hideBottomView) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
                bottomViewVisibility = (hideBottomView) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }

        // The root layout and delete button are tagged with info, so the post can be read back
        // from them with getTag. The header and footer receive the same object.
        if ((dirtyFlags & 0x84L) != 0) {

            this.circlePostLayout.setTag(info);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.content, infoContent);
            this.delete.setTag(info);
            this.planHeaderBinding.setInfo(info);
            this.planFooterBinding.setInfo(info);
            this.bottomView.setVisibility(bottomViewVisibility);
            cn.pririrex.www.utils.Common.imageLoader(this.winImageView, infoWinImage);
        }
        // The limit is applied whenever info or maxLines changed, because the default depends on
        // the post type.
        if ((dirtyFlags & 0xc4L) != 0) {

            this.content.setMaxLines(contentMaxLines);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            this.content.setVisibility(contentVisibility);
        }
        // headerVisible and dateVisible are forwarded to the child bindings only when their own
        // bits or the invalidate bit are set.
        if ((dirtyFlags & 0xa0L) != 0) {

            this.planHeaderBinding.setHeaderVisible(headerVisible);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            this.planFooterBinding.setDateVisible(dateVisible);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            this.winImageView.setVisibility(winImageVisibility);
        }

        // Children run after this binding, so values just passed to them apply in the same pass. A
        // stub has a binding only after it is inflated, which is why each stub is checked for
        // null.
        planHeaderBinding.executePendingBindings();
        planFooterBinding.executePendingBindings();
        if (Share3DPlanLayout.getBinding() != null) {
            Share3DPlanLayout.getBinding().executePendingBindings();
        }
        if (Share3DZxPlanLayout.getBinding() != null) {
            Share3DZxPlanLayout.getBinding().executePendingBindings();
        }
        if (ShareBasketballPlanLayout.getBinding() != null) {
            ShareBasketballPlanLayout.getBinding().executePendingBindings();
        }
        if (ShareFootballPlanLayout.getBinding() != null) {
            ShareFootballPlanLayout.getBinding().executePendingBindings();
        }
        if (ShareSsqDltPlanLayout.getBinding() != null) {
            ShareSsqDltPlanLayout.getBinding().executePendingBindings();
        }
        if (images9Layout.getBinding() != null) {
            images9Layout.getBinding().executePendingBindings();
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows this to 0x80.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Inflates into the given parent through DataBindingUtil with the default binding component.
     */
    public static CirclePostItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static CirclePostItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (CirclePostItemLayoutBinding)DataBindingUtil.<CirclePostItemLayoutBinding>inflate(inflater, R.layout.circle_post_item_layout, root, attachToRoot, bindingComponent);
    }
    public static CirclePostItemLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, then binds the new root.
     */
    public static CirclePostItemLayoutBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.circle_post_item_layout, null, false), bindingComponent);
    }
    public static CirclePostItemLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Only a root carrying this layout's generated tag is accepted; any other view throws
     * RuntimeException.
     */
    public static CirclePostItemLayoutBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/circle_post_item_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CirclePostItemLayoutBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): content
        flag 2 (0x4L): info
        flag 3 (0x8L): bonusVisible
        flag 4 (0x10L): dateVisible
        flag 5 (0x20L): headerVisible
        flag 6 (0x40L): maxLines
        flag 7 (0x80L): invalidate all
        flag 8 (0x100L): info?.type == 2 is false
        flag 9 (0x200L): info?.type == 2 is true
        flag 10 (0x400L): bonusVisible is false
        flag 11 (0x800L): bonusVisible is true
        flag 12 (0x1000L): bottom view visible
        flag 13 (0x2000L): bottom view gone
        flag 14 (0x4000L): info?.jclq == null
        flag 15 (0x8000L): info?.jclq != null
        flag 16 (0x10000L): content is false
        flag 17 (0x20000L): content is true
        flag 18 (0x40000L): info?.type == 2
        flag 19 (0x80000L): info?.type != 2
        flag 20 (0x100000L): maxLines != 0
        flag 21 (0x200000L): maxLines == 0
    flag mapping end*/
}
