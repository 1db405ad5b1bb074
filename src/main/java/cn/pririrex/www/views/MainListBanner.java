/*
 * Runs an auto-rotating image carousel. getData fetches a JSON array of banners, turns each entry
 * into a BannerInfo with Gson and hands the list to setData, which installs a BannerAdapter and
 * starts the timer. The timer is a BannerHandler: each delayed message moves the pager one page
 * forward, wrapping to the first, then schedules the next one. Dragging pauses rotation and
 * returning to idle resumes it. The adapter also listens for page changes to update the title.
 * onFinishInflate must have run before setData, because it finds the pager and indicator and
 * creates the handler.
 */
package cn.pririrex.www.views;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import cn.pririrex.www.activities.ArticleWebviewActivity;
import cn.pririrex.www.activities.BrowserWebviewActivity;
import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.BannerInfo;
import cn.pririrex.www.utils.Common;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.app.vipc.R;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jfeinstein.jazzyviewpager.JazzyViewPager;
import com.viewpagerindicator.LinePageIndicator;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainListBanner extends RelativeLayout {
    private JazzyViewPager mViewPager;
    private Handler mHandler;
    private LinePageIndicator mIndicator;
    private AQuery mAQ = new AQuery(this);

    public MainListBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The pager and indicator come from the layout this view is inflated with, so they can
        // only be looked up once inflation finishes.
        mViewPager = ((JazzyViewPager)findViewById(R.id.viewPager));
        mIndicator = ((LinePageIndicator)findViewById(R.id.indicator));
        // The handler reaches this view through a weak reference and stops work once the view is
        // collected.
        mHandler = new BannerHandler(new WeakReference<MainListBanner>(this));
        try {
            Field mScroller;
            // Reflection replaces ViewPager's private scroller so page changes use a fixed
            // duration and sInterpolator. If the field cannot be set, the stack trace is printed
            // and the default scroller stays.
            mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            FixedSpeedScroller scroller = new FixedSpeedScroller(mViewPager.getContext(),
                    sInterpolator);
            mScroller.set(mViewPager, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Keeps up to four pages on each side of the current one alive rather than destroying
        // them.
        mViewPager.setOffscreenPageLimit(4);
    }

    /**
     * Quintic ease-out: with u = t - 1 it returns u^5 + 1, so t = 0 gives 0, t = 0.5 gives 0.96875
     * and t = 1 gives 1. Most of the movement happens early.
     */
    private static final Interpolator sInterpolator = new Interpolator() {
        @Override
        public float getInterpolation(float t) {
            t -= 1.0f;
            return t * t * t * t * t + 1.0f;
        }
    };


    public void setData(List<BannerInfo> listdata) {

        // A null or empty list changes nothing, and any earlier adapter stays in place.
        if (listdata != null && listdata.size() > 0) {
            // The adapter gets its own copy, so later changes to the caller's list do not affect
            // it.
            BannerAdapter bannerAdapter = new BannerAdapter(new ArrayList<BannerInfo>(listdata));
            mIndicator.setOnPageChangeListener(
                    bannerAdapter);
            mViewPager.setAdapter(bannerAdapter);


            // One banner needs no indicator; two or more show it.
            if (listdata.size() >= 2) {
                mIndicator.setVisibility(VISIBLE);
            } else {
                mIndicator.setVisibility(GONE);
            }
            // Queues the first automatic advance. If messages from an earlier call are still
            // pending, handling one of them removes the others.
            updateBanner();
            mIndicator.setViewPager(mViewPager);

        }

    }

    /**
     * Serves one full-size image page per banner. It is also the page-change listener that sets
     * the title and pauses or resumes rotation.
     */
    private class BannerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {
        private ArrayList<BannerInfo> dataList;

        public BannerAdapter(ArrayList<BannerInfo> dataList) {
            this.dataList = dataList;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = new ImageView(getContext());
            final BannerInfo imageBannerInfo = dataList.get(position);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // Glide shows default_background while the image loads and if it fails to load.
            Glide.with(imageView.getContext())
                    .load(Common.AnalyseImageURL(imageBannerInfo.getImage()))
                    .asBitmap()
                    .error(R.drawable.default_background)
                    .placeholder(R.drawable.default_background)
                    .into(imageView);


            // Each page instantiation sets the title text back to the first banner's title.
            onPageSelected(0);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    BannerInfo bannerinfo = dataList.get(position);
                    // Type "article" opens ArticleWebviewActivity with the article id. "browser"
                    // and any other type open BrowserWebviewActivity with the link. The new-task
                    // flag lets the start work even when the view's context is not an Activity.
                    switch (bannerinfo.getType()) {
                        case "browser":
                            view.getContext().startActivity(new Intent(view.getContext(), BrowserWebviewActivity.class).putExtra("webview_params", bannerinfo.getLink()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                            break;
                        case "article":
                            view.getContext().startActivity(new Intent(view.getContext(), ArticleWebviewActivity.class).putExtra("webview_params", bannerinfo.getArticleId()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                            break;
                        default:
                            view.getContext().startActivity(new Intent(view.getContext(), BrowserWebviewActivity.class).putExtra("webview_params", bannerinfo.getLink()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                            break;
                    }

                }
            });
            container.addView(imageView, LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT);
            // Registers the page with JazzyViewPager by position, which destroyItem relies on to
            // find the view again.
            mViewPager.setObjectForPosition(imageView, position);

            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, final int position,
                                Object object) {

            // Removes the view registered for this position rather than the passed object.
            container.removeView(mViewPager.findViewFromObject(position));

        }

        public int getCount() {
            return dataList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself, so identity comparison is enough.
            return view == object;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            BannerInfo imageBannerInfo = dataList.get(position);

            mAQ.id(R.id.bannerTitle).text(imageBannerInfo.getTitle());
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Idle schedules the next advance. Dragging sends MSG_KEEP_SILENT at once; handling it
            // clears any pending advance and queues nothing, so rotation pauses until the pager is
            // idle again. Settling changes nothing.
            switch (state) {
                case ViewPager.SCROLL_STATE_IDLE:
                    updateBanner();
                    break;
                case ViewPager.SCROLL_STATE_DRAGGING:
                    Message msg = mHandler.obtainMessage(
                            BannerHandler.MSG_KEEP_SILENT);
                    msg.arg1 = mViewPager.getCurrentItem();
                    mHandler.sendMessage(msg);
                    break;
                case ViewPager.SCROLL_STATE_SETTLING:

                    break;

            }

        }

    }

    /**
     * Queues an advance carrying the current page, to run after MSG_DELAY (3000 ms).
     */
    private void updateBanner() {
        Message msg = mHandler.obtainMessage(
                BannerHandler.MSG_UPDATE_IMAGE);
        msg.arg1 = mViewPager.getCurrentItem();
        mHandler.sendMessageDelayed(msg, BannerHandler.MSG_DELAY);
    }


    /**
     * Drives rotation on the thread it was created on. Every message carries a page number in
     * arg1, and every message handled first drops pending advances, so at most one advance chain
     * survives.
     */
    private class BannerHandler extends Handler {
        protected static final int MSG_UPDATE_IMAGE = 1;
        protected static final int MSG_KEEP_SILENT = 2;
        protected static final int MSG_BREAK_SILENT = 3;
        protected static final int MSG_PAGE_CHANGED = 4;

        // 轮播间隔时间
        protected static final long MSG_DELAY = 3000;
        // 使用弱引用避免Handler泄露
        private WeakReference<MainListBanner> weakReference;
        private int currentItem = 0;

        protected BannerHandler(WeakReference<MainListBanner> wk) {
            weakReference = wk;

        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            MainListBanner activity = weakReference.get();
            if (activity == null) {
                // 视图已经回收，无需再处理UI了
                return;
            }
            // 检查消息队列并移除未发送的消息，这主要是避免在复杂环境下消息出现重复等问题。
            if (activity.mHandler.hasMessages(
                    MSG_UPDATE_IMAGE)) {
                activity.mHandler.removeMessages(
                        MSG_UPDATE_IMAGE);
            }
            // The page is taken from the message, which is the page current when the message was
            // queued, not when it runs.
            currentItem = msg.arg1;
            switch (msg.what) {
                case MSG_UPDATE_IMAGE:

                    // With three banners, arg1 = 2 becomes 3, which reaches the count and wraps to
                    // 0, so the carousel returns to the first banner.
                    currentItem++;
                    if (currentItem >= mViewPager.getAdapter().getCount()) {
                        currentItem = 0;
                    }
                    // The smooth scroll goes through FixedSpeedScroller, so every automatic move
                    // takes 600 ms.
                    activity.mViewPager.setCurrentItem(currentItem, true);
                    // Rescheduling here keeps the cycle going after each advance.
                    activity.updateBanner();
                    break;

                case MSG_KEEP_SILENT:
                    // 只要不发送消息就暂停了
                    break;

                case MSG_BREAK_SILENT:
                    activity.updateBanner();
                    break;

                case MSG_PAGE_CHANGED:
                    // 记录当前的页号，避免播放的时候页面显示不正确。
                    currentItem = msg.arg1;
                    break;


            }
        }

    }


    /**
     * Scroller that always scrolls with a fixed duration.
     */
    private class FixedSpeedScroller extends Scroller {

        /**
         * Duration in milliseconds used for every scroll.
         */
        private int mDuration = 600;

        public FixedSpeedScroller(Context context) {
            super(context);
        }

        public FixedSpeedScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        /**
         * Both overloads pass mDuration, so any duration ViewPager computes is replaced.
         */
        @Override
        public void startScroll(int startX, int startY, int dx, int dy,
                                int duration) {
            // Ignore received duration, use fixed one instead
            super.startScroll(startX, startY, dx, dy, mDuration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, mDuration);
        }

    }
    public void getData() {
        // The request URL is the main server, the index path and this installation's channel ID
        // joined in that order.
        String url = APIParams.MAIN_SERVER + APIParams.INDEX + Common.getChannelID(getContext());

        mAQ.ajax(url, JSONArray.class, new AjaxCallback<JSONArray>() {

            @Override
            public void callback(String url, JSONArray jsonArray, AjaxStatus status) {
                super.callback(url, jsonArray, status);
                // When no array arrives, no banners are set and the current ones stay.
                if (jsonArray != null) {
                    List<BannerInfo> list = new ArrayList<BannerInfo>();
                    BannerInfo bannerInfo;
                    JSONObject jsonObject;
                    // An entry that is not a JSON object is logged and skipped, and the rest are
                    // still shown. If every entry fails, setData receives an empty list and
                    // ignores it.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        try {
                            jsonObject = jsonArray.getJSONObject(i);
                            Gson gson = new Gson();
                            bannerInfo = gson.fromJson(jsonObject.toString(), BannerInfo.class);
                            list.add(bannerInfo);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    setData(list);
                }
            }
        });

    }

}
