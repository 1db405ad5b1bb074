/*
 * Builds and sends a circle post that shares a double-color-ball number plan. findViews reads a
 * serialized NumberLotteryInfo and builds a view model of the issue and both number groups for the
 * ViewStub. At send time generateSendParams wraps the text and the plan as JSON, and Gson maps
 * that onto SolutionSsqDltRequest. The back key and the home button both open an exit-confirmation
 * dialog instead of closing at once.
 */
package cn.pririrex.www.activities;

import android.databinding.DataBindingUtil;
import android.databinding.ViewStubProxy;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;

import cn.trinea.android.common.util.ToastUtils;
import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.entities.NumberLotteryInfo;
import cn.pririrex.www.entities.SolutionBaseRequest;
import cn.pririrex.www.entities.SolutionSsqDltRequest;
import cn.pririrex.www.entities.StatusInfo;
import cn.pririrex.www.event.SendCircleSuccessEvent;
import cn.pririrex.www.utils.CircleCommonMethod;

import com.androidquery.callback.AjaxCallback;
import com.app.vipc.R;
import com.app.vipc.databinding.ActivitySendMainBinding;
import com.app.vipc.databinding.ViewstubSsqForListBinding;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Response;
import retrofit.Retrofit;

public class SendSsqActivity extends SendCircleBaseActivity implements View.OnClickListener{
    private static final int CIRCLE_TYPE = 4;
    private NumberLotteryInfo numberLotteryInfo;

    @Override
    protected void findViews(ActivitySendMainBinding binding) {
        super.findViews(binding);
        // The extra must be present under "lottery_info". The same object is kept for
        // generatePlanObject, which reads it again at send time.
        numberLotteryInfo = (NumberLotteryInfo) getIntent().getExtras().getSerializable("lottery_info");
        setDataBinding(binding, numberLotteryInfo);
    }

    protected void setDataBinding(final ActivitySendMainBinding binding, NumberLotteryInfo numberLotteryInfo) {
        final CircleBasePostItemInfo circleDigitPlanItemInfo=new CircleBasePostItemInfo();

        final CircleBasePostItemInfo.Digit data=new CircleBasePostItemInfo.Digit();

        final CircleBasePostItemInfo.RedBlue jh =new CircleBasePostItemInfo.RedBlue();
        // A missing "red" or "blue" key gives a null list, which StringArray2IntegerArray passes
        // on as null.
        jh.setRed(StringArray2IntegerArray(numberLotteryInfo.getJh().get("red")));
        jh.setBlue(StringArray2IntegerArray(numberLotteryInfo.getJh().get("blue")));
        final CircleBasePostItemInfo.RedBlue sh =new CircleBasePostItemInfo.RedBlue();
        sh.setRed(StringArray2IntegerArray(numberLotteryInfo.getSh().get("red")));
        sh.setBlue(StringArray2IntegerArray(numberLotteryInfo.getSh().get("blue")));

        data.setIssue(numberLotteryInfo.getIssue());
        data.setJh(jh);
        data.setSh(sh);
        circleDigitPlanItemInfo.setSsq(data);

        // The model built above is bound only when the stub inflates.
        getViewStubProxy(binding).setOnInflateListener((v, inflated) -> {
            final ViewstubSsqForListBinding ssqForListBinding=DataBindingUtil.bind(inflated);
            ssqForListBinding.setData(circleDigitPlanItemInfo);
            ssqForListBinding.setInfo(circleDigitPlanItemInfo.getSsq());
            ssqForListBinding.setIsHide(true);
        });
    }

    @Override
    protected int getSendType() {
        return CIRCLE_TYPE;
    }

    @Override
    protected AjaxCallback getAjaxCallback() {
        return null;
    }

    @Override
    protected JSONObject getSendParams() {
        return null;
    }

    @Override
    protected SolutionBaseRequest getSendNewParams() {
        return generateSendParams();
    }

    @Override
    protected String getActionBarTitle() {
        return getString(R.string.shareSsqPlan);
    }

    @Override
    protected boolean isChat() {
        return false;
    }

    @Override
    protected ViewStubProxy getViewStubProxy(ActivitySendMainBinding binding) {
        return binding.sendSsq;
    }

    @Override
    protected void sendSuccessful(Response<StatusInfo> response, Retrofit retrofit) {
        mTempContent = "";
        ToastUtils.show(this, "发表成功！");
        EventBus.getDefault().post(new SendCircleSuccessEvent());
        // Result code 1 is Activity.RESULT_FIRST_USER, while the football screen returns
        // RESULT_OK.
        setResult(1);
        finish();
    }

    @Override
    protected void sendFail(Throwable t) {

    }

    @Override
    protected void sendException(Response<StatusInfo> response, Retrofit retrofit) {

    }


    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.planRoot:
                // The planRoot case runs on into default, which only breaks; unlike the football
                // screen, no draft is kept.
                finish();
            default:
                break;
        }
    }

    /**
     * JSONException is only printed, so fields added before the failure are kept. A null from
     * getNumberObject removes the "jh" or "sh" key, because org.json's put deletes a key whose
     * value is null.
     */
    protected JSONObject generatePlanObject() {
        final JSONObject plan = new JSONObject();
        try {
            plan.put("type", numberLotteryInfo.getType());
            plan.put("issue", numberLotteryInfo.getIssue());
            plan.put("jh", getNumberObject(numberLotteryInfo.getJh()));
            plan.put("sh", getNumberObject(numberLotteryInfo.getSh()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return plan;
    }

    /**
     * Copies the red and blue string lists into JSON arrays. Each color is kept only if non-empty,
     * because putting null removes the key: {"red":["01","05"]} with no blue yields
     * {"red":["01","05"]}. If both colors are empty, the result is null. The map itself must not
     * be null.
     */
    protected JSONObject getNumberObject(HashMap<String, ArrayList<String>> numbers) {
        JSONObject numberObject = new JSONObject();
        JSONArray redObject = new JSONArray();
        JSONArray blueObject = new JSONArray();
        if (numbers.values().size() > 0) {
            int blueCount = 0;
            int redCount = 0;
            if (numbers.get("blue") != null) {
                blueCount = numbers.get("blue").size();
            }
            if (numbers.get("red") != null) {
                redCount = numbers.get("red").size();
            }
            if (redCount > 0) {
                for (int i = 0; i < redCount; i++) {
                    try {
                        redObject.put(i, numbers.get("red").get(i));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            if (blueCount > 0) {
                for (int i = 0; i < blueCount; i++) {
                    try {
                        blueObject.put(i, numbers.get("blue").get(i));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        try {
            numberObject.put("red", redObject != null && redObject.length() > 0 ? redObject : null);
            numberObject.put("blue", blueObject != null && blueObject.length() > 0 ? blueObject : null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (redObject.length() == 0 && blueObject.length() == 0) {
            numberObject = null;
        }
        return numberObject;
    }

    protected SolutionBaseRequest generateSendParams() {
        SolutionBaseRequest request = null;
        JSONObject planObject = generatePlanObject();
        JSONObject sendParams = new JSONObject();
        try {
            String msgContent = "";
            msgContent = executeContent();
            sendParams.put("content", msgContent);
            sendParams.put("solution", planObject);
            Gson gson = new Gson();
            // A JSONException leaves the request null, so null is what gets returned.
            request = gson.fromJson(sendParams.toString(), SolutionSsqDltRequest.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return request;
    }

    protected String executeContent() {
        // An empty text box falls back to the shareSsqPlan string, which is also the title.
        return mContent.getText().toString() != null && mContent.getText().toString().length() != 0 ? mContent.getText().toString() : getString(R.string.shareSsqPlan);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // The dialog appears only when the intent carries extras, but home is consumed
                // either way, so super never handles it.
                if (this.getIntent().getExtras() != null) {
                    CircleCommonMethod.ExitDialog(getString(R.string.CancelEditting), getString(R.string.CancelEdittingConfirm), getString(R.string.quit), getString(R.string.cancel), SendSsqActivity.this, null);
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is always consumed here; without extras the key simply does nothing.
            if (this.getIntent().getExtras() != null) {
                CircleCommonMethod.ExitDialog(getString(R.string.CancelEditting), getString(R.string.CancelEdittingConfirm), getString(R.string.quit), getString(R.string.cancel), SendSsqActivity.this, null);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Parses each entry as a decimal int, so ["03","16"] becomes [3,16].
     */
    public List<Integer> StringArray2IntegerArray(List<String> stringArrays){
        List<Integer> integerArray=new ArrayList<>();

        // a missing or empty list yields null
        if (stringArrays!=null){
            for(String msg:stringArrays){
                // A non-numeric entry throws NumberFormatException, which is not caught here.
                integerArray.add(Integer.parseInt(msg));
            }
        }
        if(integerArray.size()<=0){integerArray=null;}
        return integerArray;
    }
}
