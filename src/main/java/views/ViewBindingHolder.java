package views;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import com.miribex.control.kids.control.R;

/**
 * View binding merged into one class with the layout's kind:
 * 18 fragment_kids_summary (KidsSummaryFragment: adLayout, btnBack, mTabLayout, mViewPager in first
 * to fourth) and 22 web_search_item (WebSearchMonitering rows, from inflateImageButton: button,
 * buttonImage, buttonSubText, buttonText in first to fourth).
 */
public final class ViewBindingHolder {
    public final View root;
    public final View first;
    public final View second;
    public final View third;
    public final View fourth;
    public final int kind;

    public ViewBindingHolder(View root, View first, View second, View third, View fourth, int kind) {
        this.root = root;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
    }

    /**
     * The web_search_item root. Only rows (kind 22) have a RelativeLayout root.
     */
    public RelativeLayout getRoot() {
        return (RelativeLayout) root;
    }

    /**
     * Inflates one web_search_item row without a parent. A missing view ends with a
     * NullPointerException naming its resource.
     */
    public static ViewBindingHolder inflateImageButton(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.web_search_item, null, false);
        int missingId = R.id.button;
        View button = ViewBindings.findChildViewById(root, R.id.button);
        if (button != null) {
            missingId = R.id.buttonImage;
            View buttonImage = ViewBindings.findChildViewById(root, R.id.buttonImage);
            if (buttonImage != null) {
                missingId = R.id.buttonSubText;
                View buttonSubText = ViewBindings.findChildViewById(root, R.id.buttonSubText);
                if (buttonSubText != null) {
                    missingId = R.id.buttonText;
                    View buttonText = ViewBindings.findChildViewById(root, R.id.buttonText);
                    if (buttonText != null) {
                        return new ViewBindingHolder((RelativeLayout) root, button, buttonImage, buttonSubText,
                                buttonText, 22);
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
