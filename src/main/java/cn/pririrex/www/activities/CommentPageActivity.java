/*
 * Shows the comments of one topic in a paged list with sticky headers, and lets the user post a
 * comment or a reply. The list view asks onFirstDataRefresh and onNextDataRefresh for Retrofit
 * calls, then passes each response to executeData and needLoadMore. Touching the bar's edit field,
 * or receiving a ReplyButtonClick event, opens a popup panel. Sending from the panel builds a form
 * map and posts it; on success the comment count in the title goes up, is broadcast as
 * UpdateArticleCommentCount, and the first page reloads. The topic id and starting count come from
 * intent extras, and EventBus registration lasts from init to onDestroy.
 */
package cn.pririrex.www.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.trinea.android.common.util.ToastUtils;
import cn.pririrex.www.adapters.CommentsAdapter;
import cn.pririrex.www.entities.ArticleCallbackCommentInfo;
import cn.pririrex.www.entities.ArticleCommentInfo;
import cn.pririrex.www.entities.CommentInfo;
import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.event.ReplyButtonClick;
import cn.pririrex.www.event.UpdateArticleCommentCount;
import cn.pririrex.www.state.BaseState;
import cn.pririrex.www.state.StateManager;
import cn.pririrex.www.utils.Common;
import cn.pririrex.www.utils.MyRetrofitCallback;
import cn.pririrex.www.views.MyUltimateRecyclerView;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.marshalchen.ultimaterecyclerview.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import data.VipcDataClient;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit.Call;
import retrofit.Response;
import retrofit.Retrofit;

public class CommentPageActivity extends BaseActivity implements MyUltimateRecyclerView.UltimateRecylerViewRefreshListener<ArticleCommentInfo> {

    private MyUltimateRecyclerView mUltimateRecyclerView;
    /**
     * Kept so the next first-page load can remove the old decoration before adding one for the new
     * adapter.
     */
    private StickyRecyclerHeadersDecoration headersDecoration;
    private String mTopicId;
    /**
     * Held as a string because it is shown in the title and parsed and incremented after each
     * successful send.
     */
    private String commentCount;
    @Bind(R.id.mask)
    FrameLayout mask;
    /**
     * Names the row kinds COMMENT and NODATA.
     */
    public enum CommentEnumType {
        COMMENT,NODATA
    }


    @Override
    public Call onFirstDataRefresh() {
        Call<ArticleCommentInfo> call = VipcDataClient.getCommentData().getFirstComments(mTopicId);
        return call;
    }

    @Override
    public Call onNextDataRefresh(int itemsCount, int maxLastVisiblePosition) {
        CommentsAdapter adapter = (CommentsAdapter)mUltimateRecyclerView.getAdapter();
        // Uses the id of the item at the last visible position as the cursor for the next page, so
        // the adapter must already hold that position.
        String id = adapter.getItem(maxLastVisiblePosition).get_id();
        Call<ArticleCommentInfo> call = VipcDataClient.getCommentData().getNextComments(mTopicId,id);

        return call;
    }

    @Override
    public void executeData(Response<ArticleCommentInfo> response, Retrofit
            retrofit, boolean isFirst) {
        ArticleCommentInfo info = response.body();
        // The empty layout is shown only when this response has no regular comments and no adapter
        // exists yet. An empty later page falls to the append branch and adds nothing.
        if ( info.getList().size() == 0 && mUltimateRecyclerView.getAdapter() == null ) {
            //设置成没有数据
            ViewStub stub = (ViewStub) findViewById(R.id.dataEmptyLayout);
            View view = stub.inflate();
            TextView txtView = (TextView)view.findViewById(R.id.text);
            txtView.setText("暂时没有评论哦~");
        } else if ( isFirst ) {
            // Hottest comments come first and regular ones after. The hottest count passed to the
            // adapter marks where the first group ends.
            List<CommentInfo> allList = new ArrayList<>();
            allList.addAll(info.getHottest());
            allList.addAll(info.getList());
            if (mUltimateRecyclerView.getAdapter() != null) {
                // Removing the old decoration before adding the new one keeps a single header
                // decoration on the list across reloads.
                mUltimateRecyclerView.removeItemDecoration(headersDecoration);
            }
            CommentsAdapter adapter = new CommentsAdapter(allList,
                    getApplicationContext(), info.getHottest().size());
            headersDecoration = new StickyRecyclerHeadersDecoration(adapter);
            mUltimateRecyclerView.addItemDecoration(headersDecoration);
            mUltimateRecyclerView.setAdapter(adapter);
        } else {
            CommentsAdapter adapter = (CommentsAdapter)mUltimateRecyclerView.getAdapter();
            // Later pages are appended to the existing adapter rather than replacing it.
            adapter.addItems(info.getList());
        }
    }

    @Override
    public boolean needLoadMore(Response<ArticleCommentInfo> response) {
        //返回false,不需要loadMore
        return response.body().getResidue() > 0;

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_page);
        // Bound before init so that mask is set before any panel can be opened.
        ButterKnife.bind(this);
        init();
    }

    public void init() {
        mUltimateRecyclerView = (MyUltimateRecyclerView)findViewById(R.id.RecyclerView);
        mUltimateRecyclerView.setRecylerViewRefreshListener(this);
        mUltimateRecyclerView.setDividerSize(1);
        mUltimateRecyclerView.setVerticalScrollBarEnabled(false);

        // Both extras are read from the intent and must be present.
        mTopicId = getIntent().getExtras().getString("topic_id");
        commentCount = getIntent().getExtras().getString("comment_count");
        EventBus.getDefault().register(this);
        edt = (EditText) findViewById(R.id.commentActionBarEdt);
        // The bar field acts only as a trigger: the listener opens the panel on finger-up and
        // consumes the touch.
        edt.setOnTouchListener(touchListener);
        mAq.id(R.id.commentActionBarVoteBtn).visibility(View.GONE);
        mAq.id(R.id.commentActionBarShareBtn).visibility(View.GONE);
        getSupportActionBar().setTitle(getString(R.string.comment)+"("+commentCount+")");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Marks the next load as a first load, then requests the first page. The result reaches
        // executeData with isFirst set.
        mUltimateRecyclerView.setFirstRefresh();
        mUltimateRecyclerView.getFirstData();
    }

    private EditText edt;
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            boolean ret;

            if(event.getAction() == MotionEvent.ACTION_UP)
            {
                // Opens a plain comment, not a reply, so no replyId is sent.
                openCommentPanel(false);
                ret = true;
            }
            else
            {
                ret = false;
            }
            return ret;
        }
    };

    /**
     * Builds a new popup on every call. The mask is shown while it is open, and its dismiss
     * listener hides the soft keyboard and the mask again. isReply adds a reply hint and the
     * stored replyId, both set by onEventMainThread.
     */
    public void openCommentPanel(final boolean isReply) {

        final LinearLayout popupView = (LinearLayout) View.inflate(this, R.layout.comment_dialog, null);
        final PopupWindow mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true); // 创建PopupWindow实例,最后一个参数true使其可聚焦
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setAnimationStyle(R.style.alphaAnimation);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Common.showIM(false, edt);
                mask.setVisibility(View.GONE);
            }
        });
        // Resizes the popup above the soft keyboard and asks for the keyboard to appear when the
        // popup is shown.
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);


        mPopupWindow.showAtLocation(findViewById(R.id.commentPageRoot), Gravity.BOTTOM, 0, 0);
        //蒙板
        mask.setVisibility(View.VISIBLE);
        AQuery aQuery = new AQuery(popupView);
        // The reply hint appears only for logged-in users, followed by the nickname stored from
        // the last ReplyButtonClick.
        if (StateManager.getDefaultInstance().isLogin() && isReply) {
            aQuery.id(R.id.replyHint).visibility(View.VISIBLE).text(getString(R.string.ReplyHint)+replyNickName);
        }

        boolean b = StateManager.getDefaultInstance().isLogin();
        // Logged-out users get a highlighted login button that opens LoginActivity and closes the
        // panel.
        if (!b) {
            final SpannableString spannableString = new SpannableString(getString(R.string.loginTips));
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.ButtonTextColor)), 0,
                    spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            aQuery.id(R.id.commentDialogLoginBtn).visibility(View.VISIBLE).text(spannableString).clicked
                    (new View.OnClickListener
                            () {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(CommentPageActivity.this,LoginActivity.class));
                            mPopupWindow.dismiss();
                        }
                    });
        }

        final EditText edtText = (EditText)popupView.findViewById(R.id.commentDialogEdt);
        edtText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                Button btn = (Button)popupView.findViewById(R.id.commentDialogSendBtn);
                // Send is enabled and highlighted only while the field holds at least one
                // character, including spaces; the length check at send time trims them.
                if ( s.length() > 0 ) {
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
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        };
        // Tapping the popup's background, or the close button below, dismisses the panel.
        popupView.setOnClickListener(onClickListener);

        // A null listener passed through View.setOnClickListener still marks buttonRoot clickable.
        // Taps on it are therefore consumed instead of reaching popupView's dismissing listener.
        aQuery.id(R.id.buttonRoot).clicked(null);
        aQuery.id(R.id.commentDialogCloseBtn).clicked(onClickListener);
        aQuery.id(R.id.commentDialogSendBtn).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                BaseState curState = StateManager.getDefaultInstance().getCurState();
                HashMap<String, String> map = new HashMap<String, String>();
                // vid is always sent. uid and utk are added only when the current state is a
                // LoginState.
                map.put("vid",curState.getVId());
                if ( curState instanceof LoginState) {
                    LoginState loginState = (LoginState)curState;
                    map.put("uid",loginState.get_id());
                    map.put("utk",loginState.getToken());
                }
                map.put("topicId",mTopicId);
                String content = edtText.getText().toString().trim();
                // The trimmed text must be longer than two characters. For example, " ab " trims
                // to "ab" and is rejected with a toast, while "abc" is sent.
                if ( content.length() > 2 ) {
                    map.put("content",content);
                } else {
                    ToastUtils.show(CommentPageActivity.this,"评论最少需要三个字喔~");
                    return ;
                }

                if (isReply) {
                    // Carries the comment id taken from the last ReplyButtonClick event.
                    map.put("replyId",replyId);
                }
                final ProgressDialog progressDialog = ProgressDialog.show(CommentPageActivity.this, "", "正在发送评论...");
                // The dialog can be cancelled with back but not by touching outside it. It is
                // passed to MyRetrofitCallback.
                progressDialog.setCancelable(true);
                progressDialog.setCanceledOnTouchOutside(false);
                Call<ArticleCallbackCommentInfo> call = VipcDataClient.getCommentData().sendArticleComment(map);
                call.enqueue(new MyRetrofitCallback<ArticleCallbackCommentInfo>(progressDialog){
                    @Override
                    protected void responseSuccessful(Response<ArticleCallbackCommentInfo> response, Retrofit retrofit) {
                        super.responseSuccessful(response, retrofit);
                        // Starts from the current count, first taken from the comment_count extra.
                        // For example, "12" becomes 13 in the title and "13" in the posted event.
                        int count = Integer.valueOf(commentCount);
                        count ++ ;
                        commentCount = ""+count;
                        getSupportActionBar().setTitle(getString(R.string.comment)+"("+count+")");
                        UpdateArticleCommentCount updateArticleCommentCount = new UpdateArticleCommentCount();
                        updateArticleCommentCount.setCount(""+count);
                        EventBus.getDefault().post(updateArticleCommentCount);
                        // Reloads the first page so the new comment appears.
                        mUltimateRecyclerView.getFirstData();
                    }
                });
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration made in init.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Set by onEventMainThread just before the reply panel opens, and read when that panel sends.
     */
    private String replyId,replyNickName;

    @SuppressWarnings("unused")
    public void onEventMainThread(ReplyButtonClick evt) {
        // Stores the target comment and nickname first, so the panel built next shows the hint and
        // sends replyId.
        replyId = evt.getCommentId();
        replyNickName = evt.getNickName();
        openCommentPanel(true);
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            // The up arrow closes this screen.
            case android.R.id.home:
                this.finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }
}
