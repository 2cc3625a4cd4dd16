package app.core2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import com.miribex.control.kids.control.R;

/**
 * View binding of a root with a button and a text: content_block_dialog, the dialog BrowserActivity
 * shows for a blocked URL, and DashboardAdapter's web_search_item rows (through SummaryViewHolder).
 */
public final class SummaryBinding {
    public final View root;
    public final View button;
    public final View textView;

    public SummaryBinding(View root, View button, View textView) {
        this.root = root;
        this.button = button;
        this.textView = textView;
    }

    public RelativeLayout getRoot() {
        return (RelativeLayout) root;
    }

    /**
     * Inflates content_block_dialog without a parent. A missing view ends with a
     * NullPointerException naming its resource.
     */
    public static SummaryBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.content_block_dialog, null, false);
        int missingId = R.id.button;
        View button = ViewBindings.findChildViewById(root, R.id.button);
        if (button != null) {
            missingId = R.id.textView;
            View textView = ViewBindings.findChildViewById(root, R.id.textView);
            if (textView != null) {
                return new SummaryBinding((RelativeLayout) root, button, textView);
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
