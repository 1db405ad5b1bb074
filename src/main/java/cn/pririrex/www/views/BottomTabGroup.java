/*
 * Keeps one tab checked at a time. A tab that becomes checked calls check, which unchecks every
 * other child implementing BottomTab and skips other children. An uncheck made here reports false,
 * so check is not entered again.
 */
package cn.pririrex.www.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 底部导航栏，子控件为BottomTab，同一时间只有一个标签被选中
 */
public class BottomTabGroup extends LinearLayout {

    public BottomTabGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 选中checked之后取消其他标签的选中状态
     */
    void check(BottomTab checked) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof BottomTab && getChildAt(i) != checked) {
                ((BottomTab) getChildAt(i)).setChecked(false);
            }
        }
    }
}
