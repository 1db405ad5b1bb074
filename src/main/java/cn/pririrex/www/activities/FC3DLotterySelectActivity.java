/*
 * Number-picking screen for a three-digit draw with three play types, held in `type` as "zx", "z3"
 * or "z6". The action bar shows a text label that opens a popup menu; picking a type there sets
 * `type` and rebuilds both pager pages through initViews, each with number grids whose min and max
 * tags depend on the type. When sending, sendPlanCheck reads the grids page by page into an
 * FC3DInfo and rejects incomplete picks, and sendPlan then opens the send screen. isSavePlan runs
 * the same check with hints switched off to decide whether leaving needs a confirm dialog.
 */
package cn.pririrex.www.activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.trinea.android.common.util.ToastUtils;
import cn.pririrex.www.entities.FC3DInfo;
import cn.pririrex.www.utils.Common;

import com.androidquery.AQuery;
import com.app.vipc.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FC3DLotterySelectActivity extends NumberLotterySelectActivity implements
		RadioGroup.OnCheckedChangeListener {
	/**
	 * Current play type, changed only in onCheckedChanged; it picks the grid limits in initViews,
	 * the branch in sendPlanCheck and the preselected radio button in showPopupMenu.
	 */
	private String type = "zx";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The label is a TextView because onCheckedChanged casts getCustomView back to TextView to
		// change its text.
		TextView tv = new TextView(this);

		tv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showPopupMenu();
			}
		});
		tv.setText(getTypeText() + "直选");
		tv.setTextColor(getResources().getColor(android.R.color.white));
		tv.setBackgroundResource(R.drawable.fc3d_text_bg);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
		tv.setMaxLines(1);
		ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(Common.dip2px(this, 100), ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
		getSupportActionBar().setCustomView(tv, layoutParams);
		getSupportActionBar().setTitle("");
		getSupportActionBar().setDisplayShowCustomEnabled(true);
	}

	@Override
	public String[] getBlueBall() {
		// No second ball set for this game; the single set is the digits 0 to 9.
		return new String[] {};
	}

	@Override
	public String[] getRedBall() {
		return new String[] { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9" };
	}

	@Override
	public String getType() {
		return "fc3d";
	}

	@Override
	protected void initViews() {
		// initViews runs again on every type change, so the old adapter and pages are dropped
		// first and all earlier selections are lost.
		mViewPager.setAdapter(null);
		mViewPager.removeAllViews();

		View zxView = getLayoutInflater().inflate(
				R.layout.layout_3d_select_number, null);
		View zuView = getLayoutInflater().inflate(
				R.layout.layout_3d_select_number, null);

		List<View> views = new ArrayList<View>();
		views.add(zxView);
		views.add(zuView);
		// Keeping both pages alive matters because sendPlanCheck and getZuThreeAndZuSix walk
		// mViewPager children by index, expecting page 0 then page 1.
		mViewPager.setOffscreenPageLimit(2);

		mViewPager.setAdapter(new SelectNumViewPagerAdapter(views));
		mIndicator.setViewPager(mViewPager);
		mIndicator.setCurrentItem(0);

		((AQuery) mAq.id(R.id.btn_ready)).clicked(this);
		((AQuery) mAq.id(R.id.btn_clear)).clicked(this);
		setTabIndicatorBg();
		// Each page's hundreds grid is shown and gets min and max tags before its adapter is
		// built; getZuThreeAndZuSix later reads tag_min for its hint.
		for (int i = 0; i < views.size(); i++) {
			View v = views.get(i);
			AQuery aq = new AQuery(v);
			GridView gv = aq.find(R.id.bai).id(R.id.numberGrid).getGridView();
			v.findViewById(R.id.bai).setVisibility(View.VISIBLE);
			TextView titleText = (TextView) v.findViewById(R.id.titleText);

			// The 5/1 defaults apply only if `type` matches none of the three branches. For "z6",
			// page 0 gets min 3, max 5 and page 1 gets min 0, max 5.
			int maxTag = 5;
			int minTag = 1;
			if (type.equals("zx")) {
				switch (i) {
				// Only direct play shows tens and ones rows, each allowing 1 to 3 picks.
				case 0:
					maxTag = 3;
					minTag = 1;
					setShigeGridAdapter(v, aq, maxTag, minTag);
					titleText.setText("每区最少选择1个");
					break;
				case 1:
					maxTag = 5;
					minTag = 0;
					titleText.setText("最多选择5个");
					break;
				}
			} else if (type.equals("z3")) {
				switch (i) {
				case 0:
					maxTag = 5;
					minTag = 2;
					titleText.setText("最少选择2个");
					break;
				case 1:
					maxTag = 5;
					minTag = 0;
					titleText.setText("最多选择5个");
					break;
				}
			} else if (type.equals("z6")) {
				switch (i) {
				case 0:
					maxTag = 5;
					minTag = 3;
					titleText.setText("最少选择3个");
					break;
				case 1:
					maxTag = 5;
					minTag = 0;
					titleText.setText("最多选择5个");
					break;
				}
			}

			gv.setTag(R.id.tag_max, maxTag);
			gv.setTag(R.id.tag_min, minTag);
			gv.setAdapter(new NumGridAdapter(R.color.red, gv));
		}

		// Must run after the adapters above exist, since the helpers cast getAdapter(). Every
		// position grid on page 0 is linked to page 1's grid, and each one also notifies the other
		// three grids' adapters.
		if (type.equals("zx")) {
			AQuery qBai = new AQuery(zxView);
			GridView gviBai = qBai.find(R.id.bai).id(R.id.numberGrid)
					.getGridView();
			GridView gvShi = qBai.find(R.id.shi).id(R.id.numberGrid)
					.getGridView();
			GridView gvGe = qBai.find(R.id.ge).id(R.id.numberGrid)
					.getGridView();

			AQuery qShi = new AQuery(zuView);
			GridView gviShi = qShi.find(R.id.bai).id(R.id.numberGrid)
					.getGridView();

			setNumSelectedListener(gviBai, gviShi);
			setNumSelectedListener(gvShi, gviShi);
			setNumSelectedListener(gvGe, gviShi);

			setIsNumberSelectedListener(gviBai, gvShi, gvGe, gviShi);
			setIsNumberSelectedListener(gvShi, gviBai, gvGe, gviShi);
			setIsNumberSelectedListener(gvGe, gviBai, gvShi, gviShi);
		} else {
			AQuery qBai = new AQuery(zxView);
			GridView gviBai = qBai.find(R.id.bai).id(R.id.numberGrid)
					.getGridView();

			AQuery qShi = new AQuery(zuView);
			GridView gviShi = qShi.find(R.id.bai).id(R.id.numberGrid)
					.getGridView();

			setNumSelectedListener(gviBai, gviShi);

			setIsNumberSelectedListener(gviBai);
		}

	}

	/**
	 * Gives the tens and ones rows the same limits as the hundreds row, setting tags before
	 * adapters as in initViews, then labels the three rows and shows the dividers and the extra
	 * rows.
	 */
	private void setShigeGridAdapter(View v, AQuery aq, int max, int min) {
		GridView gv;

		gv = aq.find(R.id.shi).id(R.id.numberGrid).getGridView();
		gv.setTag(R.id.tag_max, max);
		gv.setTag(R.id.tag_min, min);

		gv = aq.find(R.id.ge).id(R.id.numberGrid).getGridView();
		gv.setTag(R.id.tag_max, max);
		gv.setTag(R.id.tag_min, min);

		gv = aq.find(R.id.shi).id(R.id.numberGrid).getGridView();
		gv.setAdapter(new NumGridAdapter(R.color.red, gv));

		gv = aq.find(R.id.ge).id(R.id.numberGrid).getGridView();
		gv.setAdapter(new NumGridAdapter(R.color.red, gv));

		((AQuery) aq.find(R.id.bai).id(R.id.tv)).text("百位");
		((AQuery) aq.find(R.id.shi).id(R.id.tv)).text("十位");
		((AQuery) aq.find(R.id.ge).id(R.id.tv)).text("个位");

		v.findViewById(R.id.divider1).setVisibility(View.VISIBLE);
		v.findViewById(R.id.divider2).setVisibility(View.VISIBLE);

		v.findViewById(R.id.shi).setVisibility(View.VISIBLE);
		v.findViewById(R.id.ge).setVisibility(View.VISIBLE);
	}

	/**
	 * Registers the adapters of gv2, gv3 and gv4 as listeners on gv1's adapter; gv4 may be null.
	 */
	private void setIsNumberSelectedListener(GridView gv1, GridView gv2,
			GridView gv3, GridView gv4) {
		NumGridAdapter adapter = (NumGridAdapter) gv1.getAdapter();
		adapter.addIsNumberSelectedListener((IsNumberSelectedListener) gv2
				.getAdapter());
		adapter.addIsNumberSelectedListener((IsNumberSelectedListener) gv3
				.getAdapter());
		if (gv4 != null) {
			adapter.addIsNumberSelectedListener((IsNumberSelectedListener) gv4
					.getAdapter());
		}
	}

	/**
	 * Registers a grid's adapter as a listener on itself.
	 */
	private void setIsNumberSelectedListener(GridView gv2) {
		NumGridAdapter adapter = (NumGridAdapter) gv2.getAdapter();
		adapter.addIsNumberSelectedListener((IsNumberSelectedListener) gv2
				.getAdapter());
	}

	@Override
	protected void sendPlan() {

		// Nothing happens until the countdown timer exists, since the issue numbers come from it.
		// The request code is 100, and the target activity depends on getType().
		if (mCountDownTimer != null) {
			FC3DInfo info = new FC3DInfo();
			info.setIssue(mCountDownTimer.issue + "");
			info.setDisplayIssue(mCountDownTimer.displayIssue);
			if (sendPlanCheck(info, true)) {
				Intent intent = null;
				if ("fc3d".equals(getType())) {
					intent = new Intent(this, Send3DActivity.class);
				} else if ("pl3".equals(getType())) {
					intent = new Intent(this, SendPl3Acticity.class);
				}
				intent.putExtra("lottery_info", info);
				startActivityForResult(intent, 100);
			}
		}

	}

	/**
	 * Fills `info` for the current type and returns false when the picks are not enough to send.
	 * isSend controls whether hint toasts are shown, so isSavePlan can call it silently.
	 */
	private boolean sendPlanCheck(FC3DInfo info, boolean isSend) {
		switch (type) {
		case "zx":
			FC3DInfo.ZhiXuan zhiXuan = info.new ZhiXuan();

			// Child 0 holds the position grids; child 1 holds the single extra grid.
			for (int i = 0; i < mViewPager.getChildCount(); i++) {
				View v = mViewPager.getChildAt(i);
				AQuery qBai = new AQuery(v);
				GridView gvBai = qBai.find(R.id.bai).id(R.id.numberGrid)
						.getGridView();

				switch (i) {
				case 0:
					FC3DInfo.ZhiXuanUnit jh = getZhiXuanUnit(info, qBai, gvBai);
					if (jh != null) {
						zhiXuan.setJh(jh);
					}

					break;

				case 1:
					String[] sh = getSelectedNumbers(gvBai);
					if (sh.length > 0) {
						Arrays.sort(sh);
						zhiXuan.setSh(sh);
					}
					break;

				default:
					break;
				}
			}

			// Direct play needs at least one page filled, and a filled page 0 must also pass
			// checkFormat.
			if (zhiXuan.getJh() == null && zhiXuan.getSh() == null) {
				if (isSend)
					ToastUtils.show(FC3DLotterySelectActivity.this, "每区最少选择1个");
				return false;
			} else if (zhiXuan.getJh() != null && !zhiXuan.getJh().checkFormat()) {
				if (isSend)
					ToastUtils.show(FC3DLotterySelectActivity.this, "每区最少选择1个");
				return false;
			}

			info.setZx(zhiXuan);

			break;

		case "z3":
			// Both group types share one builder; null means a pick is below its minimum or
			// nothing was picked, and an empty result is rejected too.
			FC3DInfo.ZuThreeAndZuSix z3 = getZuThreeAndZuSix(info, isSend);
			if (z3 == null) {
				return false;
			} else if (z3.isEmpty()) {
				return false;
			}
			info.setZ3(z3);
			break;

		case "z6":
			FC3DInfo.ZuThreeAndZuSix z6 = getZuThreeAndZuSix(info, isSend);
			if (z6 == null) {
				return false;
			} else if (z6.isEmpty()) {
				return false;
			}
			info.setZ6(z6);
			break;
		}

		return true;
	}

	@Override
	protected boolean isSavePlan() {
		// If the current picks would pass the silent check, the user is asked before leaving;
		// otherwise the screen closes at once. It always returns true.
		FC3DInfo info = new FC3DInfo();
		// 检查发单
		if (sendPlanCheck(info, false)) {
			ExitDialog(getString(R.string.planHint),
					getString(R.string.planHintTwo),
					getString(R.string.confirm), getString(R.string.cancel));
		} else {
			finish();
		}

		return true;
	}

	/**
	 * Page 0 picks that reach the minimum become jh. If some are picked but getSelectedNumbers
	 * returns null, for example 2 numbers in "z6" with min 3, the hint names the min tag, page 0
	 * is shown and null is returned.
	 */
	private FC3DInfo.ZuThreeAndZuSix getZuThreeAndZuSix(FC3DInfo info, boolean isSend) {
		FC3DInfo.ZuThreeAndZuSix zu = info.new ZuThreeAndZuSix();

		for (int i = 0; i < mViewPager.getChildCount(); i++) {
			View v = mViewPager.getChildAt(i);
			GridView gv = new AQuery(v).find(R.id.bai).id(R.id.numberGrid)
					.getGridView();
			String[] sh = getSelectedNumbers(gv);
			if (sh != null && sh.length > 0) {
				Arrays.sort(sh);
			}
			switch (i) {
			case 0: {
				if (sh != null && sh.length > 0) {
					zu.setJh(sh);
				} else {
					NumGridAdapter adapter = (NumGridAdapter) gv.getAdapter();
					int selectSize = adapter.getSelectedNumbers().size();
					if (selectSize > 0) {
						if (isSend)
							ToastUtils.show(FC3DLotterySelectActivity.this,
									"荐号最少选择" + gv.getTag(R.id.tag_min) + "个");
						mViewPager.setCurrentItem(0);
						return null;
					}
				}
				break;
			}
			// An empty page 1 is allowed only when page 0 already gave jh; with both empty the "no
			// numbers yet" hint is shown and null is returned.
			case 1:
				if (sh.length > 0) {
					zu.setSh(sh);
				} else {
					if (sh.length == 0 && zu.getJh() == null) {
						if (isSend)
							ToastUtils.show(FC3DLotterySelectActivity.this,
									"亲，还没有选号哦");
						return null;
					}
				}
				break;

			default:
				break;
			}
		}

		return zu;
	}

	/**
	 * Reads the hundreds, tens and ones grids of page 0 and returns null when all three are empty.
	 */
	private FC3DInfo.ZhiXuanUnit getZhiXuanUnit(FC3DInfo info, AQuery qBai, GridView gvBai) {
		FC3DInfo.ZhiXuanUnit jh = info.new ZhiXuanUnit();
		GridView gvShi = qBai.find(R.id.shi).id(R.id.numberGrid).getGridView();
		GridView gvGe = qBai.find(R.id.ge).id(R.id.numberGrid).getGridView();

		jh.setShi(getSelectedNumbers(gvShi));
		jh.setBai(getSelectedNumbers(gvBai));
		jh.setGe(getSelectedNumbers(gvGe));

		return jh.isJHValueEmpty() ? null : jh;
	}

	/**
	 * Returns null when the adapter reports isGreaterMin as false; otherwise a sorted copy of the
	 * selection, where string order matches numeric order for single digits.
	 */
	private String[] getSelectedNumbers(GridView gv) {
		NumGridAdapter adapter = (NumGridAdapter) gv.getAdapter();
		String[] array = new String[adapter.getSelectedNumbers().size()];
		if (!adapter.isGreaterMin()) {
			array = null;
		} else {
			array = adapter.getSelectedNumbers().toArray(array);
			if (array != null)
				Arrays.sort(array);
		}

		return array;
	}

	/**
	 * Opens the type menu as a full-width popup just below the action bar, fading in the
	 * activity's mask behind it.
	 */
	private void showPopupMenu() {
		FrameLayout fLayout = (FrameLayout) View.inflate(this,
				R.layout.layout_3d_popup_menu, null);
		AQuery qLayout = new AQuery(fLayout);
		final PopupWindow mPopupWindow = new PopupWindow(fLayout,
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		mPopupWindow.setTouchable(true);
		mPopupWindow.setOutsideTouchable(true);
		ColorDrawable colorDrawable = new ColorDrawable(Color.BLACK);
		// Alpha 125 of 255 gives a half-transparent black backdrop.
		colorDrawable.setAlpha(125);
		mPopupWindow.setBackgroundDrawable(colorDrawable);
		mPopupWindow.setAnimationStyle(R.style.alphaAnimation2);
		// With a 24 px status bar and a 56 px action bar, the popup's top is at 80 px.
		int yOffset = Common.getStatusBarHeight(this)
				+ getSupportActionBar().getHeight();
		findViewById(R.id.mask).startAnimation(
				AnimationUtils.loadAnimation(this,
						R.anim.umeng_socialize_fade_in));
		findViewById(R.id.mask).setVisibility(View.VISIBLE);
		mPopupWindow.showAtLocation(findViewById(R.id.root), Gravity.TOP, 0,
				yOffset);

		// The current type is checked before the listener is attached further down, so this
		// preselection does not fire onCheckedChanged.
		int type_i = -1;
		switch (type) {
		case "zx":
			type_i = 0;
			break;
		case "z3":
			type_i = 1;
			break;
		case "z6":
			type_i = 2;
			break;
		}
		switch (type_i) {
		case 0:
			qLayout.id(R.id.radioButton).checked(true);
			break;
		case 1:
			qLayout.id(R.id.radioButton2).checked(true);
			break;
		case 2:
			qLayout.id(R.id.radioButton3).checked(true);
			break;

		default:
			break;
		}

		RadioGroup radioGroup = (RadioGroup) fLayout
				.findViewById(R.id.radioGroup);
		radioGroup.setOnCheckedChangeListener(this);
		// The popup is kept in the group's tag so onCheckedChanged can dismiss it.
		radioGroup.setTag(mPopupWindow);
		mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				Animation anim = AnimationUtils.loadAnimation(
						FC3DLotterySelectActivity.this,
						R.anim.umeng_socialize_fade_out);
				anim.setAnimationListener(new Animation.AnimationListener() {

					@Override
					public void onAnimationStart(Animation animation) {
					}

					@Override
					public void onAnimationEnd(Animation animation) {
						findViewById(R.id.mask).setVisibility(View.GONE);
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}
				});
				findViewById(R.id.mask).startAnimation(anim);
			}
		});
		// Tapping the popup's own mask area closes the menu; the dismiss listener then fades out
		// the activity's mask.
		qLayout.id(R.id.mask).clicked(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mPopupWindow.dismiss();
			}
		});

	}

	/**
	 * An unknown id leaves `type` unchanged, but the pages are still rebuilt and the popup closed.
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		TextView tv = ((TextView) getSupportActionBar().getCustomView());
		switch (checkedId) {
		case R.id.radioButton:
			type = "zx";
			tv.setText(getTypeText() + "直选");
			break;
		case R.id.radioButton2:
			tv.setText(getTypeText() + "组三");
			type = "z3";
			break;
		case R.id.radioButton3:
			tv.setText(getTypeText() + "组六");
			type = "z6";
			break;

		default:
			break;
		}
		initViews();
		PopupWindow mPopupWindow = (PopupWindow) group.getTag();
		mPopupWindow.dismiss();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	/**
	 * Prefix for the action bar label; being protected, a subclass can return another prefix.
	 */
	protected String getTypeText() {
		return "3D";
	}
}
