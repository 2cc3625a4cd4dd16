/*
 * Builds the Koin module that CallbackHandler mode 4 installs. Preferences, services, billing,
 * ads, system services, the Room database and the item store are singletons. Adapters, view models
 * and InternetRestrictionConfig are factories, so each request gets a new instance.
 */
package app.di

import android.app.NotificationManager
import android.content.Context
import android.view.WindowManager
import androidx.room.Room
import app.adapters.AppsListAdapter
import app.adapters.BlockContentAdapter
import app.adapters.HomeButtonAdapter
import app.adapters.KidsSummaryAdapter
import app.adapters.LanguageAdapter
import app.adapters.SettingsRepository
import app.adapters.WifiRestrictionAdapter
import app.billing.BillingManager
import app.core2.ComponentRegistry
import app.flow.BookmarkViewModel
import app.flow.BrowserDataViewModel
import app.flow.BrowserListViewModel
import app.flow.PageStateViewModel
import app.prefs.PreferenceStore
import app.service.AdConfig
import app.service.InternetRestrictionConfig
import app.service.ServiceController
import app.store.ItemStore
import com.miribex.control.kids.control.database.DataBaseUtil
import org.koin.dsl.module

/** Everything the screens and services ask the service locator for (LazyServiceProvider, ViewModelLazy). */
fun appModule(context: Context) = module {
    single { PreferenceStore(context) }
    single { ServiceController(context) }
    // get() fills BillingManager's second argument from the container by its parameter type.
    single { BillingManager(context, get()) }
    single { AdConfig(context, ComponentRegistry(context)) }
    single { context.getSystemService(NotificationManager::class.java) }
    single { context.getSystemService(WindowManager::class.java) }
    // Being a single, the database is built once, on first request, and every screen and service
    // shares that one kids_control.db instance.
    single { Room.databaseBuilder(context, DataBaseUtil::class.java, "kids_control.db").build() }
    single { ItemStore(context) }
    // Each InternetRestrictionConfig is new, but any single it receives through get() is the
    // shared one.
    factory { InternetRestrictionConfig(context, get()) }
    factory { SettingsRepository(context) }
    factory { LanguageAdapter(context) }
    factory { KidsSummaryAdapter(context) }
    factory { HomeButtonAdapter(context) }
    factory { AppsListAdapter(context) }
    factory { BlockContentAdapter(context) }
    factory { app.adapters.DashboardAdapter(context) }
    factory { WifiRestrictionAdapter(context) }
    // View models are factories here, so two requests produce two separate instances that share no
    // state of their own.
    factory { BookmarkViewModel(get()) }
    factory { PageStateViewModel() }
    factory { BrowserListViewModel(get()) }
    factory { BrowserDataViewModel(get(), get()) }
}
