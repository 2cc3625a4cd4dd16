package app.adapters;

import android.content.Context;

import androidx.fragment.app.u0_2;
import androidx.lifecycle.x_2;
import androidx.viewpager2.adapter.d_2;

import java.util.List;

/**
 * Page count comes from the list given at construction, which is kept as is.
 */
public final class IntroPageAdapter extends d_2 {
    public final List pages;

    public IntroPageAdapter(final Context context, final x_2 lifecycle, final u0_2 fragmentManager, final List pages) {
        // The parent takes the fragment manager first, then the lifecycle.
        super(fragmentManager, lifecycle);
        this.pages = pages;
    }

    @Override
    public int getItemCount() {
        return this.pages.size();
    }
}
