/*
 * Layout that draws a translucent dark circle over its children, growing from the touch-down point
 * over FRAMES steps posted FRAME_DELAY ms apart, then clearing. A touch starts it only while the
 * view is clickable, and the event still goes to RelativeLayout for normal click handling. The
 * runnable advances frame and dispatchDraw reads it.
 */
package cn.pririrex.www.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * 点击时从手指位置向外扩散一圈水波纹的布局，可以当作可点击的标题栏使用
 */
public class RippleView extends RelativeLayout {

    private static final int FRAMES = 10; //水波纹扩散的帧数
    private static final int FRAME_DELAY = 15; //每帧间隔（毫秒）

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float x;
    private float y;
    private int frame = -1; //-1表示当前没有水波纹

    private final Runnable nextFrame = new Runnable() {
        @Override
        public void run() {
            // Advances up to the last frame, then sets -1 so the next draw clears the circle and
            // no further frame is posted.
            frame = frame + 1 < FRAMES ? frame + 1 : -1;
            invalidate();
            if (frame >= 0) {
                postDelayed(this, FRAME_DELAY);
            }
        }
    };

    public RippleView(Context context) {
        this(context, null);
    }

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        mPaint.setColor(Color.argb(60, 0, 0, 0));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && isClickable()) {
            x = event.getX();
            y = event.getY();
            // Cancels any running ripple so a new touch restarts it from frame 0.
            removeCallbacks(nextFrame);
            frame = 0;
            post(nextFrame);
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (frame >= 0) {
            // 半径从0扩到能盖住整个控件的长度
            float radius = (float) Math.hypot(getWidth(), getHeight()) * (frame + 1) / FRAMES;
            // Example: a 300x400 view has a diagonal of 500, so frame 0 draws radius 50 and frame
            // 9 draws 500.
            canvas.drawCircle(x, y, radius, mPaint);
        }
    }
}
