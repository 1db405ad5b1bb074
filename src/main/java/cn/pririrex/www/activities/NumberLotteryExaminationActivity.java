package cn.pririrex.www.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.NumberLotteryCheckUpInfo;
import cn.pririrex.www.event.CheckAgainEvent;

import de.greenrobot.event.EventBus;

/**
 * Shows the check-up of a pick, passed as NumberLotteryCheckUpInfo in the "info" extra: the pick,
 * the number of draws it was compared with and its wins per prize level. Its button
 * starts a new check: the pickers are reset through CheckAgainEvent and this screen closes.
 */
public class NumberLotteryExaminationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle("体检报告");
        NumberLotteryCheckUpInfo info = (NumberLotteryCheckUpInfo) getIntent().getSerializableExtra("info");
        StringBuilder report = new StringBuilder(TextUtils.join(" ", info.getNumbers()))
                .append("\n对比").append(info.getIssues()).append("期开奖");
        for (NumberLotteryCheckUpInfo.Prize prize : info.getPrizes()) {
            report.append("\n").append(prize.getName()).append(" ").append(prize.getCount()).append("次");
        }
        TextView text = new TextView(this);
        text.setText(report);
        Button again = new Button(this);
        again.setText("再测一注");
        again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new CheckAgainEvent());
                finish();
            }
        });
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(text);
        content.addView(again);
        setContentView(content);
    }
}
