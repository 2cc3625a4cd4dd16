/*
 * A compound button: it inflates an ItemBinding holding a container, an image, a title and a
 * subtitle, and configures them from the imageButtonView styled attributes. It then adds the
 * binding root to itself. Clicks on the container go to a ClickRouter built with 4 and this view.
 * The setters change the image, text, subtext or padding later and call invalidate. Every method
 * reads binding and calls throwUninitializedProperty when it is null, so each method needs the
 * constructor to have set binding first.
 */
package com.miribex.control.kids.control.CustomViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.gms.internal.measurement.i3_2;
import com.miribex.control.kids.control.R;


import app.clicks.ClickRouter;

import kotlin.jvm.functions.Function1;

import checks.Assertions;

public final class ImageButtonView extends LinearLayout {
    /**
     * Assigned once in the constructor from the inflated layout; each method reads the child views
     * through it.
     */
    public ItemBinding binding;
    /**
     * Callback held for callers through getOnButtonClick and setOnButtonClick; it is null until
     * set.
     */
    public Function1 onButtonClick;

    public ImageButtonView(Context mContext, AttributeSet attributeSet) {
        super(mContext, attributeSet, 0);
        Assertions.checkParameterNotNull(mContext, "mContext");
        // Inflated without a parent, so the root is attached only by the addView call at the end
        // of the constructor.
        this.binding = ItemBinding.inflate(LayoutInflater.from(getContext()));
        TypedArray obtainStyledAttributes = getContext().getTheme().obtainStyledAttributes(attributeSet, R.styleable.imageButtonView, 0, R.style.AppTheme);
        Assertions.checkValueNotNull(obtainStyledAttributes, "context.theme.obtainStyl….style.AppTheme\n        )");
        ItemBinding itemBinding = this.binding;
        if (itemBinding != null) {
            ((LinearLayout) itemBinding.container).setOnClickListener(new ClickRouter(4, this));
            ImageView imageView = (ImageView) itemBinding.buttonImage;
            Assertions.checkValueNotNull(imageView, "buttonImage");
            // Attribute index 1 gives the image padding in pixels, defaulting to _5sdp. The float
            // is truncated to an int and applied to all four sides.
            int dimension = (int) obtainStyledAttributes.getDimension(1, getResources().getDimension(R.dimen._5sdp));
            imageView.setPadding(dimension, dimension, dimension, dimension);
            ((ImageView) itemBinding.buttonImage).setImageDrawable(obtainStyledAttributes.getDrawable(0));
            ((TextView) itemBinding.buttonText).setText(obtainStyledAttributes.getString(2));
            // Attribute index 4 is the subtitle; getString returns null when the attribute is
            // absent.
            String string = obtainStyledAttributes.getString(4);
            ((TextView) itemBinding.buttonSubText).setText(string);
            boolean hasSubText = false;
            TextView textView = (TextView) itemBinding.buttonSubText;
            Assertions.checkValueNotNull(textView, "buttonSubText");
            // Null and empty both count as no subtitle. For example, "" leads to i3_2.b on the
            // subtitle view, while "Level 2" leads to i3_2.c.
            if (string != null && string.length() > 0) {
                hasSubText = true;
            }
            if (hasSubText) {
                i3_2.c(textView);
            } else {
                i3_2.b(textView);
            }
            // Attribute index 3 defaults to true, so the image goes through i3_2.c unless the
            // layout sets it to false.
            if (obtainStyledAttributes.getBoolean(3, true)) {
                ImageView imageView2 = (ImageView) itemBinding.buttonImage;
                Assertions.checkValueNotNull(imageView2, "buttonImage");
                i3_2.c(imageView2);
            } else {
                ImageView imageView3 = (ImageView) itemBinding.buttonImage;
                Assertions.checkValueNotNull(imageView3, "buttonImage");
                i3_2.b(imageView3);
            }
            // Recycled only after the last attribute read; reading the TypedArray after recycling
            // is not allowed.
            obtainStyledAttributes.recycle();
            // Reads the field again before attaching; the null branch throws instead of returning.
            ItemBinding itemBinding2 = this.binding;
            if (itemBinding2 != null) {
                addView(itemBinding2.getRoot());
                return;
            } else {
                Assertions.throwUninitializedProperty("binding");
                throw null;
            }
        }
        // Reached only when binding is null right after inflation, which ends construction with an
        // exception.
        Assertions.throwUninitializedProperty("binding");
        throw null;
    }

    /**
     * Takes a drawable resource id, resolves it through ContextCompat against this view's context,
     * then requests a redraw.
     */
    public final void setButtonImage(int i) {
        ItemBinding itemBinding = this.binding;
        if (itemBinding != null) {
            ImageView imageView = (ImageView) itemBinding.buttonImage;
            Context context = getContext();
            imageView.setImageDrawable(ContextCompat.getDrawable(context, i));
            invalidate();
            return;
        }
        Assertions.throwUninitializedProperty("binding");
        throw null;
    }

    public final Function1 getOnButtonClick() {
        return this.onButtonClick;
    }

    public final void setButtonText(String str) {
        // Requires non-null text; an empty string simply clears the title.
        Assertions.checkParameterNotNull(str, "text");
        ItemBinding itemBinding = this.binding;
        if (itemBinding != null) {
            ((TextView) itemBinding.buttonText).setText(str);
            invalidate();
            return;
        }
        Assertions.throwUninitializedProperty("binding");
        throw null;
    }

    /**
     * The value is in pixels and is applied to every side, replacing the constructor's padding.
     * For example, 12 gives 12 px on each edge.
     */
    public final void setImagePadding(int i) {
        ItemBinding itemBinding = this.binding;
        if (itemBinding != null) {
            ImageView imageView = (ImageView) itemBinding.buttonImage;
            Assertions.checkValueNotNull(imageView, "binding.buttonImage");
            imageView.setPadding(i, i, i, i);
            invalidate();
            return;
        }
        Assertions.throwUninitializedProperty("binding");
        throw null;
    }

    public final void setOnButtonClick(Function1 actionResolver) {
        this.onButtonClick = actionResolver;
    }

    /**
     * itemBinding stays null for an empty string, and that null picks the else branch. So "" calls
     * i3_2.b and then sets empty text, while "Age 9" calls i3_2.c and then sets "Age 9". Unlike
     * the constructor, null is rejected here rather than treated as empty.
     */
    public final void setSubText(String str) {
        Assertions.checkParameterNotNull(str, "text");
        ItemBinding itemBinding = null;
        if (str.length() > 0) {
            ItemBinding itemBinding2 = this.binding;
            if (itemBinding2 != null) {
                itemBinding = itemBinding2;
            } else {
                Assertions.throwUninitializedProperty("binding");
                throw null;
            }
        }
        if (itemBinding != null) {
            TextView textView = (TextView) itemBinding.buttonSubText;
            Assertions.checkValueNotNull(textView, "binding.buttonSubText");
            i3_2.c(textView);
        } else {
            ItemBinding itemBinding3 = this.binding;
            if (itemBinding3 != null) {
                TextView textView2 = (TextView) itemBinding3.buttonSubText;
                Assertions.checkValueNotNull(textView2, "binding.buttonSubText");
                i3_2.b(textView2);
            } else {
                Assertions.throwUninitializedProperty("binding");
                throw null;
            }
        }
        ItemBinding itemBinding4 = this.binding;
        if (itemBinding4 != null) {
            ((TextView) itemBinding4.buttonSubText).setText(str);
            invalidate();
            return;
        }
        Assertions.throwUninitializedProperty("binding");
        throw null;
    }

    public final void setButtonImage(Object obj) {
        // Accepts any non-null object and hands it to i3_2.r together with the image view; that
        // call decides which image sources work.
        Assertions.checkParameterNotNull(obj, "imageId");
        ItemBinding itemBinding = this.binding;
        if (itemBinding != null) {
            ImageView imageView = (ImageView) itemBinding.buttonImage;
            Assertions.checkValueNotNull(imageView, "binding.buttonImage");
            i3_2.r(imageView, obj);
            invalidate();
            return;
        }
        Assertions.throwUninitializedProperty("binding");
        throw null;
    }
}
