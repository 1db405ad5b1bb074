/*
 * Runs the splash screen: it shows a cached welcome image and a skip label that counts down 2, 1,
 * 0, and it closes after three seconds or when the label is tapped. Every close goes through the
 * overridden finish, which first opens the boot guide when the stored version code differs from
 * the app's.
 */
package cn.pririrex.www.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import cn.pririrex.www.utils.Common;

import com.androidquery.AQuery;
import com.app.vipc.R;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import java.util.concurrent.TimeUnit;

import org.afinal.simplecache.ACache;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class WelcomeActivity extends Activity implements View.OnClickListener {
    public static final String WELCOME_IMAGE_URL = "welcome_image_url";
    public static final String WELCOME_IMAGE_CACHE = "welcome_image_cache";
    private final boolean logoSwitch = true;
    private ImageView logo;
    protected SystemBarTintManager tintManager;
    private AQuery mAq;
    private final String SHARED_PREFERENCES_NAME = "sharedPreferencesName";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        setContentView(R.layout.activity_welcome);
        // Taps on the skip label go to onClick, which finishes at once.
        mAq = new AQuery(this);
        ((AQuery)mAq.id(R.id.passText)).clicked(this);

        //启动后出现跳过按钮, 使用RxJava进行定时刷新
        Observable.interval(0, 1, TimeUnit.SECONDS)
                // 立即开始每秒发射一次，转换为倒计时 2、1、0
                .map((i) -> 2 - i)
                .observeOn(AndroidSchedulers.mainThread())
                // 只取三个值
                .limit(3)
                .subscribe(
                        (i) -> {
                            ((AQuery)mAq.id(R.id.passText)).text("跳过" + i);
                            // The last tick first sets 跳过0 and then drops the number, leaving only
                            // the skip word.
                            if(i == 0){
                                ((AQuery)mAq.id(R.id.passText)).text("跳过");
                            }
                        });

        // The image comes only from the local cache under WELCOME_IMAGE_CACHE; nothing in this
        // activity downloads it.
        ACache aCache = ACache.get(this);
        ((AQuery)mAq.id(R.id.ivWelcomeImage)).image(aCache.getAsBitmap(WELCOME_IMAGE_CACHE));

        // Ticks arrive at 0, 1 and 2 s, so the screen closes one second after the countdown shows
        // its last value, unless a skip or Back has closed it already.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The check stops a second finish after a skip or Back, which would otherwise
                // start the guide a second time.
                if (!isFinishing()) finish();
            }
        }, 3000);

        logo = (ImageView)findViewById(R.id.ivBottomLogo);
        // Only this one channel id shows the bottom logo; for every other channel the logo keeps
        // the visibility set in the layout.
        if(Common.getChannelID(this).equals("Vipc-MTbdzs")){
            logo.setVisibility(View.VISIBLE);
        }
    }

    /** A first run, or a new version code, opens the guide, whose last page records the version. */
    @Override
    public void finish() {
        // A missing stored value reads as 0, so a first run counts as a version change unless the
        // app's version code is itself 0.
        if (getSharedPreferences(SHARED_PREFERENCES_NAME, 0).getInt("VERSION_CODE", 0) != Common.getVersionCode(this)) {
            startActivity(new Intent(this, BootPageActivity.class));
        }
        super.finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.passText:
                finish();
                break;
        }
    }
}
