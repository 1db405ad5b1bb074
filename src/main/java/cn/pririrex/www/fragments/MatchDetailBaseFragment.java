/*
 * Base for match detail tabs that each bind one server response into a data-bound layout.
 * onCreateView inflates the subclass's layout, shows a cancelable progress dialog and builds the
 * VipcDataProviders service with Retrofit. It then subscribes to the subclass's observable on the
 * io scheduler, with callbacks delivered on the main thread. The hooks run as onActionStart, then
 * doActionNext for each item, then onActionCompleted or onActionError; onDestroyView unsubscribes.
 */
package cn.pririrex.www.fragments;

import android.app.ProgressDialog;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.util.Log;

import butterknife.ButterKnife;

import com.app.vipc.R;

import data.VipcDataClient;
import data.VipcDataProviders;

import retrofit.Retrofit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public abstract class MatchDetailBaseFragment extends BaseFragment {

	protected ViewDataBinding binding;
	protected String TAG;
	/** The tab's request, released when its view is destroyed. */
	private Subscription subscription;

	@Override
	protected void onCreateView(Bundle savedInstanceState) {
		super.onCreateView(savedInstanceState);
		binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
		// contentView is set from the binding root so that the fragment's view is the inflated
		// layout.
		contentView = binding.getRoot();

		final ProgressDialog progressDialog = ProgressDialog.show(getActivity(), "", getString(R.string.HoldOn));
		progressDialog.setCancelable(true);
		// Back can dismiss the dialog but touches outside it cannot; dismissing it does not cancel
		// the request.
		progressDialog.setCanceledOnTouchOutside(false);

		ButterKnife.bind(getActivity());
		Retrofit retrofit = VipcDataClient.getRetrofit(VipcDataClient.baseUrl);
		VipcDataProviders service = retrofit.create(VipcDataProviders.class);

		Observable observable = getObservable(
				service,
				"201603303309"
		);

		// Subscribing returns at once. The network work runs on Schedulers.io() and the item,
		// completion and error callbacks arrive on the main thread, so subclasses may touch views
		// in them.
		subscription = observable
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<Object>() {
					@Override
					public void onCompleted() {
						onActionCompleted();
						progressDialog.hide();
					}

					@Override
					public void onError(Throwable e) {
						onActionError(e);
						Log.e("MatchDetailBase", e.toString());
						if (progressDialog.isShowing()) {
							progressDialog.hide();
						}
					}

					@Override
					public void onStart() {
						super.onStart();
						onActionStart();
						// onStart runs on the subscribing thread before any item arrives, and the
						// dialog is already showing from ProgressDialog.show above.
						progressDialog.show();
					}

					@Override
					public void onNext(Object o) {
						doActionNext(o);
					}
				});
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Keeps callbacks from reaching a destroyed view. subscription is set in onCreateView, so
		// this assumes onCreateView ran.
		subscription.unsubscribe();
	}

	public abstract Observable getObservable(VipcDataProviders service, String Issue);

	public abstract void doActionNext(Object o);

	public abstract void onActionStart();

	public abstract int getLayoutId();

	public abstract void onActionCompleted();

	public abstract void onActionError(Throwable e);

}
