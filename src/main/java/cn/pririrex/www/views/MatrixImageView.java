/*
 * Image viewer driven by one Matrix in MATRIX scale type. fitCenter sets the fitted placement and
 * records its scale as baseScale whenever the drawable or view size changes. Pinch, double tap and
 * drag all post changes to the same matrix, and each ends in keepInView, which recentres or clamps
 * the image and applies the matrix. scale() reads only the x scale; x and y stay equal because
 * every scale call uses one factor for both axes. onTouchEvent feeds each event to both detectors
 * and consumes all of them.
 */
package cn.pririrex.www.views;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An image shown whole and centred that can be zoomed (pinch, or double tap for twice the size and
 * back) up to MAX_ZOOM times and dragged while larger than the view. While the image can still be
 * dragged sideways, canScrollHorizontally says so, which keeps a ViewPager from turning the page.
 * A single tap goes to the OnSingleTapListener.
 */
public class MatrixImageView extends ImageView {
    private static final float MAX_ZOOM = 4f;

    private final Matrix matrix = new Matrix();
    /**
     * Scale of the fitted image; zoom keeps the scale between this and MAX_ZOOM times it.
     */
    private float baseScale = 1f;
    private OnSingleTapListener onSingleTapListener;
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;

    public MatrixImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (onSingleTapListener != null) {
                    onSingleTapListener.onSingleTap();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // The 1% margin absorbs float error: at the fitted scale a double tap zooms in,
                // and at any clearly larger scale it snaps back to fit.
                if (scale() > baseScale * 1.01f) {
                    fitCenter();
                } else {
                    // Doubles around the tap point, capped by zoom at MAX_ZOOM times the fit.
                    zoom(2f, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // The distances are the previous position minus the current one, so negating them
                // moves the image with the finger.
                matrix.postTranslate(-distanceX, -distanceY);
                keepInView();
                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoom(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    public void setOnSingleTapListener(OnSingleTapListener onSingleTapListener) {
        this.onSingleTapListener = onSingleTapListener;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitCenter();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitCenter();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        RectF rect = imageRect();
        // The half-pixel tolerance stops rounding from reporting room to scroll at an edge; a left
        // edge below 0 means there is image off to the left.
        return direction < 0 ? rect.left < -0.5f : rect.right > getWidth() + 0.5f;
    }

    private void fitCenter() {
        Drawable d = getDrawable();
        // Does nothing until the drawable has a positive size and the view has a width;
        // onSizeChanged calls this again once it is laid out.
        if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0 || getWidth() == 0) {
            return;
        }
        // Example: a 400x200 image in an 800x800 view is scaled by 2 to 800x400 and moved 200
        // down.
        matrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        baseScale = scale();
        setImageMatrix(matrix);
    }

    /**
     * Scales by factor around (x, y), kept between the fitted size and MAX_ZOOM times it.
     */
    private void zoom(float factor, float x, float y) {
        // Example: baseScale 1, current scale 3.5, factor 2 gives target min(4, 7) = 4, so the
        // matrix is scaled by 4/3.5.
        float target = Math.max(baseScale, Math.min(baseScale * MAX_ZOOM, scale() * factor));
        // Scaling around (x, y) keeps the point under the fingers fixed.
        matrix.postScale(target / scale(), target / scale(), x, y);
        keepInView();
    }

    /**
     * A side smaller than the view is centred; a larger one may not leave a gap at either edge.
     */
    private void keepInView() {
        RectF r = imageRect();
        // Example with view width 800: an image 1000 wide with left at 50 is moved by -50 so its
        // left edge meets 0; an image 600 wide is centred by 400 minus its centerX.
        float dx = r.width() <= getWidth() ? getWidth() / 2f - r.centerX()
                : r.left > 0 ? -r.left : r.right < getWidth() ? getWidth() - r.right : 0;
        float dy = r.height() <= getHeight() ? getHeight() / 2f - r.centerY()
                : r.top > 0 ? -r.top : r.bottom < getHeight() ? getHeight() - r.bottom : 0;
        matrix.postTranslate(dx, dy);
        setImageMatrix(matrix);
    }

    private RectF imageRect() {
        Drawable d = getDrawable();
        RectF rect = d == null ? new RectF() : new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        matrix.mapRect(rect);
        return rect;
    }

    private float scale() {
        float[] values = new float[9];
        matrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    public interface OnSingleTapListener {
        void onSingleTap();
    }
}
