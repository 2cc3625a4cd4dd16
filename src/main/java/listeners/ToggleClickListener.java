/*
 * Expands or collapses one of two sections of a screen-time layout held in a jq binding, and turns
 * the clicked arrow to match. Mode 0 works on binding.A and any other mode on binding.y. Each
 * click reads the layout's current visibility, so repeated clicks alternate between the two
 * branches.
 */
package listeners;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.internal.ads.jq;
import com.google.android.gms.internal.measurement.i3_2;
import com.miribex.control.kids.control.fragments.subFragments.ScreenTimeOutFragment;

import checks.Assertions;

/**
 * Expand/collapse listener of the screen time sections: mode 0 toggles the time section,
 * any other mode the notification section, and the clicked arrow is turned accordingly.
 */
public final class ToggleClickListener implements View.OnClickListener {
    public final jq binding;
    public final int mode;

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        jq binding = this.binding;
        // 180 degrees is kept when the layout is not visible; the visible branch resets it to 0.
        float rotation = 180.0f;
        switch (mode) {
            case 0: {
                Assertions.checkParameterNotNull(binding, "$this_apply");
                LinearLayout linearLayout = (LinearLayout) binding.A;
                Assertions.checkExpressionNotNull(linearLayout, "timeLayout");
                // 0 is View.VISIBLE, so hidden is true for both INVISIBLE and GONE.
                boolean hidden = linearLayout.getVisibility() != 0;
                LinearLayout timeLayout = (LinearLayout) binding.A;
                Assertions.checkExpressionNotNull(timeLayout, "timeLayout");
                // true ^ hidden equals !hidden. A visible layout goes to i3_2.b with the arrow at
                // 0 degrees; a non-visible one goes to i3_2.c with the arrow at 180.
                if (true ^ hidden) {
                    i3_2.b(timeLayout);
                    rotation = 0.0f;
                } else {
                    i3_2.c(timeLayout);
                }
                // Rotates the clicked view itself, animating from its current angle to the chosen
                // one.
                view.animate().rotation(rotation).start();
                return;
            }
            default: {
                Assertions.checkParameterNotNull(binding, "$this_apply");
                LinearLayout linearLayout = (LinearLayout) binding.y;
                Assertions.checkExpressionNotNull(linearLayout, "notificationLayout");
                boolean hidden = linearLayout.getVisibility() != 0;
                LinearLayout notificationLayout = (LinearLayout) binding.y;
                Assertions.checkExpressionNotNull(notificationLayout, "notificationLayout");
                // Same rule as mode 0, applied to binding.y.
                if (true ^ hidden) {
                    i3_2.b(notificationLayout);
                    rotation = 0.0f;
                } else {
                    i3_2.c(notificationLayout);
                }
                view.animate().rotation(rotation).start();
                return;
            }
        }
    }

    public ToggleClickListener(jq binding, int mode) {
        this.mode = mode;
        this.binding = binding;
    }
}
