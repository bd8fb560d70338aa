// Stand-in for the SpinKit library's "double bounce" spinner (com.github.ybq.android.spinkit.style
// .DoubleBounce), which no reachable registry serves: a drawable of two filled circles, one
// translucent and full size, one growing and shrinking with the drawable's level (which an
// indeterminate ProgressBar animates).
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class DoubleBounce extends Drawable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DoubleBounce() {
        paint.setColor(Color.WHITE);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float radius = Math.min(bounds.width(), bounds.height()) / 2f;
        // Unlike SpinKit's DoubleBounce, which runs its own animation as an Animatable sprite,
        // this circle moves only while a host changes the drawable level.
        float phase = getLevel() / 10000f;
        float scale = phase < 0.5f ? phase * 2f : (1f - phase) * 2f;
        int alpha = paint.getAlpha();
        paint.setAlpha(alpha * 153 / 255);
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, paint);
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius * scale, paint);
        paint.setAlpha(alpha);
    }

    @Override
    protected boolean onLevelChange(int level) {
        invalidateSelf();
        return true;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
