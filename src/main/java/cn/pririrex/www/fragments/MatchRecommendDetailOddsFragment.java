/*
 * Shows one match's odds as a scrolling list of rows inside a collapsing-header scroll view. The
 * OddsType given to newInstance(OddsType) picks one of three requests in onCreateView. Each
 * request reads the "issue" string from the host activity's intent extras and fetches an array on
 * the io scheduler. The array is flattened on the main thread, and each element inflates one
 * layout_match_odds row into the inner LinearLayout. Every request subscription goes into one
 * CompositeSubscription, which is cleared when the view is destroyed, and the two static binding
 * adapters format text views inside those rows.
 */
package cn.pririrex.www.fragments;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.MatchDetailBbRfsfInfo;
import cn.pririrex.www.entities.MatchDetailBbSfInfo;
import cn.pririrex.www.entities.MatchDetailDxfInfo;
import cn.pririrex.www.utils.Common;

import com.app.vipc.R;
import com.app.vipc.databinding.LayoutMatchOddsBinding;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.github.ksoichiro.android.observablescrollview.ScrollUtils;

import data.VipcDataClient;
import data.VipcDataProviders;

import java.io.Serializable;
import java.util.Arrays;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class MatchRecommendDetailOddsFragment extends FlexibleSpaceWithImageScrollViewFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private Serializable mParam1;
    private String mParam2;

    /**
     * Set in onAttach, which throws unless the host context implements the interface, and reset to
     * null in onDetach.
     */
    private OnFragmentInteractionListener mListener;
    /**
     * Holds the request started in onCreateView so onDestroyView can unsubscribe it before rows
     * are added to a view that is gone.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    public static MatchRecommendDetailOddsFragment newInstance(String param1, String param2) {
        MatchRecommendDetailOddsFragment fragment = new MatchRecommendDetailOddsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * onCreateView reads ARG_PARAM1 back as an OddsType to choose the request, so this factory
     * supplies the argument it needs.
     */
    public static MatchRecommendDetailOddsFragment newInstance(OddsType type) {
        MatchRecommendDetailOddsFragment fragment = new MatchRecommendDetailOddsFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, type);
        fragment.setArguments(args);
        return fragment;
    }

    public MatchRecommendDetailOddsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Read as Serializable so that either factory's argument can be stored here.
            mParam1 = getArguments().getSerializable(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_flexiblespacewithimagescrollview, container, false);

        final LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.linearLayout);

        final ObservableScrollView scrollView = (ObservableScrollView) view.findViewById(R.id.scroll);
        scrollView.setTouchInterceptionViewGroup((ViewGroup) view.findViewById(R.id.fragment_root));

        // The minimum height comes from Common.dip2px(getContext(), 1000).
        scrollView.setMinimumHeight(Common.dip2px(getContext(), 1000));

        final Bundle args = getArguments();
        // When the arguments carry a saved offset, the scroll is applied in a global layout
        // listener because it has to wait until the view has been laid out. The same offset goes
        // to updateFlexibleSpace at once, and 0 goes there when no offset is saved.
        if (args != null && args.containsKey("ARG_SCROLL_Y")) {
            final int scrollY = args.getInt("ARG_SCROLL_Y", 0);
            ScrollUtils.addOnGlobalLayoutListener(scrollView, new Runnable() {
                @Override
                public void run() {
                    scrollView.scrollTo(0, scrollY);
                }
            });
            updateFlexibleSpace(scrollY, view);
        } else {
            updateFlexibleSpace(0, view);
        }
        // This fragment is registered as the scroll callback, so scrolling drives the flexible
        // space from the superclass.
        scrollView.setScrollViewCallbacks(this);
        VipcDataProviders vipcDataProviders = VipcDataClient.getRetrofit(VipcDataClient.baseUrl).create(VipcDataProviders.class);

        // Each OddsType value runs one of the three loaders. All of them append rows to
        // linearLayout asynchronously after this method has returned the view.
        OddsType type = (OddsType) getArguments().getSerializable(ARG_PARAM1);
        switch (type) {
            case SF:
                getSfData(inflater, linearLayout, vipcDataProviders);
                break;
            case DXF:
                getDxfData(inflater, linearLayout, vipcDataProviders);
                break;
            case RF:
                getRFData(inflater, linearLayout, vipcDataProviders);
                break;
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear() unsubscribes the pending requests but leaves the composite usable, so a
        // recreated view can add new requests to it.
        subscriptions.clear();
    }

    private void getSfData(final LayoutInflater inflater, final LinearLayout linearLayout,
                           VipcDataProviders vipcDataProviders) {
        // The request runs on the io scheduler and results are observed on the main thread, so
        // flatMap and onNext run on the UI thread. flatMap turns one array into one emission per
        // element, so rows are appended in array order. An empty array adds no rows, and an error
        // is only printed.
        subscriptions.add(vipcDataProviders.getSfData(getActivity().getIntent().getExtras().getString("issue"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<MatchDetailBbSfInfo[], Observable<MatchDetailBbSfInfo>>() {
                    @Override
                    public Observable<MatchDetailBbSfInfo> call(MatchDetailBbSfInfo[] matchDetailBbSfInfos) {
                        return Observable.from(matchDetailBbSfInfos);
                    }
                })
                .subscribe(new Subscriber<MatchDetailBbSfInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(MatchDetailBbSfInfo matchDetailBbSfInfo) {
                        LayoutMatchOddsBinding binding = (LayoutMatchOddsBinding)
                                DataBindingUtil.inflate(inflater, R.layout.layout_match_odds, linearLayout, true);
                        binding.setBaseInfo(matchDetailBbSfInfo);
                    }
                }));
    }

    private void getRFData(final LayoutInflater inflater, final LinearLayout linearLayout,
                           VipcDataProviders vipcDataProviders) {
        // Same pipeline as getSfData but using the rfsf request.
        subscriptions.add(vipcDataProviders.getRfsfData(getActivity().getIntent().getExtras().getString("issue"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<MatchDetailBbRfsfInfo[], Observable<MatchDetailBbRfsfInfo>>() {
                    @Override
                    public Observable<MatchDetailBbRfsfInfo> call(MatchDetailBbRfsfInfo[] matchDetailBbRfsfInfos) {
                        return Observable.from(matchDetailBbRfsfInfos);
                    }
                })
                .subscribe(new Subscriber<MatchDetailBbRfsfInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(MatchDetailBbRfsfInfo matchDetailBbRfsfInfo) {
                        LayoutMatchOddsBinding binding = (LayoutMatchOddsBinding)
                                DataBindingUtil.inflate(inflater, R.layout.layout_match_odds, linearLayout, true);
                        // The same element fills both the rf and the base variables of the row
                        // binding.
                        binding.setRfInfo(matchDetailBbRfsfInfo);
                        binding.setBaseInfo(matchDetailBbRfsfInfo);
                    }
                }));
    }

    private void getDxfData(final LayoutInflater inflater, final LinearLayout linearLayout,
                            VipcDataProviders vipcDataProviders) {
        // Same pipeline as getSfData but using the dxf request.
        subscriptions.add(vipcDataProviders.getDxfData(getActivity().getIntent().getExtras().getString("issue"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<MatchDetailDxfInfo[], Observable<MatchDetailDxfInfo>>() {
                    @Override
                    public Observable<MatchDetailDxfInfo> call(MatchDetailDxfInfo[] matchDetailDxfInfos) {
                        return Observable.from(matchDetailDxfInfos);
                    }
                })
                .subscribe(new Subscriber<MatchDetailDxfInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(MatchDetailDxfInfo matchDetailDxfInfo) {
                        LayoutMatchOddsBinding binding = (LayoutMatchOddsBinding)
                                DataBindingUtil.inflate(inflater, R.layout.layout_match_odds, linearLayout, true);
                        // The element fills both the dxf and the base variables of the row
                        // binding.
                        binding.setDxfInfo(matchDetailDxfInfo);
                        binding.setBaseInfo(matchDetailDxfInfo);
                    }
                }));
    }

    public void onButtonPressed(Uri uri) {
        // Does nothing while the fragment is detached, because onDetach clears the listener.
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    @BindingAdapter("bind:visible")
    public static void setVisible(TextView textView, String visible) {
        // Only the exact empty string hides the view. A null value is not equal to "", so it
        // leaves the view visible.
        int i = "".equals(visible) ? View.GONE : View.VISIBLE;
        textView.setText(visible);
        textView.setVisibility(i);
    }

    @BindingAdapter("bind:trend")
    public static void setTrend(final TextView textView, final int trend) {
        // The three arrays are parallel: a trend value's index selects its arrow and its color. A
        // trend outside -1, 0 and 1 passes no filter, so neither the color nor the text changes.
        final Integer[] trendValues = {-1, 0, 1};
        String[] trendNames = {"↓", "", "↑"};
        int[] trendColors = {
                0xFF5CB11D,
                0xFF000000,
                0xFFE03E3F
        };
        // With no scheduler, both pipelines run synchronously on the calling thread. For example,
        // trend 1 matches index 2, so the text gets the color 0xFFE03E3F and "↑" is appended.
        Observable.from(trendValues)
                .filter(integer -> integer == trend)
                .map(integer -> {
                    int i = Arrays.asList(trendValues).indexOf(integer);
                    return trendColors[i];
                })
                .subscribe(color -> textView.setTextColor(color));
        Observable.from(trendValues)
                .filter(integer -> integer == trend)
                .map(integer -> {
                    int i = Arrays.asList(trendValues).indexOf(integer);
                    return trendNames[i];
                })
                .subscribe(s -> textView.setText(textView.getText() + s));
    }


    /**
     * Chooses which of the three loaders onCreateView runs.
     */
    public enum OddsType {
        SF, RF, DXF
    }
}
