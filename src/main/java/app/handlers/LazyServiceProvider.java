package app.handlers;

import android.app.NotificationManager;
import android.content.ComponentCallbacks;
import android.view.WindowManager;

import app.adapters.AppsListAdapter;
import app.adapters.BlockContentAdapter;
import app.adapters.DashboardAdapter;
import app.adapters.HomeButtonAdapter;
import app.adapters.KidsSummaryAdapter;
import app.adapters.LanguageAdapter;
import app.adapters.SettingsRepository;
import app.adapters.WifiRestrictionAdapter;
import app.billing.BillingManager;
import app.service.AdConfig;
import app.service.InternetRestrictionConfig;
import app.service.ServiceController;
import app.prefs.PreferenceStore;

import com.miribex.control.kids.control.database.DataBaseUtil;

import app.core.callback.Provider;
import app.core2.z_2;
import kotlin.jvm.internal.Lambda;
import u9.l_2;

/**
 * Each instance defers a call chosen by index until get() runs; the callbacks are used only then,
 * not at construction.
 */
public final class LazyServiceProvider extends Lambda<Object> implements Provider {

    public final ComponentCallbacks callbacks;
    /**
     * Fixed at construction and matched in get(): 0 to 24 have their own cases, and any other value,
     * including negatives, takes the default.
     */
    public final int index;


    public LazyServiceProvider(ComponentCallbacks callbacks, int index) {
        super(0);
        this.index = index;
        this.callbacks = callbacks;

    }

    @Override
    public final Object get() {
        ComponentCallbacks callbacks = this.callbacks;
        int index = this.index;

        // Cases match by number, so reordering or removing one changes what an existing index
        // returns. Several indices pass the same class (1, 3 and 5; 4 and 6; 7, 11 and default; 8,
        // 10, 22 and 24; 9 and 20; 19 and 21), so different indices do not mean different results.
        switch (index) {
            case 0:
                return z_2.k(callbacks)
                        .a(null, l_2.a(SettingsRepository.class), null);

            case 1:
                return z_2.k(callbacks)
                        .a(null, l_2.a(ServiceController.class), null);

            case 2:
                return z_2.k(callbacks)
                        .a(null, l_2.a(LanguageAdapter.class), null);

            case 3:
                return z_2.k(callbacks)
                        .a(null, l_2.a(ServiceController.class), null);

            case 4:
                return z_2.k(callbacks)
                        .a(null, l_2.a(BillingManager.class), null);

            case 5:
                return z_2.k(callbacks)
                        .a(null, l_2.a(ServiceController.class), null);

            case 6:
                return z_2.k(callbacks)
                        .a(null, l_2.a(BillingManager.class), null);

            case 7:
                return z_2.k(callbacks)
                        .a(null, l_2.a(AdConfig.class), null);

            case 8:
                return z_2.k(callbacks)
                        .a(null, l_2.a(PreferenceStore.class), null);

            case 9:
                return z_2.k(callbacks)
                        .a(null, l_2.a(NotificationManager.class), null);

            case 10:
                return z_2.k(callbacks)
                        .a(null, l_2.a(PreferenceStore.class), null);

            case 11:
                return z_2.k(callbacks)
                        .a(null, l_2.a(AdConfig.class), null);

            case 12:
                return z_2.k(callbacks)
                        .a(null, l_2.a(KidsSummaryAdapter.class), null);

            case 13:
                return z_2.k(callbacks).a(null, l_2.a(DashboardAdapter.class), null);

            case 14:
                return z_2.k(callbacks).a(null, l_2.a(HomeButtonAdapter.class), null);

            case 15:
                return z_2.k(callbacks).a(null, l_2.a(AppsListAdapter.class), null);

            case 16:
                return z_2.k(callbacks).a(null, l_2.a(BlockContentAdapter.class), null);

            case 17:
                return z_2.k(callbacks).a(null, l_2.a(WifiRestrictionAdapter.class), null);

            case 18:
                return z_2.k(callbacks).a(null, l_2.a(InternetRestrictionConfig.class), null);

            case 19:
                return z_2.k(callbacks).a(null, l_2.a(DataBaseUtil.class), null);

            case 20:
                return z_2.k(callbacks).a(null, l_2.a(NotificationManager.class), null);

            case 21:
                return z_2.k(callbacks).a(null, l_2.a(DataBaseUtil.class), null);

            case 22:
                return z_2.k(callbacks).a(null, l_2.a(PreferenceStore.class), null);

            case 23:
                return z_2.k(callbacks).a(null, l_2.a(WindowManager.class), null);

            case 24:
                return z_2.k(callbacks).a(null, l_2.a(PreferenceStore.class), null);

            // Reached for 25 and above or any negative index; it passes AdConfig, the same class
            // as cases 7 and 11.
            default:
                return z_2.k(callbacks).a(null, l_2.a(AdConfig.class), null);
        }
    }
}
