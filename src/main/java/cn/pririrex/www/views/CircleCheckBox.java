/*
 * Number ball built in code from two fill drawables. onMeasure makes it square from the measured
 * width. onDraw clips the current fill to the largest centred circle, adds a border ring only
 * while unchecked and the stroke width is positive, then lets CheckBox draw the text on top.
 * setChecked switches the text to white or black to match the fill.
 */
package cn.pririrex.www.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.widget.CheckBox;

import cn.pririrex.www.utils.Common;

/**
 * A number ball: a square check box drawn as a circle filled with the checked or the unchecked
 * drawable, with a border while unchecked. The text turns white on the checked fill.
 */
public class CircleCheckBox extends CheckBox {
    private Drawable unChecked;
    private Drawable checked;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path circle = new Path();

    public CircleCheckBox(Context context, Drawable unChecked, Drawable checked) {
        super(context);
        this.unChecked = unChecked;
        this.checked = checked;
        // Removes the check mark, so only the circle and text show.
        setButtonDrawable(null);
        borderPaint.setStyle(Paint.Style.STROKE);
        // Zero means no border until setUnCheckBorder is called, because onDraw draws the ring
        // only for a width above 0.
        borderPaint.setStrokeWidth(0);
    }

    /**
     * @param width border width in dp
     */
    public void setUnCheckBorder(int color, float width) {
        borderPaint.setColor(color);
        borderPaint.setStrokeWidth(Common.dip2px(getContext(), width));
        invalidate();
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        setTextColor(checked ? Color.WHITE : Color.BLACK);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Height follows width, e.g. a measured 120x80 becomes 120x120.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = Math.min(cx, cy);
        // A null drawable for the current state leaves the circle unfilled; the border and text
        // are still drawn.
        Drawable fill = isChecked() ? checked : unChecked;
        if (fill != null) {
            circle.reset();
            circle.addCircle(cx, cy, r, Path.Direction.CW);
            canvas.save();
            canvas.clipPath(circle);
            fill.setBounds(0, 0, getWidth(), getHeight());
            fill.draw(canvas);
            canvas.restore();
        }
        if (!isChecked() && borderPaint.getStrokeWidth() > 0) {
            // The radius is reduced by half the stroke so the centred ring stays inside the view:
            // with r = 60 and a 4 px stroke the path lies at 58 and the ring spans 56 to 60.
            canvas.drawCircle(cx, cy, r - borderPaint.getStrokeWidth() / 2, borderPaint);
        }
        // The text is drawn last, above the fill and border.
        super.onDraw(canvas);
    }
}
