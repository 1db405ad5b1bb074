/*
 * Base for list screens that fill an UltimateRecyclerView through a subclass's getData().
 * onCreateView sets the shared layout. When init runs, it finds the list in that layout and gives
 * it a vertical layout manager and dividers. It also wires both pull-to-refresh and taps on the
 * empty view to getData, so a subclass only has to load and show the data.
 */
package cn.pririrex.www.fragments;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.marshalchen.ultimaterecyclerview.divideritemdecoration.HorizontalDividerItemDecoration;

public abstract class NavigationBaseFragment extends BaseFragment {

    private UltimateRecyclerView mRecyclerView;

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        setContentView(R.layout.fragment_main_base);
    }

    /**
     * Must run after setContentView, because it looks up R.id.RecyclerView in the inflated layout.
     */
    private void init() {
        mRecyclerView = (UltimateRecyclerView) findViewById(R.id.RecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getApplicationContext())
                .build());

        mRecyclerView.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });

        mRecyclerView.setEmptyViewOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });
    }


    /**
     * Runs on each refresh gesture and on each tap on the empty view; implementations fetch and
     * show the list.
     */
    abstract protected void getData();
}
