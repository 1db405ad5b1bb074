/*
 * Builds a leaderboard screen from one circle leaderboard fetch. The response is split into six
 * lists under fixed type keys in a set order, and each list becomes a card inflated from
 * item_new_chart and appended to root. Each card shows a title image, a name and up to five
 * entries. Tapping the header opens a chart detail screen and tapping an entry opens that user's
 * sheet, but a logged-out user is sent to the login screen instead. Pull-to-refresh reruns the
 * same fetch and rebuilds every card.
 */
package cn.pririrex.www.fragments;

import android.content.Context;
import android.content.Intent;
import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.pririrex.www.activities.ChartDetailLotteryActivity;
import cn.pririrex.www.activities.ChartDetailSportActivity;
import cn.pririrex.www.activities.CircleMySheetActivity;
import cn.pririrex.www.activities.CircleOtherSheetActivity;
import cn.pririrex.www.activities.LoginActivity;
import cn.pririrex.www.entities.CircleLeaderBoardInfos;
import cn.pririrex.www.entities.CircleLeaderBoardItemInfo;
import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.state.StateManager;
import cn.pririrex.www.utils.NewChartUtil;

import com.app.vipc.R;
import com.app.vipc.databinding.ItemNewChartBinding;

import data.VipcDataClient;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * The string constants are both the map keys written by setData and the values matched by
 * getTitleImage, the click handlers and setRateText; only SPORT changes behaviour in the click
 * handlers and the rate text.
 */
public class CircleNewChartFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    private static final String NEW_CHART_INTRODUCTION = "new_chart_introduction";

    @Bind(R.id.root)
    LinearLayout root;

    /// 足球
    public static final String SPORT = "sport";
    /// 双色球
    public static final String SSQ = "ssq";
    /// 大乐透
    public static final String DLT = "dlt";
    /// 福彩3D
    public static final String FC3D = "fc3d";
    public static final String BLUE_MASTER = "bluemaster";
    /// 排列3
    public static final String PL3 = "pl3";

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        setContentView(R.layout.fragment_new_chart);
        // The view is looked up in the content view set just above, so root exists before setViews
        // fills it.
        root = (LinearLayout) getContentView().findViewById(R.id.root);
        setDefaultOnRefreshListener(this);
        setViews();
    }

    private void setViews() {
        Observable<CircleLeaderBoardInfos> o = VipcDataClient.getCircleData().getCircleLeaderBoardData();
        // The fetch is subscribed on the io scheduler, but observeOn comes before flatMap, so
        // setData and all of onNext run on the main thread; the flatMap only wraps the grouped map
        // in a single-item Observable.
        o.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).flatMap(new Func1<CircleLeaderBoardInfos, Observable<LinkedHashMap<String, List<CircleLeaderBoardItemInfo>>>>() {
            @Override
            public Observable<LinkedHashMap<String, List<CircleLeaderBoardItemInfo>>> call(CircleLeaderBoardInfos info) {
                LinkedHashMap<String, List<CircleLeaderBoardItemInfo>> map = setData(info);
                return Observable.just(map);
            }
        }).subscribe(new Subscriber<LinkedHashMap<String, List<CircleLeaderBoardItemInfo>>>() {
            @Override
            public void onCompleted() {
                mSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onError(Throwable e) {
                // Completion and error both stop the refresh spinner, so a failed fetch only logs
                // the error and leaves the existing cards in place.
                e.printStackTrace();
                mSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onNext(LinkedHashMap<String, List<CircleLeaderBoardItemInfo>> data) {
                // Clearing first stops repeated refreshes from stacking a second set of cards;
                // cards come out in the insertion order of setData's LinkedHashMap.
                root.removeAllViews();
                Set<String> keys = data.keySet();
                Iterator iterator = keys.iterator();

                while (iterator.hasNext()) {

                    final String key = (String) iterator.next().toString();

                    // Inflated without attaching to a parent, then added to root at the end of the
                    // loop once it is fully bound.
                    ItemNewChartBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_new_chart, container, false);
                    View headerView = binding.getRoot().findViewById(R.id.header);
                    List<CircleLeaderBoardItemInfo> infos = data.get(key);
                    binding.setIsEmptyHintShow(false);
                    final LinearLayout itemRoot = (LinearLayout) binding.getRoot().findViewById(R.id.itemRoot);

                    // The key is captured per card, so the header opens the sport detail screen
                    // for SPORT and otherwise the lottery detail screen with the key passed as
                    // ChartType.
                    headerView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // 如果没有登录 直接点击跳转到登录界面
                            if (!StateManager.getDefaultInstance().isLogin()){
                                getActivity().startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                            }else{
                                if (SPORT.equals(key)){
                                    startActivity(new Intent(getActivity(), ChartDetailSportActivity.class));
                                }else{
                                    startActivity(new Intent(getActivity(),ChartDetailLotteryActivity.class).putExtra("ChartType",key));
                                }
                            }
                        }
                    });
                    binding.setImage(getTitleImage(key));
                    binding.setName(NewChartUtil.getTitleName(key));

                    // The card layout has five fixed entry slots. With 3 entries, slots 0 to 2 are
                    // bound and clickable while slots 3 and 4 become INVISIBLE but keep their
                    // space. A null or empty list shows the empty hint and binds no slot, and
                    // entries past the fifth are not shown.
                    if (infos != null && infos.size() > 0) {
                        for (int i = 0; i < 5; i++) {
                            if (i < infos.size()) {
                                final CircleLeaderBoardItemInfo info = infos.get(i);
                                bindInfo(binding, i, info);

                                View view = itemRoot.getChildAt(i);
                                view.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Sport entries pass index 0 to the sheet screen, and
                                        // every other type passes 1.
                                        if (SPORT.equals(key)){
                                            clickAvatar(info,0);
                                        }else{
                                            clickAvatar(info,1);
                                        }
                                    }
                                });
                            } else {
                                itemRoot.getChildAt(i).setVisibility(View.INVISIBLE);
                            }
                        }
                    } else {
                        binding.setIsEmptyHintShow(true);
                    }
                    root.addView(binding.getRoot());
                }
            }
        });
    }

    /**
     * Opens a user's sheet for a tapped entry, or the login screen when no one is logged in. When
     * logged in, the current state is read as a LoginState, and an entry whose uid equals the
     * logged-in id opens the user's own sheet screen instead of the other-user screen. The uid,
     * nickname and the caller's index go along as extras.
     */
    protected void clickAvatar(CircleLeaderBoardItemInfo info,int index){
        if (!StateManager.getDefaultInstance().isLogin()){
            getActivity().startActivity(new Intent(getApplicationContext(), LoginActivity.class));
        }else{
            Intent intent = new Intent(getActivity(), CircleOtherSheetActivity.class);
            if (info.getUid().equals(((LoginState) StateManager.getDefaultInstance().getCurState()).get_id())){
                intent = new Intent(getApplicationContext(), CircleMySheetActivity.class);
            }
            intent.putExtra("uid", info.getUid());
            intent.putExtra("nickName", info.getNickname());
            intent.putExtra("index",index);
            startActivity(intent);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onRefresh() {
        setViews();
    }

    /**
     * Groups the six lists by key in a fixed order, and that order sets the card order. A null
     * list is stored as it is and later shows the empty hint.
     */
    public LinkedHashMap<String, List<CircleLeaderBoardItemInfo>> setData(CircleLeaderBoardInfos info) {
        LinkedHashMap<String, List<CircleLeaderBoardItemInfo>> map = new LinkedHashMap<>();
        map.put(SPORT, info.getSport());
        map.put(SSQ, info.getSsq());
        map.put(DLT, info.getDlt());
        map.put(FC3D, info.getFc3d());
        map.put(BLUE_MASTER, info.getBluemaster());
        map.put(PL3, info.getPl3());

        return map;
    }


    /**
     * Maps a key to its title drawable; a key outside the six constants returns null.
     */
    public Drawable getTitleImage(String key) {
        Drawable drawable = null;
        switch (key) {
            case SPORT:
                drawable = getApplicationContext().getResources().getDrawable(R.drawable.jczq);
                break;
            case SSQ:
                drawable = getApplicationContext().getResources().getDrawable(R.drawable.ssq);
                break;
            case DLT:
                drawable = getApplicationContext().getResources().getDrawable(R.drawable.dlt);
                break;
            case FC3D:
                drawable = getApplicationContext().getResources().getDrawable(R.drawable.fc3d);
                break;
            case BLUE_MASTER:
                drawable = getApplicationContext().getResources().getDrawable(R.drawable.blue_master);
                break;
            case PL3:
                drawable = getApplicationContext().getResources().getDrawable(R.drawable.pl3);
                break;
        }
        return drawable;
    }


    /**
     * Sets the data-binding variable for one of the five entry slots. Positions outside 0 to 4 set
     * nothing, and the caller's loop stops at 5 to match.
     */
    public void bindInfo(ItemNewChartBinding binding, int position, CircleLeaderBoardItemInfo info) {
        switch (position) {
            case 0:
                binding.setOne(info);
                break;
            case 1:
                binding.setTwo(info);
                break;
            case 2:
                binding.setThree(info);
                break;
            case 3:
                binding.setFour(info);
                break;
            case 4:
                binding.setFive(info);
                break;
        }
    }

    /**
     * Binding adapter for the setInfo attribute. Sport entries show the count and the bonus count
     * joined by a separator character. Other types show the rate as a percentage with one decimal,
     * so a rate of 0.4567 gives 45.7%. A null entry sets empty text, which clears any earlier
     * value.
     */
    @BindingAdapter("bind:setInfo")
    public static void setRateText(TextView tv, CircleLeaderBoardItemInfo info) {
        String text = "";
        if (info != null) {
            if (SPORT.equals(info.getType())) {
                text = info.getCount() + "中" + info.getBonusCount();
            } else {
                double shPercent = info.getRate()*100;
                text = String.format("%.1f", shPercent) + "%";
            }
        }
        tv.setText(text);
    }
}
