/*
 * Shows the detail page for one lottery game or one betting website, chosen by the intent extras,
 * as a pull-to-refresh list with an introduction header and a two-tab switcher. onCreate runs
 * init, which reads the extras and finds views, and then exec, which builds the header, adjusts
 * labels and bottom buttons for the channel, and wires the tabs to a SubDetailListViewHandler that
 * fills the list. exec also requests the detail record from the server; its callback fills the
 * header, stores the raw JSON for the synopsis menu, and only then attaches the bottom button
 * click handlers. The inner adapter holds the rows the handler pushes in through its two-argument
 * notifyDataSetChanged.
 */
package cn.pririrex.www.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.trinea.android.common.util.JSONUtils;
import cn.trinea.android.common.util.ToastUtils;
import cn.pririrex.www.adapters.DetailListViewHolder;
import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.DetailInfo;
import cn.pririrex.www.entities.DetailTypeItemInfo;
import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.fragments.SubDetailListViewHandler;
import cn.pririrex.www.state.BaseState;
import cn.pririrex.www.state.StateManager;
import cn.pririrex.www.utils.Common;
import cn.pririrex.www.utils.MyRetrofitCallback;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import data.VipcDataClient;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Response;
import retrofit.Retrofit;

public class DetailMainActivity extends BaseActivity {
    /**
     * Holds the mobile page address from the response's platform object; it stays empty until the
     * response arrives, so the website-mode first bottom button shows a network error toast before
     * then.
     */
    private String mWebViewURL = "";
    private PullToRefreshListView mMainListView;
    /**
     * Page kind from the "page_index" extra: 0 is a lottery game (endpoint "games"), 1 is a
     * website (endpoint "sites"); other values skip both setup branches and leave url unset.
     */
    private int mChannel;
    private LayoutInflater inflate;
    private DetailMainListViewAdapter mAdapter;
    private AQuery mAq;
    private String url, channelID;
    /**
     * Set to the whole response object on success; the synopsis menu sends its string form, or an
     * error text while it is still null.
     */
    private JSONObject introObject;
    private Bitmap placeHolder = null;
    private String ChannelName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_main);

        init();

        exec();

    }

    /**
     * Must run before exec, because exec relies on the extras, the list view, the inflater and the
     * AQuery helper read or created here.
     */
    public void init() {
        mChannel = getIntent().getExtras().getInt("page_index");
        channelID = getIntent().getExtras().getString("channel_id");
        mMainListView = (PullToRefreshListView) findViewById(R.id.detailListView);
        inflate = LayoutInflater.from(getApplicationContext());
        mAq = new AQuery(this);
        placeHolder = mAq.getCachedImage(R.drawable.icon_place_holder);

    }

    /**
     * Order matters here: headers are added before setAdapter, the tab listeners are attached
     * before the second-page check that fires them, and the network call runs last so its callback
     * finds every view already in place.
     */
    public void exec() {

        RelativeLayout headerView = (RelativeLayout) inflate.inflate(R.layout.header_layout_detail_list_view, null);
        RadioGroup moveRadioGroup = (RadioGroup) inflate.inflate(R.layout.header_radio_group_detail_list_item, null);
        // Two copies of the same tabs exist: one inflated as a list header that scrolls with the
        // content, and this one fixed in the activity layout; the shared listener keeps them in
        // step.
        RadioGroup regularRadioGroup = (RadioGroup) findViewById(R.id.detailRadioGroup);                                               //上部RadiogroupView

        moveRadioGroup.setVisibility(View.VISIBLE);
        mMainListView.getRefreshableView().addHeaderView(headerView);                                //添加headerView:内容简介
        mMainListView.getRefreshableView().addHeaderView(moveRadioGroup);                                       //添加移动的ActionBarView

        switch (mChannel) {

            // Game mode hides the rating widgets, shows feature and cycle text, and renames the
            // left tab on both tab copies so they read alike.
            case 0:

                getSupportActionBar().setTitle(getString(R.string.LotteryDetail));
                url = "games";

                ((AQuery) mAq.id(R.id.rbDetailRatingBar)).visibility(View.INVISIBLE);
                ((AQuery) mAq.id(R.id.tvDetailScore)).visibility(View.INVISIBLE);
                ((AQuery) mAq.id(R.id.tvFeature)).visibility(View.VISIBLE);
                ((AQuery) mAq.id(R.id.tvDetailCycle)).visibility(View.VISIBLE);
                ((AQuery) mAq.id(R.id.tvDetailScoreItem)).visibility(View.INVISIBLE);
                ((AQuery) mAq.id(R.id.radioGroupLeft)).text("推荐");
                ((RadioButton) regularRadioGroup.findViewById(R.id.radioGroupLeft)).setText("推荐");

                // These two channels have no bottom buttons at all; every other game gets a
                // results-lobby label and icon on the first button.
                if (channelID.equals("dc") || channelID.equals("11x5")) {
                    (mAq.id(R.id.detailBottomBtnGroup)).visibility(View.GONE);

                } else {

                    TextView textView1 = (TextView) findViewById(R.id.detail_bottom_text1);

                    textView1.setText(getString(R.string.ResultLobby));
                    Drawable drawable = getResources().getDrawable(R.drawable.ssq_winning_numbers);
                    // setCompoundDrawables draws nothing unless the drawable has bounds, so they
                    // are set from its own minimum size first.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    textView1.setCompoundDrawables(drawable, null, null, null);
                }

                // Only these five channels keep the second button: the three number games get a
                // chart-analysis label and icon, the two sports games get a sports-analysis one
                // with a football or basketball icon; every other channel hides it.
                if (channelID.equals("jczq") || channelID.equals("jclq") || channelID.equals("ssq")
                        || channelID.equals("dlt") || channelID.equals("fc3d")) {

                    TextView textView2 = (TextView) findViewById(R.id.detail_bottom_text2);

                    Drawable drawable;

                    if (channelID.equals("ssq") || channelID.equals("dlt") || channelID.equals("fc3d")) {

                        textView2.setText(getString(R.string.PictureAnalyse));
                        drawable = getResources().getDrawable(R.drawable.ssq_picture_analyse);

                    } else {

                        textView2.setText(getString(R.string.JcAnalyse));

                        if (channelID.equals("jczq")) {

                            drawable = getResources().getDrawable(R.drawable.jczq_analyse);
                        } else {

                            drawable = getResources().getDrawable(R.drawable.jclq_analyse);
                        }
                    }

                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

                    textView2.setCompoundDrawables(drawable, null, null, null);

                } else {
                    ((AQuery) mAq.id(R.id.detail_bottom_btn2)).visibility(View.GONE);

                }

                break;

            // Website mode relabels the right tab, on both copies, as the vote tab.
            case 1:
                getSupportActionBar().setTitle(getString(R.string.WebsiteDetail));
                url = "sites";

                ((RadioButton) regularRadioGroup.findViewById(R.id.radioGroupRight)).setText(R.string.vote);

                ((AQuery) mAq.id(R.id.radioGroupRight)).text(R.string.vote);

                break;

            default:
                break;
        }


        // The adapter starts empty; rows arrive later through its notifyDataSetChanged(List,
        // boolean) overload.
        ArrayList<DetailTypeItemInfo> list = new ArrayList<DetailTypeItemInfo>();

        mAdapter = new DetailMainListViewAdapter(list);

        mMainListView.setAdapter(mAdapter);


        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // A true "second_page" extra opens the page on the right tab (index 1) rather than the
        // left one (index 0).
        int pageIndex = 0;

        if (getIntent().getBooleanExtra("second_page", false)) {
            pageIndex = 1;
        }

        // These buttons are checked before any listener is attached, so this call only sets their
        // state and starts no page change.
        if (getIntent().getBooleanExtra("second_page", false)) {

            ((RadioButton) moveRadioGroup.findViewById(R.id.radioGroupRight)).setChecked(true);
            ((RadioButton) regularRadioGroup.findViewById(R.id.radioGroupRight)).setChecked(true);

        }

        // The handler receives the channel id, starting tab, mode, list and AQuery helper; the tab
        // listener below switches it between pages 0 and 1 through changePage.
        final SubDetailListViewHandler handler = new SubDetailListViewHandler(channelID, pageIndex
                , mChannel, mMainListView, mAq);

        // One listener serves all four tab buttons. On a newly checked button it switches the list
        // to pull-from-end mode, checks the same button in the other copy and asks the handler for
        // the matching page. CompoundButton.setChecked notifies only when the state actually
        // changes, so mirroring a button that is already checked does not start another round.
        CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {

                    mMainListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);

                    switch (buttonView.getId()) {
                        case R.id.radioGroupLeft://左边按钮
                            RadioButton rb = (RadioButton) moveRadioGroup.findViewById(R.id.radioGroupLeft);
                            rb.setChecked(isChecked);
                            RadioButton rb1 = (RadioButton) regularRadioGroup.findViewById(R.id.radioGroupLeft);
                            rb1.setChecked(isChecked);

                            handler.changePage(0);
                            break;                                                                  //切换页面：第一页

                        case R.id.radioGroupRight:  //右边按钮
                            RadioButton rbMiddle = (RadioButton) moveRadioGroup.findViewById(R.id.radioGroupRight);
                            rbMiddle.setChecked(isChecked);

                            RadioButton rbMiddle1 = (RadioButton) regularRadioGroup.findViewById(R.id.radioGroupRight);
                            rbMiddle1.setChecked(isChecked);

                            handler.changePage(1);
                            break;  //切换页面：第二页
                        default:
                            break;
                    }
                }
            }
        };

        ((RadioButton) moveRadioGroup.findViewById(R.id.radioGroupLeft)).setOnCheckedChangeListener(onCheckedChangeListener);
        ((RadioButton) regularRadioGroup.findViewById(R.id.radioGroupLeft)).setOnCheckedChangeListener(onCheckedChangeListener);

        ((RadioButton) moveRadioGroup.findViewById(R.id.radioGroupRight)).setOnCheckedChangeListener(onCheckedChangeListener);
        ((RadioButton) regularRadioGroup.findViewById(R.id.radioGroupRight)).setOnCheckedChangeListener(onCheckedChangeListener);

        // The listeners are attached now, so these calls run the listener and send the handler to
        // page 1, in addition to setting the checked state.
        if (getIntent().getBooleanExtra("second_page", false)) {
            ((RadioButton) moveRadioGroup.findViewById(R.id.radioGroupRight)).setChecked(true);
            ((RadioButton) regularRadioGroup.findViewById(R.id.radioGroupRight)).setChecked(true);
        }


        // Requests the detail record from the endpoint chosen above for this channel id; all
        // header content and bottom button handlers are set up in the callback.
        VipcDataClient.getMainData().webAndGameDetail(url, channelID).enqueue(new MyRetrofitCallback<JsonObject>(null) {

            @Override
            protected void responseSuccessful(Response<JsonObject> response, Retrofit retrofit) {
                super.responseSuccessful(response, retrofit);

                // The Gson body is turned into a string and parsed again as an org.json object so
                // the JSONUtils getters, which take default values, can read it.
                String json = response.body().toString();

                try {

                    JSONObject object = new JSONObject(json);


                    JSONObject platformObject = JSONUtils.getJSONObject(object, "platform", null);

                    // Saved in fields because the click handlers and the synopsis menu read these
                    // values later.
                    mWebViewURL = JSONUtils.getString(platformObject, "mb", "");
                    introObject = object;
                    ChannelName = JSONUtils.getString(object, "name", "");


                    CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {

                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked) {

                                mMainListView.setPullToRefreshEnabled(false);
                                DetailTypeItemInfo itemInfo = new DetailTypeItemInfo(1);
                                ArrayList<DetailTypeItemInfo> itemInfos = new ArrayList<>();
                                itemInfos.add(itemInfo);
                                mAdapter.notifyDataSetChanged(itemInfos, true);

                            }
                        }
                    };

                    // Glide loads the favicon into the header icon as a bitmap, showing the
                    // placeholder during loading and the default background if the load fails.
                    Glide.with(getApplicationContext()).load(Common.AnalyseImageURL(JSONUtils.getString(object, "favicon", ""))).asBitmap().placeholder(R.drawable.icon_place_holder).error(R.drawable.default_background).into(((AQuery) mAq.id(R.id.ivDetailIcon)).getImageView());

                    ((AQuery) mAq.id(R.id.tvDetailTitle)).text(ChannelName);

                    // Websites show score data. The rating bar gets the first three characters of
                    // "overall" as a float, so "4.56" gives 4.5. Each sub-score keeps only its
                    // first character, so an "exp" of "8.2" shows as "8". Games show their feature
                    // and cycle text instead.
                    if (mChannel == 1) {

                        ((AQuery) mAq.id(R.id.rbDetailRatingBar)).rating(Float.parseFloat(JSONUtils.getString(JSONUtils.getJSONObject(object, "score", null), "overall", "").substring(0, 3)));

                        ((AQuery) mAq.id(R.id.tvDetailScore)).text(JSONUtils.getString(JSONUtils.getJSONObject(object, "score", null), "overall", "")
                                + "(" + JSONUtils.getString(JSONUtils.getJSONObject(object, "score", null), "count", "") + getString(R.string.CommentPeople));

                        ((AQuery) mAq.id(R.id.tvDetailScoreItem)).text(
                                getString(R.string.WebExp) + " " + JSONUtils.getString(JSONUtils.getJSONObject(object, "score", null), "exp", "").substring(0, 1)
                                        + "   " + getString(R.string.Analysis) + " " + JSONUtils.getString(JSONUtils.getJSONObject(object, "score", null), "ana", "").substring(0, 1)
                                        + "   " + getString(R.string.Withdraw) + " " + JSONUtils.getString(JSONUtils.getJSONObject(object, "score", null), "wid", "").substring(0, 1));

                    } else {

                        ((AQuery) mAq.id(R.id.tvFeature)).text(JSONUtils.getString(object, "feature", ""));
                        ((AQuery) mAq.id(R.id.tvDetailCycle)).text(JSONUtils.getString(object, "cycle", ""));

                    }



                    // Click handlers are attached only here, so the bottom buttons do nothing
                    // before the detail response succeeds.
                    switch (mChannel) {

                        case 0:


                            ((AQuery) mAq.id(R.id.detail_bottom_btn1)).clicked(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Number games open the result list with category 1 and "sfc"
                                    // uses category 2; the two sports games open their own result
                                    // screens; any other channel id does nothing on click.
                                    if (channelID.equals("ssq")) {

                                        bottomBtn1GameType("ssq", "双色球", 1);

                                    } else if (channelID.equals("dlt")) {

                                        bottomBtn1GameType("dlt", "大乐透", 1);

                                    } else if (channelID.equals("fc3d")) {

                                        bottomBtn1GameType("fc3d", "福彩3D", 1);

                                    } else if (channelID.equals("pl3")) {

                                        bottomBtn1GameType("pl3", "排列三", 1);

                                    } else if (channelID.equals("pl5")) {

                                        bottomBtn1GameType("pl5", "排列五", 1);

                                    } else if (channelID.equals("qxc")) {

                                        bottomBtn1GameType("qxc", "七星彩", 1);

                                    } else if (channelID.equals("qlc")) {

                                        bottomBtn1GameType("qlc", "七乐彩", 1);

                                    } else if (channelID.equals("jczq")) {

                                        startActivity(new Intent(DetailMainActivity.this, SoccerLotteryResultActivity.class));

                                    } else if (channelID.equals("jclq")) {

                                        startActivity(new Intent(DetailMainActivity.this, BasketBallLotteryResultActivity.class));

                                    } else if (channelID.equals("sfc")) {

                                        bottomBtn1GameType("sfc", "胜负彩", 2);

                                    }
                                }
                            });


                            ((AQuery) mAq.id(R.id.detail_bottom_btn2)).clicked(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // The second button stays visible only for jczq, jclq, ssq,
                                    // dlt and fc3d, so in practice the final else branch is
                                    // reached by dlt. The fc3d branch is the only one that records
                                    // no analytics event.
                                    if (channelID.equals("jczq")) {

                                        MobclickAgent.onEvent(DetailMainActivity.this, "onSportsDataAnalyseClicked");

                                        startActivity(new Intent(DetailMainActivity.this, BrowserWebviewActivity.class).putExtra("webview_params", APIParams.JCZQ_ANALYSE));

                                    } else if (channelID.equals("jclq")) {

                                        MobclickAgent.onEvent(DetailMainActivity.this, "onSportsDataAnalyseClicked");

                                        startActivity(new Intent(DetailMainActivity.this, BrowserWebviewActivity.class).putExtra("webview_params", APIParams.JCLQ_ANALYSE));

                                    } else if (channelID.equals("ssq")) {

                                        MobclickAgent.onEvent(DetailMainActivity.this, "onNumberDataAnalyseClicked");

                                        startActivity(new Intent(DetailMainActivity.this, BrowserWebviewActivity.class).putExtra("webview_params", APIParams.SSQ_ANALYSE));

                                    } else if (channelID.equals("fc3d")) {

                                        startActivity(new Intent(DetailMainActivity.this, BrowserWebviewActivity.class).putExtra("webview_params", APIParams.FC3D_ANALYSE));
                                    } else {

                                        MobclickAgent.onEvent(DetailMainActivity.this, "onNumberDataAnalyseClicked");

                                        startActivity(new Intent(DetailMainActivity.this, BrowserWebviewActivity.class).putExtra("webview_params", APIParams.DLT_ANALYSE));
                                    }

                                }
                            });


                            break;

                        case 1:


                            ((AQuery) mAq.id(R.id.detail_bottom_btn1)).clicked(new View.OnClickListener() {
                                // In website mode the first button opens the site's mobile page in
                                // the in-app browser once the response has supplied an address.
                                @Override
                                public void onClick(View v) {

                                    if (mWebViewURL.length() != 0 && mWebViewURL != null && !mWebViewURL.equals("")) {

                                        Bundle bundle = new Bundle();
                                        bundle.putString("webview_params", mWebViewURL);

                                        startActivity(new Intent(DetailMainActivity.this, BrowserWebviewActivity.class).putExtras(bundle));

                                    } else {

                                        ToastUtils.show(DetailMainActivity.this, getString(R.string.networkError));
                                    }
                                }
                            });

                            ((AQuery) mAq.id(R.id.detail_bottom_btn2)).clicked(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // Comments need a logged-in user: the current global state
                                    // decides whether the comments screen opens with the channel
                                    // id and name, or the login screen opens.
                                    BaseState curState = StateManager.getDefaultInstance().getCurState();

                                    if (curState instanceof LoginState) {

                                        Bundle bundle = new Bundle();
                                        bundle.putString("channel_id", channelID);
                                        bundle.putString("real_name", ChannelName);

                                        startActivity(new Intent(DetailMainActivity.this, WebsitesCommentsActivity.class).putExtras(bundle));

                                    } else {

                                        startActivity(new Intent(DetailMainActivity.this, LoginActivity.class));
                                    }
                                }
                            });

                            break;

                        default:
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }


    /**
     * Opens the result list for one number game; the extra keys, including the "categrory"
     * spelling, are the names ResultListActivity reads.
     */
    private void bottomBtn1GameType(String game, String realname, int categrory) {

        Bundle bundle = new Bundle();

        bundle.putString("game", game);
        bundle.putString("real_name", realname);
        bundle.putInt("categrory", categrory);

        startActivity(new Intent(DetailMainActivity.this, ResultListActivity.class).putExtras(bundle));
    }

    /**
     * An inner class, so it can use the activity's inflater, AQuery helper and list view. Each
     * row's view type is its DetailTypeItemInfo type field.
     */
    public class DetailMainListViewAdapter extends BaseAdapter {

        private List<DetailTypeItemInfo> mDataList;

        /**
         * Keeps the given list as is, without copying, and the refresh overload below clears and
         * fills that same list.
         */
        public DetailMainListViewAdapter(ArrayList<DetailTypeItemInfo> list) {
            mDataList = list;
        }

        @Override
        public int getCount() {
            return mDataList.size();
        }

        @Override
        public Object getItem(int position) {
            return mDataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public int getItemViewType(int position) {
            return mDataList.get(position).type;
        }

        /**
         * Two row types, 0 and 1, match the type values that getItemViewType returns.
         */
        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            DetailListViewHolder holder;

            // Only type 0 rows are drawn here, and each one must be a DetailInfo because of the
            // cast; for any other type the recycled view is returned unchanged.
            switch (getItemViewType(position)) {

                case 0:
                    DetailInfo info = (DetailInfo) mDataList.get(position);

                    ((AQuery) mAq.id(R.id.tvNodata)).visibility(View.GONE);

                    // The comments page of a website (mode 1, page 1) uses the comment layout;
                    // every other combination uses the news layout.
                    if (info.getChannel() == 1 && info.getPageIndex() == 1) {//网站评论

                        // Both layouts share one view type, so the recycled view's root id decides
                        // whether its holder fits this layout; a mismatch inflates a fresh view.
                        if (convertView != null && convertView.getId() == R.id.itemDetailComments) {

                            holder = (DetailListViewHolder) convertView.getTag();

                        } else {
                            holder = new DetailListViewHolder();
                            convertView = inflate.inflate(R.layout.item_detail_comments, null, false);
                            holder.comment = (TextView) convertView.findViewById(R.id.tvComment);
                            holder.date = (TextView) convertView.findViewById(R.id.tvCommentCount);
                            holder.nickName = (TextView) convertView.findViewById(R.id.tvNickName);
                            holder.ratingBar = (RatingBar) convertView.findViewById(R.id.rbCommentRatingbar);
                            convertView.setTag(holder);
                        }

                        holder.comment.setText(info.getComment());
                        holder.date.setText(info.getSubmitDate());
                        holder.nickName.setText(info.getNickName());
                        // The comment layout reuses the holder's date field for its tvCommentCount
                        // view, which shows the submit date.
                        holder.ratingBar.setRating(info.getItemScore());

                    } else { //新闻栏目


                        if (convertView != null && convertView.getId() == R.id.itemDetailNews) {

                            holder = (DetailListViewHolder) convertView.getTag();

                        } else {
                            holder = new DetailListViewHolder();
                            convertView = inflate.inflate(R.layout.item_detail_news_listview, parent, false);
                            holder.Title = (TextView) convertView.findViewById(R.id.tvTitle);
                            holder.Description = (TextView) convertView.findViewById(R.id.tvDescription);
                            holder.date = (TextView) convertView.findViewById(R.id.tvCommentCount);
                            convertView.setTag(holder);
                        }

                        holder.Title.setText(info.getTitle());
                        try {
                            // Descriptions are HTML and are rendered as styled text; any exception
                            // is logged, and the old text stays in a recycled view.
                            holder.Description.setText(Html.fromHtml(info.getDescription()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        holder.date.setText(info.getSubmitDate());
                    }
                    break;

                default:
                    break;
            }

            return convertView;
        }

        /**
         * Appends the given rows, or with isRefresh true replaces all current rows, then refreshes
         * the list.
         */
        public void notifyDataSetChanged(List<DetailTypeItemInfo> info, boolean isRefresh) {
            if (isRefresh) {
                mDataList.clear();
            }

            mDataList.addAll(info);

            super.notifyDataSetChanged();

            // Posted so that the check runs after the list has laid out the new rows. If the list
            // is at its top, the header copy of the tabs is on screen, so the fixed copy is
            // hidden.
            mMainListView.post(new Runnable() {

                @Override
                public void run() {
                    if (((ListView) mMainListView.getRefreshableView()).getFirstVisiblePosition() == 0) {

                        mAq.id(R.id.detailRadioGroup).visibility(View.INVISIBLE);
                    }

                }
            });
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The action bar's up arrow, enabled in exec, closes this screen.
            case android.R.id.home:
                finish();
                return true;

            // The synopsis dialog receives the saved detail JSON, or an error text if the request
            // has not succeeded yet, together with the page mode.
            case R.id.synopsis_menu:
                Intent intent = new Intent(this, SynopsisDialogActivity.class);

                if (introObject == null) {
                    intent.putExtra("INTROOBJECT", getResources().getString(R.string.UpdateNetworkError));
                } else {
                    intent.putExtra("INTROOBJECT", introObject.toString());
                }

                intent.putExtra("MCHANNEL", mChannel);

                // This case has no return, so it continues into default and reaches the superclass
                // call below.
                startActivity(intent);

            default:
                break;

        }
        return super.onOptionsItemSelected(item);
    }



    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        //直接把menu.xml布局文件赋值过来
        getMenuInflater().inflate(R.menu.menu_synopsis_action, menu);
        // Returning true makes the inflated synopsis menu appear in the action bar.
        return true;
    }
}
