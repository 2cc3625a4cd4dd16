/*
 * Vertical LinearLayout that builds a keypad in code: rows holding 1–3, 4–6 and 7–9, then a last
 * row holding 0. Button and text colours come from the dialPad styled attributes, with white and
 * black as fallbacks. Each digit is a TextView whose click goes to a ClickRouter built with 3 and
 * this view. dialPadListener stores the DigitListener given to setDialPadListener.
 */
package com.miribex.control.kids.control.CustomViews;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.miribex.control.kids.control.R;

import pin.DigitListener;

import app.clicks.ClickRouter;

import checks.Assertions;

public final class DialPad extends LinearLayout {
    /**
     * Background tint for every digit button; it holds white until styled attribute index 0
     * overrides it.
     */
    public int buttonColor;
    public DigitListener dialPadListener;
    public int textColor;

    public DialPad(Context mContext, AttributeSet attributeSet) {
        super(mContext, attributeSet, 0);
        Assertions.checkParameterNotNull(mContext, "mContext");
        // Reads the dialPad attributes, falling back to AppTheme values. The TypedArray must be
        // recycled once reading is done, which happens right after the two colours are read.
        TypedArray obtainStyledAttributes = getContext().getTheme().obtainStyledAttributes(attributeSet, R.styleable.dialPad, 0, R.style.AppTheme);
        Assertions.checkValueNotNull(obtainStyledAttributes, "context.theme.obtainStyl…   R.style.AppTheme\n    )");
        int defaultButtonColor = ContextCompat.getColor(getContext(), android.R.color.white);
        this.buttonColor = defaultButtonColor;
        int defaultTextColor = ContextCompat.getColor(getContext(), android.R.color.black);
        this.textColor = defaultTextColor;
        // Orientation 1 is vertical and gravity 1 centres horizontally, so the rows stack and the
        // short zero row sits centred.
        setOrientation(1);
        setHorizontalGravity(1);
        // The colours must be read before any button is built, because createButton copies the
        // current field values into each button. Moving this after the loop would leave white
        // buttons with black text.
        this.buttonColor = obtainStyledAttributes.getColor(0, defaultButtonColor);
        this.textColor = obtainStyledAttributes.getColor(1, defaultTextColor);
        obtainStyledAttributes.recycle();
        // Digits 1-9 go into three rows of three, followed by a row holding 0
        for (int i = 1; i < 10; i++) {
            // Only i = 3, 6 and 9 build a row, and every other i does nothing. For example, i = 6
            // adds a row with buttons "4", "5" and "6".
            if (i != 3) {
                if (i == 6) {
                    LinearLayout createRow = createRow();
                    for (int digit = 4; digit < 7; digit++) {
                        createRow.addView(createButton(String.valueOf(digit)));
                    }
                    addView(createRow);
                } else if (i == 9) {
                    LinearLayout createRow2 = createRow();
                    for (int digit = 7; digit < 10; digit++) {
                        createRow2.addView(createButton(String.valueOf(digit)));
                    }
                    addView(createRow2);
                }
            } else {
                LinearLayout createRow3 = createRow();
                for (int digit = 1; digit < 4; digit++) {
                    createRow3.addView(createButton(String.valueOf(digit)));
                }
                addView(createRow3);
            }
        }
        // Zero gets its own fourth row, added after the three full rows.
        LinearLayout createRow4 = createRow();
        createRow4.addView(createButton("0"));
        addView(createRow4);
    }

    /**
     * Builds a horizontal row sized -2 (WRAP_CONTENT) in both directions, with a 30 px top margin
     * that spaces the rows. Vertical gravity 16 centres the children vertically.
     */
    public final LinearLayout createRow() {
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(0);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
        layoutParams.setMargins(0, 30, 0, 0);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setVerticalGravity(16);
        return linearLayout;
    }

    public final TextView createButton(String text) {
        TextView textView = new TextView(getContext());
        // Makes the button square: both sides use the _60sdp dimension, truncated to whole pixels,
        // with 40 px of space on the left and right.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) textView.getContext().getResources().getDimension(R.dimen._60sdp), (int) textView.getContext().getResources().getDimension(R.dimen._60sdp));
        layoutParams.setMargins(40, 0, 40, 0);
        textView.setLayoutParams(layoutParams);
        // The text is 20 sp and centred by gravity 17, with _10sdp padding on all sides.
        textView.setTextSize(20.0f);
        textView.setGravity(17);
        int dimension = (int) textView.getContext().getResources().getDimension(R.dimen._10sdp);
        textView.setPadding(dimension, dimension, dimension, dimension);
        textView.setText(text);
        Context context = textView.getContext();
        textView.setBackground(ContextCompat.getDrawable(context, R.drawable.ripple_eclips));
        textView.setTextColor(this.textColor);
        // Tinting the shared ripple_eclips drawable with buttonColor lets a single drawable take
        // any colour.
        textView.setBackgroundTintList(ColorStateList.valueOf(this.buttonColor));
        // Each button gets its own ClickRouter, built from 3 and this view.
        textView.setOnClickListener(new ClickRouter(3, this));
        return textView;
    }

    public final void setDialPadListener(DigitListener digitCallback) {
        // The listener goes through checkParameterNotNull before it replaces any earlier one.
        Assertions.checkParameterNotNull(digitCallback, "listener");
        this.dialPadListener = digitCallback;
    }
}
