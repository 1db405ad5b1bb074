/*
 * Reuses the SendSsqActivity posting flow for a different lottery plan, changing only the default
 * text, the title and the preview binding. setDataBinding copies the issue plus two red/blue
 * number groups from NumberLotteryInfo into a CircleBasePostItemInfo. It binds that object to the
 * preview layout once the view stub inflates.
 */
package cn.pririrex.www.activities;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewStub;

import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.entities.NumberLotteryInfo;

import com.app.vipc.R;
import com.app.vipc.databinding.ActivitySendMainBinding;
import com.app.vipc.databinding.ViewstubSsqForListBinding;

import java.util.List;

public class SendDltActivity extends SendSsqActivity {

    @Override
    protected String executeContent() {
        // An empty content field falls back to the shareDltPlan string, so the post never goes out
        // without text.
        String content = (mContent.getText().toString() != null &&
                mContent.getText().toString().length() != 0) ?
                mContent.getText().toString() : getString(R.string.shareDltPlan);

        return content;
    }

    @Override
    protected String getActionBarTitle() {
        return getString(R.string.shareDltPlan);
    }

    @Override
    protected void setDataBinding(ActivitySendMainBinding binding, NumberLotteryInfo numberLotteryInfo) {
        final CircleBasePostItemInfo circleDigitPlanItemInfo = new CircleBasePostItemInfo();
        CircleBasePostItemInfo.Digit data = new CircleBasePostItemInfo.Digit();
        CircleBasePostItemInfo.RedBlue jh = new CircleBasePostItemInfo.RedBlue();
        // getJh and getSh return maps whose "red" and "blue" values are cast to string lists and
        // turned into integer lists by StringArray2IntegerArray.
        jh.setRed(StringArray2IntegerArray((List<String>) numberLotteryInfo.getJh().get("red")));
        jh.setBlue(StringArray2IntegerArray((List<String>) numberLotteryInfo.getJh().get("blue")));


        CircleBasePostItemInfo.RedBlue sh = new CircleBasePostItemInfo.RedBlue();
        sh.setRed(StringArray2IntegerArray((List<String>) numberLotteryInfo.getSh().get("red")));
        sh.setBlue(StringArray2IntegerArray((List<String>) numberLotteryInfo.getSh().get("blue")));


        data.setIssue(numberLotteryInfo.getIssue());
        data.setJh(jh);
        data.setSh(sh);
        // Stored with setDlt, so the preview reads the same object back through getDlt.
        circleDigitPlanItemInfo.setDlt(data);

        // The binding is filled only when the stub inflates; setIsHide(true) sets the layout's
        // isHide flag.
        getViewStubProxy(binding).setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {

                ViewstubSsqForListBinding ssqForListBinding = DataBindingUtil.bind(inflated);
                ssqForListBinding.setData(circleDigitPlanItemInfo);
                ssqForListBinding.setInfo(circleDigitPlanItemInfo.getDlt());
                ssqForListBinding.setIsHide(true);
            }
        });

    }
}
