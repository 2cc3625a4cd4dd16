/*
 * Starts the application-wide services once per process in onCreate. Koin is started under a lock
 * and configured through a CallbackHandler, then eager instances are created. After that, three
 * notification channels are registered on API 26 and above. Next, the BillingManager's client is
 * built from its own context and purchase listener, and its connection is started. Last, an
 * OpenApp is created with the app-open ad ID read from resources. The lazy fields are resolved
 * only in onCreate, after Koin is running, and any throwable from these steps leaves onCreate as
 * it is.
 */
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

import billingclient.BillingClientImpl;

import app.callbacks.CallbackHandler;

import checks.Assertions;

import kotlin.collections.CollectionsKt;

import com.codex.googleadssdk.openAd.OpenApp;
import org.koin.core.KoinApplication;
import com.miribex.control.kids.control.R;

import org.koin.core.context.GlobalContext;

import app.handlers.LazyServiceProvider;

import java.util.List;


import notifications.NotificationChannels;

import app.service.AdConfig;

import org.koin.core.error.KoinAppAlreadyStartedException;

import kotlin.Lazy;

public final class MyApplication extends Application {

    /**
     * Each lazy resolves its value on the first getValue call. onCreate reads billingClient and
     * appOpenAd only after Koin has started, so the order of steps in onCreate matters if these
     * are moved.
     */
    public final Lazy<BillingManager> billingClient = Assertions.lazy(new LazyServiceProvider(this, 6));
    public final Lazy<AdConfig> appOpenAd = Assertions.lazy(new LazyServiceProvider(this, 7));

    public final Lazy<NotificationManager> notificationManager;

    public MyApplication(){
        Assertions.lazy(new LazyServiceProvider(this, 8));
        // notificationManager is assigned here rather than at declaration, and it is read only
        // inside onCreate's API 26+ branch.
        notificationManager = Assertions.lazy(new LazyServiceProvider(this, 9));
    }

    @Override
    public final void onCreate(){
        try {
            super.onCreate();
            CallbackHandler callbackHandler = new CallbackHandler(4, this);

            // Locking on GlobalContext makes the null check and the start one atomic step, so two
            // racing starts cannot both pass. A second start throws KoinAppAlreadyStartedException
            // instead of replacing the running instance.
            synchronized (GlobalContext.INSTANCE) {
                KoinApplication koinAppBuilder = KoinApplication.Companion.init();
                if (GlobalContext.INSTANCE.getOrNull() != null) {
                    throw new KoinAppAlreadyStartedException("A Koin Application has already been started");
                }
                GlobalContext.INSTANCE.startKoin(koinAppBuilder);
                // The builder reaches the CallbackHandler after it is registered globally but
                // before createEagerInstances, so whatever the handler adds is in place when the
                // eager instances are built.
                callbackHandler.invoke(koinAppBuilder);
                koinAppBuilder.createEagerInstances();
            }

            // Notification channels exist only from API 26 (O). Below that, the block is skipped
            // and notificationManager is never resolved.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel[] channels = new NotificationChannel[3];
                channels[0] = NotificationChannels.createDefaultChannel();
                channels[1] = NotificationChannels.createAlertChannel();
                channels[2] = NotificationChannels.createServiceChannel();
                List channelList = CollectionsKt.listOf(channels);
                NotificationManager manager = notificationManager.getValue();
                manager.createNotificationChannels(channelList);
            }

            BillingManager manager = billingClient.getValue();
            Log.d("asdas","Connecting");
            Context context = manager.context;
            PurchaseProcessor purchasesListener = manager.updateProcessor;
            // Both checks run before any client is built. A BillingManager missing its context or
            // purchase listener therefore stops onCreate with IllegalArgumentException, and
            // manager.billingClient stays unset.
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            if (purchasesListener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            manager.billingClient = purchasesListener != null
                    ? new BillingClientImpl(context, purchasesListener)
                    : new BillingClientImpl(context);
            Log.d("asdas","Connection done");
            try {
                BillingClientImpl connection = manager.billingClient;
                if (connection != null) {
                    // The setup result goes to a BillingSetupListener built over the same manager,
                    // so that listener can act on the client stored just above.
                    connection.startConnection(new BillingSetupListener(manager, 1));
                }
            } catch (Exception ignored) {
                // Failures while starting the billing connection are ignored.
            }

            // The ad unit ID comes from the app_open string resource, read through the context
            // held in AdConfig's settings. Wrapping it in a one-element list and taking first
            // yields that same string.
            String appOpenId = ((Context) appOpenAd.getValue().settings.context).getString(R.string.app_open);
            Assertions.checkNotNullExpressionValue(appOpenId, "context.getString(R.string.app_open)");
            String openAd = CollectionsKt.first(CollectionsKt.listOf(appOpenId));
            new OpenApp(this, openAd);
        } catch (Throwable thrown) {
            // Checked exceptions leave onCreate without being wrapped, so a failure at any step
            // aborts application start with its original type.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
