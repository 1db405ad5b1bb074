/*
 * A Button that requests an SMS verification code and then locks itself during a 60-second
 * countdown. getMessageCode sends the request through VipcDataClient and, on a successful
 * response, starts TimeCount, whose ticks show the seconds left and keep the button unclickable
 * until onFinish restores it with the resend text.
 */
package cn.pririrex.www.views;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.Button;

import cn.trinea.android.common.util.ToastUtils;
import cn.pririrex.www.entities.StatusInfo;
import cn.pririrex.www.utils.MyAquery;
import cn.pririrex.www.utils.MyRetrofitCallback;

import com.app.vipc.R;

import data.VipcDataClient;

import retrofit.Response;
import retrofit.Retrofit;

public class TimeCountButton extends Button {
	private TimeCount time ; 
	
	private Context mContext;

    private MyAquery myAquery;
	
	public TimeCountButton(Context context, AttributeSet attrs) {

		super(context, attrs);
		
		// 60000 ms in total with a 1000 ms tick, so the label updates once per second for 60
		// seconds.
		time = new TimeCount(60000, 1000);

        myAquery = new MyAquery(context);
		
		mContext = context;

	}
	
	public void startCount() {
		time.start();
	}
	
	public void getMessageCode(String phoneNum){

        VipcDataClient.getMainData().sendPwdSMS(phoneNum).enqueue(new MyRetrofitCallback<StatusInfo>(null) {
            @Override
            protected void responseSuccessful(Response<StatusInfo> response, Retrofit retrofit) {
                super.responseSuccessful(response, retrofit);

                // The countdown starts on any successful response, while the toast needs the
                // status "ok".
                startCount();

                if("ok".equals(response.body().getStatus())){
                    ToastUtils.show(getContext(), mContext.getString(R.string.IdentifyCodeSended));
                }
            }
        });
	}
	
	/** 
	 * 定义时间计数器类 
	 */
	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			setClickable(false);
			// Whole seconds come from integer division: 59400 ms left shows "59" followed by the
			// seconds string.
			setText(millisUntilFinished / 1000 + mContext.getString(R.string.Second));
		}

		@Override
		public void onFinish() {
			setText(mContext.getString(R.string.ResendIdentifyCode));
			setClickable(true);
		}
	}
}
