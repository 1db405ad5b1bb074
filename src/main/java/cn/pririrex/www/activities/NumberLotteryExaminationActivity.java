package cn.pririrex.www.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import cn.pririrex.www.event.CheckAgainEvent;

import de.greenrobot.event.EventBus;

/**
 * Shows the check-up of a pick, passed as NumberLotteryCheckUpInfo in the "info" extra. Its button
 * starts a new check: the pickers are reset through CheckAgainEvent and this screen closes.
 */
public class NumberLotteryExaminationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle("体检报告");
        Button again = new Button(this);
        again.setText("再测一注");
        again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new CheckAgainEvent());
                finish();
            }
        });
        setContentView(again);
    }
}
