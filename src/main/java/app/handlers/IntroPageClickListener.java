package app.handlers;

import android.view.View;

import androidx.appcompat.widget.IntroBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.miribex.control.kids.control.activities.IntroActivity;

import checks.Assertions;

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

        IntroBinding binding = activity.binding;
        if (binding != null) {
            ((ViewPager2) binding.viewPager).setCurrentItem(position);
        } else {
            // If it returns, throw null still raises a NullPointerException, so a click before
            // binding is set never falls through.
            Assertions.throwUninitialized("binding");
            throw null;
        }
    }
}
