/*
 * Runs the app manager screen. onViewCreated looks up six views by ID and stores them in a j4_2
 * binding. It then requests a banner ad and wires the back and done buttons. On a fresh creation
 * it starts a load in the view model. It attaches the fragment-held adapter and observes
 * historyList to keep the list current. A missing view ends in a NullPointerException naming its
 * resource.
 */
package com.miribex.control.kids.control.fragments.subFragments;

import androidx.lifecycle.ViewModelKt;
import app.adapters.AppsListAdapter;

import ads.BannerAds;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.j4_2;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseFragment;

import app.callbacks.CallbackHandler;

import checks.Assertions;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.miribex.control.kids.control.R;

import app.handlers.FunctionObserver;
import app.handlers.LazyServiceProvider;

import listeners.AppManagerClickListener;
import listeners.FragmentResultHandler;

import kotlin.Lazy;

import app.flow.BrowserDataViewModel;
import app.flow.ItemsObserver;

import androidx.viewbinding.ViewBindings;

public final class AppManagerFragment extends BaseFragment {

    public static final int DEFAULT_VALUE;
    public j4_2 binding;
    /**
     * Held by the fragment through a lazy, so view recreation reuses the same adapter.
     */
    public final Lazy<AppsListAdapter> appsAdapter = Assertions.lazy(new LazyServiceProvider(this, 15));

    static {
        DEFAULT_VALUE = 0;
    }

    public AppManagerFragment() {
        super(R.layout.fragment_app_manager);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState){
        Assertions.checkNotNullParameter(view, "view");
        // missingId tracks the lookup in progress. If tvEmpty is the first null, the chain falls
        // through with missingId = R.id.tvEmpty, and that name appears in the exception.
        int missingId = R.id.adLayout;
        FrameLayout adLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.adLayout);
        if (adLayout != null) {
            missingId = R.id.appsRecycler;
            RecyclerView appsRecycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.appsRecycler);
            if (appsRecycler != null) {
                missingId = R.id.btnBack;
                ImageView btnBack = (ImageView) ViewBindings.findChildViewById(view, R.id.btnBack);
                if (btnBack != null) {
                    missingId = R.id.btnDone;
                    LinearLayout btnDone = (LinearLayout) ViewBindings.findChildViewById(view, R.id.btnDone);
                    if (btnDone != null) {
                        missingId = R.id.loadingLayout;
                        LinearLayout loadingLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.loadingLayout);
                        if (loadingLayout != null) {
                            missingId = R.id.tvEmpty;
                            TextView tvEmpty = (TextView) ViewBindings.findChildViewById(view, R.id.tvEmpty);
                            if (tvEmpty != null) {
                                LinearLayout root = (LinearLayout) view;
                                // The views are passed in the same order they were looked up; the
                                // code below reads them back by the binding's own fields.
                                this.binding = new j4_2(root, adLayout, appsRecycler, btnBack, btnDone, loadingLayout, tvEmpty);

                                // The ad is shown only when AdConfig's app-manager flag is set and
                                // the user is not premium. loadBanner is still called with false
                                // otherwise.
                                boolean showAd = getAdConfig().cache.appManagerNative && !isPremium();
                                j4_2 adBinding = this.binding;
                                if (adBinding == null) {
                                    Assertions.throwNotInitialized("binding");
                                    throw null;
                                }
                                FrameLayout frameLayout = (FrameLayout) adBinding.t;
                                Assertions.checkNotNullExpressionValue(frameLayout, "binding.adLayout");
                                // No callback is passed here, unlike the home screen's banner
                                // request.
                                BannerAds.loadBanner(showAd, frameLayout, (String) getAdConfig().settings.appManagerNative, getAdManager(), null);

                                j4_2 clickBinding = this.binding;
                                if (clickBinding == null) {
                                    Assertions.throwNotInitialized("binding");
                                    throw null;
                                }
                                ((ImageView) clickBinding.w).setOnClickListener(new AppManagerClickListener(this, 0));
                                ((LinearLayout) clickBinding.x).setOnClickListener(new AppManagerClickListener(this, 1));

                                // The load starts only when there is no saved state, so a
                                // recreated fragment does not launch a second one. Running in
                                // viewModelScope ties the coroutine to the view model rather than
                                // to this view.
                                if (savedInstanceState == null){
                                    BrowserDataViewModel viewModel = getViewModel();
                                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ItemsObserver(viewModel, null));
                                }

                                j4_2 listBinding = this.binding;
                                if (listBinding == null) {
                                    Assertions.throwNotInitialized("binding");
                                    throw null;
                                }
                                RecyclerView appsList = (RecyclerView) listBinding.v;
                                // Fails early when the fragment is not attached to a context.
                                requireContext();
                                // A vertical single-column list; requireContext just above throws
                                // if the fragment is detached.
                                appsList.setLayoutManager(new LinearLayoutManager(requireContext()));
                                Lazy<AppsListAdapter> appsAdapter = this.appsAdapter;
                                appsList.setAdapter(appsAdapter.getValue());
                                // The row listener is a FragmentResultHandler over this fragment,
                                // replaced on each view creation.
                                appsAdapter.getValue().itemListener = new FragmentResultHandler(this, 2);

                                LiveData appsData = getViewModel().historyList;
                                // Observing with the view's lifecycle owner removes the observer
                                // when the view is destroyed, so recreated views do not pile up
                                // observers.
                                LifecycleOwner owner = getViewLifecycleOwner();
                                CallbackHandler callbackHandler = new CallbackHandler(6, this);
                                appsData.observe(owner, new FunctionObserver(3, callbackHandler));
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view was missing; the message uses the resource name
        // recorded in missingId.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
