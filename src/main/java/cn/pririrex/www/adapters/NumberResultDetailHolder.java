package cn.pririrex.www.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of one detail form row, kept in the row's tag. The *2 columns exist only in some row
 * layouts and are null elsewhere.
 */
class NumberResultDetailHolder {
    TextView LeftTextView;
    TextView MidTextView;
    TextView RightTextView;
    TextView rightTextView2;
    TextView LeftHintTextView;
    TextView MidHintTextView;
    TextView RightHintTextView;
    TextView rightHintTextView2;
    LinearLayout headerView;
    View devider;
}
