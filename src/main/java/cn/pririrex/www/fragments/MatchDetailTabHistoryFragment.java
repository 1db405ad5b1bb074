/*
 * History tab: binds a MatchDetailBbHistoryInfo to the layout, then fills five LinearLayouts with
 * inflated rows. Head-to-head games and each side's recent games get one row per game, coloured as
 * a win or loss for the named team. Future games get plain rows. Rows are appended, so each onNext
 * adds to the rows already there.
 */
package cn.pririrex.www.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.widget.LinearLayout;

import cn.pririrex.www.entities.MatchDetailBbHistoryInfo;

import com.app.vipc.R;
import com.app.vipc.databinding.ItemMatchDetailBbHistoryFutureBinding;
import com.app.vipc.databinding.ItemMatchDetailBbHistoryPkBinding;
import com.app.vipc.databinding.MatchDetailBbTabHistoryBinding;

import data.VipcDataProviders;

import java.util.List;

import rx.Observable;

public class MatchDetailTabHistoryFragment extends MatchDetailBaseFragment {

	private MatchDetailBbTabHistoryBinding matchDetailBbTabHistoryBinding;

	@Override
	protected void onCreateView(Bundle savedInstanceState) {
		super.onCreateView(savedInstanceState);
		matchDetailBbTabHistoryBinding = (MatchDetailBbTabHistoryBinding) binding;
	}

	/**
	 * For each game, decides whether the team called name won. The winner's score is shown red
	 * with win2, or the named team's side is shown blue with lose2 when it lost. Example: with
	 * name "A", home "A" and a score of 100 to 90, the row gets win2 with home red and guest
	 * black. The same score with home "B" means A was guest and lost, so the row gets lose2 with
	 * guest blue. name must be non-null, because equals is called on it.
	 */
	private void bindMatchViews(int resId, String name, MatchDetailBbTabHistoryBinding binding, List<MatchDetailBbHistoryInfo.ListEntity> listEntities) {
		for (MatchDetailBbHistoryInfo.ListEntity listEntity : listEntities) {
			ItemMatchDetailBbHistoryPkBinding itemMatchDetailBbHistoryPkBinding =
					DataBindingUtil.inflate(inflater, R.layout.item_match_detail_bb_history_pk, container, false);
			itemMatchDetailBbHistoryPkBinding.setPk(listEntity);

			int homeColor;
			int guestcolor;
			int resultColor;
			String result;
			if (listEntity.getHomeScore() > listEntity.getGuestScore()) {
				// Any team name other than the home one is treated as the guest.
				if (name.equals(listEntity.getHome())) {
					resultColor = getResources().getColor(R.color.textNewRed);
					homeColor = getResources().getColor(R.color.textNewRed);
					guestcolor = getResources().getColor(R.color.textBlack);
					result = getString(R.string.win2);
				} else {
					resultColor = getResources().getColor(R.color.BgBlue2);
					homeColor = getResources().getColor(R.color.textBlack);
					guestcolor = getResources().getColor(R.color.BgBlue2);
					result = getString(R.string.lose2);
				}
			} else {
				if (name.equals(listEntity.getHome())) {
					resultColor = getResources().getColor(R.color.BgBlue2);
					homeColor = getResources().getColor(R.color.BgBlue2);
					guestcolor = getResources().getColor(R.color.textBlack);
					result = getString(R.string.lose2);
				} else {
					resultColor = getResources().getColor(R.color.textNewRed);
					homeColor = getResources().getColor(R.color.textBlack);
					guestcolor = getResources().getColor(R.color.textNewRed);
					result = getString(R.string.win2);
				}
			}
			itemMatchDetailBbHistoryPkBinding.setHomeTextColor(homeColor);
			itemMatchDetailBbHistoryPkBinding.setGuestTextColor(guestcolor);
			itemMatchDetailBbHistoryPkBinding.setResult(result);
			itemMatchDetailBbHistoryPkBinding.setResultTextColor(resultColor);

			((LinearLayout) binding.getRoot().findViewById(resId)).addView(itemMatchDetailBbHistoryPkBinding.getRoot());
		}
	}


	/**
	 * Adds one future-match row per entry to the LinearLayout resId, with no result or colour
	 * logic.
	 */
	private void bindFutureMatch(int resId, MatchDetailBbTabHistoryBinding binding, List<MatchDetailBbHistoryInfo.FutureEntity.FutureMatchEntity> listEntities) {
		for (MatchDetailBbHistoryInfo.FutureEntity.FutureMatchEntity listEntity : listEntities) {
			ItemMatchDetailBbHistoryFutureBinding itemMatchDetailBbHistoryFutureBinding =
					DataBindingUtil.inflate(inflater, R.layout.item_match_detail_bb_history_future, container, false);
			itemMatchDetailBbHistoryFutureBinding.setFutureMatch(listEntity);
			((LinearLayout) binding.getRoot().findViewById(resId)).addView(itemMatchDetailBbHistoryFutureBinding.getRoot());
		}
	}

	@Override
	public void onActionStart() {

	}

	@Override
	public void doActionNext(Object o) {
		MatchDetailBbHistoryInfo matchDetailBbHistoryInfo = (MatchDetailBbHistoryInfo) o;
		matchDetailBbTabHistoryBinding.setHistory(matchDetailBbHistoryInfo);

		// These names set the side each list is coloured from: head-to-head and home recent games
		// use the home side, and guest recent games use the guest side.
		String home = matchDetailBbHistoryInfo.getMatch().getHome();
		String guest = matchDetailBbHistoryInfo.getMatch().getGuest();

		bindMatchViews(R.id.pkRoot, home, matchDetailBbTabHistoryBinding, matchDetailBbHistoryInfo.getAgainst().getList());
		bindMatchViews(R.id.recentGuestRoot, guest, matchDetailBbTabHistoryBinding, matchDetailBbHistoryInfo.getRecent().getGuest().getList());
		bindMatchViews(R.id.recentHomeRoot, home, matchDetailBbTabHistoryBinding, matchDetailBbHistoryInfo.getRecent().getHome().getList());

		bindFutureMatch(R.id.futureGuest, matchDetailBbTabHistoryBinding, matchDetailBbHistoryInfo.getFuture().getGuest());
		bindFutureMatch(R.id.futureHome, matchDetailBbTabHistoryBinding, matchDetailBbHistoryInfo.getFuture().getHome());

	}

	@Override
	public void onActionError(Throwable e) {

	}


	@Override
	public void onActionCompleted() {

	}

	@Override
	public int getLayoutId() {
		return R.layout.match_detail_bb_tab_history;
	}

	@Override
	public Observable getObservable(VipcDataProviders service, String Issue) {
		return service.getHistoryData(Issue);
	}


}
