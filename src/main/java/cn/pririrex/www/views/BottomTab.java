/*
 * Contract for one bottom-bar tab: its check button and hint view, a way for the group to uncheck
 * it, and a listener for check changes.
 */
package cn.pririrex.www.views;

import android.widget.CompoundButton;
import android.widget.TextView;

/**
 * 底部导航栏的一个标签：一个可选中的标签按钮和一个提示角标
 */
public interface BottomTab {

    CompoundButton getTabButton();

    TextView getHint();

    void setChecked(boolean checked);

    void setOnCheckedChangeListener(BottomTabImpl.OnCheckedChangeListener listener);
}
