/*
 * Builds the kids summary screen from the inflated layout. Each required child view is looked up
 * in turn and the four are wrapped in a ViewBindingHolder. When no saved state is passed,
 * SplitTodayUsageJob is started on the view model. A banner is then loaded and the back button
 * wired. Finally DailyPage and WeeklyPage go into a ViewPager2 whose tabs a TabLayoutMediator
 * builds. A missing view ends the method with a NullPointerException that names it.
 */
package com.miribex.control.kids.control.fragments.subFragments;

import androidx.lifecycle.ViewModelKt;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.miribex.control.kids.control.R;

import androidx.viewbinding.ViewBindings;

import app.flow.BrowserDataViewModel;
import app.flow.SplitTodayUsageJob;

import ads.BannerAds;

import java.util.List;

import views.ViewBindingHolder;

import kotlin.collections.CollectionsKt;

import app.clicks.ClickRouter;

import app.adapters.IntroPageAdapter;

import lambdas.IndexedCallback;

import base.BaseFragment;
import base.PageFragment;

import summary.DailyPage;
import summary.WeeklyPage;

public final class KidsSummaryFragment extends BaseFragment {

    /**
     * Set in K once every lookup succeeds; its first to fourth slots hold the ad frame, back
     * button, tab layout and pager, in the order they were passed, and the later casts read them
     * back in that order.
     */
    public ViewBindingHolder binding;

    @Override
    public final void K(View view, Bundle savedInstanceState) {
        // missingId is set to each id just before that id is looked up, so a null result falls
        // through to the throw with the right id; for example, a layout without mTabLayout leaves
        // missingId at R.id.mTabLayout.
        int missingId = R.id.adLayout;
        FrameLayout adLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.adLayout);
        if (adLayout != null) {
            missingId = R.id.btnBack;
            ImageView btnBack = (ImageView) ViewBindings.findChildViewById(view, R.id.btnBack);
            if (btnBack != null) {
                missingId = R.id.mTabLayout;
                TabLayout mTabLayout = (TabLayout) ViewBindings.findChildViewById(view, R.id.mTabLayout);
                if (mTabLayout != null) {
                    missingId = R.id.mViewPager;
                    ViewPager2 mViewPager = (ViewPager2) ViewBindings.findChildViewById(view, R.id.mViewPager);
                    if (mViewPager != null) {
                        LinearLayout root = (LinearLayout) view;
                        binding = new ViewBindingHolder(root, adLayout, btnBack, mTabLayout, mViewPager, 18);
                        // The usage job starts only when no saved state is passed, on the IO
                        // dispatcher inside the view model's scope, so it is cancelled when the
                        // view model is cleared rather than when this view goes away.
                        if (savedInstanceState == null) {
                            BrowserDataViewModel viewModel = getViewModel();
                            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                                    new SplitTodayUsageJob(viewModel, null));
                        }

                        // banner ad for non-premium users when the config enables it
                        final boolean userPremium = getAdConfig().cache.kidsSummaryScreenNative && !isPremium();
                        // The first argument is true only when the kidsSummaryScreenNative flag is
                        // set and isPremium() returns false; the ad unit string comes from
                        // settings.kidsSummaryNative.
                        BannerAds.loadBanner(userPremium, (FrameLayout) binding.first,
                                (String) getAdConfig().settings.kidsSummaryNative, requireActivity(), null);

                        ((ImageView) binding.second).setOnClickListener(new ClickRouter(11, this));

                        // Titles and fragments are listed in the same order, so position 0 pairs
                        // the daily string with DailyPage and position 1 pairs the weekly string
                        // with WeeklyPage.
                        List<String> titles = CollectionsKt.listOf(new String[]{o(R.string.daily),
                                o(R.string.weekly)});
                        Context context = O();
                        Lifecycle lifecycle = getViewLifecycleOwner().getLifecycle();
                        FragmentManager childFragmentManager = getChildFragmentManager();
                        List<PageFragment> fragments = CollectionsKt.listOf(new PageFragment[]{new DailyPage(),
                                new WeeklyPage()});
                        IntroPageAdapter pagerAdapter = new IntroPageAdapter(context, lifecycle,
                                childFragmentManager, fragments);
                        ((ViewPager2) binding.fourth).setAdapter(pagerAdapter);

                        // attach the tabs to the pager
                        TabLayout tabLayout = (TabLayout) binding.third;
                        ViewPager2 viewPager = (ViewPager2) binding.fourth;
                        IndexedCallback tabTitles = new IndexedCallback(18, titles);
                        // The adapter must already be set on the pager at this point, because
                        // TabLayoutMediator.attach throws IllegalStateException when the
                        // ViewPager2 has no adapter.
                        new TabLayoutMediator(tabLayout, viewPager, tabTitles).attach();
                        return;
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the recorded id into its
        // resource name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * K casts the view it receives to LinearLayout, so fragment_kids_summary must have a
     * LinearLayout root.
     */
    public KidsSummaryFragment() {
        super(R.layout.fragment_kids_summary);
    }
}
