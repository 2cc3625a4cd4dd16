/*
 * Inflates the image button layout and keeps references to its image, main text and sub text, so
 * the button's owner reads them as fields after a single lookup pass.
 */
package com.miribex.control.kids.control.CustomViews;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.miribex.control.kids.control.R;

/**
 * View binding of image_button_view, the content of ImageButtonView. The root is the container
 * itself.
 */
public final class ItemBinding {
    public final View root;
    public final View container;
    public final View buttonImage;
    public final View buttonSubText;
    public final View buttonText;

    public ItemBinding(View root, View container, View buttonImage, View buttonSubText, View buttonText) {
        this.root = root;
        this.container = container;
        this.buttonImage = buttonImage;
        this.buttonSubText = buttonSubText;
        this.buttonText = buttonText;
    }

    public View getRoot() {
        return root;
    }

    /**
     * Inflates image_button_view without a parent. A missing view ends with a
     * NullPointerException naming its resource.
     */
    public static ItemBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and attachToRoot false, so the root's XML layout params are not
        // applied and the caller must attach it.
        View root = inflater.inflate(R.layout.image_button_view, null, false);
        // missingId always names the view about to be looked up, so after a failure it identifies
        // the first absent child; for example, if buttonImage exists but buttonSubText does not,
        // it holds R.id.buttonSubText.
        int missingId = R.id.buttonImage;
        View buttonImage = ViewBindings.findChildViewById(root, R.id.buttonImage);
        if (buttonImage != null) {
            missingId = R.id.buttonSubText;
            View buttonSubText = ViewBindings.findChildViewById(root, R.id.buttonSubText);
            if (buttonSubText != null) {
                missingId = R.id.buttonText;
                View buttonText = ViewBindings.findChildViewById(root, R.id.buttonText);
                if (buttonText != null) {
                    // The cast requires the layout's root to be a LinearLayout; any other root
                    // type throws ClassCastException here.
                    LinearLayout container = (LinearLayout) root;
                    return new ItemBinding(container, container, buttonImage, buttonSubText, buttonText);
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id into its full
        // package:type/name form for the message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
