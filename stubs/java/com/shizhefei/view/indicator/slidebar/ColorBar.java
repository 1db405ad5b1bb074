/*
 * Stand-in for com.shizhefei.view.indicator.slidebar.ColorBar (shizhefei ViewPagerIndicator),
 * which Maven Central does not serve. Written from this app's callers: a bar of one colour along
 * the bottom of the selected tab.
 */
package com.shizhefei.view.indicator.slidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

public class ColorBar {

    private final Paint paint = new Paint();
    private final float height;

    /**
     * height is in dp; 0 draws no bar.
     */
    public ColorBar(Context context, int color, int height) {
        paint.setColor(color);
        this.height = height * context.getResources().getDisplayMetrics().density;
    }

    public void draw(Canvas canvas, float left, float right, int bottom) {
        canvas.drawRect(left, bottom - height, right, bottom, paint);
    }
}
