package cn.pririrex.www.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * Horizontal image scroller. Its callback is told the index of the screen scrolled to, e.g. by
 * PageControlView to redraw its dots.
 */
public class ImageScrollView extends HorizontalScrollView {

    public ImageScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface ScrollToScreenCallback {
        void callback(int currentIndex);
    }
}
