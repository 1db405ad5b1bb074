/*
 * Shows a community post through data binding and sends comments on it or replies to its comments
 * through VipcDataClient's RxJava call. The post is read from the intent's "info" extra each time
 * it is needed. Clicks are routed by view id in onClick. Each comment route goes through
 * sendComment, which shows a bottom popup editor over a mask view. A successful send posts a
 * CircleCommentUpdateEvent on RxBus so that subscribers can refresh. The post's owner also gets a
 * menu entry that opens a delete confirmation.
 */
package cn.pririrex.www.activities;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.trinea.android.common.util.ToastUtils;
import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.entities.CircleMessageInfos;
import cn.pririrex.www.entities.CirclePostItemCommentInfo;
import cn.pririrex.www.entities.CircleRequestInfo;
import cn.pririrex.www.entities.CircleSendCommentInfo;
import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.event.CircleCommentUpdateEvent;
import cn.pririrex.www.event.RxBus;
import cn.pririrex.www.handlers.ClickHandlers;
import cn.pririrex.www.state.StateManager;
import cn.pririrex.www.utils.CircleCommonMethod;
import cn.pririrex.www.utils.Common;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.app.vipc.databinding.ActivityCirclePostItemDetailBinding;

import data.VipcDataClient;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as the click handler for several view ids. Only the edit box is registered here; the other
 * ids route to sendComment or ClickHandlers.
 */
public class CirclePostItemDetailActivity extends BaseActivity implements View.OnClickListener{
    private ActivityCirclePostItemDetailBinding binding;
    @Bind(R.id.commentActionBarEdt)
    EditText edt;
    @Bind(R.id.mask)
    FrameLayout mask;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_circle_post_item_detail);
        // ButterKnife.bind has to run after the content view is set, so that edt and mask can be
        // found; they are used just below.
        getSupportActionBar().setTitle(getInfo().getNickname());
        ButterKnife.bind(this);
        edt.requestFocus();
        edt.setOnClickListener(this);
        // After a 500 ms delay, a "reply" intent opens the reply popup for the comment named in
        // the "message_info" entry of bundle "b".
        edt.postDelayed(new Runnable() {
            @Override
            public void run() {
                boolean reply = getIntent().getBooleanExtra("reply",false);
                if(reply){
                    CircleMessageInfos.CircleMessageItemInfo messageItemInfo = (CircleMessageInfos.CircleMessageItemInfo) getIntent().getBundleExtra("b").getSerializable("message_info");
                    sendComment(messageItemInfo.getNickname(),messageItemInfo.getCommentId());
                }
            }
        },500);
    }
    /**
     * Every call reads the "info" extra again, which must hold a CircleBasePostItemInfo.
     */
    private CircleBasePostItemInfo getInfo(){
        return ((CircleBasePostItemInfo) getIntent().getSerializableExtra("info"));
    }
    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.HeadPortrait:
                new ClickHandlers().onClickHeadPortrait(v);
                break;
            case R.id.circle_comment_item:
                // The clicked comment view must carry its CirclePostItemCommentInfo as its tag;
                // its nickname and id become the reply target.
                CirclePostItemCommentInfo commentItemInfo = (CirclePostItemCommentInfo) v.getTag();
                sendComment(commentItemInfo.getNickname(),commentItemInfo.get_id());
                break;
            case R.id.commentActionBarEdt:
                sendComment(null,null);
                break;
            case R.id.like:
            case R.id.unLike:
                new ClickHandlers().onClickLikeUnlike(v);
                break;
            case R.id.imageView9:
                new ClickHandlers().onClickImage(v);
                break;

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is inflated only for a signed-in user whose id equals the post's uid. The cast
        // assumes a signed-in state is always a LoginState. Returning true lets the menu show in
        // every case, even when empty.
        if(StateManager.getDefaultInstance().isLogin()) {
            if (getInfo().getUid().equals(((LoginState)StateManager.getDefaultInstance().getCurState()).get_id()))
            getMenuInflater().inflate(R.menu.circle_post_detail_menu, menu);
        }
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_right1:
                // Opens a confirmation dialog for deleting this post, then falls through to the
                // default handling.
                CircleCommonMethod.deleteDialog("删除", "确定删除吗？", "是", "否", this,getInfo());
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * nickName and replyId are both null for a comment on the post itself, or both set for a
     * reply. A user who is not signed in is sent to LoginActivity instead.
     */
    public void sendComment(String nickName, final String replyId) {
        if (!StateManager.getDefaultInstance().isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            final LinearLayout popupView = (LinearLayout) View.inflate(this, R.layout.comment_dialog, null);
            final PopupWindow popupWindow = new PopupWindow(popupView,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setAnimationStyle(R.style.alphaAnimation);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    Common.showIM(false, edt);
                    // Hiding the mask is posted to a later pass of the message loop rather than
                    // done inside the dismiss callback.
                    mask.post(new Runnable() {
                        @Override
                        public void run() {
                            mask.setVisibility(View.GONE);
                        }
                    });
                }
            });
            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            mask.setVisibility(View.VISIBLE);
            // The popup is lifted by the height of the on-screen navigation keys so it sits above
            // them.
            popupWindow.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, Common.getVirtualKeyHeight(this));
            AQuery aQuery = new AQuery(popupView);
            if (nickName != null) {
                aQuery.id(R.id.replyHint).visibility(View.VISIBLE).text(getString(R.string.ReplyHint) + nickName);
            }
            final EditText edtText = (EditText) popupView.findViewById(R.id.commentDialogEdt);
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
                    Button btn = (Button) popupView.findViewById(R.id.commentDialogSendBtn);
                    // The send button is enabled only when the trimmed text is non-empty, so text
                    // of spaces alone keeps it disabled.
                    if (s.length() > 0 && (s.toString().trim().length() > 0)) {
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
                    popupWindow.dismiss();
                }
            };
            popupView.setOnClickListener(onClickListener);
            aQuery.id(R.id.buttonRoot).clicked(null);
            aQuery.id(R.id.commentDialogCloseBtn).clicked(onClickListener);
            aQuery.id(R.id.commentDialogSendBtn).clicked(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    // The draft is saved before sending, so it is restored on the next opening if
                    // the send fails.
                    tempString = edtText.getText().toString();
                    CircleSendCommentInfo circleSendCommentInfo = new CircleSendCommentInfo();
                    circleSendCommentInfo.setContent(edtText.getText().toString());
                    circleSendCommentInfo.setReplyId(replyId);
                    // The request runs on the IO scheduler, and its callbacks are delivered on the
                    // main thread.
                    VipcDataClient.getCircleData().sendComment(getInfo().get_id(), circleSendCommentInfo).
                            observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<CircleRequestInfo>() {
                        @Override
                        public void onStart() {
                            // In RxJava 1, onStart runs synchronously on the thread that
                            // subscribes, which here is the main thread.
                            ToastUtils.show(CirclePostItemDetailActivity.this, "正在发送评论...", Toast.LENGTH_SHORT);
                        }

                        @Override
                        public void onCompleted() {
                            ToastUtils.show(CirclePostItemDetailActivity.this, "发送成功");
                            // On completion the post's comment count is raised by one, the draft
                            // is cleared and an update event is posted on RxBus.
                            getInfo().setCommentCount(getInfo().getCommentCount() + 1);
                            tempString = null;
                            RxBus.getDefault().send(new CircleCommentUpdateEvent());
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On error an error toast is shown and tempString keeps the draft.
                            CircleCommonMethod.toastError(e);
                            e.printStackTrace();
                        }

                        @Override
                        public void onNext(CircleRequestInfo circleRequestInfo) {
                        }
                    });
                }
            });

        }
    }
    /**
     * Draft comment text carried between popup openings until a send completes.
     */
    private String tempString = null;
}
