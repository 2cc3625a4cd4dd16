package com.miribex.control.kids.control.fragments.subFragments;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.k1_2;
import androidx.fragment.app.u0_2;
import androidx.lifecycle.x_2;
import androidx.viewpager2.widget.ViewPager2;

import eventloop.CoroutineDispatchers;

import com.google.android.gms.internal.measurement.n3_2;
import com.google.android.material.tabs.TabLayout;
import com.miribex.control.kids.control.R;

import singleton.ViewHelpers;

import app.flow.BrowserDataViewModel;
import flow.LoadSummaryTask;

import pager.MediatorDataObserver;

import ads.BannerAds;

import java.util.ArrayList;
import java.util.List;

import views.ViewBindingHolder;

import core2.CollectionHelpers;

import tabs.PagerTabSelectedListener;
import tabs.TabMediator;
import tabs.TabPageCallback;

import clicks.FragmentClickListener;

import adapters.PagerFragmentAdapter;

import lambdas.IndexedCallback;

import base.BaseFragment;
import base.PageFragment;

import summary.DailyPage;
import summary.WeeklyPage;

/**
 * Summary screen with a daily page and a weekly page in a ViewPager2, each page reachable from a
 * tab in a TabLayout.
 */
public final class KidsSummaryFragment extends BaseFragment {

    public ViewBindingHolder binding;

    @Override
    public final void K(View view, Bundle savedInstanceState) {
        // missingId always holds the ID being looked up, so the exception at the end names the
        // first view the layout lacks.
        int missingId = R.id.adLayout;
        FrameLayout adLayout = (FrameLayout) ViewHelpers.findChildViewById(view, R.id.adLayout);
        if (adLayout != null) {
            missingId = R.id.btnBack;
            ImageView btnBack = (ImageView) ViewHelpers.findChildViewById(view, R.id.btnBack);
            if (btnBack != null) {
                missingId = R.id.mTabLayout;
                TabLayout mTabLayout = (TabLayout) ViewHelpers.findChildViewById(view, R.id.mTabLayout);
                if (mTabLayout != null) {
                    missingId = R.id.mViewPager;
                    ViewPager2 mViewPager = (ViewPager2) ViewHelpers.findChildViewById(view, R.id.mViewPager);
                    if (mViewPager != null) {
                        LinearLayout root = (LinearLayout) view;
                        binding = new ViewBindingHolder(root, adLayout, btnBack, mTabLayout, mViewPager, 18);
                        // The summary load starts only on a fresh creation; a re-creation with
                        // saved state launches no second task.
                        if (savedInstanceState == null) {
                            BrowserDataViewModel viewModel = getViewModel();
                            n3_2.q(ViewHelpers.viewModelScope(viewModel), CoroutineDispatchers.background, 0,
                                    new LoadSummaryTask(viewModel, null), 2);
                        }

                        // banner ad for non-premium users when the config enables it
                        final boolean userPremium = getAdConfig().adSwitches.kidsSummary && !isPremium();
                        BannerAds.loadBanner(userPremium, (FrameLayout) binding.first,
                                (String) getAdConfig().adUnits.kidsSummary, N(), null);

                        ((ImageView) binding.second).setOnClickListener(new FragmentClickListener(11, this));

                        // Titles and fragments must stay in the same order, because each tab takes
                        // its title by position: index 0 is daily and index 1 is weekly.
                        List<String> titles = CollectionHelpers.listOf(new String[]{o(R.string.daily),
                                o(R.string.weekly)});
                        Context context = O();
                        k1_2 viewLifecycleOwner = p();
                        viewLifecycleOwner.d();
                        x_2 lifecycle = viewLifecycleOwner.u;
                        u0_2 childFragmentManager = j();
                        List<PageFragment> fragments = CollectionHelpers.listOf(new PageFragment[]{new DailyPage(),
                                new WeeklyPage()});
                        PagerFragmentAdapter pagerAdapter = new PagerFragmentAdapter(context, lifecycle,
                                childFragmentManager, fragments);
                        ((ViewPager2) binding.fourth).setAdapter(pagerAdapter);

                        // attach the tabs to the pager
                        TabLayout tabLayout = (TabLayout) binding.third;
                        ViewPager2 viewPager = (ViewPager2) binding.fourth;
                        IndexedCallback tabTitles = new IndexedCallback(18, titles);
                        TabMediator mediator = new TabMediator(tabLayout, viewPager, tabTitles);
                        // These attach steps depend on order: the adapter must already be set on
                        // viewPager, or the second check throws.
                        if (mediator.attached) {
                            throw new IllegalStateException("TabLayoutMediator is already attached");
                        }
                        if ((mediator.adapter = viewPager.getAdapter()) == null) {
                            throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
                        }
                        mediator.attached = true;
                        TabPageCallback pageCallback = new TabPageCallback(tabLayout);
                        ((List) viewPager.u.b).add(pageCallback);
                        PagerTabSelectedListener tabSelectedListener = new PagerTabSelectedListener(viewPager, true);
                        ArrayList selectedListeners = tabLayout.g0;
                        // The contains check keeps the same listener from being added twice.
                        if (!selectedListeners.contains(tabSelectedListener)) {
                            selectedListeners.add(tabSelectedListener);
                        }
                        MediatorDataObserver dataObserver = new MediatorDataObserver(2, mediator);
                        mediator.adapter.a.registerObserver(dataObserver);
                        // Tabs are populated only after the callbacks and the data observer are
                        // registered.
                        mediator.populateTabs();
                        tabLayout.h(viewPager.getCurrentItem(), 0.0F, true, true, true);
                        return;
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message carries the full resource name of
        // that ID.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * The root of fragment_kids_summary must be a LinearLayout, because K casts it to one.
     */
    public KidsSummaryFragment() {
        super(R.layout.fragment_kids_summary);
    }
}
