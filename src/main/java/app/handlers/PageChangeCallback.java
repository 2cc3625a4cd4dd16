package app.handlers;

import androidx.viewpager2.widget.ViewPager2;

import com.miribex.control.kids.control.activities.IntroActivity;

/**
 * The intro pager's page listener (kind 2, target IntroActivity): highlights the dot of the page
 * the pager has moved to.
 */
public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final int kind;
    public final Object target;

    public PageChangeCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onPageSelected(int position) {
        ((IntroActivity) this.target).selectDot(position);
    }
}
