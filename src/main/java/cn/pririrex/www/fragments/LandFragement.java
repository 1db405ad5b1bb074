/*
 * Login screen that fills the phone and password fields from saved preferences when the
 * save-password flag is set, checks the input locally, and sends it to the login call. On success
 * it writes the checkbox choice back to preferences, publishes the returned LoginState through
 * StateManager and EventBus, and closes the hosting activity. bindViews must run after
 * setContentView in onCreateView, because it looks up every widget in that layout. The
 * find-password button and the options menu swap other fragments into R.id.login_layout_id.
 */
package cn.pririrex.www.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import cn.trinea.android.common.util.PreferencesUtils;
import cn.trinea.android.common.util.ToastUtils;
import cn.pririrex.www.activities.LoginActivity;
import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.entities.RegistEvent;
import cn.pririrex.www.entities.SubscribesCounts;
import cn.pririrex.www.event.LoginSuccessEvent;
import cn.pririrex.www.state.StateManager;
import cn.pririrex.www.utils.MyAquery;
import cn.pririrex.www.utils.MyRetrofitCallback;

import com.app.vipc.R;

import data.VipcDataClient;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Call;
import retrofit.Response;
import retrofit.Retrofit;

public class LandFragement extends BaseFragment implements View.OnClickListener {

    /**
     * Preference keys: bindViews reads SAVA_PASSWORD, PHONE_NUM and PASSWORD, and checkAutoLogin
     * writes all four.
     */
    public static final String AUTO_LOGIN = "isLogin";
    public static final String SAVA_PASSWORD = "isPass";
    public static final String PHONE_NUM = "phoneNum";
    public static final String PASSWORD = "pass";

    private Button mFindPasswordBtn,mLandBtn;
    private MyAquery myAquery;

    private ImageView mPhoneClean,mPassWordClean;
    private EditText mPhoneNumEditText,mPasswordEditText;
    private CheckBox mSavePasswordCheck;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myAquery = new MyAquery(getActivity());

    }

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        // The layout must be set before bindViews finds its widgets; setHasOptionsMenu makes the
        // framework call onCreateOptionsMenu for this fragment.
        setContentView(R.layout.fragment_land);
        setHasOptionsMenu(true);
        bindViews();
    }

    private void bindViews() {
        mSavePasswordCheck = (CheckBox) findViewById(R.id.savePasswordCheck);

        mPhoneNumEditText = (EditText) findViewById(R.id.phoneNumEdit);
        mPasswordEditText = (EditText) findViewById(R.id.passwordEdit);

        mFindPasswordBtn = (Button) findViewById(R.id.find_password_btn);
        mFindPasswordBtn.setOnClickListener(this);
        mLandBtn = (Button) findViewById(R.id.landBtn);
        mLandBtn.setOnClickListener(this);

        mPhoneClean = (ImageView) findViewById(R.id.phoneNumClean);
        mPhoneClean.setOnClickListener(this);
        mPassWordClean = (ImageView) findViewById(R.id.passwordClean);
        mPassWordClean.setOnClickListener(this);

        // Watchers are attached before the saved values are filled in below, so that setText also
        // shows the clean icon of each non-empty field.
        addEditTextChangeListener();

        // Defaults to false when the key has never been written, so a first launch starts
        // unchecked with empty fields.
        boolean savePass = PreferencesUtils.getBoolean(getApplicationContext(),SAVA_PASSWORD,false);
        mSavePasswordCheck.setChecked(savePass);
        if (savePass) {
            String phone = PreferencesUtils.getString(getApplicationContext(), PHONE_NUM);
            String password = PreferencesUtils.getString(getApplicationContext(), PASSWORD);
            mPhoneNumEditText.setText(phone);
            mPasswordEditText.setText(password);
        }
    }

    /**
     * Returns true only when every check passes; otherwise it toasts the first failing rule and
     * returns false. The order is: phone empty after trim, phone not exactly 11 characters after
     * trim, password empty, password length outside 6 to 12. For example, a phone that trims to 10
     * characters stops at the second check, and a 13-character password stops at the last. The
     * password is not trimmed inside this method, and both arguments must be non-null because trim
     * and equals are called on them.
     */
    public  static boolean checkLandInfo(String phoneNum,String password,Context context){

        if(phoneNum.trim().equals("")){
            ToastUtils.show(context, context.getString(R.string.MobileIsEmpty));
        }else if(phoneNum.trim().length() != 11){
            ToastUtils.show(context, context.getString(R.string.MobileNotRight));
        }else if(password.equals("")){
            ToastUtils.show(context, context.getString(R.string.PasswordIsEmpty));
        }else if(password.length() < 6 || password.length() > 12){
            ToastUtils.show(context, context.getString(R.string.PasswordRangeNotRight));
        }else{
            return true;
        }

        return false;
    }

    /**
     * Persists the remember choice after a successful login. When isLogin or isPass is true, both
     * flags are stored as true together with the trimmed phone and password. Otherwise both flags
     * become false and the stored phone and password become empty strings, so the next bindViews
     * leaves the fields unfilled. The only caller here passes false for isLogin, so the checkbox
     * alone decides.
     */
    private void checkAutoLogin(boolean isPass,boolean isLogin){
        if(isLogin){
            PreferencesUtils.putBoolean(getApplicationContext(),SAVA_PASSWORD,true);  //保存密码
            PreferencesUtils.putBoolean(getApplicationContext(),AUTO_LOGIN,true);  //自动登陆
            PreferencesUtils.putString(getApplicationContext(),PHONE_NUM,mPhoneNumEditText.getText().toString().trim());
            String pass = mPasswordEditText.getText().toString().trim();
            String pass_md5 = pass;
            PreferencesUtils.putString(getApplicationContext(),PASSWORD,pass_md5);
        }else {
            if (isPass) {
                PreferencesUtils.putBoolean(getApplicationContext(),SAVA_PASSWORD,true);  //保存密码
                PreferencesUtils.putBoolean(getApplicationContext(),AUTO_LOGIN,true);  //自动登陆
                PreferencesUtils.putString(getApplicationContext(),PHONE_NUM,mPhoneNumEditText.getText().toString().trim());
                String pass = mPasswordEditText.getText().toString().trim();
                String pass_md5 = pass;
                PreferencesUtils.putString(getApplicationContext(),PASSWORD,pass_md5);
            }else {
                PreferencesUtils.putBoolean(getApplicationContext(),SAVA_PASSWORD, false);  //保存密码
                PreferencesUtils.putBoolean(getApplicationContext(),AUTO_LOGIN,false);  //自动登陆
                PreferencesUtils.putString(getApplicationContext(),PHONE_NUM,"");
                PreferencesUtils.putString(getApplicationContext(),PASSWORD,"");
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cast requires this fragment to be hosted by LoginActivity; any other host throws
        // ClassCastException here.
        LoginActivity loginActivity = (LoginActivity) getActivity();
        loginActivity.setTitle(getString(R.string.Login));
    }

    /**
     * Builds a JSON object with mobile and password keys; a JSONException is only printed, and the
     * object is returned as built so far.
     */
    public static JSONObject getLandJsonObj(String mobile,String password){

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("mobile",mobile);
            jsonObject.put("password", password);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    @Override
    public void onClick(View v) {
        // Each clean icon only empties its field; the field's text watcher then hides that icon.
        switch (v.getId()){
            case R.id.phoneNumClean:
                mPhoneNumEditText.setText("");
                break;
            case R.id.passwordClean:
                mPasswordEditText.setText("");
                break;
            case R.id.find_password_btn:
                replaceFragment(R.id.login_layout_id,new FindPassWordFragement());
                break;
            case R.id.landBtn:

                // The dialog is shown before validation so both paths can end it: it is dismissed
                // right here when the checks fail, and otherwise it is handed to
                // MyRetrofitCallback. Back cancels it, but a touch outside does not.
                final ProgressDialog progressDialog =  ProgressDialog.show(getActivity(), "",getString(R.string.Logining));
                progressDialog.setCancelable(true);
                progressDialog.setCanceledOnTouchOutside(false);
                String phoneNum = mPhoneNumEditText.getText().toString().trim();
                String password = mPasswordEditText.getText().toString().trim();
                // Both values are trimmed before the checks, so surrounding spaces in the password
                // do not count toward its 6 to 12 length.
                if (!checkLandInfo(phoneNum,password, getActivity())) {
                    progressDialog.dismiss();
                    break;
                }
                // The request body uses the same mobile and password keys as getLandJsonObj.
                HashMap<String,String> map = new HashMap<>();
                map.put("mobile",phoneNum);
                map.put("password",password);
                Call<LoginState> call = VipcDataClient.getMainData().login(map);
                call.enqueue(new MyRetrofitCallback<LoginState>(progressDialog){

                    @Override
                    protected void responseSuccessful(Response<LoginState> response, Retrofit retrofit) {
                        // Credentials are saved only here, after the server has answered
                        // successfully, and only according to the checkbox state at that moment.
                        super.responseSuccessful(response, retrofit);
                        checkAutoLogin(mSavePasswordCheck.isChecked(),false);

                        LoginState loginState = response.body();

                        // StateManager receives the state first, then the two counts are set from
                        // the list sizes, then LoginSuccessEvent is posted. For example, 3 games
                        // and 5 sites set GAME_COUNT to 3 and WEBSITE_COUNT to 5. getGames(),
                        // getSites() and their lists must be non-null, or these lines throw
                        // NullPointerException.
                        StateManager.getDefaultInstance().post(loginState);
                        SubscribesCounts.GAME_COUNT = loginState.getGames().getList().size();
                        SubscribesCounts.WEBSITE_COUNT = loginState.getSites().getList().size();
                        LoginSuccessEvent loginSuccessEvent = new LoginSuccessEvent();
                        loginSuccessEvent.setLoginState(loginState);
                        EventBus.getDefault().post(loginSuccessEvent);

                        // Back may have closed the screen while the answer was on its way.
                        if (getActivity() != null) getActivity().finish();

                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Each watcher toggles its field's clean icon in onTextChanged: GONE when the text is empty,
     * VISIBLE otherwise. The icon therefore tracks both typing and setText calls.
     */
    public void addEditTextChangeListener(){
        mPhoneNumEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(TextUtils.isEmpty(s)){
                    mPhoneClean.setVisibility(View.GONE);
                }else{
                    mPhoneClean.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mPasswordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(TextUtils.isEmpty(s)){
                    mPassWordClean.setVisibility(View.GONE);
                }else{
                    mPassWordClean.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public void onEventMainThread(RegistEvent registEvent){

    }

    /**
     * Returns true for the two handled items, and the superclass result for any other id. The home
     * arrow finishes the whole activity rather than going back one fragment.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.synopsis_menu:
                replaceFragment(R.id.login_layout_id,new RegFragment());
                break;
            case android.R.id.home:
                getActivity().finish();
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_synopsis_action, menu);
        MenuItem loginItem= menu.getItem(0);
        // getItem(0) takes the first item of menu_synopsis_action, whichever it is, and replaces
        // its title with a fixed label.
        loginItem.setTitle("免费注册");
    }

}
