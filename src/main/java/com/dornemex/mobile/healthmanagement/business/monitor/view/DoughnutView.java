/*
 * Draws a score ring with four parts: a faint full circle, a brighter arc that sweeps value
 * degrees (0–360) clockwise from 12 o'clock, a marker drawable at the arc's end, and the score as
 * a percentage with its unit and the state text. setValue starts a 2.2 s eased ValueAnimator from
 * the current value to the target. DoughnutUpdateListener writes each frame into value,
 * invalidates, and calls updateBackgroundAlpha, which cross-fades the background views given to
 * setBgList. setBgList must receive a list of at least three views before setValue runs, because
 * the alpha update reads indices 0 to 2.
 */
package com.dornemex.mobile.healthmanagement.business.monitor.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.utils.DensityUtils;

import java.util.ArrayList;

/**
 * @描述 监护分值-圆环形图表
 */
public class DoughnutView extends View {

    private Drawable pointDrawable;

    private int viewWidth;
    private int viewHeight;
    /**
     * Used by measureSize when the spec is not EXACTLY; under AT_MOST the parent's bound caps it.
     */
    private final static int DEFAULT_SIZE = DensityUtils.dpToPx(400);

    private ArrayList<View> bgList;

    private String state = "";

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    private int[] gradientColors = new int[]
            {Color.GREEN, Color.YELLOW, Color.RED};

    /**
     * Arc length in degrees, from 0 to 360. It is package-private so the update listener can write
     * it. The shown score is value / 360 * 100, so 180 shows 50.
     */
    float value = 0;
    private Paint paint = new Paint();

    public DoughnutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadPointDrawable(context);
    }

    public DoughnutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadPointDrawable(context);
    }

    public DoughnutView(Context context) {
        super(context);
        loadPointDrawable(context);
    }

    private void loadPointDrawable(Context context){
        pointDrawable = context.getResources().getDrawable(R.mipmap.pic_point);
    }

    /***
     * 每次绘制之前更新View的宽高
     */
    private void updateSize(){
        viewWidth = getWidth();
        viewHeight = getHeight();
    }

    private void resetPaint(){
        paint.reset();
        paint.setAntiAlias(true);
    }

    public void setBgList(ArrayList<View> bgList) {
        this.bgList = bgList;
    }

    public void setValue(float value) {
        // Starts from the value currently shown, so a new call continues from where the ring is
        // instead of restarting at zero.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(this.value, value);
        valueAnimator.setDuration(2200);
        valueAnimator.setInterpolator(new DoughnutInterpolator(this));
        valueAnimator.addUpdateListener(new DoughnutUpdateListener(this));
        valueAnimator.start();
    }

    /**
     * Cross-fades in 120-degree bands: view 0 fades out over 0–120, view 1 over 120–240, and view
     * 2 over 240–360. For example, value 180 gives alphas 0, 0.5 and 1.
     */
    void updateBackgroundAlpha(float value){
        if (value < 120) {
            bgList.get(0).setAlpha(1 - value / 120);
        } else {
            bgList.get(0).setAlpha(0f);
        }
        if (value < 120) {
            bgList.get(1).setAlpha(1f);
        } else if (value < 240) {
            bgList.get(1).setAlpha(1 - ((value - 120) / 120));
        } else {
            bgList.get(1).setAlpha(0f);
        }
        if (value < 240) {
            bgList.get(2).setAlpha(1f);
        } else if (value < 360) {
            bgList.get(2).setAlpha(1 - ((value - 240) / 120));
        } else {
            bgList.get(2).setAlpha(0f);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {

        updateSize();
        resetPaint();

        int strokeFstLayer = DensityUtils.dpToPx(3);
        int strokeSndLayer = DensityUtils.dpToPx(4);

        // First layer: a 3 dp white track at alpha 90 around the full circle.
        paint.setStrokeWidth(strokeFstLayer);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
        paint.setAlpha(90);

        // The bounds make the ring square and centred. The longer side is inset by half the size
        // difference (a 400×300 px view gets 50 px on the left and none on top). Every side is
        // also inset by half the thicker 4 dp stroke plus 10 dp, so the wider arc is not clipped.
        float left = ((viewWidth > viewHeight) ? Math.abs(viewWidth - viewHeight) / 2 : 0)
                + strokeSndLayer / 2f + DensityUtils.dpToPx(10);

        float top = ((viewHeight > viewWidth) ? Math.abs(viewHeight - viewWidth) / 2 : 0)
                + strokeSndLayer / 2f + DensityUtils.dpToPx(10);

        float right = viewWidth - ((viewWidth > viewHeight) ? Math.abs(viewWidth - viewHeight) / 2 : 0)
                - strokeSndLayer / 2f - DensityUtils.dpToPx(10);

        float bottom = viewHeight - ((viewHeight > viewWidth) ? Math.abs(viewHeight - viewWidth) / 2 : 0)
                - strokeSndLayer / 2f - DensityUtils.dpToPx(10);

        RectF strokeRectOne = new RectF(left, top, right, bottom);

        canvas.drawArc(strokeRectOne, 0, 360, false, paint);

        /**
         * 旋转-90度，使圆弧从12点钟方向开始
         * value取值范围是0-360
         */
        resetPaint();

        // The arc is drawn on a rotated canvas, so angle 0 sits at 12 o'clock and the arc grows
        // clockwise. The canvas is rotated back before the text is drawn.
        canvas.rotate(-90f, viewWidth / 2, viewHeight / 2);
        paint.setStrokeWidth(strokeSndLayer);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAlpha(178);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.WHITE);

        canvas.drawArc(strokeRectOne, 0, value, false, paint);

        // The marker offset along the ring comes from cos and sin of value, using 3.14 for pi and
        // half of (width - 22 dp) as the radius. Only viewWidth is used, so the marker follows the
        // ring when the view is square.
        double cosvalue = (Math.cos(value * 3.14 / 180) * (viewWidth - DensityUtils.dpToPx(22))) / 2;
        double sinvalue = (Math.sin(value * 3.14 / 180) * (viewWidth - DensityUtils.dpToPx(22))) / 2;

        int left_ = (viewWidth - DensityUtils.dpToPx(10)) - (int)Math.abs((viewWidth/2) - cosvalue);
        int top_ = (viewWidth/2 - DensityUtils.dpToPx(10)) + (int)sinvalue;
        // The marker is a 21 dp square placed in the rotated coordinate space.
        pointDrawable.setBounds(left_, top_, left_ + DensityUtils.dpToPx(21), top_ + DensityUtils.dpToPx(21));
        pointDrawable.draw(canvas);

        int size = DensityUtils.dpToPx(80);

        canvas.rotate(90f, viewWidth / 2, viewHeight / 2);
        resetPaint();
        paint.setColor(getResources().getColor(R.color.white));
        paint.setTextSize(size);
        paint.setTextAlign(Paint.Align.CENTER);

        // Subtracting half of (ascent + descent) centres the 80 dp glyphs vertically, and the
        // baseline is then raised another 10 dp.
        float y = viewHeight / 2 - (paint.getFontMetrics().descent + paint.getFontMetrics().ascent) / 2
                - DensityUtils.dpToPx(10);
        // The score is truncated to an integer, so value 359 shows 99, not 100.
        canvas.drawText((int) ((value / 360f) * 100) + "", viewWidth / 2, y, paint);

        paint.setTextSize(DensityUtils.dpToPx(14));
        paint.setColor(getResources().getColor(R.color.alpha_80_white));
        // The unit label moves right as the score gains digits: 30 dp for one digit, 50 dp for
        // two, 70 dp for 100.
        if ((value / 360f) * 100 < 10) {
            canvas.drawText("分", viewWidth / 2 + DensityUtils.dpToPx(30), y, paint);
        } else if ((value / 360f) * 100 < 100) {
            canvas.drawText("分", viewWidth / 2 + DensityUtils.dpToPx(50), y, paint);
        } else {
            canvas.drawText("分", viewWidth / 2 + DensityUtils.dpToPx(70), y, paint);
        }

        // 文字
        paint.setTextSize(DensityUtils.dpToPx(18));
        // The state text sits 30 dp below the score baseline at 18 dp size, in the same 80%-white
        // paint as the unit.
        canvas.drawText(state, viewWidth / 2, y + DensityUtils.dpToPx(30), paint);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = measureSize(widthMeasureSpec);
        int heightSize = measureSize(heightMeasureSpec);
        setMeasuredDimension(widthSize, heightSize);
    }

    /**
     * EXACTLY uses the given size, AT_MOST uses the smaller of 400 dp and the bound, and
     * UNSPECIFIED uses 400 dp.
     */
    private int measureSize(int measureSpec) {
        int defaultSize = DEFAULT_SIZE;
        int size = defaultSize;
        int mode = MeasureSpec.getMode(measureSpec);
        int measureSize = MeasureSpec.getSize(measureSpec);
        if (mode == MeasureSpec.EXACTLY) {
            size = measureSize;
        } else if (mode == MeasureSpec.AT_MOST) {
            size = Math.min(defaultSize, measureSize);
        }
        return size;
    }
}
