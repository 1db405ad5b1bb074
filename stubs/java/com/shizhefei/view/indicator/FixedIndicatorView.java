/*
 * Stand-in for com.shizhefei.view.indicator.FixedIndicatorView (shizhefei ViewPagerIndicator),
 * which Maven Central does not serve. Written from this app's callers: a row of tabs of equal
 * width, one selected, with a bar under the selected tab that follows the pager's scroll.
 */
package com.shizhefei.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

public class FixedIndicatorView extends LinearLayout {

    private ColorBar scrollBar;
    private OnTransitionTextListener transitionListener;
    private int currentItem;
    /**
     * Where the bar is, in tabs from the left: 1.5 is halfway between the second and third tab.
     */
    private float barPosition;

    public FixedIndicatorView(Context context) {
        this(context, null);
    }

    public FixedIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setScrollBar(ColorBar scrollBar) {
        this.scrollBar = scrollBar;
        invalidate();
    }

    public void setOnTransitionListener(OnTransitionTextListener transitionListener) {
        this.transitionListener = transitionListener;
        setCurrentItem(currentItem);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        currentItem = item;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == item);
            if (transitionListener != null) {
                transitionListener.onTransition(getChildAt(i), i == item);
            }
        }
        moveBar(item);
    }

    void moveBar(float position) {
        barPosition = position;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (scrollBar != null && getChildCount() > 0) {
            float tabWidth = getWidth() / (float) getChildCount();
            scrollBar.draw(canvas, barPosition * tabWidth, (barPosition + 1) * tabWidth, getHeight());
        }
    }
}
