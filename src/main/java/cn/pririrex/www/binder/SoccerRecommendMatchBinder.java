/*
 * Binds one soccer recommendation row in a multi-type recycler list. bindViewHolder lets the base
 * binder fill the shared match fields, picks a display style from the match state code, and then
 * wires the click. The overridden getters answer base-class hooks from the SoccerRecommendInfo at
 * the same position: score, let-goal, link and team placeholders come from it, while cards, minute
 * and get1 to get5 are blanked. castInfo and its helpers draw the home/guest percent bar and the
 * single tag, but bindViewHolder here never calls them, so only a subclass that does shows them.
 */
package cn.pririrex.www.binder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.pririrex.www.entities.MatchLiveBaseInfo;
import cn.pririrex.www.entities.SoccerRecommendInfo;
import cn.pririrex.www.entities.WebDefaultConfig;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;

import java.util.List;

public class SoccerRecommendMatchBinder<T extends MatchLiveBaseInfo> extends MatchLiveBaseBinder<T> {

	/**
	 * The list is raw, but getScore and castInfo cast each item to SoccerRecommendInfo, so any
	 * other item type fails with a ClassCastException when its row is bound.
	 */
	public SoccerRecommendMatchBinder(UltimateDifferentViewTypeAdapter dataBindAdapter, List data) {
		super(dataBindAdapter, data);
	}

	@Override
	public int getLayoutID() {
		return R.layout.layout_match_recommend;
	}

	@Override
	public void bindViewHolder(UltimateRecyclerviewViewHolder holder, int position) {
		AQuery aQuery = bindMatchBase(holder, position);
		// States -14 to -10 and 0 use the plain style, with the label named in each inline comment
		// (0 gets no label). States 1 to 4 show the let-goal and the live marker. State -1 shows
		// the let-goal with the finished label and hides the live marker. Any other code skips the
		// switch, so only the base binding and the click apply.
		switch (getMatchState(position)) {
			case -14:// 推迟
				setStyle1Match(aQuery, position, "推迟");
				break;
			case -13:// 中断
				setStyle1Match(aQuery, position, "中断");
				break;
			case -12:// 腰斩
				setStyle1Match(aQuery, position, "腰斩");
				break;
			case -11:// 待定
				setStyle1Match(aQuery, position, "待定");
				break;
			case -10:// 取消
				setStyle1Match(aQuery, position, "取消");
				break;
			case 0:
				setStyle1Match(aQuery, position, "");
				break;
			case 1:
			case 2:
			case 3:
			case 4:
				setStyle2Match(position, aQuery);
				((AQuery) aQuery.id(R.id.live)).visibility(View.VISIBLE);
				setState2(aQuery, "");
				break;
			case -1: // 完场
				setStyle2Match(position, aQuery);
				setState2(aQuery, "完场");
				((AQuery) aQuery.id(R.id.live)).visibility(View.GONE);
				break;
		}
		// Runs after the switch for every state code, including codes that match no case.
		setOnClicked(position, aQuery);
	}

	/**
	 * Puts the signed let-goal text from getScore into the state view over the live-state
	 * background.
	 */
	private void setStyle2Match(int position, AQuery aQuery) {
		setBf(aQuery, position, false);
		((AQuery) aQuery.id(R.id.state)).text(this.getScore(position));
		((AQuery) aQuery.id(R.id.state)).background(R.drawable.shape_match_live_state_bg);
	}

	/**
	 * Passes an empty string so the let-goal slot stays blank. It then edits the state view's
	 * RelativeLayout params in place, shows str through setState2 and hides the live marker.
	 */
	public void setStyle1Match(AQuery aQuery, int position, String str) {
		setMatchStateLetGoal(aQuery, position, "");
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ((AQuery) aQuery.id(R.id.state)).getTextView().getLayoutParams();
		params.addRule(RelativeLayout.BELOW, RelativeLayout.TRUE);
		setState2(aQuery, str);
		((AQuery) aQuery.id(R.id.live)).visibility(View.GONE);
	}

	/**
	 * Reads the percentages, title and single flag from the row's SoccerRecommendInfo and hands
	 * them to the two display helpers.
	 */
	public void castInfo(AQuery aQuery, int pos) {
		SoccerRecommendInfo soccerRecommendInfo = (SoccerRecommendInfo) data.get(pos);
		int homePercent = soccerRecommendInfo.getHomePercent();
		int guestPercent = soccerRecommendInfo.getGuestPercent();
		String title = soccerRecommendInfo.getTitle();
		showPercent(aQuery, homePercent, guestPercent, title);
		showSingleTag(aQuery, soccerRecommendInfo);
	}

	public void showSingleTag(AQuery aQuery, SoccerRecommendInfo soccerRecommendInfo) {
		// Both branches set visibility, so a recycled row never keeps the tag from an earlier
		// item; only a count above zero shows it.
		if (soccerRecommendInfo.getSingle() > 0) {
			((AQuery) aQuery.id(R.id.singleTag)).visibility(View.VISIBLE);
		} else {
			((AQuery) aQuery.id(R.id.singleTag)).visibility(View.GONE);
		}
	}

	protected void showPercent(AQuery aQuery, int homePercent, int guestPercent, String title) {

		View homePercentView = aQuery.id(R.id.homePercent).getView();
		View guestPercentView = aQuery.id(R.id.guestPercent).getView();
		LinearLayout.LayoutParams homePercentParam = (LinearLayout.LayoutParams) aQuery.id(R.id.homePercent).getView().getLayoutParams();
		// Each bar takes the opposite side's percent as its weight. For home 60 and guest 40, the
		// home bar gets weight 40 and the guest bar weight 60, so the widths split 40:60 while the
		// labels read 60% and 40%.
		homePercentParam.weight = guestPercent;
		homePercentView.setLayoutParams(homePercentParam);
		LinearLayout.LayoutParams guestPercentParam = (LinearLayout.LayoutParams) aQuery.id(R.id.guestPercent).getView().getLayoutParams();
		guestPercentParam.weight = homePercent;
		guestPercentView.setLayoutParams(guestPercentParam);
		((AQuery) aQuery.id(R.id.matchRecommend)).text(title);
		((AQuery) aQuery.id(R.id.textHomePercent)).text(homePercent + "%");
		((AQuery) aQuery.id(R.id.textGuestPercent)).text(guestPercent + "%");

		((AQuery) aQuery.id(R.id.matchRecommend)).visibility(View.VISIBLE);
		((AQuery) aQuery.id(R.id.percent)).visibility(View.VISIBLE);
		((AQuery) aQuery.id(R.id.textHomePercent)).visibility(View.VISIBLE);
		((AQuery) aQuery.id(R.id.textGuestPercent)).visibility(View.VISIBLE);
	}

	@Override
	public String getScore(int pos) {
		SoccerRecommendInfo soccerRecommendInfo = (SoccerRecommendInfo) data.get(pos);
		// A positive let-goal gets a leading plus; zero and negatives are printed as they are, so
		// 1 gives "+1" and -1 keeps its own minus sign. getLetGoal returns this same text.
		return soccerRecommendInfo.getLetGoal() > 0 ? "+" + soccerRecommendInfo.getLetGoal() : "" + soccerRecommendInfo.getLetGoal();
	}

	/**
	 * The recommendation data carries no card counts, so all four card getters report zero.
	 */
	@Override
	public int getHomeYellowCard(int pos) {
		return 0;
	}

	@Override
	public int getHomeRedCard(int pos) {
		return 0;
	}

	@Override
	public int getAwayYellowCard(int pos) {
		return 0;
	}

	@Override
	public int getAwayRedCard(int pos) {
		return 0;
	}

	@Override
	public String getLetGoal(int pos) {
		return getScore(pos);
	}

	@Override
	public String getMinute(int pos) {
		return "";
	}

	@Override
	public String getLink(int pos) {
		// Any positive state, or -1, adds the "#live" anchor to the single-match page. State 2
		// links with it, while 0 or -10 link to the bare issue page.
		int matchState = ((MatchLiveBaseInfo) data.get(pos)).getMatchState();
		String live = (matchState > 0 || matchState == -1) ? "#live" : "";
		return WebDefaultConfig.WEB + "/jczq/single/" + ((MatchLiveBaseInfo) data.get(pos)).getIssue() + live;
	}

	/**
	 * get1 to get5 all return empty strings for this row type.
	 */
	@Override
	public String get1(int pos) {
		return "";
	}

	@Override
	public String get2(int pos) {
		return "";
	}

	@Override
	public String get3(int pos) {
		return "";
	}

	@Override
	public String get4(int pos) {
		return "";
	}

	@Override
	public String get5(int pos) {
		return "";
	}

	@Override
	public int getHomePlaceHolder() {
		return R.drawable.soccer_home_club_placeholder;
	}

	@Override
	public int getAwayPlaceHolder() {
		return R.drawable.soccer_away_club_placeholder;
	}

	@Override
	public int getItemCount() {
		return data.size();
	}

}
