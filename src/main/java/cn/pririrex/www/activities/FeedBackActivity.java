/*
 * Collects a feedback message and a contact number from the user, checks them, and posts them to
 * the server along with device and app details. onCreate calls init to find the views and then
 * exexc, which fills the contact field from the device's line number and wires the submit button.
 * The order matters because exexc uses views that only init assigns. A valid click leads to
 * sendMsg, which builds a JSON body and shows a progress dialog that it hands to the request
 * callback. The screen closes once the server answers successfully.
 */
package cn.pririrex.www.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import cn.trinea.android.common.util.ToastUtils;
import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.state.BaseState;
import cn.pririrex.www.state.StateManager;
import cn.pririrex.www.utils.Common;
import cn.pririrex.www.utils.MyRetrofitCallback;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.google.gson.JsonObject;

import data.VipcDataClient;

import retrofit.Response;
import retrofit.Retrofit;

public class FeedBackActivity extends BaseActivity {
    private AQuery mAquery;
    private EditText mSuggestion;
    private EditText mContact;
    private Button mSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_feedback);

        init();
        // exexc must run after init, because it calls methods on mContact and mSubmit, which stay
        // null until init assigns them.
        exexc();
    }

    protected void init() {
        mSuggestion = (EditText) findViewById(R.id.etSuggestion);
        mContact = (EditText) findViewById(R.id.etContact);
        mSubmit = (Button) findViewById(R.id.btSubmit);
        mAquery = new AQuery(this);
    }

    protected void exexc() {

        // The number reported by the telephony service is only a starting value; the user can edit
        // the contact field before submitting.
        TelephonyManager tm = (TelephonyManager) getSystemService(
                Context.TELEPHONY_SERVICE);

    /*返回用户信息*/
        String phoneId = tm.getLine1Number();  //获取电话号

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mContact.setText(phoneId);

        mSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String sugges = mSuggestion.getText().toString();
                String phone = mContact.getText().toString();
                // The checks run in order: either field empty, then a suggestion under 10
                // characters, then the contact's length. For example, a 9-character suggestion
                // shows FeedbackLengthHint even if the contact is valid.
                if (sugges.length() == 0 || phone.length() == 0) {
                    Toast.makeText(FeedBackActivity.this, getString(R.string.feedbackNotBlankHint), Toast.LENGTH_SHORT).show();
                } else {
                    if (sugges.length() < 10) {
                        Toast.makeText(FeedBackActivity.this, getString(R.string.FeedbackLengthHint), Toast.LENGTH_SHORT).show();
                    } else if (phone.equals("")) {
                        ToastUtils.show(FeedBackActivity.this, getString(R.string.ContactIsEmpty));
                    } else if ((phone.length() == 11 || phone.length() == 14)) {
                    sendMsg();
                    } else {
                        ToastUtils.show(FeedBackActivity.this, getString(R.string.MobileNotRight));
                    }
                }
            }
        });
    }

    public void sendMsg() {

        // params is the request body; data is a nested object of device and app details, stored
        // under the "data" key.
        JsonObject params = new JsonObject();
        JsonObject data = new JsonObject();

        data.addProperty("type", "android");
        data.addProperty("sys_version", android.os.Build.VERSION.RELEASE);
        data.addProperty("soft_version", Common.getVersionName(this));
        data.addProperty("channel", Common.getChannelID(this));
        data.addProperty("imei", Common.getIMEI(this));
        data.addProperty("model", android.os.Build.MODEL);

        params.addProperty("mobile", mContact.getText().toString());
        params.addProperty("content", mSuggestion.getText().toString());
        params.add("data", data);

        // vid is sent in every state, but uid and utk are added only when the current state is a
        // LoginState. Feedback from a state without login therefore carries no user id or token.
        BaseState curState = StateManager.getDefaultInstance().getCurState();
        params.addProperty("vid", curState.getVId());

        if (curState instanceof LoginState) {
            params.addProperty("uid", ((LoginState) curState).get_id());
            params.addProperty("utk", ((LoginState) curState).getToken());
        }
        // The dialog is passed to MyRetrofitCallback, and this method keeps no other reference to
        // it.
        ProgressDialog dialog = ProgressDialog.show(this, "", getString(R.string.HoldOn));

        VipcDataClient.getMainData().feedBack(params).enqueue(new MyRetrofitCallback<JsonObject>(dialog) {
            @Override
            protected void responseSuccessful(Response<JsonObject> response, Retrofit retrofit) {
                // The base handling runs first; only after it does the thank-you toast appear and
                // the activity finish.
                super.responseSuccessful(response, retrofit);
                Toast.makeText(FeedBackActivity.this, getString(R.string.Thanks), Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up button, enabled in exexc, simply closes the screen.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
