/*
 * Shows a detail screen with a fixed title and an up button. Taps inside its content are routed to
 * ClickHandlers by view id: avatar taps, like and unlike taps, and post taps.
 */
package cn.pririrex.www.activities;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.View;

import cn.pririrex.www.handlers.ClickHandlers;

import com.app.vipc.R;

public class CircleMatchRecDetailActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_match_rec_detail);
        final ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle("网友态度");
    }

    @Override
    public void onClick(View view) {
        // Like and unlike share one handler. Any other id falls through and is ignored, and each
        // tap creates a fresh ClickHandlers.
        switch (view.getId()) {
            case R.id.HeadPortrait:
                new ClickHandlers().onClickHeadPortrait(view);
                break;
            case R.id.like:
            case R.id.unLike:
                new ClickHandlers().onClickLikeUnlike(view);
                break;
            case R.id.circle_post_layout:
                new ClickHandlers().onClickPostItem(view, false);
                break;

        }
    }
}
