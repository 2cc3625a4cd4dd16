/*
 * Drives the home screen. onViewCreated binds four views by ID and lays out a two-column grid. The
 * grid is filled with six navigation buttons, but only if the shared adapter is still empty. The
 * view then wires item and premium-button clicks and requests a banner ad. The adapter is held by
 * the fragment through a lazy field, so it outlives a recreated view. A missing view ends in a
 * NullPointerException naming that view's resource.
 */
package com.miribex.control.kids.control.fragments;

import app.adapters.HomeButtonAdapter;

import adcallbacks.AdCallback;

import ads.BannerAds;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseFragment;

import bindings.HomeBinding;

import app.callbacks.CallbackHandler;

import checks.Assertions;

import app.clicks.ClickRouter;

import com.miribex.control.kids.control.R;

import androidx.core.content.ContextCompat;

import app.handlers.LazyServiceProvider;

import java.util.ArrayList;

import app.model2.HomeButtonModel;

import kotlin.Lazy;

import androidx.viewbinding.ViewBindings;

public final class HomeFragment extends BaseFragment {

    public static final int DEFAULT_VALUE;
    public HomeBinding binding;
    /**
     * Kept on the fragment, not the binding, so a recreated view gets the same adapter and the
     * items already in it.
     */
    public final Lazy<HomeButtonAdapter> homeAdapter = Assertions.lazy(new LazyServiceProvider(this, 14));

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState){
        Assertions.checkNotNullParameter(view, "view");
        // missingId is set just before each lookup. If btnPremium is absent, the chain falls
        // through with missingId = R.id.btnPremium, and the exception names that resource.
        int missingId = R.id.adLayout;
        FrameLayout adLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.adLayout);
        if (adLayout != null) {
            missingId = R.id.btnPremium;
            ImageView btnPremium = (ImageView) ViewBindings.findChildViewById(view, R.id.btnPremium);
            if (btnPremium != null) {
                missingId = R.id.homeButtonRecycler;
                RecyclerView homeButtonRecycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.homeButtonRecycler);
                if (homeButtonRecycler != null) {
                    // The cast needs the root of fragment_home to be a LinearLayout; any other
                    // root throws ClassCastException here.
                    LinearLayout root = (LinearLayout) view;
                    this.binding = new HomeBinding(root, adLayout, btnPremium, homeButtonRecycler);
                    // Fails early when the fragment is not attached to a context.
                    requireContext();
                    // Two columns, so the six buttons form three rows.
                    homeButtonRecycler.setLayoutManager(new GridLayoutManager(requireContext(), 2));
                    homeButtonRecycler.setHasFixedSize(true);
                    Lazy<HomeButtonAdapter> homeAdapter = this.homeAdapter;
                    homeButtonRecycler.setAdapter(homeAdapter.getValue());
                    HomeButtonAdapter adapter = homeAdapter.getValue();
                    // Filling only an empty store stops a recreated view from adding the six
                    // buttons a second time to the reused adapter.
                    if (adapter.store.items.isEmpty()){
                        ArrayList<HomeButtonModel> list = new ArrayList<>();
                        String blockContant = getString(R.string.block_inp);
                        Assertions.checkNotNullExpressionValue(blockContant, "getString(R.string.block_inp)");
                        Drawable blockBg = loadDrawable(R.drawable.block_content_bg);
                        // Each model carries a label string, an icon drawable ID, a loaded
                        // background drawable and the navigation action ID for its screen.
                        list.add(new HomeButtonModel(blockContant, R.drawable.block_contant_image, blockBg, R.id.home_to_blockInapropriat));
                        String screenTimeOut = getString(R.string.screen_time_new_limit);
                        Assertions.checkNotNullExpressionValue(screenTimeOut, "getString(R.string.screen_time_new_limit)");
                        Drawable screenTimeBg = loadDrawable(R.drawable.screen_time_out_bg);
                        list.add(new HomeButtonModel(screenTimeOut, R.drawable.ic_screen_time, screenTimeBg, R.id.home_to_screenTimeOut));
                        String setWifi = getString(R.string.set_internet_new_restrictions);
                        Assertions.checkNotNullExpressionValue(setWifi, "getString(R.string.set_internet_new_restrictions)");
                        Drawable setWifiBg = loadDrawable(R.drawable.set_wifi_bg);
                        list.add(new HomeButtonModel(setWifi, R.drawable.ic_wifi_restriction, setWifiBg, R.id.home_to_wifiRestriction));
                        String appManger = getString(R.string.kids_friendly_new_app_manager);
                        Assertions.checkNotNullExpressionValue(appManger, "getString(R.string.kids_friendly_new_app_manager)");
                        Drawable appMngBg = loadDrawable(R.drawable.kids_friendly_bg);
                        list.add(new HomeButtonModel(appManger, R.drawable.ic_kids_friendly, appMngBg, R.id.home_to_appManager));
                        String webSearch = getString(R.string.web_search_new_monitoring);
                        Assertions.checkNotNullExpressionValue(webSearch, "getString(R.string.web_search_new_monitoring)");
                        Drawable webSearchBg = loadDrawable(R.drawable.web_search_bg);
                        list.add(new HomeButtonModel(webSearch, R.drawable.ic_web_search, webSearchBg, R.id.home_to_webSearchMonitering));
                        String activity = getString(R.string.kids_activity_new_summary);
                        Assertions.checkNotNullExpressionValue(activity, "getString(R.string.kids_activity_new_summary)");
                        Drawable activityBg = loadDrawable(R.drawable.kids_activity_summary);
                        list.add(new HomeButtonModel(activity, R.drawable.ic_kids_activity, activityBg, R.id.home_to_kidsSummary));
                        adapter.store.submitList(list);
                    }
                    // Item clicks are routed to a CallbackHandler over this fragment; it is set on
                    // every view creation, including when the list was already filled.
                    adapter.setItemListener(new CallbackHandler(5, this));

                    // The ad is requested only when the home flag is on and the user is not
                    // premium. Otherwise loadBanner receives false.
                    boolean homeAdFeasible = getAdConfig().cache.homeNative && !isPremium();
                    HomeBinding homeBinding = this.binding;
                    // binding was assigned above; this re-read throws an uninitialized-property
                    // error only if the field is null.
                    if (homeBinding == null) {
                        Assertions.throwNotInitialized("binding");
                        throw null;
                    }
                    FrameLayout adContainer = homeBinding.adLayout;
                    Assertions.checkNotNullExpressionValue(adContainer, "binding.adLayout");
                    // The banner call is made even when the flag is false. It also gets the home
                    // ad unit ID from AdConfig settings, the ad manager and an AdCallback.
                    BannerAds.loadBanner(homeAdFeasible, adContainer, (String) getAdConfig().settings.homeNative, getAdManager(), new AdCallback(1));
                    HomeBinding binding1 = this.binding;
                    if (binding1 == null) {
                        Assertions.throwNotInitialized("binding");
                        throw null;
                    }
                    // The premium button is wired last, after the ad request.
                    ClickRouter premiumClick = new ClickRouter(10, this);
                    binding1.btnPremium.setOnClickListener(premiumClick);
                    return;
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the recorded ID into a
        // readable name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    public final Drawable loadDrawable(int resId) {
        // requireContext throws IllegalStateException when the fragment is detached, so this may
        // be called only while it is attached.
        Context context = requireContext();
        return ContextCompat.getDrawable(context, resId);
    }

    public HomeFragment() {
        // Passes the home layout to BaseFragment; onViewCreated expects that layout's root to be a
        // LinearLayout.
        super(R.layout.fragment_home);
    }
}
