/*
 * Binds the match_detail_bb_history_pk layout to a MatchDetailBbHistoryInfo: the home name comes
 * from its match, and the all, win, lose, df and xf counts come from the summary of its against
 * data. Each count is turned into text followed by a string resource. Static bind and inflate
 * methods create instances, and setHistory stores the value and sets a dirty bit. executeBindings,
 * run after requestRebind, builds the strings and writes six TextViews. The dirty bits are shared
 * under synchronized(this) by the setters, invalidateAll, hasPendingBindings and executeBindings.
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

public class MatchDetailBbHistoryPkBinding extends ViewDataBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	public final TextView header;
	/**
	 * Value 1 marks a new history and value 2 a full rebind; -1 leaves every bit set until the
	 * constructor's invalidateAll narrows it to 2.
	 */
	private long mDirtyFlags = -1L;
	private MatchDetailBbHistoryInfo mHistory;
	public final LinearLayout pkRoot;
	private final LinearLayout container;
	private final TextView drawView;
	private final TextView homeView;
	private final TextView loseView;
	private final TextView recentView;
	private final TextView winView;
	private final TextView xfView;

	static {
		sViewsWithIds = new SparseIntArray();
		// header and pkRoot are the only id-mapped views (slots 7 and 8); slots 0–6 hold the
		// container, the home TextView and the five count TextViews.
		sViewsWithIds.put(R.id.header, 7);
		sViewsWithIds.put(R.id.pkRoot, 8);
	}

	public MatchDetailBbHistoryPkBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);

		final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);

		this.header = (TextView) bindings[7];
		this.container = (LinearLayout) bindings[0];
		this.container.setTag(null);
		this.drawView = (TextView) bindings[5];
		this.drawView.setTag(null);
		this.homeView = (TextView) bindings[1];
		this.homeView.setTag(null);
		this.loseView = (TextView) bindings[4];
		this.loseView.setTag(null);
		this.pkRoot = (LinearLayout) bindings[8];
		this.recentView = (TextView) bindings[2];
		this.recentView.setTag(null);
		this.winView = (TextView) bindings[3];
		this.winView.setTag(null);
		this.xfView = (TextView) bindings[6];
		this.xfView.setTag(null);
		setRootTag(root);
		// Marks everything dirty so the counts are written at least once, as zeros if no history
		// is ever set.
		invalidateAll();
	}

	public static MatchDetailBbHistoryPkBinding bind(View view, DataBindingComponent bindingComponent) {
		// Only a view carrying this layout's tag is accepted; anything else throws.
		if ("layout/match_detail_bb_history_pk_0".equals(view.getTag())) {
			return new MatchDetailBbHistoryPkBinding(bindingComponent, view);
		}

		throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
	}

	public static MatchDetailBbHistoryPkBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	public static MatchDetailBbHistoryPkBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
		return bind(inflater.inflate(R.layout.match_detail_bb_history_pk, null, false), bindingComponent);
	}

	public static MatchDetailBbHistoryPkBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	public static MatchDetailBbHistoryPkBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
		return (MatchDetailBbHistoryPkBinding) DataBindingUtil.inflate(inflater, R.layout.match_detail_bb_history_pk, root, attachToRoot, bindingComponent);
	}

	public static MatchDetailBbHistoryPkBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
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
		// 22 matches the id that setHistory passes to notifyPropertyChanged; any other id is
		// refused with false.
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
		long dirtyFlags = 0;
		// Reading and clearing the flags in one locked step keeps a concurrent setHistory from
		// being lost; its bit survives and triggers another pass.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// These defaults apply when history, against or summary is null: every count renders as 0
		// and the home name stays null.
		int summaryAll = 0;
		int summaryDf = 0;
		int summaryLose = 0;
		int summaryWin = 0;
		int summaryXf = 0;
		java.lang.String summaryAllMatchKey = null;
		java.lang.String summaryDfMatchKey = null;
		java.lang.String summaryLoseLoseKey = null;
		java.lang.String summaryWinWinKey = null;
		java.lang.String summaryXfMatchKey = null;
		java.lang.String homeView = null;
		cn.pririrex.www.entities.MatchDetailBbHistoryInfo.AgainstEntity against = null;
		MatchDetailBbHistoryInfo history = mHistory;
		java.lang.String homeHistoryRecentlyCount = null;
		java.lang.String homeHistoryDf = null;
		java.lang.String homeHistoryLose = null;
		cn.pririrex.www.entities.MatchDetailBbHistoryInfo.MatchEntity match = null;
		cn.pririrex.www.entities.MatchDetailBbHistoryInfo.AgainstEntity.SummaryEntity summary = null;

		if ((dirtyFlags & 3) != 0) {

			if (history != null) {
				match = history.getMatch();
				against = history.getAgainst();
			}
		}

		// against and match are read independently, so a missing against still lets the home name
		// show while all five counts fall back to 0.
		if ((dirtyFlags & 3) != 0) {
			if (against != null) {
				summary = against.getSummary();
			}
			if (match != null) {
				homeView = match.getHome();
			}

			if (summary != null) {
				summaryAll = summary.getAll();
				summaryDf = summary.getDf();
				summaryLose = summary.getLose();
				summaryWin = summary.getWin();
				summaryXf = summary.getXf();
			}

			// Each count becomes its decimal text plus a string resource from the TextView's
			// Resources. For example, a win of 3 gives "3" followed by the text of R.string.win.
			// all, df and xf all use R.string.match.
			summaryAllMatchKey = (Integer.toString(summaryAll))
					+ (this.recentView.getResources().getString(R.string.match));
			summaryDfMatchKey = (Integer.toString(summaryDf))
					+ (this.drawView.getResources().getString(R.string.match));
			summaryLoseLoseKey = (Integer.toString(summaryLose))
					+ (this.loseView.getResources().getString(R.string.lose));
			summaryWinWinKey = (Integer.toString(summaryWin))
					+ (this.winView.getResources().getString(R.string.win));
			summaryXfMatchKey = (Integer.toString(summaryXf))
					+ (this.xfView.getResources().getString(R.string.match));
		}

		if ((dirtyFlags & 3) != 0) {
			// df, lose and the recent line get two trailing spaces; win and xf do not. The recent
			// line is R.string.recently, then the all count, then R.string.match, so all = 12
			// gives that text, "12", the match text and two spaces.
			homeHistoryDf = summaryDfMatchKey + "  ";
			homeHistoryLose = summaryLoseLoseKey + "  ";
			homeHistoryRecentlyCount = (this.recentView.getResources().getString(R.string.recently))
					+ summaryAllMatchKey + "  ";

			TextViewBindingAdapter.setText(this.drawView, homeHistoryDf);
			// Receives null when match is null, so a home name from an earlier history is
			// replaced.
			TextViewBindingAdapter.setText(this.homeView, homeView);
			TextViewBindingAdapter.setText(this.loseView, homeHistoryLose);
			TextViewBindingAdapter.setText(this.recentView, homeHistoryRecentlyCount);
			TextViewBindingAdapter.setText(this.winView, summaryWinWinKey);
			TextViewBindingAdapter.setText(this.xfView, summaryXfMatchKey);
		}
	}
}
