package cn.pririrex.www.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image of a one-image post. Once a minimum size is set, the view takes exactly that size, so the
 * thumbnail keeps the frame computed from the post's stored image dimensions.
 */
public class PostItemImageView extends ImageView {

    public PostItemImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getMinimumWidth() > 0 && getMinimumHeight() > 0) {
            setMeasuredDimension(getMinimumWidth(), getMinimumHeight());
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
