package com.miribex.control.kids.control.appclass;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import app.billing.BillingManager;
import app.billing.BillingSetupListener;
import app.billing.PurchaseProcessor;

import billingclient.BillingConnection;

import app.callbacks.CallbackHandler;

import checks.Assertions;

import collections.ListUtils;

import com.codex.googleadssdk.openAd.OpenApp;
import com.google.android.gms.internal.ads.ik;
import com.miribex.control.kids.control.R;

import compat.VersionGuard;

import global.GlobalContext;

import app.handlers.LazyServiceProvider;

import java.util.List;

import app.core2.ImmutableListFactory;

import notifications.NotificationChannels;

import app.service.AdConfig;

import startup.KoinAppBuilder;

import values.LazyValue;

/**
 * Application entry point. onCreate starts the Koin container, then registers notification
 * channels, then opens the billing connection, then sets up the app-open ad, in that order.
 */
public final class MyApplication extends Application {

    /**
     * These values are resolved on first getValue, not at construction. In onCreate that happens
     * only after the Koin application has been started.
     */
    public final LazyValue<BillingManager> billingClient = Assertions.lazy(new LazyServiceProvider(this, 6));
    public final LazyValue<AdConfig> appOpenAd = Assertions.lazy(new LazyServiceProvider(this, 7));

    public final LazyValue<NotificationManager> notificationManager;

    public MyApplication(){
        Assertions.lazy(new LazyServiceProvider(this, 8));
        notificationManager = Assertions.lazy(new LazyServiceProvider(this, 9));
    }

    @Override
    public final void onCreate(){
        try {
            super.onCreate();
            CallbackHandler callbackHandler = new CallbackHandler(4, this);

            // The lock and the instance check make a second start throw instead of replacing the
            // running container. The instance is published before the callback configures the
            // builder.
            synchronized (GlobalContext.LOCK) {
                KoinAppBuilder koinAppBuilder = new KoinAppBuilder();
                if (GlobalContext.instance != null) {
                    throw new ik("A Koin Application has already been started", 5);
                }
                GlobalContext.instance = koinAppBuilder.koin;
                callbackHandler.invoke(koinAppBuilder);
                koinAppBuilder.complete();
            }

            // createNotificationChannels exists only from API 26. On older devices no channels are
            // created and this block is skipped.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel[] channels = new NotificationChannel[3];
                VersionGuard.ensureApi();
                channels[0] = NotificationChannels.createDefaultChannel();
                VersionGuard.ensureApi();
                channels[1] = NotificationChannels.createAlertChannel();
                VersionGuard.ensureApi();
                channels[2] = NotificationChannels.createServiceChannel();
                List channelList = ImmutableListFactory.fromArray(channels);
                NotificationManager manager = notificationManager.getValue();
                manager.createNotificationChannels(channelList);
            }

            BillingManager manager = billingClient.getValue();
            Log.d("asdas","Connecting");
            Context context = manager.context;
            PurchaseProcessor purchasesListener = manager.purchasesListener;
            // Both values are checked before any connection is built. A missing one makes onCreate
            // fail with IllegalArgumentException.
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            if (purchasesListener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            manager.billingClient = purchasesListener != null
                    ? new BillingConnection(context, purchasesListener)
                    : new BillingConnection(context);
            Log.d("asdas","Connection done");
            try {
                BillingConnection connection = manager.billingClient;
                if (connection != null) {
                    connection.connect(new BillingSetupListener(manager, 1));
                }
            } catch (Exception ignored) {
                // Failures while starting the billing connection are ignored.
            }

            // The app-open ad unit id is read from the app_open string resource through the
            // context that AdConfig holds.
            String appOpenId = ((Context) appOpenAd.getValue().contextHolder.value).getString(R.string.app_open);
            Assertions.checkNotNullExpressionValue(appOpenId, "context.getString(R.string.app_open)");
            String openAd = (String) ListUtils.first(ImmutableListFactory.of(appOpenId));
            new OpenApp(this, openAd);
        } catch (Throwable thrown) {
            // Any failure, checked exceptions included, leaves onCreate unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
