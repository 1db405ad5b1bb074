/*
 * Binds the match_detail_bb_history_future layout to a MatchDetailBbHistoryInfo, showing the guest
 * and home names of its match in two TextViews. The static bind and inflate methods build an
 * instance over a view tree. setHistory stores the value and sets a dirty bit, and executeBindings
 * copies the names into the views on the next pass the data binding library schedules after
 * requestRebind. The dirty bits are shared under synchronized(this) by the setters, invalidateAll,
 * hasPendingBindings and executeBindings.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.MatchDetailBbHistoryInfo;

import com.app.vipc.R;

public class MatchDetailBbHistoryFutureBinding extends ViewDataBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Maps the header, futureGuest and futureHome ids to slots 3–5 of the array that mapBindings
	 * fills; slots 0–2 hold the container and the guest and home TextViews.
	 */
	private static final SparseIntArray sViewsWithIds;
	public final LinearLayout futureGuest;
	public final LinearLayout futureHome;
	public final TextView header;
	/**
	 * Value 1 means a new history and value 2 means a full rebind; -1 sets every bit until the
	 * constructor's invalidateAll narrows it to 2.
	 */
	private long mDirtyFlags = -1L;
	private MatchDetailBbHistoryInfo mHistory;
	private final LinearLayout container;
	private final TextView guestView;
	private final TextView homeView;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.header, 3);
		sViewsWithIds.put(R.id.futureGuest, 4);
		sViewsWithIds.put(R.id.futureHome, 5);
	}

	public MatchDetailBbHistoryFutureBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);

		final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);

		this.futureGuest = (LinearLayout) bindings[4];
		this.futureHome = (LinearLayout) bindings[5];
		this.header = (TextView) bindings[3];
		this.container = (LinearLayout) bindings[0];
		this.container.setTag(null);
		this.guestView = (TextView) bindings[1];
		this.guestView.setTag(null);
		this.homeView = (TextView) bindings[2];
		this.homeView.setTag(null);
		setRootTag(root);
		// Schedules a first pass so the TextViews are written even if setHistory is never called.
		invalidateAll();
	}

	public static MatchDetailBbHistoryFutureBinding bind(View view, DataBindingComponent bindingComponent) {
		// Any view without this exact tag, including one with no tag, falls through to the
		// RuntimeException below.
		if ("layout/match_detail_bb_history_future_0".equals(view.getTag())) {
			return new MatchDetailBbHistoryFutureBinding(bindingComponent, view);
		}

		throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
	}

	public static MatchDetailBbHistoryFutureBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	public static MatchDetailBbHistoryFutureBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
		return bind(inflater.inflate(R.layout.match_detail_bb_history_future, null, false), bindingComponent);
	}

	public static MatchDetailBbHistoryFutureBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	public static MatchDetailBbHistoryFutureBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
		return (MatchDetailBbHistoryFutureBinding) DataBindingUtil
				.inflate(inflater, R.layout.match_detail_bb_history_future, root, attachToRoot, bindingComponent);
	}

	public static MatchDetailBbHistoryFutureBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 2;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return mDirtyFlags != 0;
		}
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		switch (variableId) {
		// 22 is the same id that setHistory reports through notifyPropertyChanged; any other id
		// returns false and changes nothing.
		case 22:
			setHistory((MatchDetailBbHistoryInfo) variable);
			break;
		default:
			variableSet = false;
		}
		return variableSet;
	}

	public MatchDetailBbHistoryInfo getHistory() {
		return mHistory;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	public void setHistory(MatchDetailBbHistoryInfo History) {
		this.mHistory = History;
		synchronized (this) {
			mDirtyFlags |= 1;
		}
		notifyPropertyChanged(22);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		// Reading and zeroing the flags under the lock means a setHistory that arrives during this
		// pass sets a fresh bit and causes another pass instead of being lost.
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		cn.pririrex.www.entities.MatchDetailBbHistoryInfo.MatchEntity match = null;
		MatchDetailBbHistoryInfo history = mHistory;
		java.lang.String guestView = null;
		java.lang.String homeView = null;

		// Mask 3 covers both the setHistory bit and the invalidateAll bit. With a null history or
		// match, both names stay null and are still written, so earlier names are replaced rather
		// than kept.
		if ((dirtyFlags & 3) != 0) {

			if (history != null) {
				match = history.getMatch();
			}
			if (match != null) {
				guestView = match.getGuest();
				homeView = match.getHome();
			}
		}
		if ((dirtyFlags & 3) != 0) {
			TextViewBindingAdapter.setText(this.guestView, guestView);
			TextViewBindingAdapter.setText(this.homeView, homeView);
		}
	}
}
