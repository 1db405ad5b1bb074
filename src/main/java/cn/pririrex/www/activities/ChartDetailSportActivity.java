/*
 * Shows the sport chart ranking on the shared chart detail screen with a sport adapter. On the
 * first visit it overlays an introduction image that takes two taps to dismiss. The flag is
 * cleared as soon as the overlay is shown, so it appears only once even if it is never dismissed.
 */
package cn.pririrex.www.activities;

import android.view.View;
import android.widget.ImageView;

import cn.trinea.android.common.util.PreferencesUtils;
import cn.pririrex.www.adapters.NewChartDetailBaseAdapter;
import cn.pririrex.www.adapters.NewChartDetailSportAdapter;
import cn.pririrex.www.entities.CircleNewChartBaseInfo;

import com.app.vipc.R;
import com.app.vipc.databinding.ChartRankActivityBinding;

import java.util.List;

public class ChartDetailSportActivity extends NewChartDetailBaseActivity{

    private static final String NEW_CHART_JC_INTRODUCTION = "new_chart_jc_introduction";

    @Override
    protected void init(ChartRankActivityBinding binding) {
        super.init(binding);
        final ImageView imageView = mAq.id(R.id.introduce).getImageView();
        // Defaults to true, so a missing key counts as a first visit.
        boolean isSportIntroduce = PreferencesUtils.getBoolean(getApplicationContext(), NEW_CHART_JC_INTRODUCTION, true);
        if (isSportIntroduce) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The first tap swaps in a second image and tags the view; the second tap sees
                    // the tag and hides the view.
                    if (v.getTag(R.id.intro_jc_chart) != null) {
                        v.setVisibility(View.GONE);
                    } else {
                        imageView.setImageResource(R.drawable.introduce_jc_month);
                        v.setTag(R.id.intro_jc_chart, true);
                    }
                }
            });
            PreferencesUtils.putBoolean(getApplicationContext(), NEW_CHART_JC_INTRODUCTION, false);
        }
    }

    @Override
    public NewChartDetailBaseAdapter getAdapter(List<CircleNewChartBaseInfo.ListEntity> data) {
        return new NewChartDetailSportAdapter(data);
    }

    @Override
    public String getType() {
        return "sport";
    }

    @Override
    public boolean isSport() {
        return true;
    }
}
