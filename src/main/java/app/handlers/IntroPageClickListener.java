package app.handlers;

import android.view.View;

import androidx.appcompat.widget.j4_2;
import androidx.viewpager2.widget.ViewPager2;

import com.miribex.control.kids.control.activities.IntroActivity;

import w5.d_2;

/**
 * Moves the intro ViewPager2 to the page position fixed at construction.
 */
public final class IntroPageClickListener implements View.OnClickListener {

    public final IntroActivity activity;
    public final int position;

    public IntroPageClickListener(IntroActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int value = IntroActivity.START_PAGE;

        j4_2 binding = activity.binding;
        if (binding != null) {
            ((ViewPager2) binding.y).setCurrentItem(position);
        } else {
            // If d_2.z returns, throw null still raises a NullPointerException, so a click before
            // binding is set never falls through.
            d_2.z("binding");
            throw null;
        }
    }
}
