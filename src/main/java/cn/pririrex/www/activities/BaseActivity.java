/*
 * Base for the app's screens: onCreate turns on a translucent status bar from API 19 with a tint,
 * forces portrait, creates an AQuery and an io-scheduler worker, and styles the support action bar
 * with a back icon, a background and a tappable blank custom view. The worker runs the analytics
 * resume and pause calls off the main thread and is unsubscribed in onDestroy. Subclasses must
 * call super.onCreate before using mAq or worker.
 */
package cn.pririrex.www.activities;

import android.graphics.Outline;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import cn.trinea.android.common.util.JSONUtils;
import cn.trinea.android.common.util.ToastUtils;
import cn.pririrex.www.event.RecyclerViewScrollToZero;
import cn.pririrex.www.event.RxBus;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxStatus;
import com.app.vipc.R;
import com.jpardogo.android.googleprogressbar.library.GoogleProgressBar;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.umeng.analytics.MobclickAgent;

import rx.Scheduler;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public abstract class BaseActivity extends AppCompatActivity {

    protected AQuery mAq;

    protected SystemBarTintManager tintManager;

    /**
     * A single worker from Schedulers.io(); its tasks run one after another, so resume and pause
     * analytics calls keep their order.
     */
    protected Scheduler.Worker worker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (android.os.Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);

        tintManager.setStatusBarTintResource(R.color.indicatorBg);
        // The tint colour is drawn at 90% opacity behind the translucent status bar.
        tintManager.setStatusBarAlpha(0.9f);
        mAq = new AQuery(this);
        Scheduler scheduler = Schedulers.io();
        worker = scheduler.createWorker();
        setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.back_btn);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.indicatorBg)));
            // Replaces the title area with a blank custom view whose click posts a scroll-to-top
            // event on RxBus.
            setActionBarOnClickListener(actionBar);
            // The translucent status flag makes today's framework lay the content out under the
            // action bar: the content frame takes the insets the bar leaves it as its padding, while
            // the bar shows and is not transparent (its background's outline alpha is 0); a screen
            // that hides the bar or makes it transparent means its content to lie under it. Checked
            // before each draw, since a screen may show or hide the bar later.
            // Outline exists only from API 21.
            if (Build.VERSION.SDK_INT < 21) {
                return;
            }
            final View content = findViewById(android.R.id.content);
            final View bar = findViewById(R.id.action_bar_container);
            // A one-element array so the insets lambda can write a value the pre-draw lambda
            // reads.
            final int[] insetTop = new int[1];
            final Outline outline = new Outline();
            ViewCompat.setOnApplyWindowInsetsListener(content, (v, insets) -> {
                insetTop[0] = insets.getSystemWindowInsetTop();
                // Consuming the insets keeps them from reaching the content's children, which rely
                // on the padding set below.
                return insets.consumeSystemWindowInsets();
            });
            content.getViewTreeObserver().addOnPreDrawListener(() -> {
                bar.getBackground().getOutline(outline);
                int top = bar.isShown() && outline.getAlpha() > 0 ? insetTop[0] : 0;
                // Returning true lets the frame draw; after a change it returns false to cancel
                // this draw so layout runs with the new padding, and the next pass finds it equal
                // and draws.
                if (top == content.getPaddingTop()) {
                    return true;
                }
                content.setPadding(0, top, 0, 0);
                return false;
            });
        }
    }

    protected void setActionBarOnClickListener(ActionBar supportActionBar) {
        supportActionBar.setCustomView(R.layout.layout_action_bar_blank);
        supportActionBar.setDisplayShowCustomEnabled(true);
        supportActionBar.getCustomView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxBus.getDefault().send(new RecyclerViewScrollToZero());
            }
        });
    }


    @Override
    protected void onPause() {
        super.onPause();
        worker.schedule(new Action0() {
            @Override
            public void call() {
                MobclickAgent.onPause(BaseActivity.this);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        worker.schedule(new Action0() {
            @Override
            public void call() {
                MobclickAgent.onResume(BaseActivity.this);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing before super drops any analytics task still queued for this screen.
        worker.unsubscribe();
        super.onDestroy();
    }

    protected void setProgressBar() {
        // The layout must contain a view with id progressBar; it becomes mAq's progress view for
        // its requests.
        GoogleProgressBar googleProgressBar = (GoogleProgressBar) findViewById(R.id.progressBar);
        mAq.progress(googleProgressBar);
    }

    public boolean checkNetwork(Object json, AjaxStatus status) {
        // True only when a result arrived and AQuery reports no error.
        if (json != null && status.getError() == null) {
            return true;
        } else {
            // A non-empty error is parsed as JSON and its "message" field shown, empty if absent;
            // a null or empty error shows the generic network error string.
            ToastUtils.show(this, status.getError() != null && !status.getError().equals("") ? JSONUtils.getString(status.getError(), "message", "") : getString(R.string.networkError));
            return false;
        }
    }

}
