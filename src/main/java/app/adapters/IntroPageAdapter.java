/*
 * Feeds a ViewPager2 from a fixed list of Fragment objects, reporting the list size as the page
 * count and returning the stored fragment for each position.
 */
package app.adapters;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public final class IntroPageAdapter extends FragmentStateAdapter {
    public final List pages;

    public IntroPageAdapter(final Context context, final Lifecycle lifecycle, final FragmentManager fragmentManager, final List pages) {
        super(fragmentManager, lifecycle);
        this.pages = pages;
    }

    @Override
    public int getItemCount() {
        return this.pages.size();
    }

    @Override
    public Fragment createFragment(int position) {
        return (Fragment) this.pages.get(position);
    }
}
