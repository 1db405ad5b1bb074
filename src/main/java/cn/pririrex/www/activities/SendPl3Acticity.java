/*
 * PL3 variant of Send3DActivity: it supplies the "pl3" type, post category 8 and its own title,
 * and it chooses how the attached plan is shown once the stub inflates.
 */
package cn.pririrex.www.activities;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewStub;

import cn.pririrex.www.entities.CircleBasePostItemInfo;

import com.app.vipc.databinding.ActivitySendMainBinding;
import com.app.vipc.databinding.Viewstub3dForListZxBinding;
import com.app.vipc.databinding.ViewstubSend3dForListBinding;

public class SendPl3Acticity extends Send3DActivity {
    private static final int CIRCLE_TYPE = 8;

    @Override
    protected String getType() {
        return "pl3";
    }

    @Override
    protected int getSendType() {
        return CIRCLE_TYPE;
    }

    @Override
    protected String getActionBarTitle() {
        return "分享排列三方案";
    }

    @Override
    protected void setDataInfo(CircleBasePostItemInfo circleDigitPlanItemInfo, final CircleBasePostItemInfo.Digit3 digit3, ActivitySendMainBinding binding) {
        circleDigitPlanItemInfo.setPl3(digit3);
        getViewStubProxy(binding).setOnInflateListener((v, inflated) -> {
            if (digit3.getZx() != null) {
                Viewstub3dForListZxBinding zxBinding = DataBindingUtil.bind(inflated);
                zxBinding.setInfo(circleDigitPlanItemInfo.getPl3().getZx());
                zxBinding.setData(circleDigitPlanItemInfo);
                zxBinding.setIsHide(true);
            } else if (digit3.getZ3() != null) {
                ViewstubSend3dForListBinding zhuxuanBinding = DataBindingUtil.bind(inflated);
                zhuxuanBinding.setInfo(circleDigitPlanItemInfo.getPl3().getZ3());
                zhuxuanBinding.setIssueInfo(circleDigitPlanItemInfo.getDigitIssue());
                zhuxuanBinding.setIsHide(true);
            } else if (digit3.getZ6() != null) {
                ViewstubSend3dForListBinding zhuxuanBinding = DataBindingUtil.bind(inflated);
                zhuxuanBinding.setInfo(circleDigitPlanItemInfo.getPl3().getZ6());
                zhuxuanBinding.setIssueInfo(circleDigitPlanItemInfo.getDigitIssue());
                zhuxuanBinding.setIsHide(true);
            }
        });
    }

}
