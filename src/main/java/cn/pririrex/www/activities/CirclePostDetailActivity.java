/*
 * Shows one community post with its paged comments and lets a signed-in user comment on the post
 * or reply to a comment. getPostDetailData takes the post from the launching intent, fetches its
 * full version, then asks the RecyclerViewLoadingManager for the first comment page. The manager
 * calls back into this activity: jsonToList parses each page, generateAdapter builds the adapter,
 * and onNextPageDataLoaded appends further pages. Loading mode 100 marks a first page and 200 a
 * next page. sendComment opens a popup editor, posts the comment and reloads the first page;
 * unsent text is kept in tempString between openings.
 */
package cn.pririrex.www.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;

import cn.trinea.android.common.util.ToastUtils;
import cn.pririrex.www.adapters.CirclePostDetailAdapter;
import cn.pririrex.www.adapters.RecyclerViewBaseAdapter;
import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.CircleCommentItemInfo;
import cn.pririrex.www.entities.CircleCommentListInfo;
import cn.pririrex.www.entities.CircleCommentReplyInfo;
import cn.pririrex.www.entities.CirclePostItemInfo;
import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.manager.RecyclerViewLoadingManager;
import cn.pririrex.www.state.BaseState;
import cn.pririrex.www.state.StateManager;
import cn.pririrex.www.utils.AjaxCallbackWithCookies;
import cn.pririrex.www.utils.Common;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.app.vipc.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Call;

/**
 * 社区-文章详情页面
 */
public class CirclePostDetailActivity extends BaseActivity implements RecyclerViewLoadingManager.RecyclerViewLoadingInterface {
    /**
     * Its adapter, empty view and load-more behaviour are driven by mLoadingManager, which is
     * created in onCreate.
     */
    private UltimateRecyclerView mUltimateRecyclerView;
    /**
     * Starts as the post passed in the intent and is replaced by the server's version once that
     * request succeeds; its id is used in every comment URL.
     */
    private CirclePostItemInfo mPostDetailItemInfo;
    /**
     * The most recently parsed comment page, first or next; needLoadMore and getFirstPageDataSize
     * read it.
     */
    private CircleCommentListInfo mListInfo;
    /**
     * Rebuilt whenever a first page loads or turns out empty; next pages are appended to whichever
     * instance is current.
     */
    private CirclePostDetailAdapter mAdapter;
    private EditText mCommentEdt;
    private RecyclerViewLoadingManager mLoadingManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_circle_post_detail);
        mUltimateRecyclerView = (UltimateRecyclerView) findViewById(R.id.RecyclerView);
        mAq.id(R.id.commentActionBarVoteBtn).visibility(View.GONE);
        mAq.id(R.id.commentActionBarShareBtn).visibility(View.GONE);
        mCommentEdt = (EditText)findViewById(R.id.commentActionBarEdt);
        // Touching the action-bar edit box opens the popup editor instead of typing in place.
        // Returning true on ACTION_UP consumes the event.
        mCommentEdt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean result = false;
                if (event.getAction() == MotionEvent.ACTION_UP)
                {
                    sendComment(null);
                    result = true;
                }
                return result;
            }
        });
        // Must be built before getPostDetailData, because that method's callback calls
        // mLoadingManager.
        mLoadingManager = new RecyclerViewLoadingManager(this,mUltimateRecyclerView,this);
        getPostDetailData();
        // Tapping the empty view starts the whole load again from the post request.
        mUltimateRecyclerView.setEmptyViewOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPostDetailData();
            }
        });
        // getPostDetailData has already set mPostDetailItemInfo from the intent synchronously, so
        // the title comes from the intent's copy and not from the fetched one. A failure here is
        // only logged.
        try {
            getSupportActionBar().setTitle(mPostDetailItemInfo.getNickName());
        } catch (Exception e) {
            Log.e("PostDetailActivity", "设置actionbar名称错误");
        }
        MobclickAgent.onEvent(this, "onDetailPageClicked");
    }

    /**
     * itemInfo is the comment being replied to, or null for a comment on the post itself. A user
     * who is not signed in is sent to LoginActivity and no popup opens.
     */
    public void sendComment(final CircleCommentItemInfo itemInfo) {
        if (!StateManager.getDefaultInstance().isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            // The bottom comment bar is hidden while the popup is open, and the dismiss listener
            // shows it again.
            mAq.id(R.id.commentActionBarRoot).visibility(View.INVISIBLE);
            final View popupView = View.inflate(this, R.layout.comment_dialog, null);
            // The popup fills the screen and takes focus. A touch on its dimmed area dismisses it
            // through the click listener set on popupView.
            final PopupWindow popupWindow = new PopupWindow(popupView,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(true);
            ColorDrawable dw = new ColorDrawable(Color.BLACK);
            // An alpha of 125 out of 255 gives a black overlay at about half opacity.
            dw.setAlpha(125);
            popupWindow.setBackgroundDrawable(dw);
            popupWindow.setAnimationStyle(R.style.alphaAnimation);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    mAq.id(R.id.commentActionBarRoot).visibility(View.VISIBLE);
                    Common.showIM(false, mCommentEdt);
                }
            });
            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            popupWindow.showAtLocation(findViewById(R.id.RecyclerView), Gravity.BOTTOM, 0, 0);
            AQuery aQuery = new AQuery(popupView);
            if (itemInfo != null) {
                aQuery.id(R.id.replyHint).visibility(View.VISIBLE).text(getString(R.string.ReplyHint) + itemInfo.getNickname());
            }
            final EditText edtText = (EditText)popupView.findViewById(R.id.commentDialogEdt);
            // Restores a draft left over from a send that has not yet succeeded.
            if (tempString != null) {
                edtText.setText(tempString);
            }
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
                        // The send button is enabled for any non-empty text, including text made
                        // only of spaces.
                        if(s.length()>0) {
                            btn.setEnabled(true);
                            btn.setTextColor(getResources().getColor(R.color.ButtonTextColor));
                        }
                        else {
                        btn.setEnabled(false);
                        btn.setTextColor(getResources().getColor(R.color.textColor));
                        }
                }
            });
            edtText.setFocusable(true);
            edtText.setFocusableInTouchMode(true);
            edtText.requestFocus();
            Common.showIM(true, mCommentEdt);
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            };
            popupView.setOnClickListener(onClickListener);
            aQuery.id(R.id.buttonRoot).clicked(null);
            aQuery.id(R.id.commentDialogCloseBtn).clicked(onClickListener);
            aQuery.id(R.id.commentDialogSendBtn).clicked(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup is closed before the request, so its dismiss listener restores the
                    // comment bar at once.
                    popupWindow.dismiss();
                    BaseState state = StateManager.getDefaultInstance().getCurState();
                    JSONObject jsonObject = new JSONObject();
                    try {
                        // uid and utk are added only when the current state is a LoginState.
                        if (state instanceof LoginState) {
                            LoginState loginState = (LoginState)state;
                            jsonObject.put("uid", loginState.get_id());
                            jsonObject.put("utk", loginState.getToken());
                        }
                        // The draft is kept before sending, so if the request fails the next popup
                        // shows the same text again.
                        tempString = edtText.getText().toString();
                        jsonObject.put("postId", mPostDetailItemInfo.get_id());
                        jsonObject.put("content", edtText.getText().toString());
                        // replyId is added only for a reply whose target comment has an id.
                        // Otherwise the post is a top-level comment on the post.
                        if (itemInfo != null && itemInfo.get_id() != null) {
                            jsonObject.put("replyId", itemInfo.get_id());
                        }
                    }
                    catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ProgressDialog progressDialog = ProgressDialog.show(CirclePostDetailActivity.this, "", "正在发送评论...");
                    // The user can cancel the dialog with Back, but a touch outside it does not
                    // close it.
                    progressDialog.setCancelable(true);
                    progressDialog.setCanceledOnTouchOutside(false);
                    mAq.progress(progressDialog).post(APIParams.COMMUNITY_MAIN + "community/comments", jsonObject, JSONObject.class, new AjaxCallback<JSONObject>() {
                        @Override
                        public void callback(String url, JSONObject object, AjaxStatus status) {
                            super.callback(url, object, status);
                            // On success the draft is cleared, the post's comment count is raised
                            // by one locally, and the first page is fetched again so the new
                            // comment appears.
                            if (checkNetwork(object, status)) {
                                tempString = null;
                                ToastUtils.show(CirclePostDetailActivity.this, getString(R.string.CommentSuccess));
                                mPostDetailItemInfo.setCommentCount(mPostDetailItemInfo.getCommentCount() + 1);
                                getFirstPageData(false);
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Hands the first-page template, its ":postId" placeholder and the current post id to the
     * loading manager to build the request URL.
     */
    protected String generateURL() {
        return mLoadingManager.getBaseUrl(APIParams.COMMUNITY_MAIN + "community/comments/:postId/first",":postId",mPostDetailItemInfo.get_id());
    }

    /**
     * The template ends with "next/", and the id of the last loaded comment is added after it as
     * the paging cursor.
     */
    protected String generateNextPageURL(String commentId) {
        String url = mLoadingManager.getBaseUrl(APIParams.COMMUNITY_MAIN + "community/comments/:postId/next/",":postId",mPostDetailItemInfo.get_id());
        return url + commentId;
    }

    /**
     * Reads the "post_item_info" extra, which must be present, and requests
     * "community/posts/<id>". Only when the loading manager reports no error does it parse the
     * reply into mPostDetailItemInfo and load the first comment page.
     */
    private void getPostDetailData() {
        Intent intent = getIntent();
        mPostDetailItemInfo = (CirclePostItemInfo) intent.getExtras().getSerializable("post_item_info");
        String url = APIParams.COMMUNITY_MAIN + "community/posts/" + mPostDetailItemInfo.get_id();
        setProgressBar();
        mAq.ajax(url, String.class, new AjaxCallbackWithCookies<String>(this) {
            @Override
            public void callback(String url, String object, AjaxStatus status) {
                super.callback(url, object, status);
                if (!mLoadingManager.checkCallBackDataError(object,status)) {
                    Gson gson = new Gson();
                    mPostDetailItemInfo = gson.fromJson(object, CirclePostItemInfo.class);
                    getFirstPageData(true);
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public void getFirstPageData(boolean isRetrofit) {    //进入页面第一次获取数据
        // Mode 100 is passed through the loading manager's handler back to jsonToList, which then
        // attaches replies. isRetrofit is not used here.
        mAq.ajax(generateURL(), String.class, mLoadingManager.getDataCallBackHandler(100));
    }

    @Override
    public Call getRetrofitNextPageCall(int itmeCount, int maxLastVisiblePosition) {
        return null;
    }

    @Override
    public void getNextPageData(int itemCount,int maxLastVisiblePosition) {       //上拉得到数据
        CirclePostDetailAdapter adapter = (CirclePostDetailAdapter) mUltimateRecyclerView.getAdapter();
        // The cursor is the comment the adapter returns for maxLastVisiblePosition - 1. For
        // example, a last visible position of 11 uses getCommentInfo(10). Mode 200 tells
        // jsonToList to skip reply extraction.
        mAq.ajax(generateNextPageURL(adapter.getCommentInfo(maxLastVisiblePosition - 1).get_id()), String.class, mLoadingManager.getDataCallBackHandler(200));
    }

    @Override
    public boolean needLoadMore() {
        // Is false until a page has been parsed. After that it depends on the residue count of the
        // latest page.
        return mListInfo != null && mListInfo.getResidue() > 0;
    }

    @Override
    public void showFirstPageNoDataView() {   //没有评论时
        // The adapter is given the post but no comments, so the post is still shown when it has no
        // comments.
        mAdapter = new CirclePostDetailAdapter(mPostDetailItemInfo, this);
        mAdapter.noCommentInfos();
        mUltimateRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public RecyclerViewBaseAdapter generateAdapter(List generateData) {    //生成适配器
        // Each first-page load builds a new adapter. Keeping it in mAdapter lets next pages be
        // appended to it.
        mAdapter = new CirclePostDetailAdapter(mPostDetailItemInfo,this);
        mAdapter.addFirstPageCommentInfos(generateData, this);
        return mAdapter;
    }

    @Override
    public List jsonToList(Object rawdata, int loadingMode) {
        return null;
    }

    @Override
    public List jsonToList(String rawdata, int loadingMode) {
        Gson gson = new Gson();
        // Each call overwrites mListInfo, so residue and size always describe the latest page.
        mListInfo = gson.fromJson(rawdata, new TypeToken<CircleCommentListInfo>() {
        }.getType());
        List<CircleCommentItemInfo> list = mListInfo.getList();
        // First pages only: the raw JSON is read again and, for list element i, only the first
        // entry of its "replies" array is set on list.get(i). This depends on the parsed list
        // having the same order as the JSON array. An element with three replies gets just
        // replies[0]. A JSONException stops the loop, and the list is returned with the replies
        // attached so far.
        if (loadingMode == 100) {
            try {
                JSONArray jsonArray = new JSONObject(rawdata).getJSONArray("list");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONArray jsa = jsonArray.getJSONObject(i).getJSONArray("replies");
                    if (jsa.length() > 0) {
                        JSONObject jsobj = jsonArray.getJSONObject(i).getJSONArray("replies").getJSONObject(0);
                        CircleCommentReplyInfo replyInfo = gson.fromJson(jsobj.toString(), CircleCommentReplyInfo.class);
                        list.get(i).setReplies(replyInfo);
                    }
                }
            } catch (JSONException  e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    @Override
    public int getFirstPageDataSize() {
        // Returns 0 before any page has been parsed.
        return mListInfo != null ? mListInfo.getList().size() : 0;
    }

    @Override
    public void onNextPageDataLoaded(List list) {
        mAdapter.addNextPageCommentInfos(list,this);
    }

    @Override
    public Call getRetrofitFirstCall() {
        return null;
    }

    /**
     * Draft comment text shared between popup openings. It is set when Send is pressed and cleared
     * only after the server accepts the comment.
     */
    private String tempString = null;

    public void setIsCommentBoxOpened(boolean isOpen) {
        isCommentBoxOpened = isOpen;
    }

    public boolean isCommentBoxOpened() {
        return isCommentBoxOpened;
    }
    private boolean isCommentBoxOpened = false;
}
