/*
 * Runs the internet restriction screen, which lists apps in a RecyclerView and toggles a
 * restriction whose state is read from a running service. K checks each required child view into
 * WifiRestrictionBinding and starts LoadWifiAppsTask when no saved state is passed. It then loads
 * a banner and sets the switch from whether the restriction's service class is running. After that
 * it attaches the toggle, back and adapter listeners and observes searchResults. The adapter and
 * the InternetRestrictionConfig are created lazily and reached through getAdapter and
 * getRestrictionState, while the result launcher is registered when the fragment is constructed.
 */
package com.miribex.control.kids.control.fragments.subFragments;

import androidx.lifecycle.ViewModelKt;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import listeners.WifiToggleListener;
import app.listeners.VpnToggleListener;
import listeners.WifiResultHandler;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.miribex.control.kids.control.R;

import app.service.ContentDialog;
import app.service.InternetRestrictionConfig;

import app.flow.BrowserDataViewModel;
import flow.LoadWifiAppsTask;

import ads.BannerAds;

import bindings.WifiRestrictionBinding;

import lambdas.IndexedCallback;

import app.handlers.LazyServiceProvider;
import app.handlers.FunctionObserver;

import app.clicks.ClickRouter;

import app.adapters.WifiRestrictionAdapter;

import base.BaseFragment;

import checks.Assertions;

import kotlin.Lazy;

import callbacks.FragmentFunction;

import androidx.viewbinding.ViewBindings;

public final class WifiRestrictionFragment extends BaseFragment {

    /**
     * Null until K runs, then assigned from getRestrictionState(), so it refers to the value that
     * restrictionStatus holds.
     */
    public InternetRestrictionConfig restrictionState;
    /**
     * Null until K first runs.
     */
    public ContentDialog contentDialog;
    /**
     * Both values are built on first getValue and then reused, so getAdapter() and
     * getRestrictionState() return one instance per fragment.
     */
    public final Lazy adapter = Assertions.lazy(new LazyServiceProvider(this, 17));
    public final Lazy restrictionStatus = Assertions.lazy(new LazyServiceProvider(this, 18));
    /**
     * Final and assigned in the constructor; IndexedCallback(19, this) receives each
     * ActivityResult.
     */
    public final ActivityResultLauncher resultLauncher;

    /**
     * Holds the views by name, such as btnSwitch and tvEnableMessage, and is set in K only after
     * every lookup succeeds.
     */
    public WifiRestrictionBinding binding;

    /**
     * K casts the view to LinearLayout, so fragment_wifi_restriction must have a LinearLayout
     * root.
     */
    public WifiRestrictionFragment() {
        super(R.layout.fragment_wifi_restriction);

        // registerForActivityResult must be called before the fragment reaches the CREATED state,
        // which registering in the constructor satisfies; a call made later, from K, would throw
        // IllegalStateException.
        this.resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new IndexedCallback(19, this));
    }

    @Override
    public final void K(View view, Bundle savedInstanceState) {
        // Each lookup records its id in missingId before running; for example, without
        // loadingLayout four lookups pass and the exception names R.id.loadingLayout.
        int missingId = R.id.adLayout;
        FrameLayout adLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.adLayout);
        if (adLayout != null) {
            missingId = R.id.appsRecycler;
            RecyclerView appsRecycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.appsRecycler);
            if (appsRecycler != null) {
                missingId = R.id.btnBack;
                ImageView btnBack = (ImageView) ViewBindings.findChildViewById(view, R.id.btnBack);
                if (btnBack != null) {
                    missingId = R.id.btnSwitch;
                    Switch btnSwitch = (Switch) ViewBindings.findChildViewById(view, R.id.btnSwitch);
                    if (btnSwitch != null) {
                        missingId = R.id.loadingLayout;
                        LinearLayout loadingLayout = (LinearLayout) ViewBindings.findChildViewById(view,
                                R.id.loadingLayout);
                        if (loadingLayout != null) {
                            missingId = R.id.tvEmpty;
                            TextView tvEmpty = (TextView) ViewBindings.findChildViewById(view, R.id.tvEmpty);
                            if (tvEmpty != null) {
                                missingId = R.id.tvEnableMessage;
                                TextView tvEnableMessage = (TextView) ViewBindings.findChildViewById(view,
                                        R.id.tvEnableMessage);
                                if (tvEnableMessage != null) {
                                    LinearLayout root = (LinearLayout) view;
                                    binding = new WifiRestrictionBinding(root, adLayout, appsRecycler, btnBack,
                                            btnSwitch, loadingLayout, tvEmpty, tvEnableMessage);

                                    // No dispatcher is given: EmptyCoroutineContext leaves
                                    // LoadWifiAppsTask on the main dispatcher of viewModelScope
                                    // unless the task switches context itself.
                                    if (savedInstanceState == null) {
                                        BrowserDataViewModel viewModel = getViewModel();
                                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                                new LoadWifiAppsTask(viewModel, null));
                                    }

                                    Context context = O();
                                    // the VPN dialog is rebuilt with the current context on
                                    // every call to K.
                                    restrictionState = getRestrictionState();
                                    contentDialog = new ContentDialog(context);

                                    // banner ad for non-premium users when the config enables it
                                    final boolean userPremium = getAdConfig().cache.internetRestrictionNative && !isPremium();
                                    BannerAds.loadBanner(userPremium, (FrameLayout) binding.adLayout,
                                            (String) getAdConfig().settings.internetRestrictionNative, requireActivity(), null);

                                    // The switch and its message are set before any listener is
                                    // attached, so restoring the state does not fire
                                    // WifiToggleListener. When the restriction is enabled,
                                    // the switch is checked and the text offers to disable it.
                                    InternetRestrictionConfig status = getRestrictionState();
                                    // Whether serviceClass is running is the only input for the
                                    // switch's first state; no stored preference is read here.
                                    if (status.backgroundManager.isServiceRunning(status.serviceClass)) {
                                        ((Switch) binding.btnSwitch).setChecked(true);
                                        ((TextView) binding.tvEnableMessage).setText(o(R.string.disable_restriction));
                                    } else {
                                        ((Switch) binding.btnSwitch).setChecked(false);
                                        ((TextView) binding.tvEnableMessage).setText(o(R.string.enable_restriction));
                                    }

                                    ((Switch) binding.btnSwitch).setOnClickListener(new VpnToggleListener(this, binding));
                                    ((Switch) binding.btnSwitch).setOnCheckedChangeListener(
                                            new WifiToggleListener(binding, this));

                                    ((ImageView) binding.btnBack).setOnClickListener(new ClickRouter(13, this));

                                    RecyclerView recyclerView = (RecyclerView) binding.appsRecycler;
                                    // ensures the fragment has a context
                                    O();
                                    recyclerView.setLayoutManager(new LinearLayoutManager(O()));
                                    // The listeners set next go on the adapter attached here, so
                                    // they apply to the rows this RecyclerView binds.
                                    recyclerView.setAdapter(getAdapter());

                                    getAdapter().itemListener = new WifiResultHandler(this, 0);
                                    getAdapter().secondaryListener = new WifiResultHandler(this, 1);

                                    // searchResults is observed on every call, so a re-created view
                                    // shows the list the view model already holds.
                                    LiveData observer = getViewModel().searchResults;
                                    FragmentFunction observerFn = new FragmentFunction(8, this);
                                    // getViewLifecycleOwner ties the observer to this view, so it
                                    // is removed when the view is destroyed and a fresh one is
                                    // added on the next call to K.
                                    observer.observe(getViewLifecycleOwner(), new FunctionObserver(6, observerFn));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; the message carries the resource name of the
        // recorded id.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * The first call builds the adapter through LazyServiceProvider; later calls return the same
     * instance.
     */
    public final WifiRestrictionAdapter getAdapter() {
        // The cast assumes LazyServiceProvider index 17 yields a WifiRestrictionAdapter; any other
        // type fails here with ClassCastException.
        return (WifiRestrictionAdapter) adapter.getValue();
    }

    /**
     * Returns the InternetRestrictionConfig built on first use by LazyServiceProvider index 18. K
     * calls it both to fill restrictionState and to read whether the service is running. The cast
     * throws ClassCastException if the provider yields another type.
     */
    public final InternetRestrictionConfig getRestrictionState() {
        return (InternetRestrictionConfig) restrictionStatus.getValue();
    }

}
