/*
 * Stand-in for com.readystatesoftware.viewbadger.BadgeView (android-viewbadger), which Maven
 * Central does not serve. Written from this app's callers: a text badge drawn over a corner or
 * side of its target view.
 */
package com.readystatesoftware.viewbadger;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class BadgeView extends TextView {

    public static final int POSITION_TOP_RIGHT = 2;

    /**
     * Indexed by position: 1 top left, 2 top right, 3 bottom left, 4 bottom right, 5 centre,
     * 6 centre left, 7 centre right.
     */
    private static final int[] GRAVITY = {0, Gravity.TOP | Gravity.LEFT, Gravity.TOP | Gravity.RIGHT,
            Gravity.BOTTOM | Gravity.LEFT, Gravity.BOTTOM | Gravity.RIGHT, Gravity.CENTER,
            Gravity.CENTER_VERTICAL | Gravity.LEFT, Gravity.CENTER_VERTICAL | Gravity.RIGHT};

    private final View target;
    private int position = POSITION_TOP_RIGHT;
    private int margin;

    /**
     * size is the badge's least width and height in dp, so a short count shows as a round dot.
     */
    public BadgeView(Context context, View target, int size) {
        super(context);
        this.target = target;
        int px = (int) (size * getResources().getDisplayMetrics().density);
        setMinWidth(px);
        setMinHeight(px);
        setGravity(Gravity.CENTER);
        setVisibility(GONE);
    }

    public void setBadgeBackground(Drawable background) {
        setBackground(background);
    }

    public void setBadgePosition(int position) {
        this.position = position;
    }

    /**
     * Space in px between the badge and the target's edges.
     */
    public void setBadgeMargin(int margin) {
        this.margin = margin;
    }

    /**
     * The first show puts the target in a frame, at the target's place in its parent, and the
     * badge over it in that frame.
     */
    public void show() {
        if (getParent() == null) {
            ViewGroup parent = (ViewGroup) target.getParent();
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeViewAt(index);
            FrameLayout frame = new FrameLayout(getContext());
            parent.addView(frame, index, params);
            frame.addView(target, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            frame.addView(this);
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, GRAVITY[position]);
        params.setMargins(margin, margin, margin, margin);
        setLayoutParams(params);
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
