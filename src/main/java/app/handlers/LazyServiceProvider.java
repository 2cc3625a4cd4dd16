/*
 * Resolves one dependency from the Koin scope tied to a component, and only when get() is called.
 * The constructor just stores the callbacks and an index. get() switches on the index and asks
 * AndroidKoinScopeExtKt.getKoinScope(callbacks) for the Kotlin class of one type, passing null for
 * both the qualifier and the parameters. Several indices resolve the same type: 1, 3 and 5 all ask
 * for ServiceController, and 8, 10, 22 and 24 all ask for PreferenceStore. Editing one of these
 * cases therefore does not change its twins.
 */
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
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;

/**
 * Each instance defers a call chosen by index until get() runs; the callbacks are used only then,
 * not at construction.
 */
public final class LazyServiceProvider extends Lambda<Object> implements Provider {

    /**
     * Stored as given and read only inside get(). Each get() call looks the scope up from it
     * again; the scope is never cached in a field.
     */
    public final ComponentCallbacks callbacks;
    /**
     * Fixed at construction and matched in get(): 0 to 24 have their own cases, and any other value,
     * including negatives, takes the default.
     */
    public final int index;


    public LazyServiceProvider(ComponentCallbacks callbacks, int index) {
        // Passes an arity of 0 to Lambda, which matches get() taking no arguments.
        super(0);
        this.index = index;
        this.callbacks = callbacks;

    }

    /**
     * Nothing is kept between calls. Each call repeats both the scope lookup and the Koin
     * resolution, and returns whatever instance Koin hands back for that type at that moment.
     */
    @Override
    public final Object get() {
        ComponentCallbacks callbacks = this.callbacks;
        int index = this.index;

        // Example: indices 9 and 20 both resolve NotificationManager. Index 25 or -1 falls to the
        // default and yields AdConfig, the same type that cases 7 and 11 return.
        switch (index) {
            case 0:
                return AndroidKoinScopeExtKt.getKoinScope(callbacks)
                        .get(Reflection.getOrCreateKotlinClass(SettingsRepository.class), null, null);

            case 1:
                return AndroidKoinScopeExtKt.getKoinScope(callbacks)
                        .get(Reflection.getOrCreateKotlinClass(ServiceController.class), null, null);

            case 2:
                return AndroidKoinScopeExtKt.getKoinScope(callbacks)
                        .get(Reflection.getOrCreateKotlinClass(LanguageAdapter.class), null, null);

            case 3:
                return AndroidKoinScopeExtKt.getKoinScope(callbacks)
                        .get(Reflection.getOrCreateKotlinClass(ServiceController.class), null, null);

            case 4:
                return AndroidKoinScopeExtKt.getKoinScope(callbacks)
                        .get(Reflection.getOrCreateKotlinClass(BillingManager.class), null, null);

            case 5:
                return AndroidKoinScopeExtKt.getKoinScope(callbacks)
                        .get(Reflection.getOrCreateKotlinClass(ServiceController.class), null, null);

            case 6:
                return AndroidKoinScopeExtKt.getKoinScope(callbacks)
                        .get(Reflection.getOrCreateKotlinClass(BillingManager.class), null, null);

            case 7:
                return AndroidKoinScopeExtKt.getKoinScope(callbacks)
                        .get(Reflection.getOrCreateKotlinClass(AdConfig.class), null, null);

            case 8:
                return AndroidKoinScopeExtKt.getKoinScope(callbacks)
                        .get(Reflection.getOrCreateKotlinClass(PreferenceStore.class), null, null);

            case 9:
                return AndroidKoinScopeExtKt.getKoinScope(callbacks)
                        .get(Reflection.getOrCreateKotlinClass(NotificationManager.class), null, null);

            case 10:
                return AndroidKoinScopeExtKt.getKoinScope(callbacks)
                        .get(Reflection.getOrCreateKotlinClass(PreferenceStore.class), null, null);

            case 11:
                return AndroidKoinScopeExtKt.getKoinScope(callbacks)
                        .get(Reflection.getOrCreateKotlinClass(AdConfig.class), null, null);

            case 12:
                return AndroidKoinScopeExtKt.getKoinScope(callbacks)
                        .get(Reflection.getOrCreateKotlinClass(KidsSummaryAdapter.class), null, null);

            case 13:
                return AndroidKoinScopeExtKt.getKoinScope(callbacks).get(Reflection.getOrCreateKotlinClass(DashboardAdapter.class), null, null);

            case 14:
                return AndroidKoinScopeExtKt.getKoinScope(callbacks).get(Reflection.getOrCreateKotlinClass(HomeButtonAdapter.class), null, null);

            case 15:
                return AndroidKoinScopeExtKt.getKoinScope(callbacks).get(Reflection.getOrCreateKotlinClass(AppsListAdapter.class), null, null);

            case 16:
                return AndroidKoinScopeExtKt.getKoinScope(callbacks).get(Reflection.getOrCreateKotlinClass(BlockContentAdapter.class), null, null);

            case 17:
                return AndroidKoinScopeExtKt.getKoinScope(callbacks).get(Reflection.getOrCreateKotlinClass(WifiRestrictionAdapter.class), null, null);

            case 18:
                return AndroidKoinScopeExtKt.getKoinScope(callbacks).get(Reflection.getOrCreateKotlinClass(InternetRestrictionConfig.class), null, null);

            case 19:
                // Cases 19 and 21 both request DataBaseUtil, and 23 is the only case that requests
                // WindowManager.
                return AndroidKoinScopeExtKt.getKoinScope(callbacks).get(Reflection.getOrCreateKotlinClass(DataBaseUtil.class), null, null);

            case 20:
                return AndroidKoinScopeExtKt.getKoinScope(callbacks).get(Reflection.getOrCreateKotlinClass(NotificationManager.class), null, null);

            case 21:
                return AndroidKoinScopeExtKt.getKoinScope(callbacks).get(Reflection.getOrCreateKotlinClass(DataBaseUtil.class), null, null);

            case 22:
                return AndroidKoinScopeExtKt.getKoinScope(callbacks).get(Reflection.getOrCreateKotlinClass(PreferenceStore.class), null, null);

            case 23:
                return AndroidKoinScopeExtKt.getKoinScope(callbacks).get(Reflection.getOrCreateKotlinClass(WindowManager.class), null, null);

            case 24:
                return AndroidKoinScopeExtKt.getKoinScope(callbacks).get(Reflection.getOrCreateKotlinClass(PreferenceStore.class), null, null);

            // Returns AdConfig instead of throwing, so an index outside 0 to 24 yields an AdConfig
            // rather than an error.
            default:
                return AndroidKoinScopeExtKt.getKoinScope(callbacks).get(Reflection.getOrCreateKotlinClass(AdConfig.class), null, null);
        }
    }
}
