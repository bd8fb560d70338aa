/*
 * Draws a dial: a grey filled disc plus a thick, round-capped arc with a cyan-blue-red sweep
 * gradient, whose length is the degree fraction (0–1) of the available sweep. onMeasure must run
 * before onDraw, because it sets the size, the radius and the gap angles that onDraw uses. The
 * view itself is rotated in initDial, so the rotation turns everything drawn. setDegree only
 * stores the fraction, and the arc changes on the next draw.
 */
package com.dornemex.mobile.healthmanagement.business.monitor.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Random;

/**
 * 健康监护界面的仪表盘
 */
public class MyHealthDialView extends View {

    private Paint paint;
    //value是每个区域的值
    public ArrayList<Integer> values = new ArrayList<Integer>();

    //color是每个区域的颜色
    public ArrayList<Integer> colors = new ArrayList<Integer>();
    //默认的仪表盘尺寸
    private int defaultWidth=200,defaultHeight=200;
    public Handler handler = new Handler();
    public int extra = 0;

    //视图的宽高
    public int viewWidth = 0;
    public int viewHeight = 0;

    //画笔宽度,仪表盘半径,起始位置偏移度,所占圆的角度
    private int strokeWidth = 48, radius = 0,sweepOffset = 0, sweepAngle = 360;
    //当前所占比例
    private float degree=0.75f;


    public MyHealthDialView(Context context) {
        super(context);
        initDial();
    }

    public MyHealthDialView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDial();
    }

    public MyHealthDialView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDial();
    }

    @SuppressLint("NewApi")
    public void initDial() {
        //旋转-90度，使0度从12点钟方向开始
        setRotation(-90);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.YELLOW);
        paint.setStrokeWidth(3f);

        // Five values, paired by index with the five colours added below.
        values.add(50);
        values.add(80);
        values.add(20);
        values.add(30);
        values.add(90);

        // Seeded with the current time, so each instance gets different colours. nextInt gives up
        // to 24 colour bits, and OR-ing in 0xff000000 makes each colour fully opaque.
        Random r = new Random(System.currentTimeMillis());

        colors.add(r.nextInt(0xffffff) | 0xff000000);
        colors.add(r.nextInt(0xffffff) | 0xff000000);
        colors.add(r.nextInt(0xffffff) | 0xff000000);
        colors.add(r.nextInt(0xffffff) | 0xff000000);
        colors.add(r.nextInt(0xffffff) | 0xff000000);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
        viewWidth = this.getMeasuredWidth();
        viewHeight = this.getMeasuredHeight();

        //最大为半径
        radius = (int)(viewWidth / 2f) - 50;

        //相邻区域会有缝隙，计算弧度所占的角度
        sweepOffset = (int) (Math.asin(strokeWidth / 4f / radius) * (180 / Math.PI));
        // sweepOffset is the angle, in whole degrees, that a quarter of the stroke width spans on
        // the ring. With stroke 48 and radius 50, asin(12/50) ≈ 13.9, which truncates to 13, so
        // sweepAngle = 360 - 52 - 4 = 304.
        sweepAngle = 360 - sweepOffset * 4 - 4;

    }

    /**
     * EXACTLY uses the spec size. Otherwise the result is the 200 px default plus the horizontal
     * padding, capped by the bound under AT_MOST.
     */
    private int measureWidth(int measureSpec) {
        int result = 0;
        int mode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (mode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {//wrap_content or unspecified
            result = defaultWidth + getPaddingLeft() + getPaddingRight();
            if (mode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }
        return result;
    }

    /**
     * Same rule as the width, using the vertical padding.
     */
    private int measureHeight(int measureSpec) {
        int result = 0;
        int mode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (mode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {//wrap_content or unspecified
            result = defaultHeight + getPaddingTop() + getPaddingBottom();
            if (mode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }
        return result;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        int viewWidthHalf = viewWidth/2;
        int viewHeightHalf = viewHeight/2;

        //画内部圆
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.GRAY);
        canvas.drawCircle(viewWidthHalf, viewHeightHalf, radius, paint);

        // The gradient goes around the centre: cyan at the start of the turn, blue halfway, red at
        // the full turn.
        Shader randomColorsShader = new SweepGradient(viewWidthHalf, viewHeightHalf, new int[] {Color.CYAN, Color.BLUE, Color.RED}, new float[] {0, 0.5f, 1});
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.BLUE);
        paint.setStrokeWidth(strokeWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setShader(randomColorsShader);
        RectF oval = new RectF(viewWidthHalf - radius, viewHeightHalf - radius, viewWidthHalf + radius, viewHeightHalf + radius);

        // The arc starts at 2 × sweepOffset + 2 degrees and runs for degree × sweepAngle. With the
        // defaults of 0.75 and 304, that is 228 degrees starting at 28.
        canvas.drawArc(oval, sweepOffset * 2 + 2, degree * sweepAngle, false, paint);
        // The shader is cleared so the next frame's disc fills plain grey instead of with the
        // gradient.
        paint.setShader(null);

    }



    /**
     * 设置当前度数 0-1.0 f
     *
     * @param degree
     */
    public void setDegree(float degree) {
        // Expects a fraction from 0 to 1 of the sweep angle computed in onMeasure.
        this.degree = degree;
    }
}
