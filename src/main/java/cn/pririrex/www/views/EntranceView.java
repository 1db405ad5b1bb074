/*
 * Entry tile for the circle page that works in one of two modes, chosen by the entranceStyle
 * attribute. The attribute constructor reads styled attributes into fields. If entranceStyle is
 * set, initEntranceCircle inflates one of four child layouts and fills them once with the image
 * and texts. Otherwise onDraw paints the image and texts itself, using the sizes saved in
 * onMeasure. The setters only store new values; they do not invalidate the view or touch children
 * that are already inflated.
 */
package cn.pririrex.www.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.vipc.R;

/**
 * 圈子页面的入口View
 */
public class EntranceView extends RelativeLayout {

    /**
     * Both sizes are the raw MeasureSpec sizes from the last onMeasure, not the final measured
     * dimensions, and stay 0 before the first measure.
     */
    private int viewWidth;
    private int viewHeight; //这个高度表示带有背景色的控件的总高度

    /**
     * Only the attribute constructor creates this paint; the colour, text size and alignment set
     * during one draw carry over into the next.
     */
    private Paint mPaint; //画笔，所有的均用该画笔
    private Bitmap image; //添加的Bitmap
    private String customBigText; //图片下面的大字
    private String customSmallText; //图片下面的小字
    private int customBigTextSize; //大字的textSize
    private int customSmallTextSize; //小字默认的textSize
    private String entranceCourseNumber;    //学院中一共有几场
    private String entranceStyle;  //设置圈子入口的样式
    private boolean entranceColorFriends = false; //学院中是否有好友上课
    private int entranceColorFirendsNumber = 0; //好友个数，为0时不画个数标志
    private int entranceColorFriendsNumberSize; //有色好友好友学习个数text size
    private int FriendBackgroundColor; //好友学习圆点背景颜色

    private ImageView entranceCircleImageview;
    private TextView entranceCircleTextviewOne;
    private TextView entranceCircleTextviewTwo;


    /**
     * Reads no attributes and creates no paint or children, so every field keeps its default.
     */
    public EntranceView(Context context) {
        super(context);
    }

    public EntranceView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        //获取自定义的属性
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.EntranceView);
        // Iterating up to getIndexCount visits only attributes set on the view, so unset ones keep
        // the field defaults rather than the getter defaults.
        int indexCount = typedArray.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int attr = typedArray.getIndex(i);
            // The case numbers are positions in the EntranceView styleable array, so reordering
            // its attributes changes which field each value lands in; positions 5 and 6 are not
            // read here.
            switch (attr) {
                case 0: //需要插入的Bitmap
                    image = BitmapFactory.decodeResource(getResources(), typedArray.getResourceId(attr, 0));
                    break;
                case 1: //需要插入的大字
                    customBigText = typedArray.getString(attr);
                    break;
                case 2: //需要插入的小字
                    customSmallText = typedArray.getString(attr);
                    break;
                case 3: //大字的text size
                    customBigTextSize = typedArray.getDimensionPixelSize(attr, 1);
                    break;
                case 4: //小字的text size
                    customSmallTextSize = typedArray.getDimensionPixelSize(attr, 1);
                    break;
                case 7: //学院中有几场课程
                    entranceCourseNumber = typedArray.getString(attr);
                    break;
                case 8: //设置圈子入口的样式
                    entranceStyle = typedArray.getString(attr);
                    break;
                case 9: //学院中是否有好友上课
                    entranceColorFriends = typedArray.getBoolean(attr, false);
                    break;
                case 10: //有色好友好友学习个数text size
                    entranceColorFriendsNumberSize = typedArray.getDimensionPixelSize(attr, 1);
                    break;
                case 11: //有色好友好友学习圆点背景
                    FriendBackgroundColor = typedArray.getColor(attr, getResources().getColor(R.color.UpdateHint));
                    break;
            }
        }
        // The TypedArray must be recycled once all values are read.
        typedArray.recycle();

        mPaint = new Paint();
        // A set style switches the view to inflated children; without a style, onDraw paints the
        // content.
        if (entranceStyle != null) {
            initEntranceCircle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        //给控件的宽高赋值
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setAntiAlias(true);
        mPaint.setFilterBitmap(true);
        mPaint.setStyle(Paint.Style.FILL);
        // drawEntranceView needs image to be non-null, as it reads its width and height.
        if (entranceStyle == null) {
            drawEntranceView(canvas);
        }
        // drawViewRect fills the whole measured area with the White colour, using the FILL style
        // set above.
        drawViewRect(canvas); //画整个控件的矩形大小
    }

    /**
     * 设置圈子入口的样式
     */
    public void initEntranceCircle() {
        // Anything other than the three named styles falls through to the option layout, so an
        // unknown style still inflates children.
        if (entranceStyle.equals("CircleBeauty")) {
            LayoutInflater.from(getContext()).inflate(R.layout.view_circle_entrance_beauty, this, true);
            entranceCircleImageview = (ImageView) findViewById(R.id.entrance_beauty_image);
            entranceCircleTextviewOne = (TextView) findViewById(R.id.entrance_beauty_text_one);
            entranceCircleTextviewTwo = (TextView) findViewById(R.id.entrance_beauty_text_two);
        } else if (entranceStyle.equals("Recommend")){
            LayoutInflater.from(getContext()).inflate(R.layout.view_recommend_entrance, this, true);
            entranceCircleImageview = (ImageView) findViewById(R.id.entrance_image_dc_recommend);
            // The recommend and circle layouts bind no second text view, so customSmallText is not
            // shown for them.
            entranceCircleTextviewOne = (TextView) findViewById(R.id.entrance_text_one);
        } else if (entranceStyle.equals("circle")) {
            LayoutInflater.from(getContext()).inflate(R.layout.view_main_circle_entrance, this, true);
            entranceCircleImageview = (ImageView) findViewById(R.id.entrance_circle_image);
            entranceCircleTextviewOne = (TextView) findViewById(R.id.entrance_text_one);
        } else {
            LayoutInflater.from(getContext()).inflate(R.layout.view_circle_entrance_option, this, true);
            entranceCircleImageview = (ImageView) findViewById(R.id.entrance_option_image);
            entranceCircleTextviewOne = (TextView) findViewById(R.id.entrance_option_text_one);
            entranceCircleTextviewTwo = (TextView) findViewById(R.id.entrance_option_text_two);
        }

        // The null checks let a layout omit any of these views. The views are filled only here, so
        // later setter calls do not reach them.
        if (entranceCircleImageview != null) {
            entranceCircleImageview.setImageBitmap(image);
        }
        if (entranceCircleTextviewOne != null) {
            entranceCircleTextviewOne.setText(customBigText);
        }
        if (entranceCircleTextviewTwo != null) {
            entranceCircleTextviewTwo.setText(customSmallText);
        }
    }

    /**
     * 画图方法
     */
    public void drawEntranceView(Canvas canvas) {
        int imageWidth = image.getWidth();
        int imageHeight = image.getHeight();
        int pointWidth, pointHeight;
        String smalltext;
        int zoomSmallTextWidth;

        // With no small text the image is centred at the top: viewWidth 300 and image width 100
        // give x = 150 - 50 = 100. The big text is centred below it on the baseline imageHeight +
        // customBigTextSize, e.g. 100 + 30 = 130.
        if (customSmallText == null) {
            if (entranceColorFriends) { //学院中有好友上课
                pointWidth = viewWidth / 2 - imageWidth / 2;
                pointHeight = 0;
                canvas.drawBitmap(image, pointWidth, pointHeight, mPaint);

                if (entranceColorFirendsNumber != 0) { //个数不为0时，便要画旁边的有色好友个数标志
                    // The badge centre sits on the image's right edge, and its height is a sixth
                    // of the view width, not the height. With viewWidth 300 and image width 100
                    // the centre is (200, 50), with a 15-pixel radius.
                    pointWidth = viewWidth / 2 + imageWidth / 2; //圆心的X轴
                    pointHeight = viewWidth / 6; //圆心的Y轴
                    mPaint.setColor(FriendBackgroundColor);
                    canvas.drawCircle(pointWidth, pointHeight, 15, mPaint); //画旁边的有色好友个数红点

                    // Lowering the baseline by a third of the text size roughly centres the digits
                    // in the dot, e.g. size 24 puts the baseline at 50 + 8 = 58.
                    pointHeight = viewWidth / 6 + entranceColorFriendsNumberSize / 3; //实际上画第一个文字的Y轴
                    mPaint.setColor(getResources().getColor(R.color.TopBarBg));
                    mPaint.setTextAlign(Paint.Align.CENTER);
                    mPaint.setTextSize(entranceColorFriendsNumberSize);
                    canvas.drawText(entranceColorFirendsNumber + "", pointWidth, pointHeight, mPaint);
                }

                pointWidth = viewWidth / 2; //绘制文字的X轴
                pointHeight = imageHeight + customBigTextSize; //绘制Text的Y轴

                mPaint.setColor(getResources().getColor(R.color.EntranceBlack));
                mPaint.setTextAlign(Paint.Align.CENTER);
                mPaint.setTextSize(customBigTextSize);
                canvas.drawText(customBigText, pointWidth, pointHeight, mPaint);
                drawViewRect(canvas);
            } else { //学院中无好友上课
                pointWidth = viewWidth / 2 - imageWidth / 2;
                pointHeight = 0;
                canvas.drawBitmap(image, pointWidth, pointHeight, mPaint);

                mPaint.setColor(getResources().getColor(R.color.EntranceBlack));
                mPaint.setTextAlign(Paint.Align.CENTER);
                mPaint.setTextSize(customBigTextSize);
                pointWidth = viewWidth / 2;
                pointHeight = imageHeight + customBigTextSize;
                canvas.drawText(customBigText, pointWidth, pointHeight, mPaint);
                drawViewRect(canvas);
            }
        } else {
            // With small text the image is centred on the quarter line and the texts start at the
            // horizontal middle. The alignment here is whatever the shared paint last had, which
            // is LEFT on a fresh paint.
            pointWidth = viewWidth / 4 - imageWidth / 2;
            pointHeight = 0;
            canvas.drawBitmap(image, pointWidth, pointHeight, mPaint);

            mPaint.setColor(getResources().getColor(R.color.EntranceBlack));
            mPaint.setTextSize(customBigTextSize);
            pointWidth = viewWidth / 2;
            pointHeight = viewHeight / 2;
            canvas.drawText(customBigText, pointWidth, pointHeight, mPaint);

            if (entranceCourseNumber != null) {
                pointWidth = viewWidth / 2;
                // The small line sits below the big text's baseline by its text size plus 8
                // pixels, e.g. viewHeight 120 and size 24 give 60 + 24 + 8 = 92.
                pointHeight = viewHeight / 2 + customSmallTextSize + 8;
                smalltext = "今日共";
                mPaint.setTextSize(customSmallTextSize);
                mPaint.setColor(getResources().getColor(R.color.EntranceGrad));
                canvas.drawText(smalltext, pointWidth, pointHeight, mPaint); //画第一个文字

                // Each following piece is shifted right by the measured width of the one before,
                // so the three pieces form one line with the course count in red.
                zoomSmallTextWidth = (int) mPaint.measureText(smalltext); //画完后算一下宽度，然后下次画下一个的时候X轴+上一个宽度
                pointWidth = pointWidth + zoomSmallTextWidth;

                smalltext = entranceCourseNumber;
                mPaint.setColor(getResources().getColor(R.color.EntranceRed));
                canvas.drawText(smalltext, pointWidth, pointHeight, mPaint);

                zoomSmallTextWidth = (int) mPaint.measureText(smalltext); //画完后算一下宽度，然后下次画下一个的时候X轴+上一个宽度
                pointWidth = pointWidth + zoomSmallTextWidth;

                smalltext = "场";
                mPaint.setColor(getResources().getColor(R.color.EntranceGrad));
                canvas.drawText(smalltext, pointWidth, pointHeight, mPaint);
            } else {
                pointWidth = viewWidth / 2;
                pointHeight = viewHeight / 2 + customSmallTextSize + 8;
                mPaint.setColor(getResources().getColor(R.color.EntranceGrad));
                mPaint.setTextSize(customSmallTextSize);
                canvas.drawText(customSmallText, pointWidth, pointHeight, mPaint);
            }
        }
    }

    /**
     * 画整个控件的矩形大小
     */
    public void drawViewRect(Canvas canvas) {
        // Draws with the paint's current style; onDraw sets FILL before calling this.
        mPaint.setColor(getResources().getColor(R.color.White));
        canvas.drawRect(0, 0, viewWidth, viewHeight, mPaint);
    }

    //Bitmap
    public void setImage(Bitmap image) {
        // Only stores the value: no invalidate is issued, and in inflated mode the child image
        // view keeps its old bitmap.
        this.image = image;
    }

    //大字
    public void setCustomBigText(String customBigText) {
        this.customBigText = customBigText;
    }

    //学院中有几场课程
    public void setEntranceCourseNumber(String entranceCourseNumber) {
        this.entranceCourseNumber = entranceCourseNumber;
    }

    //红色圆点个数
    public void setEntranceColorFirendsNumber(int entranceColorFirendsNumber) {
        // A zero count hides the badge when drawEntranceView runs; like the other setters, this
        // does not trigger a redraw.
        this.entranceColorFirendsNumber = entranceColorFirendsNumber;
    }
}
