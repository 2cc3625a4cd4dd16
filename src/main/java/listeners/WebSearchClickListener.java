/*
 * Handles clicks on the web monitoring screen by mode. Mode 0 navigates up from the fragment. Mode
 * 1 passes the web-searches action id and the fragment to i3_2.m. Any other value does the same
 * with the web-history action id.
 */
package listeners;

import android.view.View;

import com.google.android.gms.internal.measurement.i3_2;
import com.miribex.control.kids.control.R;
import com.miribex.control.kids.control.fragments.subFragments.WebSearchMonitering;

import androidx.navigation.fragment.NavHostFragment;

import checks.Assertions;

/**
 * Click listener of the web monitoring screen: mode 0 navigates back, mode 1 opens the web searches,
 * any other mode the web history.
 */
public final class WebSearchClickListener implements View.OnClickListener {
    public final WebSearchMonitering fragment;
    public final int mode;

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        WebSearchMonitering webSearchMonitering = this.fragment;
        // The mode is set once in the constructor, so each button needs its own instance.
        switch (mode) {
            case 0: {
                Assertions.checkParameterNotNull(webSearchMonitering, "this$0");
                NavHostFragment.findNavController(webSearchMonitering).navigateUp();
                return;
            }
            case 1: {
                Assertions.checkParameterNotNull(webSearchMonitering, "this$0");
                i3_2.m(R.id.action_webSearchMonitering_to_webSearchs, webSearchMonitering);
                return;
            }
            default: {
                Assertions.checkParameterNotNull(webSearchMonitering, "this$0");
                // Every mode other than 0 and 1 ends here.
                i3_2.m(R.id.action_webSearchMonitering_to_webHistory, webSearchMonitering);
                return;
            }
        }
    }

    public WebSearchClickListener(WebSearchMonitering webSearchMonitering, int mode) {
        this.mode = mode;
        this.fragment = webSearchMonitering;
    }
}
