package com.miribex.control.kids.control.fragments.subFragments;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.activity.result.e_2;
import androidx.fragment.app.s;
import androidx.fragment.app.t_2;
import androidx.lifecycle.c0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import listeners.RestrictionSwitchListener;
import app.listeners.VpnToggleListener;
import listeners.WifiAdapterCallback;

import com.google.android.gms.internal.measurement.n3_2;
import com.miribex.control.kids.control.R;

import app.service.InternetRestrictionConfig;
import service.RestrictionStatus;

import app.flow.BrowserDataViewModel;
import flow.LoadWifiAppsTask;

import ads.BannerAds;

import java.util.concurrent.atomic.AtomicReference;

import bindings.WifiRestrictionBinding;

import lambdas.IndexedCallback;

import handlers.LazyProvider;
import handlers.ObserverAdapter;

import clicks.FragmentClickListener;

import app.adapters.WifiRestrictionAdapter;

import base.BaseFragment;

import util.KotlinHelpers;

import values.LazyValue;

import callbacks.FragmentFunction;

import contracts.ActivityContract;

import singleton.ViewHelpers;

/**
 * Screen that lists apps for Wi-Fi restriction, with one switch for the whole restriction.
 */
public final class WifiRestrictionFragment extends BaseFragment {

    public InternetRestrictionConfig restrictionState;
    /**
     * Both values are built on first getValue and then reused, so getAdapter() and
     * getRestrictionStatus() return one instance per fragment.
     */
    public final LazyValue adapter = KotlinHelpers.lazy(new LazyProvider(this, 17));
    public final LazyValue restrictionStatus = KotlinHelpers.lazy(new LazyProvider(this, 18));
    public final e_2 resultLauncher;

    public WifiRestrictionBinding binding;

    /**
     * The result launcher is registered in the constructor. Per the exception message, registering
     * it after the fragment is created is rejected.
     */
    public WifiRestrictionFragment() {
        super(R.layout.fragment_wifi_restriction);

        // same steps as registerForActivityResult
        ActivityContract e = new ActivityContract();
        IndexedCallback callback = new IndexedCallback(19, this);

        s part2 = new s(this);
        if (s > 1)
            throw new IllegalStateException("Fragment " + this + " is attempting to registerForActivityResult after being created. Fragments must call registerForActivityResult() before they are created (i.e. initialization, onAttach(), or onCreate()).");

        AtomicReference element = new AtomicReference<>();
        t_2 part3 = new t_2(this, part2, element, e, callback);
        // At state 0 or above, the registration step runs at once; below that, it is added to n0
        // to run later.
        if (s >= 0) {
            part3.a();
        } else
            n0.add(part3);

        // element is the same AtomicReference handed to part3, so the launcher sees whatever part3
        // stores in it.
        this.resultLauncher = new e_2(this, element, e, 2);
    }

    @Override
    public final void K(View view, Bundle savedInstanceState) {
        int missingId = R.id.adLayout;
        FrameLayout adLayout = (FrameLayout) ViewHelpers.findChildViewById(view, R.id.adLayout);
        if (adLayout != null) {
            missingId = R.id.appsRecycler;
            RecyclerView appsRecycler = (RecyclerView) ViewHelpers.findChildViewById(view, R.id.appsRecycler);
            if (appsRecycler != null) {
                missingId = R.id.btnBack;
                ImageView btnBack = (ImageView) ViewHelpers.findChildViewById(view, R.id.btnBack);
                if (btnBack != null) {
                    missingId = R.id.btnSwitch;
                    Switch btnSwitch = (Switch) ViewHelpers.findChildViewById(view, R.id.btnSwitch);
                    if (btnSwitch != null) {
                        missingId = R.id.loadingLayout;
                        LinearLayout loadingLayout = (LinearLayout) ViewHelpers.findChildViewById(view,
                                R.id.loadingLayout);
                        if (loadingLayout != null) {
                            missingId = R.id.tvEmpty;
                            TextView tvEmpty = (TextView) ViewHelpers.findChildViewById(view, R.id.tvEmpty);
                            if (tvEmpty != null) {
                                missingId = R.id.tvEnableMessage;
                                TextView tvEnableMessage = (TextView) ViewHelpers.findChildViewById(view,
                                        R.id.tvEnableMessage);
                                if (tvEnableMessage != null) {
                                    LinearLayout root = (LinearLayout) view;
                                    binding = new WifiRestrictionBinding(root, adLayout, appsRecycler, btnBack,
                                            btnSwitch, loadingLayout, tvEmpty, tvEnableMessage);

                                    // The load starts only on a fresh creation; a re-creation with
                                    // saved state starts no new task.
                                    if (savedInstanceState == null) {
                                        BrowserDataViewModel viewModel = getViewModel();
                                        n3_2.q(ViewHelpers.viewModelScope(viewModel), null, 0,
                                                new LoadWifiAppsTask(viewModel, null), 3);
                                    }

                                    Context context = O();
                                    // restrictionState is rebuilt with the current context on
                                    // every call to K.
                                    restrictionState = new InternetRestrictionConfig(context);

                                    // banner ad for non-premium users when the config enables it
                                    final boolean userPremium = getAdConfig().adSwitches.wifiRestriction && !isPremium();
                                    BannerAds.loadBanner(userPremium, (FrameLayout) binding.adLayout,
                                            (String) getAdConfig().adUnits.wifiRestriction, N(), null);

                                    // The switch and its message are set before any listener is
                                    // attached, so restoring the state does not fire
                                    // RestrictionSwitchListener. When the restriction is enabled,
                                    // the switch is checked and the text offers to disable it.
                                    RestrictionStatus status = getRestrictionStatus();
                                    if (status.checker.isEnabled(status.target)) {
                                        ((Switch) binding.btnSwitch).setChecked(true);
                                        ((TextView) binding.tvEnableMessage).setText(o(R.string.disable_restriction));
                                    } else {
                                        ((Switch) binding.btnSwitch).setChecked(false);
                                        ((TextView) binding.tvEnableMessage).setText(o(R.string.enable_restriction));
                                    }

                                    ((Switch) binding.btnSwitch).setOnClickListener(new VpnToggleListener(this, binding));
                                    ((Switch) binding.btnSwitch).setOnCheckedChangeListener(
                                            new RestrictionSwitchListener(binding, this));

                                    ((ImageView) binding.btnBack).setOnClickListener(new FragmentClickListener(13, this));

                                    RecyclerView recyclerView = (RecyclerView) binding.appsRecycler;
                                    // ensures the fragment has a context
                                    O();
                                    recyclerView.setLayoutManager(new LinearLayoutManager(1));
                                    // getAdapter() returns the lazy instance, so the listeners set
                                    // below land on the adapter the recycler uses.
                                    recyclerView.setAdapter(getAdapter());

                                    getAdapter().firstListener = new WifiAdapterCallback(this, 0);
                                    getAdapter().secondListener = new WifiAdapterCallback(this, 1);

                                    // wifiApps is observed on every call, so a re-created view
                                    // shows the list the view model already holds.
                                    c0_2 observer = getViewModel().wifiApps;
                                    FragmentFunction observerFn = new FragmentFunction(8, this);
                                    observer.d(p(), new ObserverAdapter(6, observerFn));
                                    return;
                                }
                            }
                        }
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
     * The first call builds the adapter through LazyProvider; later calls return the same
     * instance.
     */
    public final WifiRestrictionAdapter getAdapter() {
        return (WifiRestrictionAdapter) adapter.getValue();
    }

    public final RestrictionStatus getRestrictionStatus() {
        return (RestrictionStatus) restrictionStatus.getValue();
    }

}
