/*
 * Sets up a message screen whose action bar carries a custom radio-group view, and routes taps on
 * avatars and message items to ClickHandlers.
 */
package cn.pririrex.www.activities;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import cn.pririrex.www.handlers.ClickHandlers;
import cn.pririrex.www.utils.Common;

import com.app.vipc.R;

public class CircleMessageActivity extends BaseActivity implements View.OnClickListener {
    RadioGroup radioGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The radio-group layout is inflated on its own, without a parent, because it becomes the
        // action bar's custom view rather than part of the content. Its RadioGroup is kept for
        // getRadioGroup.
        View v = LayoutInflater.from(this).inflate(R.layout.circle_message_radio_group, null);
        radioGroup = (RadioGroup) v.findViewById(R.id.topBarRadioGroup);
        setContentView(R.layout.activity_circle_message);
        // The view spans the full width at a height of 35 dp, converted to pixels for this
        // context, and is centered.
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(
                ActionBar.LayoutParams.MATCH_PARENT, Common.dip2px(this, 35.0F));
        layoutParams.gravity = Gravity.CENTER;
        getSupportActionBar().setCustomView(v, layoutParams);
    }

    public RadioGroup getRadioGroup() {
        return radioGroup;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.HeadPortrait:
                new ClickHandlers().onClickHeadPortrait(view);
                break;
            case R.id.circle_message_layout:
                // Message items pass true here, while post taps in the other activities pass
                // false.
                new ClickHandlers().onClickPostItem(view,true);
                break;
            default:break;
        }
    }
}
