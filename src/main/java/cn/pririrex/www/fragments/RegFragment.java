/*
 * Runs a two-step phone registration. In the first step, clickNextBtn checks the phone and
 * password and asks the server whether the number exists; if not, it requests an SMS code, and on
 * an "ok" status it switches the form to the code step. In the second step it sends the number,
 * password and 6-character code to create the account. It then caches the returned login state,
 * posts a LoginSuccessEvent and closes the screen. The visibility of the code field alone tells
 * the two steps apart.
 */
package cn.pririrex.www.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.trinea.android.common.util.ToastUtils;
import cn.pririrex.www.activities.LoginActivity;
import cn.pririrex.www.entities.CheckMobileExistInfo;
import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.entities.StatusInfo;
import cn.pririrex.www.event.LoginSuccessEvent;
import cn.pririrex.www.state.StateManager;
import cn.pririrex.www.utils.Common;
import cn.pririrex.www.utils.MyRetrofitCallback;
import cn.pririrex.www.views.TimeCountButton;

import com.app.vipc.R;
import com.jakewharton.rxbinding.view.RxView;
import com.umeng.analytics.MobclickAgent;

import data.VipcDataClient;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import retrofit.Response;
import retrofit.Retrofit;

public class RegFragment extends BaseFragment implements View.OnClickListener{
	
	private EditText mPhoneNumEditText;
	private EditText mPasswordEditText;
	private EditText mVerificationEdit;
	private TimeCountButton mGetVerifiyCodeBtn;

	private Button mNextStepBtn;
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);		
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
		setContentView(R.layout.fragment_reg);
		bindViews();
        // Logs a page visit to analytics each time the view is created.
        MobclickAgent.onEvent(getActivity(), "onRegPageClicked");
	}

	@Override
	public void onResume() {
		super.onResume();
		// The host must be a LoginActivity, or this cast throws.
		LoginActivity loginActivity=(LoginActivity)getActivity();
		loginActivity.setTitle(getString(R.string.Register));
	}
	
	private void bindViews(){
		mPhoneNumEditText=(EditText)findViewById(R.id.phoneNumEdit);
		mPasswordEditText=(EditText)findViewById(R.id.passwordEdit);
		mVerificationEdit=(EditText)findViewById(R.id.verificationCodeEdit);
		mGetVerifiyCodeBtn=(TimeCountButton)findViewById(R.id.getVerifiCodeBtn);
		mNextStepBtn=(Button)findViewById(R.id.nextStepBtn);
		
		mGetVerifiyCodeBtn.setOnClickListener(this);
		// Taps within one second of an accepted tap are dropped, so a double tap sends only one
		// request.
		RxView.clicks(mNextStepBtn).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(aVoid -> clickNextBtn());
	}

	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.getVerifiCodeBtn:
			// Passes the trimmed number; the button sends the request and runs its own countdown.
			mGetVerifiyCodeBtn.getMessageCode(mPhoneNumEditText.getText().toString().trim());
			break;

		default:
			break;
		}
	}
	
    private void clickNextBtn(){
        // ProgressDialog.show already displays the dialog; each local check below that fails
        // dismisses it before returning.
        final ProgressDialog progressDialog=ProgressDialog.show(getActivity(), "", getString(R.string.HoldOn));
        progressDialog.show();
        final String phoneNum=mPhoneNumEditText.getText().toString().trim();
        final String password=mPasswordEditText.getText().toString().trim();
        // The code field stays hidden until the SMS has been sent, so its visibility selects the
        // step.
        if (mVerificationEdit.getVisibility()!=View.VISIBLE) {
            if(!LandFragement.checkLandInfo(phoneNum, password, getActivity())){
                progressDialog.dismiss();
                return;
            }
            VipcDataClient.getMainData().checkMobile(phoneNum).enqueue(new MyRetrofitCallback<CheckMobileExistInfo>(progressDialog) {
                @Override
                protected void responseSuccessful(Response<CheckMobileExistInfo> response, Retrofit retrofit) {
                    super.responseSuccessful(response, retrofit);
                    // An existing number ends the flow with a message, and no SMS is requested.
                    if(response.body().getExists()){
                        ToastUtils.show(getActivity(), getString(R.string.PhoneAlreadyExist));
                    }else{
                        // Shown again before the follow-up request, which receives the same
                        // dialog.
                        progressDialog.show();
                        VipcDataClient.getMainData().sendSMS(phoneNum).enqueue(new MyRetrofitCallback<StatusInfo>(progressDialog) {
                            @Override
                            protected void responseSuccessful(Response<StatusInfo> response, Retrofit retrofit) {
                                super.responseSuccessful(response, retrofit);
                                if("ok".equals(response.body().getStatus())) {//短信发送成功
                                    mPhoneNumEditText.setEnabled(false);
                                    mPhoneNumEditText.setText(phoneNum);
                                    // The password field is only made invisible, not cleared, so
                                    // its text is still read in the second step.
                                    mPasswordEditText.setVisibility(View.INVISIBLE);
                                    mVerificationEdit.setVisibility(View.VISIBLE);
                                    mGetVerifiyCodeBtn.setVisibility(View.VISIBLE);
                                    mNextStepBtn.setText(getString(R.string.RegisterFinish));

                                    // Starts the resend countdown on the code button, which is now
                                    // visible.
                                    mGetVerifiyCodeBtn.startCount();
                                }
                            }

                        });
                    }
                }
            });
        }else{
            String verifiyCode=mVerificationEdit.getText().toString().trim();
            // Only a code of exactly 6 characters is sent; for example, "12345" or "1234567" shows
            // the captcha prompt instead.
            if(verifiyCode.length()==6){
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("mobile", phoneNum);
                params.put("password", password);
                params.put("messageCode", verifiyCode);
                params.put("pf", "android");
                // The channel id goes in "fr", and an optional "reg_params" extra from the
                // starting intent is added as "in".
                params.put("fr", Common.getChannelID(getActivity()));

                String reg_param = getActivity().getIntent().getStringExtra("reg_params");
                if(reg_param!=null) params.put("in", reg_param);
                progressDialog.show();
                VipcDataClient.getMainData().userInfo(params).enqueue(new MyRetrofitCallback<LoginState>(progressDialog) {
                    @Override
                    protected void responseSuccessful(Response<LoginState> response, Retrofit retrofit) {
                        super.responseSuccessful(response,retrofit);
                        LoginState loginState = response.body();
						// The returned state is cached and then broadcast, so other screens learn
						// of the new login.
						StateManager.getDefaultInstance().post(loginState);//登录信息缓存
						LoginSuccessEvent loginSuccessEvent=new LoginSuccessEvent();
						loginSuccessEvent.setLoginState(loginState);
						EventBus.getDefault().post(loginSuccessEvent);
                        String toast=getApplicationContext().getString(R.string.RegisterSuccess);
                        ToastUtils.show(getApplicationContext(), toast);
                        // The screen may have closed or been rotated before the answer came, so
                        // only a screen that is still attached is finished.
                        if (getActivity() != null) getActivity().finish();
                    }
                });

            }else{
                progressDialog.dismiss();
                ToastUtils.show(getActivity(), getString(R.string.InputCaptcha));
            }
        }

    }
}
