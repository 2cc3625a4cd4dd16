/*
 * Checks the work done when the application starts, the splash's routing and the premium screen's
 * purchase path. Each splashRoute() call builds a new splash, advances the clock past its delay
 * and returns the intent it started. Between calls the test writes values through the
 * Koin-provided PreferenceStore and sees the route change. Routing as traced here: first run goes
 * to the language screen, no PIN to PIN creation, and no accepted policy to the policy. With all
 * three stored the route is the PIN check, or the child-mode screen while ParentModeService is
 * reported as running.
 */
package com.miribex.control.kids.control.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.miribex.control.kids.control.R;
import com.miribex.control.kids.control.services.ParentModeService;

import java.util.List;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.billing.BillingManager;
import app.prefs.PreferenceStore;

/** The start through MyApplication and the splash, and the premium screen on the billing stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Resolved at construction, after the application has started Koin; the splash routes change
     * after each write through it, so it holds the values the splash reads.
     */
    private final PreferenceStore store = KoinJavaComponent.get(PreferenceStore.class);

    @After
    public void tearDown() {
        GlobalContext.INSTANCE.stopKoin();
    }

    /** The activity the splash opens after its delay, with the stored values as they are now. */
    private Intent splashRoute() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Three seconds of the paused clock covers the splash's delay before it starts the next
        // screen.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void startMakesTheChannelsAndTheSplashRoutesByWhatIsStored() {
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // The three notification channels exist before any activity runs, so the application's
        // start created them.
        for (String channel : List.of("ChildMode", "TimeOut", "InternetRestriction")) {
            assertNotNull(notifications.getNotificationChannel(channel));
        }

        Intent first = splashRoute();
        assertEquals(LanguageActivity.class.getName(), first.getComponent().getClassName());
        assertEquals(1, first.getIntExtra("from", 0));

        store.putBoolean("isFirstTime", false);
        Intent noPin = splashRoute();
        assertEquals(PinCreationActivity.class.getName(), noPin.getComponent().getClassName());
        assertFalse(noPin.hasExtra("from"));

        store.putString("PIN", "[1, 2, 3, 4]");
        Intent policy = splashRoute();
        assertEquals(PrivacyPolicy.class.getName(), policy.getComponent().getClassName());
        assertEquals(1, policy.getIntExtra("from", 0));

        store.putBoolean("isAccept", true);
        Intent check = splashRoute();
        assertEquals(PinCreationActivity.class.getName(), check.getComponent().getClassName());
        assertEquals(3, check.getIntExtra("from", 0));

        // While the parent-mode service runs, the splash goes straight back to child mode.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, ParentModeService.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(List.of(running));
        assertEquals(ChildControlActivity.class.getName(), splashRoute().getComponent().getClassName());
    }

    @Test
    public void premiumOffersNoProductAndOnlyATestPurchaseMakesPremium() throws Exception {
        PremiumActivity activity = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        // The purchase query that MyApplication starts stores IS_PREMIUM from the store's answer.
        for (int i = 0; i < 500 && !store.prefs.contains("IS_PREMIUM"); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // With no product offered, Purchase neither closes the screen nor makes the user premium.
        activity.findViewById(R.id.btnPurchase).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(activity.isFinishing());
        assertFalse(activity.isPremium());

        BillingManager manager = KoinJavaComponent.get(BillingManager.class);
        // A purchase delivered for the monthly product id makes isPremium true at once, without
        // idling the looper.
        manager.billingClient.deliverTestPurchase(app.getString(R.string.pmonth));
        assertTrue(activity.isPremium());

        activity.findViewById(R.id.btnClose).performClick();
        assertTrue(activity.isFinishing());
    }
}
