/*
 * Shows search suggestions: popular entries from the server together with the user's recent search
 * keys. onCreateView removes the divider, turns off swipe refresh and paging, then loads once. The
 * response builds a SearchRecyclerViewAdapter with readHistory, and updateHistory later replaces
 * only the history part of that adapter.
 */
package cn.pririrex.www.fragments;

import android.os.Bundle;

import cn.pririrex.www.activities.MainSearchActivity;
import cn.pririrex.www.adapters.SearchRecyclerViewAdapter;
import cn.pririrex.www.entities.SearchInfo;
import cn.pririrex.www.utils.CircleCommonMethod;

import com.app.vipc.R;

import data.VipcDataClient;

import java.util.ArrayList;
import java.util.List;

import org.afinal.simplecache.ACache;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchFragment extends RecyclerViewBaseFragment {
    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        recyclerView.removeItemDecoration(decoration);
        mSwipeRefreshLayout.setEnabled(false);
        setLoadMore(false);

        // Loads only here, since refresh and load-more are both off; the isRefresh flag is not
        // used.
        getFirstPageData(true);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_recycler_view_base;
    }

    @Override
    public void getFirstPageData(boolean isRefresh) {
        // The request runs on the io scheduler and its result arrives on the main thread, where
        // the adapter is set; errors are shown as a toast.
        VipcDataClient.getMainData()
                .getSearchInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<SearchInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        CircleCommonMethod.toastError(e);
                    }

                    @Override
                    public void onNext(SearchInfo hotInfos) {
                        recyclerView.setAdapter(new SearchRecyclerViewAdapter(hotInfos.getList(), readHistory()));
                    }
                });
    }

    public void updateHistory(){
        // Does nothing until the first response has set the adapter.
        if(recyclerView.getAdapter() instanceof SearchRecyclerViewAdapter){
            SearchRecyclerViewAdapter adapter = (SearchRecyclerViewAdapter) recyclerView.getAdapter();
            adapter.setHistory(readHistory());
        }
    }

    @Override
    public void getNextPageData(boolean isRefresh) {

    }

    List<String> readHistory() {
        List<String> keys = new ArrayList<String>(5);
        ACache aCache = ACache.get(getContext());

        // Reads each key in MainSearchActivity.KEYS from ACache and skips missing ones, so the
        // list holds only stored keys in KEYS order.
        for (int i = 0; i < MainSearchActivity.KEYS.length; i++) {
            String s = aCache.getAsString(MainSearchActivity.KEYS[i]);
            if (s != null) keys.add(s);
        }
        // Also stores the list in the host intent as a Bundle under "keys". The cast is valid
        // because the list was created as an ArrayList, and the step is skipped when the fragment
        // is detached.
        if(getActivity()!=null) {
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("keys", (ArrayList<String>) keys);
            getActivity().getIntent().putExtra("keys", bundle);
        }
        return keys;
    }
}
