/*
 * Base screen for writing a post and sending it with a Retrofit call. onCreate sets the layout,
 * lets findViews set the title, restore a saved draft and read the login, then inflates the
 * subclass's stub. The send menu item calls sendCircle. It marks the screen busy, shows a
 * cancelable progress dialog and hands each outcome to an abstract hook. Closing copies the text
 * into mTempContent, which onDestroy writes back as the draft unless the send type is 2.
 */
package cn.pririrex.www.activities;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.databinding.ViewStubProxy;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import cn.trinea.android.common.util.PreferencesUtils;
import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.entities.PreferencesNames;
import cn.pririrex.www.entities.SolutionBaseRequest;
import cn.pririrex.www.entities.StatusInfo;
import cn.pririrex.www.state.StateManager;
import cn.pririrex.www.utils.CircleCommonMethod;
import cn.pririrex.www.utils.Common;
import cn.pririrex.www.utils.MyRetrofitCallback;

import com.androidquery.callback.AjaxCallback;
import com.app.vipc.R;
import com.app.vipc.databinding.ActivitySendMainBinding;

import data.VipcDataClient;

import org.json.JSONObject;

import retrofit.Call;
import retrofit.Response;
import retrofit.Retrofit;

public abstract class SendCircleBaseActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Stays empty unless closeActivity has run. Whatever it holds replaces the stored draft in
     * onDestroy.
     */
    protected String mTempContent = "";
    protected EditText mContent;
    protected LoginState loginState;
    protected String uid;
    protected String utk;

    /**
     * Set true before a request and cleared in every callback, so the send button is ignored while
     * a call is pending.
     */
    protected boolean isSending;
    protected int typeId;
    protected ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySendMainBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_send_main);
        findViews(binding);
        final ViewStubProxy viewStubProxy = getViewStubProxy(binding);
        // ViewStub.inflate can run only once, so an already inflated stub is left as it is.
        if (!viewStubProxy.isInflated()) {
            viewStubProxy.getViewStub().inflate();
        }
        // Looked up only after the stub has been inflated.
        binding.getRoot().findViewById(R.id.planRoot).setOnClickListener(this);
    }

    protected void findViews(ActivitySendMainBinding binding) {
        getSupportActionBar().setTitle(getActionBarTitle());
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.close);

        mContent = (EditText) binding.getRoot().findViewById(R.id.etComments);
        mContent.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // Stops parent views from taking the touch so the text field can scroll. Returning
                // false leaves normal EditText handling in place.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        // send type 2 (chat) keeps no draft
        if (getSendType() != 2) {
            String temp = PreferencesUtils.getString(
                    this, PreferencesNames.TEMP_CONTENT, "");
            if (temp.length() > 0) {
                mContent.setText(PreferencesUtils.getString(this,
                        PreferencesNames.TEMP_CONTENT));
            }
        }

        // When nobody is logged in, loginState, uid and utk stay null.
        if (StateManager.getDefaultInstance().isLogin()) {
            loginState = (LoginState) StateManager.getDefaultInstance().getCurState();
            uid = loginState.get_id();
            utk = loginState.getToken();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_actions, menu);
        menu.getItem(0).setVisible(false);
        menu.getItem(1).setIcon(R.drawable.send);
        return super.onCreateOptionsMenu(menu);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // Hides the keyboard before any menu action runs.
        Common.showIM(false, mContent);

        switch (item.getItemId()) {
            case android.R.id.home:
                closeActivity();
                return true;
            case R.id.action_right2:
                if (!isSending()) {
                    sendCircle();
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    protected void closeActivity() {
        if (getSendType() != 2)
            mTempContent = mContent.getText().toString().trim();
        // Checks the untrimmed text, so text made only of spaces still brings up the confirm
        // dialog. An empty field finishes at once with result 1.
        if (mContent.getText().toString().length() > 0) {
            CircleCommonMethod.ExitDialog(getString(R.string.CancelEditting),
                    getString(R.string.CancelEdittingConfirm),
                    getString(R.string.quit), getString(R.string.cancel), this, null);
        } else {
            setResult(1);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Dismissed here so the dialog does not outlive its window.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        if (getSendType() != 2)
            PreferencesUtils.putString(this,
                    PreferencesNames.TEMP_CONTENT, mTempContent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeActivity();
            // Does not call super, so the default back action never finishes the screen.
            // closeActivity decides what happens instead.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    protected void sendCircle() {
        setSending(true);
        // The call is created before the dialog so the cancel listener can cancel it.
        Call<StatusInfo> call = VipcDataClient.getCircleData().sendSolution(getSendNewParams());
        progressDialog = ProgressDialog.show(this, "", "请稍后...");
        progressDialog.setCanceledOnTouchOutside(false);
        // Back can cancel the dialog, which also cancels the request, but a touch outside it
        // cannot.
        progressDialog.setCancelable(true);
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                call.cancel();
            }
        });
        call.enqueue(new MyRetrofitCallback<StatusInfo>(progressDialog) {
            @Override
            protected void responseFail(Response<StatusInfo> response, Retrofit retrofit) {
                super.responseFail(response, retrofit);
                setSending(false);
                sendException(response, retrofit);
            }

            @Override
            public void onFailure(Throwable t) {
                super.onFailure(t);
                setSending(false);
                sendFail(t);
            }

            @Override
            protected void responseSuccessful(Response<StatusInfo> response, Retrofit retrofit) {
                super.responseSuccessful(response, retrofit);
                setSending(false);
                // Only a body status of "ok" reaches sendSuccessful. Any other status ends after
                // the parent callback handling.
                if ("ok".equals(response.body().getStatus()))
                    sendSuccessful(response, retrofit);
            }
        });
    }

    protected boolean isSending() {
        return isSending;
    }

    protected void setSending(boolean sending) {
        isSending = sending;
    }

    protected abstract int getSendType();
    protected abstract boolean isChat();
    protected abstract JSONObject getSendParams();
    protected abstract SolutionBaseRequest getSendNewParams();
    protected abstract ViewStubProxy getViewStubProxy(ActivitySendMainBinding binding);

    protected abstract String getActionBarTitle();
    protected abstract void sendSuccessful(Response<StatusInfo> response, Retrofit retrofit);
    protected abstract void sendFail(Throwable t);
    protected abstract void sendException(Response<StatusInfo> response, Retrofit retrofit);
    protected abstract AjaxCallback getAjaxCallback();

}
