package cn.pririrex.www.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import cn.pririrex.www.entities.CommentInfo;
import cn.pririrex.www.entities.SubComments;
import cn.pririrex.www.utils.Common;
import cn.pririrex.www.utils.SubFloorFactory;

/**
 * The replies a comment quotes, drawn as nested floors: floor 1 (the oldest) innermost, each later
 * floor's frame (the bound drawer) around all floors before it. With more than MAX_FLOORS floors,
 * all but the first and last SHOWN_AT_ENDS are folded into one item; tapping it unfolds them for
 * the comment and binds its row (position in the binder) again. Call init after the setters.
 */
public class FloorView extends LinearLayout {
    private static final int MAX_FLOORS = 5;
    private static final int SHOWN_AT_ENDS = 2;

    private SubComments comments;
    private SubFloorFactory factory;
    private Drawable boundDrawer;
    private CommentInfo commentInfo;
    private int position;
    private RecyclerView.Adapter binder;
    private final int gap;

    public FloorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        gap = Common.dip2px(context, 3);
    }

    public void setComments(SubComments comments) {
        this.comments = comments;
    }

    public void setFactory(SubFloorFactory factory) {
        this.factory = factory;
    }

    public void setBoundDrawer(Drawable boundDrawer) {
        this.boundDrawer = boundDrawer;
    }

    public void setCommentInfo(CommentInfo commentInfo, int position) {
        this.commentInfo = commentInfo;
        this.position = position;
    }

    public void setBinder(RecyclerView.Adapter binder) {
        this.binder = binder;
    }

    public void init() {
        removeAllViews();
        int n = comments.getFloorNum();
        boolean fold = n > MAX_FLOORS && !commentInfo.isUnfolded();
        for (int i = 0; i < n; i++) {
            if (fold && i == SHOWN_AT_ENDS) {
                View hide = factory.buildSubHideFloor(n - 2 * SHOWN_AT_ENDS, this);
                hide.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        commentInfo.setUnfolded(true);
                        binder.notifyItemChanged(position);
                    }
                });
                addView(hide);
                i = n - SHOWN_AT_ENDS - 1;
            } else {
                addView(factory.buildSubFloor(comments.get(i), i + 1, this));
            }
        }
        // Child i sits one gap inside its own frame, which is inset (count - 1 - i) gaps, and one
        // gap below the frame of the floor before it.
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            LayoutParams lp = (LayoutParams) getChildAt(i).getLayoutParams();
            lp.leftMargin = lp.rightMargin = (count - i) * gap;
            lp.topMargin = i == 0 ? count * gap : 2 * gap;
            lp.bottomMargin = i == count - 1 ? gap : 0;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Outer frames first, so each inner frame is drawn over the one around it.
        int count = getChildCount();
        for (int i = count - 1; i >= 0; i--) {
            int inset = (count - 1 - i) * gap;
            boundDrawer.setBounds(inset, inset, getWidth() - inset, getChildAt(i).getBottom() + gap);
            boundDrawer.draw(canvas);
        }
        super.dispatchDraw(canvas);
    }
}
