/*
 * Shows a single post with its comments. The post arrives as the "info" extra on the host
 * activity's intent. When it is only a message entry, the full post is first fetched by its post
 * id and written back into itemInfo and the intent, and the comments load after that. Comment
 * pages are fetched on the io scheduler and delivered on the main thread: the first page builds a
 * fresh CirclePostDetailRecyclerViewAdapter, later pages are appended to it, and residue, set from
 * each response, decides whether another page is requested. Any CircleCommentUpdateEvent on the
 * RxBus reloads from the first page, and that subscription is dropped in onDestroyView.
 */
package cn.pririrex.www.fragments;

import android.content.Context;
import android.os.Bundle;

import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.entities.CircleMessageInfos;
import cn.pririrex.www.entities.CirclePostCommentInfos;
import cn.pririrex.www.event.CircleCommentUpdateEvent;
import cn.pririrex.www.event.RxBus;
import cn.pririrex.www.utils.CircleCommonMethod;

import com.app.vipc.R;

import data.VipcDataClient;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class CirclePostItemDetailFragment extends RecyclerViewBaseFragment {

    /**
     * Post being shown; set in onAttach from the intent and replaced when a full post detail is
     * fetched.
     */
    private CircleBasePostItemInfo itemInfo;
    /**
     * Remaining-comment figure from the latest response; zero or below stops paging.
     */
    private int residue;
    private Subscription commentUpdateSubscription;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Read in onAttach so it is available before onCreateView decides what to load.
        itemInfo = (CircleBasePostItemInfo) getActivity().getIntent().getSerializableExtra("info");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onCreateView(Bundle savedInstanceState) {

        // Set before the base view setup runs.
        dividerSize = 1;
        super.onCreateView(savedInstanceState);
        if (itemInfo instanceof CircleMessageInfos.CircleMessageItemInfo) {
            CircleMessageInfos.CircleMessageItemInfo info = (CircleMessageInfos.CircleMessageItemInfo) itemInfo;
            // Post type 1 is fetched through the chat-detail call; every other value uses the
            // solution-detail call.
            switch (info.getPostType()) {
                case 1:
                    getPostItemDetail(VipcDataClient.getCircleData().getChatDetail(info.getPostId()));
                    break;
                default:
                    getPostItemDetail(VipcDataClient.getCircleData().getSolutionDetail(info.getPostId()));
                    break;
            }
        } else {
            // Already a full post, so comments can be loaded directly.
            getFirstPageData(true);
        }
        commentUpdateSubscription = RxBus.getDefault().toObservable().subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {

                if (o instanceof CircleCommentUpdateEvent) {
                    // Rebuilds the list from the first comment page; the event's contents are not
                    // read.
                    getFirstPageData(true);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        // The null check covers a view whose creation never reached the subscribe call; clearing
        // the field keeps a second call harmless.
        if (commentUpdateSubscription != null) {
            commentUpdateSubscription.unsubscribe();
            commentUpdateSubscription = null;
        }
        super.onDestroyView();
    }

    private void getPostItemDetail(Observable<CircleBasePostItemInfo> observable) {
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<CircleBasePostItemInfo>() {
                    @Override
                    public void onStart() {
                        mSwipeRefreshLayout.setRefreshing(true);
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {
                        mSwipeRefreshLayout.setRefreshing(false);

                    }

                    @Override
                    public void onError(Throwable e) {
                        mSwipeRefreshLayout.setRefreshing(false);
                        e.printStackTrace();
                        // Unlike the comment requests, a failed detail fetch also shows a toast.
                        CircleCommonMethod.toastError(e);
                    }

                    @Override
                    public void onNext(CircleBasePostItemInfo itemInfo) {

                        // The outer field is replaced, not the parameter, so getItemInfo returns
                        // the full post for the comment request that follows.
                        CirclePostItemDetailFragment.this.itemInfo = itemInfo;
                        // Writing the full post back to the intent means a later onAttach reads it
                        // instead of the message entry.
                        if (getActivity() != null)
                            getActivity().getIntent().putExtra("info", itemInfo);

                        getFirstPageData(true);
                    }
                });
    }


    @Override
    public int getLayout() {
        return R.layout.fragment_recycler_view_base;
    }

    @Override
    public void getFirstPageData(boolean update) {
        // The update flag is not used; every call reloads the first comment page.
        CircleBasePostItemInfo itemInfo = getItemInfo();
        getFirstComment(itemInfo);

    }

    private void getFirstComment(CircleBasePostItemInfo itemInfo) {
        VipcDataClient.getCircleData().getPostCommentInfo(itemInfo.get_id())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CirclePostCommentInfos>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        mSwipeRefreshLayout.setRefreshing(true);
                    }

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
                    public void onNext(CirclePostCommentInfos circlePostItemCommentInfo) {
                        CircleBasePostItemInfo itemInfo = getItemInfo();
                        residue = circlePostItemCommentInfo.getResidue();
                        // A new adapter replaces the old one on each first-page load, with the
                        // post and count row inserted ahead of the returned comments.
                        recyclerView.setAdapter(new CirclePostDetailRecyclerViewAdapter(circlePostItemCommentInfo.getList(), itemInfo));
                    }
                });
    }

    private CircleBasePostItemInfo getItemInfo() {
        return itemInfo;
    }

    @Override
    public void getNextPageData(boolean update) {
        // No comments left, so this only clears the refresh indicator.
        if (residue <= 0) {
            mSwipeRefreshLayout.setRefreshing(false);
        } else {
            final CirclePostDetailRecyclerViewAdapter adapter = (CirclePostDetailRecyclerViewAdapter) recyclerView.getAdapter();
            CircleBasePostItemInfo itemInfo = getItemInfo();

            final Observable<CirclePostCommentInfos> observable;
            // More than 2 rows means at least one comment follows the post and count row, so
            // paging continues after the last id; with exactly 2, e.g. a post whose comments are
            // not loaded yet, the first page is requested instead.
            if (adapter.getItemCount() > 2)
                observable = VipcDataClient.getCircleData().getPostCommentInfoNext(itemInfo.get_id(), adapter.getLastId());
            else
                observable = VipcDataClient.getCircleData().getPostCommentInfo(itemInfo.get_id());
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<CirclePostCommentInfos>() {
                        @Override
                        public void onStart() {
                            mSwipeRefreshLayout.setRefreshing(true);
                            super.onStart();
                        }

                        @Override
                        public void onCompleted() {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            mSwipeRefreshLayout.setRefreshing(false);
                        }

                        @Override
                        public void onNext(CirclePostCommentInfos circlePostCommentInfos) {
                            // Appends after the existing comments and refreshes residue so the
                            // next call knows whether to continue.
                            adapter.addData(circlePostCommentInfos.getList());
                            residue = circlePostCommentInfos.getResidue();
                        }
                    });
        }

    }
}
