/*
 * Extends EditText with a tappable right-hand compound drawable whose role is set by the first
 * styled attribute, read once at construction. Mode 0 shows a clear icon only while the field has
 * focus and holds text, and tapping the icon empties the field. Mode 1 starts as a masked password
 * field, and tapping the icon toggles masking and swaps between two icons. In mode 0 the view is
 * its own focus listener and text watcher. The shared focused flag lets text changes update the
 * icon only while focus is held.
 */
package com.dornemex.mobile.healthmanagement.widget.editclearview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.dornemex.mobile.healthmanagement.ClearEditTextStyleable;
import com.dornemex.mobile.healthmanagement.R;

public class EditClearView extends EditText implements TextWatcher, View.OnFocusChangeListener {

    /**
     * Set only by onFocusChange, which is registered only in mode 0, so it stays false in mode 1.
     */
    private boolean focused;
    private Drawable clearIcon;
    private int mode;

    private Drawable currentIcon;
    private Drawable hiddenIcon;
    private Drawable visibleIcon;
    /**
     * Starts true to match the password input type set in initView; each icon tap flips it.
     */
    private boolean passwordHidden = true;


    public EditClearView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    public EditClearView(Context context) {
        this(context, null);
    }

    public EditClearView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    /**
     * Index 0 of the styleable array gives the mode, with 0 as the default when the attribute is
     * absent. initView runs inside the try, so the TypedArray is recycled even if initView throws.
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, ClearEditTextStyleable.ClearEditText, 0, 0);
        try {
            mode = ta.getInt(0, 0);
            initView();
        } finally {
            ta.recycle();
        }
    }

    private void initView() {
        // 清空自身内容
        if (mode == 0) {
            // A right drawable given in XML is reused before falling back to the bundled icon.
            // Bounds must be set because setCompoundDrawables draws with whatever bounds the
            // drawable already carries.
            clearIcon = getCompoundDrawables()[2];
            if (clearIcon == null) {
                clearIcon = getResources().getDrawable(R.mipmap.clear_edit);
            }
            clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
            setClearIconVisible(false);
            // Replacing this focus listener from outside would stop the clear icon from following
            // focus.
            setOnFocusChangeListener(this);
            addTextChangedListener(this);
        }
        // 密码显隐
        else if (mode == 1) {
            setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            hiddenIcon = getResources().getDrawable(R.mipmap.uc_ic_pass_hide);
            visibleIcon = getResources().getDrawable(R.mipmap.uc_ic_pass_visible);
            // The icon starts as visibleIcon while the text is masked, so the icon always shows
            // the state that a tap will switch to.
            currentIcon = visibleIcon;
            applyCurrentIcon();
        }

    }

    /**
     * Bounds are reset on every swap; the left, top and bottom compound drawables are passed back
     * unchanged.
     */
    private void applyCurrentIcon() {
        currentIcon.setBounds(0, 0, currentIcon.getIntrinsicWidth(), currentIcon.getIntrinsicHeight());
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1],
                currentIcon,
                getCompoundDrawables()[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (getCompoundDrawables()[2] != null) {
                // A tap counts only between the start of the right padding area, which holds the
                // drawable, and the plain padding. For width 600, total right padding 80 and plain
                // padding 16, x must lie strictly between 520 and 584.
                boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight())
                        && (event.getX() < ((getWidth() - getPaddingRight())));
                if (touchable) {
                    // 清空自身内容
                    if (mode == 0) {
                        setText("");
                    }
                    // 密码显隐
                    else if (mode == 1) {
                        if (passwordHidden) {
                            currentIcon = hiddenIcon;
                            this.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        } else {
                            currentIcon = visibleIcon;
                            this.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        }
                        passwordHidden = !passwordHidden;
                        applyCurrentIcon();
                        // After the swap the cursor goes to the end of any text; this step is
                        // skipped when the field is empty.
                        if (getText() != null && !getText().toString().equals("")) {
                            setSelection(getText().length());
                        }
                    }
                }
            }
        }
        // The event still reaches EditText, so normal focus and cursor handling also run for taps
        // on the icon.
        return super.onTouchEvent(event);
    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.focused = hasFocus;
        if (hasFocus) {
            // 清空自身内容
            if (mode == 0) {
                setClearIconVisible(getText().length() > 0);
            }
        } else if (mode == 0) {
            setClearIconVisible(false);
        }
    }

    /**
     * Passing false puts null in the right slot, and onTouchEvent then ignores taps on the right
     * edge.
     */
    protected void setClearIconVisible(boolean visible) {
        Drawable right = visible ? clearIcon : null;
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1],
                right,
                getCompoundDrawables()[3]);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This method both overrides TextView's hook and serves as the TextWatcher callback, so
        // the super call keeps TextView's own handling.
        super.onTextChanged(s, start, before, count);
        if (focused) {
            // 清空自身内容
            if (mode == 0) {
                setClearIconVisible(s.length() > 0);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
