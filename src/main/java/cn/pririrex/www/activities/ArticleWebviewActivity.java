/*
 * Shows one article in a web view, using a content-page address plus the article id from the
 * intent, with a comment bar below it. Tapping the bar's text field opens a popup dialog that
 * validates the text, builds a request from the current user state, sends it, and raises the
 * comment count shown as a badge on the vote button. The vote button opens the full comment page.
 * The base-class fields topicId, commentCount, webView and mAq link these parts, and the comment
 * controls need topicId and commentCount to be set. Login and comment-count events refresh the
 * cookies or the badge.
 */
package cn.pririrex.www.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.Bind;

import cn.trinea.android.common.util.PreferencesUtils;
import cn.trinea.android.common.util.ToastUtils;
import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.ArticleCallbackCommentInfo;
import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.event.LoginSuccessEvent;
import cn.pririrex.www.event.UpdateArticleCommentCount;
import cn.pririrex.www.state.BaseState;
import cn.pririrex.www.state.StateManager;
import cn.pririrex.www.utils.Common;
import cn.pririrex.www.utils.MyRetrofitCallback;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.google.gson.JsonObject;
import com.readystatesoftware.viewbadger.BadgeView;

import data.VipcDataClient;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Call;
import retrofit.Response;
import retrofit.Retrofit;

public class ArticleWebviewActivity extends BaseWebviewActivity implements View.OnClickListener {
    /**
     * Badge over the vote button, built on the first count update and reused for every later
     * update.
     */
    private BadgeView badge1;
    private ImageView im;
    /**
     * Overlay that is shown while the comment popup is open and hidden again by the popup's
     * dismiss listener; the generated ViewBinder assigns it.
     */
    @Bind(R.id.mask)
    FrameLayout mask;
    private String mArticleId;

    @Override
    protected void init() {
        super.init();
        // The id must be read before loadUrl, because getUrl appends it to the content page
        // address.
        mArticleId = getIntent().getExtras().getString("webview_params");
        im = (ImageView) findViewById(R.id.commentActionBarVoteBtn);
        initCommentPanel();
        getSupportActionBar().setTitle(getString(R.string.newsDetail));
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_btn);
        loadUrl();
    }

    @Override
    protected String getUrl() {
        // For an id "123" the result is WEBSITE_CONTENT_PAGE followed directly by "123", with no
        // separator added here.
        return APIParams.WEBSITE_CONTENT_PAGE + mArticleId;
    }

    @Override
    protected void onPageStartedHandler(WebView webView, String url, Bitmap favicon) {

    }

    @Override
    public boolean isArticleWebView() {
        return true;
    }

    @Override
    protected int getWebviewType() {
        return 0;
    }

    @Override
    protected void showComments() {
        super.showComments();
        // The badge and the vote button's click handler are set up only once both the topic id and
        // the comment count are present.
        if (topicId != null && commentCount != null) {
            commentCount(commentCount);
            mAq.id(R.id.commentActionBarVoteBtn).clicked(this);
        }
    }

    @Override
    protected boolean shouldOverrideUrlLoadingHandler(WebView webView, String url) {
        return false;
    }

    private void initCommentPanel() {
        final EditText edt = (EditText) findViewById(R.id.commentActionBarEdt);


        mAq.id(R.id.commentActionBarShareBtn).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSharePanel();
            }
        });

        assert edt != null;
        edt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the finger-up event opens the dialog, and it is consumed; other touch
                // events return false and go on to the text field's own handling.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    final LinearLayout popupView = (LinearLayout) View.inflate(ArticleWebviewActivity.this, R.layout.comment_dialog, null);
                    // The last argument makes the popup focusable so that its own text field can
                    // receive keyboard input.
                    final PopupWindow mPopupWindow = new PopupWindow(popupView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, true);
                    mPopupWindow.setTouchable(true);
                    mPopupWindow.setOutsideTouchable(true);
                    mPopupWindow.setAnimationStyle(R.style.alphaAnimation);
                    // Closing by the close button, an outside tap, a background tap, a send or the
                    // login link all end here, so the keyboard is hidden and the mask removed
                    // however the popup closes.
                    mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            Common.showIM(false, edt);
                            mask.setVisibility(View.GONE);
                        }
                    });

                    // 设置好参数之后再show
                    mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    // The vertical offset from the bottom is the virtual key height, which lifts
                    // the popup above an on-screen navigation bar.
                    mPopupWindow.showAtLocation(findViewById(R.id.rootWebViewAct), Gravity.BOTTOM, 0, Common.getVirtualKeyHeight(ArticleWebviewActivity.this));
                    mask.setVisibility(View.VISIBLE);

                    AQuery aQuery = new AQuery(popupView);
                    final boolean b = StateManager.getDefaultInstance().isLogin();
                    // Guests get a highlighted login link in the dialog; tapping it opens
                    // LoginActivity and closes the popup.
                    if (!b) {
                        final SpannableString spannableString = new SpannableString(getString(R.string.loginTips));
                        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.ButtonTextColor)), 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        aQuery.id(R.id.commentDialogLoginBtn).visibility(View.VISIBLE).text(spannableString).clicked(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(ArticleWebviewActivity.this, LoginActivity.class));
                                mPopupWindow.dismiss();
                            }
                        });

                    }

                    final EditText edtText = (EditText) popupView.findViewById(R.id.commentDialogEdt);
                    edtText.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                            Button btn = (Button) popupView.findViewById(R.id.commentDialogSendBtn);

                            // The send button is enabled for any non-empty text, but sending still
                            // refuses trimmed text shorter than three characters.
                            if (editable.length() > 0) {
                                btn.setEnabled(true);
                                btn.setTextColor(getResources().getColor(R.color.ButtonTextColor));
                            } else {
                                btn.setEnabled(false);
                                btn.setTextColor(getResources().getColor(R.color.textColor));
                            }
                        }
                    });
                    edtText.setFocusable(true);
                    edtText.setFocusableInTouchMode(true);
                    edtText.requestFocus();
                    Common.showIM(true, edt);

                    final View.OnClickListener onClickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mPopupWindow.dismiss();
                        }
                    };

                    // A tap on the popup's own background dismisses it, the same as the close
                    // button.
                    popupView.setOnClickListener(onClickListener);

                    aQuery.id(R.id.buttonRoot).clicked(null);

                    aQuery.id(R.id.commentDialogCloseBtn).clicked(onClickListener);

                    aQuery.id(R.id.commentDialogSendBtn).clicked(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The popup is closed before any check runs; edtText can still be read
                            // afterwards because the view object is still held.
                            mPopupWindow.dismiss();
                            BaseState state = StateManager.getDefaultInstance().getCurState();
                            HashMap<String, String> map = new HashMap<String, String>();

                            // Every comment carries a vid; with none in the state, initVID fills
                            // it from preferences or the server, and while a guest's is still
                            // missing the comment is not sent.
                            if (state.getVId() == null || state.getVId().length() == 0) {
                                initVID();
                                // A logged-in user passes this check even while the vid is empty,
                                // so their map can carry an empty or null vid.
                                if (!(state instanceof LoginState) && (state.getVId() == null || state.getVId().length() == 0)) {
                                    ToastUtils.show(getApplicationContext(), "正在初始化，请稍后再试");
                                    return;
                                }
                            }
                            map.put("vid", state.getVId());

                            // A logged-in state adds uid and utk from the account, while guests
                            // send only the vid.
                            if (state instanceof LoginState) {
                                LoginState loginState = (LoginState) state;
                                map.put("uid", loginState.get_id());
                                map.put("utk", loginState.getToken());
                            }

                            // commentCount is checked here as well because the success handler
                            // parses and increments it.
                            if (topicId == null || commentCount == null) {
                                ToastUtils.show(getApplicationContext(), "正在加载，请稍后再试");
                                return;
                            }
                            map.put("topicId", topicId);

                            String content = edtText.getText().toString().trim();
                            // For example, "  ab " trims to "ab" with length 2 and is refused with
                            // a toast, while "abc" with length 3 is sent.
                            if (content.length() > 2) {
                                map.put("content", content);
                                final ProgressDialog progressDialog = ProgressDialog.show(ArticleWebviewActivity.this, "", "正在发送评论...");
                                // Back can cancel the progress dialog, but a touch outside it
                                // cannot.
                                progressDialog.setCancelable(true);
                                progressDialog.setCanceledOnTouchOutside(false);

                                Call<ArticleCallbackCommentInfo> call = VipcDataClient.getCommentData().sendArticleComment(map);
                                call.enqueue(new MyRetrofitCallback<ArticleCallbackCommentInfo>(progressDialog) {
                                    @Override
                                    protected void responseSuccessful(Response<ArticleCallbackCommentInfo> response, Retrofit retrofit) {
                                        super.responseSuccessful(response, retrofit);

                                        // The count is kept as a string: "5" parses to 5 and is
                                        // stored as "6", and the badge is redrawn without
                                        // reloading the page.
                                        int count = Integer.valueOf(commentCount);
                                        commentCount = count + 1 + "";
                                        commentCount(commentCount);
                                        ToastUtils.show(getApplicationContext(), getString(R.string.CommentSuccess));
                                    }
                                });
                            } else
                                ToastUtils.show(getApplicationContext(), "评论最少需要三个字喔~");
                        }
                    });
                    return true;
                }
                return false;
            }
        });
    }


    @Override
    public void onClick(View view) {
        // Only the vote button is routed here; it opens the comment page with the current topic id
        // and comment count as extras.
        switch (view.getId()) {
            case R.id.commentActionBarVoteBtn:
                Intent intent = new Intent(this, CommentPageActivity.class);
                intent.putExtra("topic_id", topicId);
                intent.putExtra("comment_count", commentCount);
                startActivity(intent);
                break;
        }
    }

    /**
     * Parses the count and writes it to the badge, so 42 shows "42" at 8dip and 120 shows "99+" at
     * 6dip. The size is reset to 8dip on every call, so a badge that once showed "99+" returns to
     * the normal size for smaller counts.
     */
    private void commentCount(String count) {

        int commentCount = Integer.valueOf(count);

        if (badge1 == null) {
            badge1 = new BadgeView(this, im, 20);
            badge1.setTextColor(Color.WHITE);
            badge1.setBadgeBackground((GradientDrawable) getResources().getDrawable(R.drawable.shape_badge_view_bg));
            badge1.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);
            badge1.setBadgeMargin(Common.dpToPx(getResources(), 0));
        }
        badge1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8);
        if (commentCount >= 100) {
            badge1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 6);
            count = "99+";
        }

        badge1.setText(count);
        badge1.show();

        return;
    }

    /**
     * 切换账号
     *
     * @param e 登陆事件
     */
    public void onEventMainThread(LoginSuccessEvent e) {
        setCookies(e.getLoginState());
        webView.reload();

    }


    /**
     * Updates the field as well as the badge, so a later successful send increments from this new
     * count.
     */
    public void onEventMainThread(UpdateArticleCommentCount e) {
        commentCount = e.getCount();
        commentCount(e.getCount());
    }

    /**
     * Obtains the visitor id. A vid saved in preferences is copied into the current state and
     * posted at once. Otherwise it is requested from the server, and the vid in the response is
     * set on the state, posted and saved to preferences, so later calls take the first path. The
     * server path completes after initVID has returned.
     */
    private void initVID() {
        final String vid = PreferencesUtils.getString(this, "vid");
        if (vid == null || "".equals(vid)) {
            JSONObject jsonObject = new JSONObject();
            VipcDataClient.getMainData().initVid().enqueue(new MyRetrofitCallback<JsonObject>(null) {
                @Override
                protected void responseSuccessful(Response<JsonObject> response, Retrofit retrofit) {
                    super.responseSuccessful(response, retrofit);
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        // If the response lacks "vid", the inner exception is only logged, and
                        // null is still set on the state, posted and saved.
                        String vid = null;
                        try {
                            vid = jsonObject.getString("vid");
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                        final BaseState baseState = StateManager.getDefaultInstance().getCurState();
                        baseState.setVId(vid);
                        StateManager.getDefaultInstance().post(baseState);
                        PreferencesUtils.putString(ArticleWebviewActivity.this, "vid", vid);
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }
            });
        } else {
            BaseState state = StateManager.getDefaultInstance().getCurState();
            state.setVId(vid);
            StateManager.getDefaultInstance().post(state);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the activity outright without passing the key to the superclass; other keys
        // go through the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
