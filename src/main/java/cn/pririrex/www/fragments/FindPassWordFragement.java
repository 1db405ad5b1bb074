/*
 * Runs a two-step password reset inside LoginActivity. On the first tap, the next-step button
 * checks that the typed phone number has an account and, if it does, asks the server to send a
 * reset SMS. When that succeeds, the phone field is locked, the password fields appear and the
 * code button's countdown starts. Once the password fields are visible, the same button checks
 * that both passwords match and posts phone, password and SMS code to the reset endpoint, leaving
 * the fragment when the server answers ok. Only the visibility of the password layout tells the
 * two steps apart.
 */
package cn.pririrex.www.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import cn.trinea.android.common.util.ToastUtils;
import cn.pririrex.www.activities.LoginActivity;
import cn.pririrex.www.entities.CheckMobileExistInfo;
import cn.pririrex.www.entities.StatusInfo;
import cn.pririrex.www.utils.MyAquery;
import cn.pririrex.www.utils.MyRetrofitCallback;
import cn.pririrex.www.views.TimeCountButton;

import com.app.vipc.R;

import data.VipcDataClient;

import java.util.HashMap;

import retrofit.Response;
import retrofit.Retrofit;

public class FindPassWordFragement extends BaseFragment implements View.OnClickListener {
    private EditText mPhoneNumEdit;
    private EditText mPasswordEdit;
    private EditText mConfirmPasswordEdit;
    private EditText mVerificationCodeEdit;
    private TimeCountButton mGetVerifiCodeBtn;
    private Button mNextStepBtn;
    private MyAquery myAquery;
    private RelativeLayout mPasswordLayout;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myAquery = new MyAquery(getActivity());
    }


    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        // The layout must be set before bindViews, which looks up every view in it.
        setContentView(R.layout.fragment_find_password);
        bindViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The host must be a LoginActivity; under any other activity this cast throws
        // ClassCastException.
        LoginActivity loginActivity = (LoginActivity) getActivity();
        loginActivity.setTitle(getString(R.string.getPwdBack));
    }

    private void bindViews() {
        mPhoneNumEdit = (EditText) findViewById(R.id.phoneNumEdit);
        mPasswordEdit = (EditText) findViewById(R.id.passwordEdit);
        mConfirmPasswordEdit = (EditText) findViewById(R.id.confirmPasswordEdit);
        mVerificationCodeEdit = (EditText) findViewById(R.id.verificationCodeEdit);
        mGetVerifiCodeBtn = (TimeCountButton) findViewById(R.id.getVerifiCodeBtn);
        mGetVerifiCodeBtn.setOnClickListener(this);
        mNextStepBtn = (Button) findViewById(R.id.nextStepBtn);
        mNextStepBtn.setOnClickListener(this);
        mPasswordLayout = (RelativeLayout) findViewById(R.id.passwordLayout);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.getVerifiCodeBtn:
                // The code button passes the trimmed phone number to getMessageCode itself; unlike
                // the next-step button, it checks for no account first.
                mGetVerifiCodeBtn.getMessageCode(mPhoneNumEdit.getText().toString().trim());
                break;
            case R.id.nextStepBtn:
                // One dialog is created per tap; each path below either dismisses it or hands it
                // to a request callback.
                final ProgressDialog progressDialog = ProgressDialog.show(getActivity(), "", getString(R.string.HoldOn));
                progressDialog.show();
                final String phone = mPhoneNumEdit.getText().toString().trim();
                // Password fields are shown once the reset SMS has been sent
                if (mPasswordLayout.getVisibility() == View.VISIBLE) {
                    String password = mPasswordEdit.getText().toString().trim();
                    String confirm = mConfirmPasswordEdit.getText().toString().trim();
                    String verifiycode = mVerificationCodeEdit.getText().toString().trim();
                    // The passwords are compared after trimming, so values that differ only in
                    // outer spaces count as equal; a mismatch shows a toast and ends the tap
                    // without a request.
                    if (!password.equals(confirm)) {
                        ToastUtils.show(getActivity(), getString(R.string.PwdNotConsistent));
                        progressDialog.dismiss();
                        break;
                    }

                    // Request body for the reset call, with the keys mobile, password and
                    // messageCode.
                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put("mobile", phone);
                    map.put("password", password);
                    map.put("messageCode", verifiycode);

                    VipcDataClient.getMainData().resetPwd(map)
                            .enqueue(new MyRetrofitCallback<StatusInfo>(progressDialog) {
                                @Override
                                protected void responseSuccessful(Response<StatusInfo> response, Retrofit retrofit) {
                                    super.responseSuccessful(response, retrofit);
                                    // Only the status ok leaves the page, popping back to the
                                    // previous fragment; any other status leaves the form as it
                                    // is.
                                    if ("ok".equals(response.body().getStatus())) {
                                        getFragmentManager().popBackStack();
                                        ToastUtils.show(getApplicationContext(), getString(R.string.PwdResetSuccessful));
                                    }
                                }
                            });

                    break;
                }

                VipcDataClient.getMainData().checkMobile(phone)
                        .enqueue(new MyRetrofitCallback<CheckMobileExistInfo>(progressDialog) {
                            @Override
                            protected void responseSuccessful(Response<CheckMobileExistInfo> response, Retrofit retrofit) {
                                super.responseSuccessful(response, retrofit);
                                // An unknown number only shows a toast, and the form stays in its
                                // first step.
                                if (!response.body().getExists()) {
                                    ToastUtils.show(getActivity(), getString(R.string.PhoneNotExist));
                                } else {
                                    // Shows the same dialog again before the SMS request, whose
                                    // callback also receives it.
                                    progressDialog.show();
                                    VipcDataClient.getMainData().sendPwdSMS(phone).enqueue(new MyRetrofitCallback<StatusInfo>(progressDialog) {
                                        @Override
                                        protected void responseSuccessful(Response<StatusInfo> response, Retrofit retrofit) {
                                            super.responseSuccessful(response, retrofit);
                                            if ("ok".equals(response.body().getStatus())) {
                                                // Locking the phone field keeps the number read for
                                                // the reset equal to the one the SMS went to.
                                                mPhoneNumEdit.setEnabled(false);
                                                mPasswordLayout.setVisibility(View.VISIBLE);
                                                mGetVerifiCodeBtn.startCount();
                                            }
                                        }
                                    });
                                }
                            }
                        });


                break;
        }
    }
}
