package cn.pririrex.www.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * Horizontal image scroller that tells its callback the index of the screen it scrolled to.
 */
public class ImageScrollView extends HorizontalScrollView {
    private ScrollToScreenCallback callback;
    private int currentIndex = -1;

    public ImageScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollToScreenCallback(ScrollToScreenCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        int index = getWidth() == 0 ? 0 : (l + getWidth() / 2) / getWidth();
        if (callback != null && index != currentIndex) {
            currentIndex = index;
            callback.callback(index);
        }
    }

    public interface ScrollToScreenCallback {
        void callback(int currentIndex);
    }
}
