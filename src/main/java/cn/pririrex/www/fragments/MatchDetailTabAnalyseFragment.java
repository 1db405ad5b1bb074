/*
 * Analysis tab: requests the analysis data for the issue and hands the result to the layout's
 * analyse variable through data binding; the other hooks do nothing.
 */
package cn.pririrex.www.fragments;

import android.os.Bundle;

import cn.pririrex.www.entities.MatchDetailBbAnalyseInfo;

import com.app.vipc.R;
import com.app.vipc.databinding.MatchDetailBbTabAnalyseBinding;

import data.VipcDataProviders;

import rx.Observable;

public class MatchDetailTabAnalyseFragment extends MatchDetailBaseFragment {

	private MatchDetailBbTabAnalyseBinding matchDetailBbTabAnalyseBinding;

	@Override
	protected void onCreateView(Bundle savedInstanceState) {
		super.onCreateView(savedInstanceState);
		// The cast matches getLayoutId, whose layout generates MatchDetailBbTabAnalyseBinding, so
		// the two must change together.
		matchDetailBbTabAnalyseBinding = (MatchDetailBbTabAnalyseBinding) binding;
	}

	@Override
	public void onActionStart() {

	}

	@Override
	public void doActionNext(Object o) {
		// Assumes getAnalyseData emits MatchDetailBbAnalyseInfo; any other type throws
		// ClassCastException.
		MatchDetailBbAnalyseInfo matchDetailBbAnalyseInfo = (MatchDetailBbAnalyseInfo) o;
		matchDetailBbTabAnalyseBinding.setAnalyse(matchDetailBbAnalyseInfo);

	}

	@Override
	public void onActionError(Throwable e) {

	}


	@Override
	public void onActionCompleted() {

	}


	@Override
	public int getLayoutId() {
		return R.layout.match_detail_bb_tab_analyse;
	}

	@Override
	public Observable getObservable(VipcDataProviders service, String Issue) {
		return service.getAnalyseData(Issue);
	}


}
