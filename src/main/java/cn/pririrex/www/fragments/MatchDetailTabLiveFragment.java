/*
 * Live tab: binds a MatchDetailBbLiveInfo to the layout and sums each side's overtime scores into
 * two extra binding variables. It then adds one statistics row per player for the guest side and
 * the home side. Rows are appended to their LinearLayouts, so a later onNext adds rows after the
 * earlier ones.
 */
package cn.pririrex.www.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;

import cn.pririrex.www.entities.MatchDetailBbLiveInfo;

import com.app.vipc.R;
import com.app.vipc.databinding.ItemMatchDetailBbLivePlayerStatisticsBinding;
import com.app.vipc.databinding.MatchDetailBbTabLiveBinding;

import data.VipcDataProviders;

import rx.Observable;

public class MatchDetailTabLiveFragment extends MatchDetailBaseFragment {

	private MatchDetailBbTabLiveBinding matchDetailBbTabLiveBinding;

	@Override
	protected void onCreateView(Bundle savedInstanceState) {
		super.onCreateView(savedInstanceState);
		matchDetailBbTabLiveBinding = (MatchDetailBbTabLiveBinding) binding;
	}


	private void bindViews(MatchDetailBbLiveInfo live, MatchDetailBbTabLiveBinding binding) {
		binding.setLive(live);
		int homeOverTime = 0;
		int guestOverTime = 0;
		// Example: a home list of 20, 22, 25, 24, 5, 3, 0 gives 5 + 3 + 0 = 8. If a list has fewer
		// than seven entries or the lookup throws, the error is logged and that total stays 0.
		// When only the guest line fails, the home sum is kept.
		try {
			// overtime periods are stored at indices 4..6 of the score lists
			homeOverTime = live.getScore().getHome().get(4) + live.getScore().getHome().get(5) + live.getScore().getHome().get(6);
			guestOverTime = live.getScore().getGuest().get(4) + live.getScore().getGuest().get(5) + live.getScore().getGuest().get(6);
		} catch (Exception e) {
			Log.e("MatchDetailTabLive", "overtime error");
		}
		binding.setHomeOverTime(homeOverTime);
		binding.setGuestOverTime(guestOverTime);

		// Guest rows go into guestPlayerStatistics and home rows into homePlayerStatistics, one
		// inflated item per player, in list order.
		for (MatchDetailBbLiveInfo.PlayerEntity.PlayerStatEntity playerStatEntity : live.getPlayer().getGuest()) {
			ItemMatchDetailBbLivePlayerStatisticsBinding itemMatchDetailBbLivePlayerStatisticsBinding =
					DataBindingUtil.inflate(inflater, R.layout.item_match_detail_bb_live_player_statistics, container, false);
			itemMatchDetailBbLivePlayerStatisticsBinding.setPlayer(playerStatEntity);
			((LinearLayout) binding.getRoot().findViewById(R.id.guestPlayerStatistics)).addView(itemMatchDetailBbLivePlayerStatisticsBinding.getRoot());
		}

		for (MatchDetailBbLiveInfo.PlayerEntity.PlayerStatEntity playerStatEntity : live.getPlayer().getHome()) {
			ItemMatchDetailBbLivePlayerStatisticsBinding itemMatchDetailBbLivePlayerStatisticsBinding =
					DataBindingUtil.inflate(inflater, R.layout.item_match_detail_bb_live_player_statistics, container, false);
			itemMatchDetailBbLivePlayerStatisticsBinding.setPlayer(playerStatEntity);
			((LinearLayout) binding.getRoot().findViewById(R.id.homePlayerStatistics)).addView(itemMatchDetailBbLivePlayerStatisticsBinding.getRoot());
		}
	}

	@Override
	public void onActionStart() {

	}

	@Override
	public void doActionNext(Object o) {
		MatchDetailBbLiveInfo matchDetailBbLiveInfo = (MatchDetailBbLiveInfo) o;
		// Assumes getLiveData emits MatchDetailBbLiveInfo; any other type throws
		// ClassCastException.
		bindViews(matchDetailBbLiveInfo, matchDetailBbTabLiveBinding);
	}

	@Override
	public void onActionError(Throwable e) {

	}


	@Override
	public void onActionCompleted() {

	}

	@Override
	public int getLayoutId() {
		return R.layout.match_detail_bb_tab_live;
	}

	@Override
	public Observable getObservable(VipcDataProviders service, String Issue) {
		return service.getLiveData(Issue);
	}


}
