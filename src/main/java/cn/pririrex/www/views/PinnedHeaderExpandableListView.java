package cn.pririrex.www.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListView;

/**
 * ExpandableListView that keeps the group of the first visible row pinned as a header over the top
 * of the list. The header view comes from the OnHeaderUpdateListener, which fills it in whenever the
 * list scrolls or requestRefreshHeader is called; the next group row pushes it up as it arrives.
 */
public class PinnedHeaderExpandableListView extends ExpandableListView implements AbsListView.OnScrollListener {

    public interface OnHeaderUpdateListener {
        View getPinnedHeader();

        void updatePinnedHeader(View headerView, int firstVisibleGroupPos);
    }

    private OnHeaderUpdateListener mHeaderUpdateListener;
    private View mHeaderView;
    /**
     * Group shown in the header, -1 when there is none (no adapter or no group).
     */
    private int mHeaderGroup = -1;
    /**
     * 0, or negative while the next group row pushes the header up.
     */
    private int mHeaderTop;
    private OnGroupClickListener mGroupClickListener;
    private boolean mHeaderGroupClickable = true;
    private boolean mTouchOnHeader;

    public PinnedHeaderExpandableListView(Context context) {
        super(context);
        setOnScrollListener(this);
    }

    public PinnedHeaderExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(this);
    }

    public PinnedHeaderExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOnScrollListener(this);
    }

    public void setOnHeaderUpdateListener(OnHeaderUpdateListener listener) {
        mHeaderUpdateListener = listener;
        mHeaderView = listener == null ? null : listener.getPinnedHeader();
        requestLayout();
        requestRefreshHeader();
    }

    @Override
    public void setOnGroupClickListener(OnGroupClickListener onGroupClickListener) {
        setOnGroupClickListener(onGroupClickListener, true);
    }

    /**
     * @param isHeaderGroupClickable whether a tap on the pinned header acts as a tap on its group
     *                               (the listener first, then expand or collapse)
     */
    public void setOnGroupClickListener(OnGroupClickListener onGroupClickListener, boolean isHeaderGroupClickable) {
        mGroupClickListener = onGroupClickListener;
        mHeaderGroupClickable = isHeaderGroupClickable;
        super.setOnGroupClickListener(onGroupClickListener);
    }

    /**
     * Fills the header in again for the group at the top, e.g. after that group was expanded.
     */
    public void requestRefreshHeader() {
        refreshHeader();
        invalidate();
    }

    private void refreshHeader() {
        mHeaderGroup = -1;
        if (mHeaderView == null || getExpandableListAdapter() == null || getWidth() == 0) {
            return;
        }
        int firstVisiblePos = getFirstVisiblePosition();
        int group = getPackedPositionGroup(getExpandableListPosition(firstVisiblePos));
        if (group < 0) {
            return;
        }
        mHeaderUpdateListener.updatePinnedHeader(mHeaderView, group);
        layoutHeader();
        mHeaderGroup = group;
        mHeaderTop = 0;
        View second = getChildAt(1);
        if (second != null && getFlatListPosition(getPackedPositionForGroup(group + 1)) == firstVisiblePos + 1
                && second.getTop() < mHeaderView.getMeasuredHeight()) {
            mHeaderTop = second.getTop() - mHeaderView.getMeasuredHeight();
        }
    }

    private void layoutHeader() {
        ViewGroup.LayoutParams lp = mHeaderView.getLayoutParams();
        int heightSpec = lp != null && lp.height > 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        mHeaderView.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY), heightSpec);
        mHeaderView.layout(0, 0, mHeaderView.getMeasuredWidth(), mHeaderView.getMeasuredHeight());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        refreshHeader();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mHeaderView != null && mHeaderGroup >= 0) {
            canvas.save();
            canvas.translate(0, mHeaderTop);
            mHeaderView.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean onHeader = mHeaderView != null && mHeaderGroup >= 0
                && ev.getY() < mHeaderTop + mHeaderView.getMeasuredHeight();
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mTouchOnHeader = onHeader;
        }
        if (!mTouchOnHeader) {
            return super.dispatchTouchEvent(ev);
        }
        // A touch that starts on the header belongs to the header, not to the row under it.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            mTouchOnHeader = false;
            if (onHeader && mHeaderGroupClickable) {
                clickHeaderGroup(mHeaderGroup);
            }
        } else if (ev.getAction() == MotionEvent.ACTION_CANCEL) {
            mTouchOnHeader = false;
        }
        return true;
    }

    private void clickHeaderGroup(int group) {
        long id = getExpandableListAdapter().getGroupId(group);
        if (mGroupClickListener != null && mGroupClickListener.onGroupClick(this, mHeaderView, group, id)) {
            return;
        }
        if (isGroupExpanded(group)) {
            collapseGroup(group);
            setSelectedGroup(group);
        } else {
            expandGroup(group);
        }
        requestRefreshHeader();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        refreshHeader();
    }
}
