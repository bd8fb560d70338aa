/*
 * Draws a score bar chart from a list of PlanTaskStatistics. It shows two guide lines labelled 40
 * and 80, one rounded bar per entry with its score inside, a white strip under the bars, weekday
 * labels with the last one shown as 今天, and a base line. onLayout creates the paints, so drawing
 * relies on layout having run. startAnimation runs an integer from 0 to 140 over 500 ms, and
 * HistogramUpdateListener writes each value into animatedProgress and invalidates. onDraw then
 * scales every bar by animatedProgress / 128. Nothing is drawn until setData supplies entries.
 */
package com.dornemex.mobile.healthmanagement.business.monitor.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.dornemex.mobile.healthmanagement.R;
import com.dornemex.mobile.healthmanagement.model.dto.PlanTaskStatistics;
import com.dornemex.mobile.healthmanagement.utils.CollectionUtils;
import com.dornemex.mobile.healthmanagement.utils.DensityUtils;

import java.util.List;
import java.util.Random;

/**
 * 监护记录统计的histogramView
 */
public class MyHistogramView extends View {

    private Paint linePaint;
    private Paint textPaint;
    private Paint todayPaint;
    private Paint scorePaint;
    private Paint barPaint;
    private int defaultWidth = DensityUtils.dpToPx(200), defaultHeight = DensityUtils.dpToPx(200);
    private Handler handler = new Handler();
    /**
     * Runs from 0 to 140. Heights are divided by 128, so at 140 the bars stand about 1.09 times
     * their full score height.
     */
    int animatedProgress = 0;
    public ObjectAnimator animator;
    public int contentWidth = 0;
    public int contentHeight = 0;
    private List<PlanTaskStatistics> data;

    public MyHistogramView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MyHistogramView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyHistogramView(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The paints are recreated on every layout pass, which resets any width or colour that
        // onDraw changed.
        initPaints();
    }

    //初始化画笔
    public void initPaints() {
        linePaint = new Paint();

        textPaint = new Paint();

        todayPaint = new Paint();

        scorePaint = new Paint();

        barPaint = new Paint();

        linePaint.setColor(getResources().getColor(R.color.cl_e4e4e4));
        textPaint.setColor(getResources().getColor(R.color.cl_9f9f9f));
        todayPaint.setColor(getResources().getColor(R.color.cl_3c3c3c));
        scorePaint.setColor(getResources().getColor(R.color.white));

        textPaint.setAntiAlias(true);//抗锯齿
        textPaint.setStyle(Paint.Style.FILL);

        barPaint.setAntiAlias(true);//抗锯齿
        barPaint.setStyle(Paint.Style.FILL);
        barPaint.setStrokeWidth(3f);
    }

    public void startAnimation() {
        ObjectAnimator objectAnimator = new ObjectAnimator();
        // The target object and the "bbb" property take no part in drawing; only the animated
        // integers reach the view, through the listener.
        animator = ObjectAnimator.ofInt(new Object(), "bbb", new int[]{0, 140});
        animator.setDuration(500);

        animator.addUpdateListener(new HistogramUpdateListener(this));
        animator.start();
    }

    @Override
    public void requestLayout() {
        super.requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
    }

    public void setData(List<PlanTaskStatistics> taskStatisticsList) {
        this.data = taskStatisticsList;
    }

    private int measureWidth(int measureSpec) {
        int result = 0;
        int mode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (mode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            result = defaultWidth + getPaddingLeft() + getPaddingRight();
            if (mode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }
        return result;
    }

    private int measureHeight(int measureSpec) {
        int result = 0;
        int mode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (mode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            result = defaultHeight + getPaddingTop() + getPaddingBottom();
            if (mode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }
        return result;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // Draws nothing until data holds entries.
        if (CollectionUtils.isEmpty(data)) {
            return;
        }
        //内容宽和高
        contentWidth = this.getMeasuredWidth() - DensityUtils.dpToPx(82);
        contentHeight = this.getMeasuredHeight() - DensityUtils.dpToPx(20);
        //每个柱子和每个间隔各占一份
        int containCount = data.size() * 2 + 1;
        int itemWidth = (int) ((float) contentWidth / containCount);

        Log.i("test",containCount+" ds");
        Log.i("test",itemWidth+" dddds");
        //画横线
        canvas.drawLine(DensityUtils.dpToPx(40),
                contentHeight - 0.3125f * contentHeight - DensityUtils.dpToPx(15),
                contentWidth + DensityUtils.dpToPx(40),
                contentHeight - 0.3125f * contentHeight - DensityUtils.dpToPx(15),
                this.linePaint);
        canvas.drawLine(DensityUtils.dpToPx(40),
                contentHeight - 0.625f * contentHeight - DensityUtils.dpToPx(18),
                contentWidth + DensityUtils.dpToPx(40),
                contentHeight - 0.625f * contentHeight - DensityUtils.dpToPx(18),
                this.linePaint);
        //画Y轴高度名称值
        textPaint.setTextSize(DensityUtils.dpToPx(10));
        // The "得分" caption sits on the content bottom, in the left label column.
        canvas.drawText("得分", DensityUtils.dpToPx(18), contentHeight - 1,
                this.textPaint);
        canvas.drawText("40分", DensityUtils.dpToPx(18),
                contentHeight - 0.3125f * contentHeight - DensityUtils.dpToPx(15),
                this.textPaint);
        canvas.drawText("80分",
                DensityUtils.dpToPx(18),
                contentHeight - 0.625f * contentHeight - DensityUtils.dpToPx(18),
                this.textPaint);
        //逐个画矩形，高度随animatedProgress（0-140）变化
        for (int i = 0; i < data.size(); i++) {
            PlanTaskStatistics taskStatistics = data.get(i);
            int score = taskStatistics.getScore().intValue();
            //与128的差值
            int dvalue = 128 - score;
            Random r = new Random(System.currentTimeMillis());
            int barColor = getResources().getColor(R.color.cl_5bc5fe);
            barPaint.setColor(getResources().getColor(R.color.cl_a7dcf9));
            //根据数据来画矩形
            RectF rectF = new RectF();
            // The bar fills slot 2i+1. The left edge is offset 30 dp and the right edge 40 dp, so
            // each bar is one slot plus 10 dp wide.
            rectF.left = DensityUtils.dpToPx(30) + (i * 2 + 1) * itemWidth;
            // The top is the content height minus (score/128 × contentHeight ×
            // animatedProgress/128), minus a further 10 dp. For example, score 64 at progress 128
            // with a 256 px content height gives a bar 128 px tall.
            rectF.top = contentHeight - ((contentHeight - (contentHeight *  ((float)dvalue / 128.0f))) * ((float)animatedProgress / 128.0f)) - DensityUtils.dpToPx(10);
            rectF.right = DensityUtils.dpToPx(40) + (i * 2 + 2) * itemWidth;
            // The bottom extends 5 dp past the content. The white strip drawn later covers it,
            // hiding the lower rounded corners.
            rectF.bottom = + contentHeight + DensityUtils.dpToPx(5);
            // Indices 0–5 use the light colour and index 6 onward the darker one. With seven
            // entries, only the last bar stands out.
            if (i < 6) {
                canvas.drawRoundRect(rectF, DensityUtils.dpToPx(5), DensityUtils.dpToPx(5), barPaint);
            } else {
                barPaint.setColor(barColor);
                canvas.drawRoundRect(rectF, DensityUtils.dpToPx(5), DensityUtils.dpToPx(5), barPaint);
            }
            //画矩形内部的分数
            scorePaint.setTextSize(DensityUtils.dpToPx(9));
            // A score of 0 draws an empty string. A score of 100 shifts 3 dp left to fit three
            // digits. The text baseline sits 10 dp below the bar top, inside the bar.
            if (score == 0) {
                canvas.drawText("", DensityUtils.dpToPx(30) + (i * 2 + 1) * itemWidth + itemWidth / 2f + DensityUtils.dpToPx(3),
                        contentHeight - ((contentHeight - (dvalue / 128f) * contentHeight) * ((float)animatedProgress / 128.0f)),
                        scorePaint);
            } else if (score == 100) {
                canvas.drawText(score + "", DensityUtils.dpToPx(30) + (i * 2 + 1) * itemWidth + itemWidth / 2f - DensityUtils.dpToPx(3),
                        contentHeight - ((contentHeight - (dvalue / 128f) * contentHeight) * ((float)animatedProgress / 128.0f)),
                        scorePaint);
            } else {
                canvas.drawText(score + "", DensityUtils.dpToPx(30) + (i * 2 + 1) * itemWidth + itemWidth / 2f,
                        contentHeight - ((contentHeight - (dvalue / 128f) * contentHeight) * ((float)animatedProgress / 128.0f)),
                        scorePaint);
            }
        }
        //画底部白色块
        barPaint.setColor(getResources().getColor(R.color.white));
        // The white strip spans from the content bottom down 20 dp, so the bars appear to end flat
        // on the base line.
        canvas.drawRect(DensityUtils.dpToPx(25),
                contentHeight,
                contentWidth + DensityUtils.dpToPx(35),
                contentHeight +DensityUtils.dpToPx(20),
                barPaint);

        //画星期
        for (int i = 0; i < data.size(); i++) {
            textPaint.setTextSize(DensityUtils.dpToPx(10));
            String week = data.get(i).getWeekCN();
            // The last entry is always labelled 今天 instead of its weekday, in the darker
            // todayPaint.
            if (i == data.size() - 1) {
                todayPaint.setAntiAlias(true);
                todayPaint.setStyle(Paint.Style.FILL);
                todayPaint.setTextSize(DensityUtils.dpToPx(10));
                canvas.drawText("今天", DensityUtils.dpToPx(30) + (i * 2 + 1) * itemWidth + DensityUtils.dpToPx(3), (contentHeight +DensityUtils.dpToPx(15)), todayPaint);
            } else {
                canvas.drawText(week, DensityUtils.dpToPx(30) + (i * 2 + 1) * itemWidth + DensityUtils.dpToPx(3),(contentHeight +DensityUtils.dpToPx(15)), textPaint);
            }
        }
        //画底下的线
        linePaint.setStrokeWidth(DensityUtils.dpToPx(1));
        barPaint.setShader(null);
        // The 1 dp width set just above stays on linePaint, so later frames draw the guide lines
        // at that width until onLayout recreates the paint.
        canvas.drawLine(DensityUtils.dpToPx(40), contentHeight - 1, contentWidth + DensityUtils.dpToPx(40), contentHeight - 1, linePaint);

    }

}
