/*
 * Holds the home screen's views, set once in the constructor, so the fragment reads them through
 * fields.
 */
package bindings;

import android.view.View;
import android.widget.FrameLayout;

/**
 * View binding of fragment_home (HomeFragment).
 */
public final class HomeBinding {
    public final View root;
    /**
     * adLayout is the only field typed as FrameLayout, so it can take child views without a cast.
     */
    public final FrameLayout adLayout;
    public final View btnPremium;
    public final View homeButtonRecycler;

    public HomeBinding(View root, FrameLayout adLayout, View btnPremium, View homeButtonRecycler) {
        this.root = root;
        this.adLayout = adLayout;
        this.btnPremium = btnPremium;
        this.homeButtonRecycler = homeButtonRecycler;
    }
}
