/*
 * Draws an expanding-ring pulse centred in the view. Each ring is an alpha and a radius, stored as
 * strings at the same index of two parallel lists. Every frame fades each ring by one step and
 * grows it by one pixel until it fades out or reaches maxRadius. A new ring starts when the newest
 * reaches a quarter of maxRadius, and the oldest is dropped when a fifth appears. Each onDraw
 * posts an AlarmRedrawTask, so drawing repeats every refreshDelay ms, and start and stop only
 * toggle whether rings are drawn and advanced.
 */
package com.dornemex.mobile.healthmanagement.business.task.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.dornemex.mobile.healthmanagement.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class MyAlarmView extends View {
    private Paint paint;
    private int color;
    private int maxRadius = DensityUtils.dpToPx(30);
    private boolean running = false;
    /**
     * Index-paired with radii; both lists must always grow and shrink together, or the parse loop
     * in onDraw reads past the shorter one.
     */
    private List<String> alphas = new ArrayList<>();
    private List<String> radii = new ArrayList<>();
    private int refreshDelay;

    public MyAlarmView(Context context) {
        super(context);
        init();
    }

    public MyAlarmView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyAlarmView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setColor(Color.RED);
        paint.setColor(color);
        // Every call appends one more ring at alpha 110 and radius 0 and replaces the Paint, and
        // onLayout calls this on each layout pass.
        alphas.add("110");
        // 半径
        radii.add("0");
    }

    public void setColor(int color) {
        this.color = color;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int radius;
        int alpha;
        setBackgroundColor(Color.TRANSPARENT);// 背景
        if (running) {
            for (int i = 0; i < alphas.size(); i++) {
                alpha = Integer.parseInt(alphas.get(i));
                radius = Integer.parseInt(radii.get(i));
                // 透明度是 0-255
                paint.setAlpha(alpha * 3);
                // The drawn radius is the stored radius minus 5dp, so a new ring's drawn size
                // trails its counter by that margin.
                canvas.drawCircle(getWidth() / 2, getHeight() / 2,
                        radius - DensityUtils.dpToPx(5), paint);
                // A ring freezes once alpha reaches 0 or its drawn radius reaches maxRadius, but
                // it stays in the lists until trimmed below.
                if (running && alpha > 0
                        && radius - DensityUtils.dpToPx(5) < maxRadius) {
                    alphas.set(i, (alpha - 1) + "");
                    radii.set(i, (radius + 1) + "");
                }
            }
        }
        // The radius rises by exactly one per frame from 0, so this equality fires once per ring.
        // For example, a maxRadius of 90 px gives 90 / 4 = 22, so a new ring starts every 22
        // frames.
        if (running && Integer.parseInt(radii.get(radii.size() - 1)) == maxRadius / 4) {
            alphas.add("110");
            radii.add("0");
        }
        // 只存留5个波形
        if (running && radii.size() == 5) {
            radii.remove(0);
            alphas.remove(0);
        }
        // 延时重绘
        postDelayed(new AlarmRedrawTask(this), refreshDelay);
    }

    public void start() {
        running = true;
    }

    public void stop() {
        running = false;
    }

    /**
     * 根据进度设置重绘间隔
     */
    public void setRefreshDelay(int progress) {
        // A progress of 30 gives a 70 ms delay. Until this is called the delay is 0, so redraws
        // are posted back to back.
        refreshDelay = 100 - progress;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        init();
    }

}
