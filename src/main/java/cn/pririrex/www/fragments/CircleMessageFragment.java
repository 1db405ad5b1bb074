/*
 * Shows circle messages of the kind chosen in the host activity's radio group: solution or chat.
 * onAttach takes the group from CircleMessageActivity and listens to it. Each change of selection
 * re-runs getFirstPageData, which replaces the adapter, while getNextPageData appends the page
 * that follows the adapter's last id.
 */
package cn.pririrex.www.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.RadioGroup;

import cn.pririrex.www.activities.CircleMessageActivity;
import cn.pririrex.www.adapters.CircleMessageAdapter;
import cn.pririrex.www.entities.CircleMessageInfos;

import com.app.vipc.R;

import data.VipcDataClient;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CircleMessageFragment extends RecyclerViewBaseFragment implements RadioGroup.OnCheckedChangeListener {

    private RadioGroup rg;

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        getFirstPageData(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a CircleMessageActivity, or the cast throws. rg is set here, before
        // onCreateView starts the first request that reads it.
        CircleMessageActivity activity = (CircleMessageActivity) getActivity();
        rg = activity.getRadioGroup();
        rg.setOnCheckedChangeListener(this);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_recycler_view_base;
    }

    @Override
    public void getFirstPageData(boolean update) {
        // Captured once, so onNext can compare it with the selection at the time the answer
        // arrives.
        String type = getType();

        firstPage = VipcDataClient.getCircleData().getCircleMessageInfo(type).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<CircleMessageInfos>() {
            @Override
            public void onCompleted() {
                mSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onError(Throwable e) {
                mSwipeRefreshLayout.setRefreshing(false);
                e.printStackTrace();
            }

            @Override
            public void onNext(CircleMessageInfos circleMessageInfos) {
                // A change of selection sends a new request: an answer for another type is stale.
                if (type.equals(getType())) recyclerView.setAdapter(new CircleMessageAdapter(circleMessageInfos.getList()));
            }
        });
    }

    @NonNull
    private String getType() {
        String type = "";
        // A checked id other than the two buttons, or no selection at all, yields an empty string,
        // which is then sent as the type.
        switch (rg.getCheckedRadioButtonId()){
            case R.id.radioGroupOne:
                type = "solution";
                break;
            case R.id.radioGroupTwo:
                type = "chat";
                break;

        }
        return type;
    }

    @Override
    public void getNextPageData(boolean update) {
        // Depends on a first page having set a CircleMessageAdapter. The type is read at call
        // time, and the cursor is the last id of the adapter currently on screen.
        CircleMessageAdapter adapter = (CircleMessageAdapter) recyclerView.getAdapter();
        nextPage = VipcDataClient.getCircleData().getCircleMessageInfoNext(getType(), adapter.getLastId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CircleMessageInfos>() {
                    @Override
                    public void onCompleted() {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mSwipeRefreshLayout.setRefreshing(false);
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(CircleMessageInfos circleMessageInfos) {
                        adapter.addData(circleMessageInfos.getList());
                    }
                });
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Fires on every change of selection, including a switch back to an earlier choice, and
        // each time starts a fresh first-page request.
        getFirstPageData(true);
    }
}
