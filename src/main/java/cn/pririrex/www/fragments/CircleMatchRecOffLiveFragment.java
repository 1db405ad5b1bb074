/*
 * Shows the started matches that CircleMatchRecLiveFragment passes in through setOffLiveData. It
 * fetches nothing itself, so both fetch methods are empty, and paging and refresh stay off.
 */
package cn.pririrex.www.fragments;

import android.os.Bundle;

import cn.pririrex.www.adapters.CircleMatchRecAdapter;
import cn.pririrex.www.entities.CircleMatchRecInfo;

import com.app.vipc.R;

import java.util.List;

public class CircleMatchRecOffLiveFragment extends RecyclerViewBaseFragment {

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        setLoadMore(false);
        mSwipeRefreshLayout.setEnabled(false);
    }

    public void setOffLiveData(List<CircleMatchRecInfo> infoList) {
        // A call made while the fragment is detached from its activity is ignored, because the
        // type extra is read from the activity's intent.
        if (getActivity() != null) {
            recyclerView.setAdapter(new CircleMatchRecAdapter(infoList, getActivity().getIntent().getIntExtra("type", 0)));
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_recycler_view_base;
    }

    @Override
    public void getFirstPageData(boolean update) {

    }

    @Override
    public void getNextPageData(boolean update) {

    }
}
