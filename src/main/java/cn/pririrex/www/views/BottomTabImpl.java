/*
 * Builds a tab in code from layout attributes: a centred RadioButton that shows the text, text
 * colour and top icon, plus a hidden hint TextView placed to its right. When the button's checked
 * state changes, the tab first asks a parent BottomTabGroup to uncheck its siblings (only when it
 * becomes checked), then passes the change to its own listener. Both child views are created in
 * the constructor.
 */
package cn.pririrex.www.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.vipc.R;

/**
 * 底部导航栏的标签：文字和图标取自布局里的android:text、android:textColor、android:drawableTop，
 * 提示角标默认隐藏，显示在标签按钮右边
 */
public class BottomTabImpl extends RelativeLayout implements BottomTab, CompoundButton.OnCheckedChangeListener {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(BottomTabImpl bottomTab, boolean isChecked);
    }

    // obtainStyledAttributes要求属性按id从小到大排列
    private static final int[] ATTRS = {android.R.attr.textColor, android.R.attr.text, android.R.attr.drawableTop};

    private final RadioButton tabButton;
    private final TextView hint;
    private OnCheckedChangeListener listener;

    public BottomTabImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        tabButton = new RadioButton(context);
        // The hint's RIGHT_OF rule refers to this id.
        tabButton.setId(R.id.tab_btn);
        // With saving off, the framework does not restore the checked state; it comes only from
        // setChecked calls.
        tabButton.setSaveEnabled(false);
        // Removes the radio circle, leaving only text and icon.
        tabButton.setButtonDrawable((Drawable) null);
        tabButton.setGravity(Gravity.CENTER);
        // The colour is set only when textColor was given; otherwise the RadioButton keeps its
        // default colour.
        if (a.getColorStateList(0) != null) {
            tabButton.setTextColor(a.getColorStateList(0));
        }
        tabButton.setText(a.getText(1));
        // Index 2 is drawableTop; if it is absent, the icon is null and none is shown.
        tabButton.setCompoundDrawablesWithIntrinsicBounds(null, a.getDrawable(2), null, null);
        a.recycle();
        // Registered only after setup, so the initial text and drawable calls do not reach the
        // listener.
        tabButton.setOnCheckedChangeListener(this);
        LayoutParams buttonParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        buttonParams.addRule(CENTER_IN_PARENT);
        addView(tabButton, buttonParams);

        hint = new TextView(context);
        hint.setVisibility(View.GONE);
        LayoutParams hintParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        hintParams.addRule(RIGHT_OF, R.id.tab_btn);
        hintParams.addRule(ALIGN_PARENT_TOP);
        addView(hint, hintParams);
    }

    @Override
    public CompoundButton getTabButton() {
        return tabButton;
    }

    @Override
    public TextView getHint() {
        return hint;
    }

    @Override
    public void setChecked(boolean checked) {
        tabButton.setChecked(checked);
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only a check reaches the group. The unchecks that check causes arrive here with false
        // and go only to the listener.
        if (isChecked && getParent() instanceof BottomTabGroup) {
            ((BottomTabGroup) getParent()).check(this);
        }
        if (listener != null) {
            listener.onCheckedChanged(this, isChecked);
        }
    }
}
