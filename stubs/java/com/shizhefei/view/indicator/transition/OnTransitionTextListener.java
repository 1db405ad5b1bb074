/*
 * Stand-in for com.shizhefei.view.indicator.transition.OnTransitionTextListener (shizhefei
 * ViewPagerIndicator), which Maven Central does not serve. Written from this app's callers: gives
 * a tab that is a TextView the selected or the normal text size and colour.
 */
package com.shizhefei.view.indicator.transition;

import android.view.View;
import android.widget.TextView;

public class OnTransitionTextListener {

    private final float selectSize;
    private final float unSelectSize;
    private final int selectColor;
    private final int unSelectColor;

    /**
     * Sizes are in sp.
     */
    public OnTransitionTextListener(float selectSize, float unSelectSize, int selectColor, int unSelectColor) {
        this.selectSize = selectSize;
        this.unSelectSize = unSelectSize;
        this.selectColor = selectColor;
        this.unSelectColor = unSelectColor;
    }

    public void onTransition(View tab, boolean selected) {
        if (tab instanceof TextView) {
            ((TextView) tab).setTextSize(selected ? selectSize : unSelectSize);
            ((TextView) tab).setTextColor(selected ? selectColor : unSelectColor);
        }
    }
}
