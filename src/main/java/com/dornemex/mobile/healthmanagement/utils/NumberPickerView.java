/*
 * Holds the range and the current value as plain ints and redraws after every change. Text is 16sp
 * for the selected row and 85% of that for its neighbours. One row is twice the selected text
 * size, and the view asks for three rows of height. Touch handling turns vertical distance into
 * whole-row steps and passes them to changeValue, which clamps the value and then notifies.
 * Setters called from code also clamp but never notify.
 */
package com.dornemex.mobile.healthmanagement.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.dornemex.mobile.healthmanagement.R;

/**
 * A vertical picker over the range minValue..maxValue. The texts shown come from the string array
 * of the npv_DisplayedValues attribute (entry value - minValue), or the numbers themselves when it
 * is missing. It draws the current entry with its neighbours above and below; a drag up or down
 * by one row height moves the value by one.
 */
public class NumberPickerView extends View {

    /**
     * Labels indexed by value - minValue; when null, plain numbers are drawn.
     */
    private String[] displayedValues;
    private int minValue = 0;
    private int maxValue = 0;
    private int value = 0;
    private ValueChangeListener listener;

    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Y of the last step point: it starts at the down position and moves by whole rows as steps
     * are taken, so leftover drag distance carries over.
     */
    private float downY;

    public NumberPickerView(Context context) {
        this(context, null);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.NumberPickerView, defStyleAttr, 0);
        try {
            CharSequence[] values = ta.getTextArray(R.styleable.NumberPickerView_npv_DisplayedValues);
            if (values != null) {
                displayedValues = new String[values.length];
                for (int i = 0; i < values.length; i++) {
                    displayedValues[i] = values[i].toString();
                }
                // A label array makes the range 0..length-1 at first. A later setMinValue does not
                // move maxValue, so callers must keep the labels and the range consistent.
                maxValue = values.length - 1;
            }
        } finally {
            ta.recycle();
        }
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        selectedPaint.setTextSize(textSize);
        selectedPaint.setColor(Color.BLACK);
        selectedPaint.setTextAlign(Paint.Align.CENTER);
        normalPaint.setTextSize(textSize * 0.85f);
        normalPaint.setColor(Color.GRAY);
        normalPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
        // Only value is pulled up. If minValue ends up above maxValue, setValue always yields
        // minValue, because the outer Math.max wins.
        if (value < minValue) {
            value = minValue;
        }
        invalidate();
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        if (value > maxValue) {
            value = maxValue;
        }
        invalidate();
    }

    /**
     * Sets the value, kept within minValue..maxValue; the listener is not told.
     */
    public void setValue(int value) {
        // Example: with range 0..10, 15 becomes 10 and -3 becomes 0.
        this.value = Math.max(minValue, Math.min(maxValue, value));
        invalidate();
    }

    public int getValue() {
        return value;
    }

    public void setOnValueChangedListener(ValueChangeListener listener) {
        this.listener = listener;
    }

    /**
     * The text shown for the current value.
     */
    public String getContentByCurrValue() {
        return getContent(value);
    }

    private String getContent(int v) {
        int index = v - minValue;
        // Falls back to the number when there are no labels or the index lies outside the array.
        // For example, with minValue 0 and three labels, value 5 shows "5".
        if (displayedValues != null && index >= 0 && index < displayedValues.length) {
            return displayedValues[index];
        }
        return String.valueOf(v);
    }

    private float getRowHeight() {
        // At 16sp and density 3 the text is 48px, so a row is 96px.
        return selectedPaint.getTextSize() * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Three rows (previous, current and next) come to 288px plus padding in the example above.
        // resolveSize lets an exact or smaller parent spec override this.
        int height = (int) (getRowHeight() * 3) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float x = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        float rowHeight = getRowHeight();
        // ascent is negative, so this offset moves the baseline down until the middle of the text
        // sits on centerY.
        float baseline = -(selectedPaint.descent() + selectedPaint.ascent()) / 2;
        canvas.drawText(getContentByCurrValue(), x, centerY + baseline, selectedPaint);
        // A neighbour is drawn only when it lies inside the range, so the ends show an empty row.
        if (value > minValue) {
            canvas.drawText(getContent(value - 1), x, centerY - rowHeight + baseline, normalPaint);
        }
        if (value < maxValue) {
            canvas.drawText(getContent(value + 1), x, centerY + rowHeight + baseline, normalPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                // Returning true on DOWN claims the gesture, so the MOVE and UP events keep
                // arriving here.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Dragging up (y decreasing) raises the value. With 96px rows, a down at 500 and a
                // move to 300 gives 200/96, truncated to 2 steps. downY then becomes 308, so the
                // 8px left over counts toward the next step.
                int steps = (int) ((downY - event.getY()) / getRowHeight());
                if (steps != 0) {
                    downY -= steps * getRowHeight();
                    changeValue(value + steps);
                }
                return true;
            case MotionEvent.ACTION_UP:
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void changeValue(int newValue) {
        int oldValue = value;
        setValue(newValue);
        // Only real changes reach the listener. A drag past either end clamps to the same value
        // and stays silent.
        if (oldValue != value && listener != null) {
            listener.onValueChange(this, oldValue, value);
        }
    }
}
