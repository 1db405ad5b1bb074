/*
 * Stand-in for com.handmark.pulltorefresh.library.PullToRefreshBase (Android-PullToRefresh), which
 * Maven Central does not serve. Written from this app's callers: a view that, pulled past its
 * start or its end, shows a progress bar there and asks its listener to refresh until
 * onRefreshComplete.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /**
     * The library also has BOTH and MANUAL_REFRESH_ONLY; this stub has only these three modes.
     */
    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnLastItemVisibleListener {
        void onLastItemVisible();
    }

    private final T refreshableView;
    private final ProgressBar startProgress;
    private final ProgressBar endProgress;
    private final int touchSlop;
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> onRefreshListener;
    private boolean refreshing;
    private boolean pulling;
    private float downY;

    /**
     * Unlike the library, no pull-to-refresh attributes such as ptrMode are read from attrs. The
     * mode stays PULL_FROM_START until setMode or setPullToRefreshEnabled changes it.
     */
    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshableView = createRefreshableView(context, attrs);
        startProgress = new ProgressBar(context);
        endProgress = new ProgressBar(context);
        startProgress.setVisibility(GONE);
        endProgress.setVisibility(GONE);
        addView(startProgress, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(endProgress, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /**
     * True when the content is scrolled to its start, so a pull down starts a refresh.
     */
    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    public T getRefreshableView() {
        return refreshableView;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    /**
     * false is Mode.DISABLED; true allows pulling from the start.
     */
    public void setPullToRefreshEnabled(boolean enabled) {
        setMode(enabled ? Mode.PULL_FROM_START : Mode.DISABLED);
    }

    public void setOnRefreshListener(OnRefreshListener2<T> onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    public void onRefreshComplete() {
        refreshing = false;
        startProgress.setVisibility(GONE);
        endProgress.setVisibility(GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            pulling = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !refreshing && !pulling) {
            float dy = event.getY() - downY;
            pulling = mode == Mode.PULL_FROM_START && dy > touchSlop && isReadyForPullStart()
                    || mode == Mode.PULL_FROM_END && dy < -touchSlop && isReadyForPullEnd();
        }
        return pulling;
    }

    /**
     * While pulling, the content follows the finger at half its speed. Let go after more than
     * 48dp of that, it springs back and the refresh starts.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!pulling) {
            return false;
        }
        float offset = (event.getY() - downY) / 2;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                refreshableView.setTranslationY(mode == Mode.PULL_FROM_START ? Math.max(offset, 0) : Math.min(offset, 0));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pulling = false;
                refreshableView.setTranslationY(0);
                if (event.getActionMasked() == MotionEvent.ACTION_UP
                        && Math.abs(offset) > 48 * getResources().getDisplayMetrics().density) {
                    startRefresh();
                }
                break;
        }
        return true;
    }

    private void startRefresh() {
        refreshing = true;
        boolean fromStart = mode == Mode.PULL_FROM_START;
        (fromStart ? startProgress : endProgress).setVisibility(VISIBLE);
        if (onRefreshListener != null) {
            if (fromStart) {
                onRefreshListener.onPullDownToRefresh(this);
            } else {
                onRefreshListener.onPullUpToRefresh(this);
            }
        }
    }
}
