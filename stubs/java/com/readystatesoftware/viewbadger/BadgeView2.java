/*
 * Stand-in for com.readystatesoftware.viewbadger.BadgeView2 (a variant of android-viewbadger's
 * BadgeView), which Maven Central does not serve. Written from this app's callers: a text badge
 * of any length over a view group, on a rounded background of one colour.
 */
package com.readystatesoftware.viewbadger;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;

public class BadgeView2 extends BadgeView {

    public BadgeView2(Context context, ViewGroup target) {
        super(context, target, 0);
        int padding = (int) (4 * getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
    }

    public void setBadgeBackgroundColor(int color) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        background.setCornerRadius(getResources().getDisplayMetrics().density * 8);
        setBadgeBackground(background);
    }
}
