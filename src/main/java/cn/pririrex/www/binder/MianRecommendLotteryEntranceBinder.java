/*
 * Single-row entrance block in a recommendation list that opens web pages in
 * BrowserWebviewActivity. Two tiles, one and two, get click listeners when the holder is created,
 * and each logs an analytics event before opening its page. The binder itself listens to the radio
 * group and opens a page for the checked button. Because all wiring happens in newViewHolder,
 * bindViewHolder has nothing to do and getItemCount is fixed at 1.
 */
package cn.pririrex.www.binder;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import cn.pririrex.www.activities.BrowserWebviewActivity;
import cn.pririrex.www.adapters.RecyclerViewBaseAdapter;
import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.WebDefaultConfig;

import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.multiViewTypes.DataBinder;
import com.umeng.analytics.MobclickAgent;

import rx.Observable;

public class MianRecommendLotteryEntranceBinder extends DataBinder<UltimateRecyclerviewViewHolder> implements RadioGroup.OnCheckedChangeListener {


    public MianRecommendLotteryEntranceBinder(UltimateDifferentViewTypeAdapter dataBindAdapter) {
        super(dataBindAdapter);
    }

    @Override
    public UltimateRecyclerviewViewHolder newViewHolder(final ViewGroup parent) {
        View views = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_recommend_lottery_entrance, parent, false);

        RelativeLayout one = (RelativeLayout) views.findViewById(R.id.one);
        RelativeLayout two = (RelativeLayout) views.findViewById(R.id.two);
        // Observable.just emits both tiles in turn, so one listener body serves each; the switch
        // on the clicked view's id picks the event name and the URL.
        Observable.just(one, two).subscribe(view -> view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.one:
                        MobclickAgent.onEvent(parent.getContext(), "DgtTab_Icon1");
                        // The first tile builds its URL from the WebDefaultConfig.WEB base, while
                        // the second uses the ready-made APIParams.SSQ_ZONE.
                        String url = WebDefaultConfig.WEB + "/digit/tools?fr=android";
                        parent.getContext().startActivity(new Intent(parent.getContext(), BrowserWebviewActivity.class).putExtra("webview_params", url));
                        break;
                    case R.id.two:
                        MobclickAgent.onEvent(parent.getContext(), "DgtTab_Icon2");
                        parent.getContext().startActivity(new Intent(parent.getContext(), BrowserWebviewActivity.class).putExtra("webview_params", APIParams.SSQ_ZONE));
                        break;
                    default:
                        break;
                }
            }
        }));

        RecyclerViewBaseAdapter.ViewHolder vh = new RecyclerViewBaseAdapter.ViewHolder(views);

        RadioGroup radioGroup = (RadioGroup) views.findViewById(R.id.radioGroup);
        // The binder is the listener, so one instance serves every radio group it creates.
        radioGroup.setOnCheckedChangeListener(this);
        return vh;
    }

    @Override
    public void bindViewHolder(UltimateRecyclerviewViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        String url = "";
        switch (checkedId) {
            case R.id.radioButton:
                url = "/trends?in=home_digit";
                break;
            case R.id.radioButton2:
                url = "/ssq/excluder?in=home_digit";
                break;
            case R.id.radioButton3:
                url = "/ssq/history?in=home_digit";
                break;
            case R.id.radioButton4:
                url = "/fc3d/checkup?in=home_digit";
                break;
        }
        group.getContext().startActivity(new Intent(group.getContext(), BrowserWebviewActivity.class).putExtra("webview_params", WebDefaultConfig.WEB + url));
    }
}
