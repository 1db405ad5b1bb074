/*
 * Hosts the personal centre layout under a transparent status bar and action bar with an empty
 * title and an up button, so the page content shows behind them.
 */
package cn.pririrex.www.activities;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import com.app.vipc.R;

/**
 * 个人中心
 */
public class PersonalActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal2);
        // tintManager is inherited from BaseActivity; giving it a transparent colour lets the
        // layout show through the status bar.
        tintManager.setStatusBarTintResource(R.color.transparent);
        getSupportActionBar().setBackgroundDrawable(
                new ColorDrawable(getResources().getColor(R.color.Transparent)));
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
}
