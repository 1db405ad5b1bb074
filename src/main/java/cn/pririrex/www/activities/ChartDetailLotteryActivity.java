/*
 * Shows a lottery chart ranking on the shared chart detail screen, taking the chart type from the
 * ChartType intent extra and building rows with a lottery adapter.
 */
package cn.pririrex.www.activities;

import cn.pririrex.www.adapters.NewChartDetailBaseAdapter;
import cn.pririrex.www.adapters.NewChartDetailLotteryAdapter;
import cn.pririrex.www.entities.CircleNewChartBaseInfo;

import com.app.vipc.databinding.ChartRankActivityBinding;

import java.util.List;

public class ChartDetailLotteryActivity extends NewChartDetailBaseActivity{

    private String type;

    @Override
    protected void init(ChartRankActivityBinding binding) {
        // Set before super.init runs, so getType already has a value during the parent's setup.
        type = getIntent().getExtras().getString("ChartType");
        super.init(binding);
    }
    @Override
    public NewChartDetailBaseAdapter getAdapter(List<CircleNewChartBaseInfo.ListEntity> data) {
        return new NewChartDetailLotteryAdapter(data);
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public boolean isSport() {
        return false;
    }
}
