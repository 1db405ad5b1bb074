/*
 * Shows a 3D-lottery plan, received as an FC3DInfo, as a post preview and builds the request used
 * to share it to the circle. findViews reads the plan from the intent and sets up a Digit3 view
 * model before the view stub is inflated. getSendNewParams converts the same plan into a
 * Solution3dPl3Request by round-tripping it through JSON. The plan's mode decides which stub and
 * which binding class are used, and getViewStubProxy and the inflate listener must agree on it.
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
import cn.pririrex.www.entities.FC3DInfo;
import cn.pririrex.www.entities.Solution3dPl3Request;
import cn.pririrex.www.entities.SolutionBaseRequest;
import cn.pririrex.www.entities.StatusInfo;
import cn.pririrex.www.event.SendCircleSuccessEvent;
import cn.pririrex.www.utils.CircleCommonMethod;
import cn.pririrex.www.utils.Common;

import com.androidquery.callback.AjaxCallback;
import com.app.vipc.R;
import com.app.vipc.databinding.ActivitySendMainBinding;
import com.app.vipc.databinding.Viewstub3dForListZxBinding;
import com.app.vipc.databinding.ViewstubSend3dForListBinding;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Response;
import retrofit.Retrofit;

public class Send3DActivity extends SendCircleBaseActivity implements View.OnClickListener {
    /**
     * The value getSendType reports to SendCircleBaseActivity as this post's type.
     */
    private static final int CIRCLE_TYPE = 6;
    /**
     * Set once in findViews from the "lottery_info" extra and then read by the preview, the stub
     * choice and the request builder; a missing extra fails there.
     */
    private FC3DInfo fc3DInfo;

    @Override
    protected void findViews(ActivitySendMainBinding binding) {
        super.findViews(binding);
        fc3DInfo = (FC3DInfo) getIntent().getExtras().getSerializable("lottery_info");
        SetDataBinding(binding, fc3DInfo);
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

    /**
     * The content falls back to the action-bar title when the text box is empty. The plan is
     * turned into a JSONObject with Gson, displayIssue is dropped, and type "fc3d" is added. The
     * result is parsed back into Solution3dPl3Request, so its fields must match these JSON keys. A
     * JSONException gives null.
     */
    @Override
    protected SolutionBaseRequest getSendNewParams() {
        JSONObject paramJo = new JSONObject();
        Gson gson = new Gson();
        try {
            paramJo.put("content",
                    mContent.getText().toString() != null && mContent.getText().toString().length() != 0 ?
                            mContent.getText().toString() : getActionBarTitle());
            String str = gson.toJson(fc3DInfo);
            JSONObject jsonObject = new JSONObject(str);
            jsonObject.remove("displayIssue");
            jsonObject.put("type", getType());
            paramJo.put("solution", jsonObject);
            Solution3dPl3Request solution3dPl3Request = gson.fromJson(paramJo.toString(), Solution3dPl3Request.class);
            return solution3dPl3Request;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected String getActionBarTitle() {
        return getString(R.string.share3dPlan);
    }

    @Override
    protected boolean isChat() {
        return false;
    }

    @Override
    protected ViewStubProxy getViewStubProxy(ActivitySendMainBinding binding) {
        // The direct-selection stub is used whenever Zx is set. That is the same test the inflate
        // listener uses to pick Viewstub3dForListZxBinding, so both must change together.
        return fc3DInfo.getZx() != null ? binding.send3dZhixuan : binding.send3d;
    }

    /**
     * Clears the saved draft text, posts SendCircleSuccessEvent for other screens, and returns
     * result code 1 to the caller before closing.
     */
    @Override
    protected void sendSuccessful(Response<StatusInfo> response, Retrofit retrofit) {
        mTempContent = "";
        ToastUtils.show(this, "发表成功！");
        EventBus.getDefault().post(new SendCircleSuccessEvent());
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
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The back key always opens the discard-edit dialog and is consumed. Other keys go to the
     * default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean returnValue = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                CircleCommonMethod.ExitDialog(getString(R.string.CancelEditting), getString(R.string.CancelEdittingConfirm), getString(R.string.quit), getString(R.string.cancel), this, null);
                break;
            default:
                returnValue = super.onKeyDown(keyCode, event);
                break;
        }
        return returnValue;
    }

    /**
     * The action-bar home button opens the same discard dialog as the back key.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean returnValue = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                CircleCommonMethod.ExitDialog(getString(R.string.CancelEditting), getString(R.string.CancelEdittingConfirm), getString(R.string.quit), getString(R.string.cancel), this, null);
                break;
            default:
                returnValue = super.onOptionsItemSelected(item);
                break;
        }
        return returnValue;
    }

    @Override
    public void onClick(View v) {
        // Common.showIM is called with false on the content field for every click, before the id
        // is checked; only planRoot closes the screen.
        Common.showIM(false, mContent);
        switch (v.getId()) {
            case R.id.planRoot:
                finish();
                break;
            default:
                break;
        }
    }

    protected String getType() {
        return "fc3d";
    }

    /**
     * Modes are tested in the order direct, group-three, group-six, so only the first one present
     * is copied into digit3. If none is set, digit3 carries just the issue.
     */
    protected void SetDataBinding(final ActivitySendMainBinding binding, FC3DInfo fc3DInfo) {
        final CircleBasePostItemInfo circleDigitPlanItemInfo = new CircleBasePostItemInfo();
        CircleBasePostItemInfo.Digit3 digit3 = new CircleBasePostItemInfo.Digit3();
        digit3.setIssue(fc3DInfo.getIssue());
        if (fc3DInfo.getZx() != null) {//直选
            CircleBasePostItemInfo.Digit3.Zx zx = new CircleBasePostItemInfo.Digit3.Zx();

            if (fc3DInfo.getZx().getJh() != null) { //复式
                CircleBasePostItemInfo.Digit3.JhZx jhZx = new CircleBasePostItemInfo.Digit3.JhZx();

                // Each digit position (hundreds, tens, ones) is converted on its own. A position
                // with no numbers becomes null, not an empty list.
                jhZx.setBai(stringArray2List(fc3DInfo.getZx().getJh().getBai()));
                jhZx.setShi(stringArray2List(fc3DInfo.getZx().getJh().getShi()));
                jhZx.setGe(stringArray2List(fc3DInfo.getZx().getJh().getGe()));
                zx.setJh(jhZx);
            }

            if (fc3DInfo.getZx().getSh() != null) {  //单式
                zx.setSh(stringArray2List(fc3DInfo.getZx().getSh()));
            }
            digit3.setZx(zx);
        } else if (fc3DInfo.getZ3() != null) {  //组三

            CircleBasePostItemInfo.Digit3.ZH zh = getZhuxuanData(fc3DInfo.getZ3(), digit3);
            digit3.setZ3(zh);
        } else if (fc3DInfo.getZ6() != null) {//组六

            CircleBasePostItemInfo.Digit3.ZH zh = getZhuxuanData(fc3DInfo.getZ6(), digit3);
            digit3.setZ6(zh);
        }
        setDataInfo(circleDigitPlanItemInfo, digit3, binding);
    }

    /**
     * The listener only runs when the stub chosen by getViewStubProxy inflates, so it has to be
     * attached before that happens. It re-checks fc3DInfo to pick the matching binding class and
     * hides part of the view through setIsHide(true).
     */
    protected void setDataInfo(final CircleBasePostItemInfo circleDigitPlanItemInfo, final CircleBasePostItemInfo.Digit3 digit3, final ActivitySendMainBinding binding) {
        circleDigitPlanItemInfo.setFc3d(digit3);
        getViewStubProxy(binding).setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                if (fc3DInfo.getZx() != null) {//直选
                    Viewstub3dForListZxBinding viewstub3dForListZxBinding = DataBindingUtil.bind(inflated);
                    viewstub3dForListZxBinding.setInfo(circleDigitPlanItemInfo.getFc3d().getZx());
                    viewstub3dForListZxBinding.setData(circleDigitPlanItemInfo);
                    viewstub3dForListZxBinding.setIsHide(true);
                } else if (fc3DInfo.getZ3() != null) {  //组三
                    ViewstubSend3dForListBinding viewstubSend3dForListBinding = DataBindingUtil.bind(inflated);
                    viewstubSend3dForListBinding.setInfo(circleDigitPlanItemInfo.getFc3d().getZ3());
                    viewstubSend3dForListBinding.setIssueInfo(circleDigitPlanItemInfo.getDigitIssue());
                    viewstubSend3dForListBinding.setIsHide(true);
                } else if (fc3DInfo.getZ6() != null) { //组六
                    ViewstubSend3dForListBinding viewstubSend3dForListBinding = DataBindingUtil.bind(inflated);
                    viewstubSend3dForListBinding.setInfo(circleDigitPlanItemInfo.getFc3d().getZ6());
                    viewstubSend3dForListBinding.setIssueInfo(circleDigitPlanItemInfo.getDigitIssue());
                    viewstubSend3dForListBinding.setIsHide(true);
                }
            }
        });

    }

    /**
     * Returns null when both the compound and single lists are absent or empty, so an empty group
     * plan becomes null in digit3.
     */
    protected CircleBasePostItemInfo.Digit3.ZH getZhuxuanData(FC3DInfo.ZuThreeAndZuSix data, CircleBasePostItemInfo.Digit3 digit3) {
        CircleBasePostItemInfo.Digit3.ZH zh = new CircleBasePostItemInfo.Digit3.ZH();
        if (data.getJh() != null) { //复式
            zh.setJh(stringArray2List(data.getJh()));
        }

        if (data.getSh() != null) {  //单式
            zh.setSh(stringArray2List(data.getSh()));
        }
        if (zh.getJh() == null && zh.getSh() == null) {
            zh = null;
        }
        return zh;

    }

    /**
     * Each string is parsed as an int, e.g. {"07","3"} gives [7, 3]. A non-numeric entry throws
     * NumberFormatException. A null or empty array gives null, so callers see "no numbers" as
     * null.
     */
    protected List<Integer> stringArray2List(String[] arrays) {
        List<Integer> list = new ArrayList<>();
        if (arrays != null) {
            for (String s : arrays) {
                list.add(Integer.parseInt(s));
            }
        }
        if (list.size() <= 0) {
            list = null;
        }
        return list;
    }
}
