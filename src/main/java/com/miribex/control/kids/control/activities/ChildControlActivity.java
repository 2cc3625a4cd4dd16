/*
 * Runs a child-mode screen that shows entries from a view model in a four-column grid, where the
 * back key shows a message instead of leaving. onCreate binds ten required views, plus a
 * count-down text from a separate popup layout, and requests a banner for the ad frame. It also
 * prepares a transparent PopupWindow, starts a list fetch on first creation only, and starts
 * ParentModeService. Then it wires the grid adapter and four click targets. onStart observes
 * entriesView and onResume registers countDownListener for local countDown broadcasts. The adapter
 * and the service controller are lazy, created on first use in onCreate.
 */
package com.miribex.control.kids.control.activities;

import androidx.lifecycle.ViewModelKt;

import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.i3_2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.miribex.control.kids.control.R;
import com.miribex.control.kids.control.services.ParentModeService;

import app.core.CountDownListener;

import androidx.viewbinding.ViewBindings;

import app.service.BaseActivity;
import app.service.ServiceController;

import app.flow.BrowserListViewModel;
import app.flow.ListFetcher;

import ads.BannerAds;

import app.handlers.ChildControlClickListener;
import app.handlers.ChildControlFunction;
import app.handlers.EmptyClickListener;
import app.handlers.FunctionObserver;
import app.handlers.LazyServiceProvider;
import app.handlers.ViewModelStoreLazy;

import app.adapters.SettingsRepository;

import kotlin.jvm.internal.Reflection;

import checks.Assertions;

import app.database.LocalDataStore;

import kotlin.Lazy;

import tasks.RefreshCallback;

import holders.ImageButtonBinding;

public final class ChildControlActivity extends BaseActivity {

    /**
     * Created lazily on the first getValue call; the fetch in onCreate and the observer in onStart
     * both use the same BrowserListViewModel.
     */
    public final ViewModelLazy viewModel =
            new ViewModelLazy(
                    Reflection.getOrCreateKotlinClass(BrowserListViewModel.class),
                    new ViewModelStoreLazy(this, 2),
                    new app.handlers.ViewModelLazy(this, this, 2)
            );
    /**
     * Built in onCreate with a transparent background drawable, so only the popup's own content is
     * drawn.
     */
    public PopupWindow popupWindow;
    public Handler handler;
    /**
     * Built by LazyServiceProvider with this activity and 0 on the first getValue call; onCreate
     * sets it on the RecyclerView and then assigns its itemListener, and both reads get the same
     * instance.
     */
    public final Lazy adapter =
            Assertions.lazy(new LazyServiceProvider(this, 0));
    /**
     * Built in onCreate from the inflated activity_parent_control root and its ten views; later
     * reads in onCreate are re-checked for null.
     */
    public LocalDataStore binding;
    /**
     * Holds the separately inflated timer popup root and its count-down text; set in onCreate
     * right after the main content view.
     */
    public ImageButtonBinding timerPopupBinding;
    public final RefreshCallback refreshCallback =
            new RefreshCallback(6, this);
    /**
     * Resolved on its first use in onCreate, which starts ParentModeService on every creation,
     * with or without saved state.
     */
    public final Lazy serviceStarter =
            Assertions.lazy(new LazyServiceProvider(this, 1));
    /**
     * One receiver instance is created with the activity; it is the object registered in onResume.
     */
    public final CountDownListener countDownListener =
            new CountDownListener(11, this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent; missingId is updated before each nested lookup, so the first
        // absent view is the one named in the exception after the nest.
        View root = getLayoutInflater().inflate(R.layout.activity_parent_control, null, false);
        // Id of the view being looked up; reported if that view is missing.
        int missingId = R.id.adLayout;
        FrameLayout adFrame = (FrameLayout) ViewBindings.findChildViewById(root, R.id.adLayout);
        if (adFrame != null) {
            missingId = R.id.appsRecycler;
            RecyclerView appsList = (RecyclerView) ViewBindings.findChildViewById(root, R.id.appsRecycler);
            if (appsList != null) {
                missingId = R.id.bottomLayout;
                ConstraintLayout bottomLayout = (ConstraintLayout) ViewBindings.findChildViewById(root,
                        R.id.bottomLayout);
                if (bottomLayout != null) {
                    missingId = R.id.btnAlert;
                    LinearLayout alertButton = (LinearLayout) ViewBindings.findChildViewById(root, R.id.btnAlert);
                    if (alertButton != null) {
                        missingId = R.id.btnExit;
                        LinearLayout exitButton = (LinearLayout) ViewBindings.findChildViewById(root, R.id.btnExit);
                        if (exitButton != null) {
                            missingId = R.id.btnHome;
                            LinearLayout homeButton = (LinearLayout) ViewBindings.findChildViewById(root, R.id.btnHome);
                            if (homeButton != null) {
                                missingId = R.id.btnTimer;
                                LinearLayout timerButton = (LinearLayout) ViewBindings.findChildViewById(root,
                                        R.id.btnTimer);
                                if (timerButton != null) {
                                    missingId = R.id.contentLayout;
                                    LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(root,
                                            R.id.contentLayout);
                                    if (contentLayout != null) {
                                        missingId = R.id.tvEmpty;
                                        TextView emptyText = (TextView) ViewBindings.findChildViewById(root,
                                                R.id.tvEmpty);
                                        if (emptyText != null) {
                                            missingId = R.id.tvTitle;
                                            TextView titleText = (TextView) ViewBindings.findChildViewById(root,
                                                    R.id.tvTitle);
                                            if (titleText != null) {
                                                // Reached only when all ten views were found; the
                                                // root must be a RelativeLayout here or the cast
                                                // throws.
                                                LocalDataStore b = new LocalDataStore((RelativeLayout) root, adFrame,
                                                        appsList, bottomLayout, alertButton, exitButton, homeButton,
                                                        timerButton, contentLayout, emptyText, titleText);
                                                binding = b;
                                                setContentView((RelativeLayout) b.database);
                                                // The popup layout has its own single required view,
                                                // so a missing tvCountDown throws here at once
                                                // instead of going through the main chain's
                                                // missingId.
                                                View popupRoot = getLayoutInflater()
                                                        .inflate(R.layout.timer_popup_layout, null, false);
                                                TextView countDownText = (TextView) ViewBindings.findChildViewById(
                                                        popupRoot, R.id.tvCountDown);
                                                if (countDownText == null) {
                                                    String resourceName = popupRoot.getResources()
                                                            .getResourceName(R.id.tvCountDown);
                                                    throw new NullPointerException("Missing required view with ID: "
                                                            .concat(resourceName));
                                                }
                                                // The popup root must be a ConstraintLayout or the
                                                // cast throws; the binding receives it with 21 and
                                                // the count-down text.
                                                ImageButtonBinding timerPopupBinding =
                                                        new ImageButtonBinding(
                                                                (ConstraintLayout) popupRoot, 21, countDownText);
                                                this.timerPopupBinding = timerPopupBinding;
                                                {
                                                    // The banner is allowed only when the
                                                    // childModeNative flag is on and the user is not
                                                    // premium. The flag result is passed to
                                                    // BannerAds.loadBanner either way.
                                                    boolean b2 = getAdConfig().cache.childModeNative && !isPremium();
                                                    // The ad frame is checked non-null under the
                                                    // binding.adLayout label, then passed to
                                                    // BannerAds.loadBanner with the childModeNative
                                                    // string from the ad settings.
                                                    LocalDataStore binding = this.binding;
                                                    if (binding != null) {
                                                        FrameLayout adLayout = (FrameLayout) binding.pending;
                                                        Assertions.checkNotNullValue(adLayout, "binding.adLayout");
                                                        BannerAds.loadBanner(
                                                                b2,
                                                                adLayout,
                                                                (String) getAdConfig().settings.childModeNative,
                                                                this, null);
                                                        // Created with this activity as context and stored
                                                        // in the field before the background is set.
                                                        PopupWindow popupWindow = new PopupWindow(this);
                                                        this.popupWindow = popupWindow;
                                                        popupWindow.setBackgroundDrawable(
                                                                ContextCompat.getDrawable(
                                                                        this, android.R.color.transparent));
                                                        // Runs only when there is no saved state, so a
                                                        // recreated activity does not fetch again into the
                                                        // view model that survived.
                                                        if (savedInstanceState == null) {
                                                            BrowserListViewModel viewModel =
                                                                    (BrowserListViewModel) this.viewModel.getValue();
                                                            // EmptyCoroutineContext adds nothing to the scope,
                                                            // so ListFetcher runs on viewModelScope's
                                                            // main-thread dispatcher, unlike the IO launch used
                                                            // for the bookmark refresh, and is cancelled when
                                                            // the view model is cleared.
                                                            BuildersKt.launch(
                                                                    ViewModelKt.getViewModelScope(viewModel),
                                                                    EmptyCoroutineContext.INSTANCE,
                                                                    CoroutineStart.DEFAULT,
                                                                    new ListFetcher(viewModel, null)
                                                            );
                                                        }
                                                        ((ServiceController) this.serviceStarter.getValue())
                                                                .startService(
                                                                        ParentModeService.class);
                                                        {
                                                            LocalDataStore binding1 = this.binding;
                                                            if (binding1 != null) {
                                                                RecyclerView appsRecycler = (RecyclerView) binding1.queue;
                                                                // Lays out the adapter's items four per row; the
                                                                // adapter read here is the same instance whose
                                                                // itemListener is set next, a ChildControlFunction
                                                                // built with this activity and 0.
                                                                appsRecycler.setLayoutManager(new GridLayoutManager(
                                                                        this, 4));
                                                                appsRecycler.setAdapter(
                                                                        (SettingsRepository) this.adapter.getValue());
                                                                ((SettingsRepository) this.adapter.getValue()).itemListener =
                                                                        new ChildControlFunction(this, 0);
                                                                // Of the four click targets taken from the binding,
                                                                // one gets an EmptyClickListener and the other three
                                                                // get ChildControlClickListener objects built with
                                                                // this activity and 0, 1 or 2.
                                                                LocalDataStore binding2 = this.binding;
                                                                if (binding2 != null) {
                                                                    ((LinearLayout) binding2.dispatchers)
                                                                            .setOnClickListener(new EmptyClickListener());
                                                                    ((LinearLayout) binding2.cache).setOnClickListener(
                                                                            new ChildControlClickListener(this, 0));
                                                                    ((LinearLayout) binding2.network).setOnClickListener(
                                                                            new ChildControlClickListener(this, 1));
                                                                    ((LinearLayout) binding2.cacheDispatcher)
                                                                            .setOnClickListener(
                                                                                    new ChildControlClickListener(this, 2));
                                                                    // Normal end of setup; the throws that follow run
                                                                    // only if a binding read finds null.
                                                                    return;
                                                                }
                                                                Assertions.throwUninitialized("binding");
                                                                throw null;
                                                            }
                                                            else{
                                                                Assertions.throwUninitialized("binding");
                                                                throw null;
                                                            }
                                                        }
                                                    }
                                                    Assertions.throwUninitialized("binding");
                                                    throw null;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if btnHome is absent, the lookups from adLayout through btnExit succeeded,
        // missingId was last set to R.id.btnHome, and the message ends with that resource's full
        // name.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Registration is repeated on each resume, and the filter matches only the countDown action,
     * so other local broadcasts never reach countDownListener.
     */
    @Override
    public final void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter("countDown");
        // Registers the count-down receiver with the shared local broadcast manager, which is
        // built from the application context, so it does not keep this activity alive.
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(countDownListener, intentFilter);
    }

    /**
     * With this activity as owner, LiveData delivers the latest entriesView value, if there is
     * one, once the activity is started, and later changes while it stays active, to a
     * ChildControlFunction built with 1.
     */
    @Override
    public final void onStart() {
        super.onStart();
        LiveData observer = ((BrowserListViewModel) this.viewModel.getValue()).entriesView;
        ChildControlFunction childControlFunction = new ChildControlFunction(this, 1);
        observer.observe(this, new FunctionObserver(1, childControlFunction));
    }

    /**
     * Back never leaves this screen: super is not called, and i3_2.s receives this activity and
     * the you_can_t_get_exit string instead.
     */
    @Override
    public final void onBackPressed() {
        i3_2.s(this, getString(
                R.string.you_can_t_get_exit));
    }

}
