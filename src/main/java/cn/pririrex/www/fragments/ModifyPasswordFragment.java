/*
 * Changes the logged-in user's password from a form of current, new and confirmation fields. On
 * click it checks that the two new entries match and, when logged in, sends the user id, token,
 * old and new password to the user-info edit request. A successful reply switches the app state to
 * logged out, shows a toast and finishes the host activity.
 */
package cn.pririrex.www.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.trinea.android.common.util.ToastUtils;
import cn.pririrex.www.activities.AccountManageActivity;
import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.entities.LogoutState;
import cn.pririrex.www.state.StateManager;
import cn.pririrex.www.utils.MyAquery;
import cn.pririrex.www.utils.MyRetrofitCallback;

import com.app.vipc.R;

import data.VipcDataClient;

import java.util.HashMap;

import retrofit.Response;
import retrofit.Retrofit;

public class ModifyPasswordFragment extends BaseFragment implements View.OnClickListener {

    private EditText mCurPassword, mNewPasswordEdit, mConfirmPasswordEdit;
    private Button mCommitBtn;
    private MyAquery myAquery;


    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        setContentView(R.layout.fragment_modify_password);

        bindViews();
        myAquery = new MyAquery(getActivity());
    }

    private void bindViews() {
        mCurPassword = (EditText) findViewById(R.id.curPassword);
        mNewPasswordEdit = (EditText) findViewById(R.id.newPasswordEdit);
        mConfirmPasswordEdit = (EditText) findViewById(R.id.confirmPasswordEdit);
        mCommitBtn = (Button) findViewById(R.id.commitBtn);
        mCommitBtn.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cast requires an AccountManageActivity host. Any other activity throws
        // ClassCastException here.
        AccountManageActivity parent = (AccountManageActivity) getActivity();
        parent.setTitle(getString(R.string.ChangePwd));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commitBtn:
                // All three fields are trimmed, so " abc " and "abc" count as the same password.
                String curPassword = mCurPassword.getText().toString().trim();
                String newPassword = mNewPasswordEdit.getText().toString().trim();
                String confirmPaswword = mConfirmPasswordEdit.getText().toString().trim();
                // Shown before validation and made non-cancelable. On a mismatch it is dismissed
                // before returning. When logged in it is handed to the request callback, and
                // otherwise it is dismissed.
                ProgressDialog progressDialog = ProgressDialog.show(getActivity(), "", getString(R.string.HoldOnChanging));
                progressDialog.setCancelable(false);
                // Only the new and confirmation entries are compared. Two empty fields are equal
                // and pass this check.
                if (!confirmPaswword.equals(newPassword)) {
                    ToastUtils.show(getActivity(), getString(R.string.PwdNotConsistent));
                    progressDialog.dismiss();
                    return;
                }
                // The current state is cast to LoginState only after isLogin() is true.
                if (StateManager.getDefaultInstance().isLogin()) {
                    LoginState loginState = (LoginState) StateManager.getDefaultInstance().getCurState();
                    HashMap<String, String> requestBody = new HashMap<>();
                    requestBody.put("uid", loginState.get_id());
                    requestBody.put("utk", loginState.getToken());
                    requestBody.put("oldPassword", curPassword);
                    requestBody.put("newPassword", newPassword);
                    // MyRetrofitCallback takes the progress dialog, which keeps it on screen while
                    // the request runs.
                    VipcDataClient.getMainData().userInfoEdit(requestBody).enqueue(new MyRetrofitCallback<LoginState>(progressDialog) {
                        @Override
                        protected void responseSuccessful(Response<LoginState> response, Retrofit retrofit) {
                            // The superclass handler runs first, then the state becomes
                            // LogoutState before the toast and the finish.
                            super.responseSuccessful(response, retrofit);
                            StateManager.getDefaultInstance().post(new LogoutState());
                            ToastUtils.show(getActivity(), getString(R.string.ChangePwdSuccessful));
                            getActivity().finish();
                        }
                    });
                } else {
                    // When logged out, nothing is sent and the dialog is dismissed, with no
                    // message shown.
                    progressDialog.dismiss();
                }
                break;
        }

    }
}
