package app.billing;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.prefs.PreferenceStore;
import billingclient.BillingClientImpl;

import com.miribex.control.kids.control.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * The app's billing code on the Play Billing stand-in: connected as the app connects, the store
 * offers no product and reports no purchase; only a purchase the test delivers makes premium.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BillingStandInTest {
    @After
    public void stopServiceLocator() {
        GlobalContext.INSTANCE.stopKoin();
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final PreferenceStore store = new PreferenceStore(app);
    private final BillingManager manager = new BillingManager(app, store);

    /** Connects as MyApplication (purchase query) and then PremiumActivity (product query) do. */
    private void connect() throws InterruptedException {
        manager.billingClient = new BillingClientImpl(app, manager.updateProcessor);
        manager.billingClient.startConnection(new BillingSetupListener(manager, 1));
        manager.billingClient = new BillingClientImpl(app, manager.updateProcessor);
        manager.billingClient.startConnection(new BillingSetupListener(manager, 0));
        // Both queries run in coroutines: wait for the purchase query's IS_PREMIUM and the
        // product query's "Empty".
        for (int i = 0; i < 500 && !(store.prefs.contains("IS_PREMIUM") && productQueryDone()); i++) {
            Thread.sleep(10);
        }
        assertTrue(store.prefs.contains("IS_PREMIUM") && productQueryDone());
    }

    private static boolean productQueryDone() {
        return ShadowLog.getLogsForTag("afasas").stream().anyMatch(log -> "Empty".equals(log.msg));
    }

    @Test
    public void storeOffersNoProductAndReportsNoPurchase() throws Exception {
        connect();
        assertTrue(manager.billingClient.isReady());
        assertTrue(manager.purchases.isEmpty());
        assertFalse(new PreferenceStore(app).prefs.getBoolean("IS_PREMIUM", true));
    }

    @Test
    public void purchaseDeliveredByTheTestSetsPremium() throws Exception {
        connect();
        manager.billingClient.deliverTestPurchase(app.getString(R.string.pmonth));
        assertTrue(new PreferenceStore(app).prefs.getBoolean("IS_PREMIUM", false));
    }
}
