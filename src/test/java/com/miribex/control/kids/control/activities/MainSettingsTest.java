/*
 * Drives the parent's main activity and the settings activity through Robolectric and checks where
 * each control leads. A destination is read in one of two ways: from the navigation controller
 * hosted in nav_hoster, or as the next started intent taken from the shadowed application. The
 * helpers start an activity or click a view and then idle the main looper for up to one second, so
 * navigation and posted work settle before each assertion. Koin's global context is stopped after
 * every test, so no container outlives the test that started it.
 */
package com.miribex.control.kids.control.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Process;
import android.provider.Settings;
import android.widget.TextView;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miribex.control.kids.control.CustomViews.ImageButtonView;
import com.miribex.control.kids.control.R;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

/** The parent's main screen (bottom bar, home tiles, Parent mode) and the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class MainSettingsTest {
    /**
     * The application Robolectric created for this test; its shadow keeps the queue of started
     * intents that next() takes from.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // Stops the Koin container started with the application, so the next test's application
        // can start its own without a clash.
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    private static <T extends Activity> T start(Class<T> type) {
        // setup() takes the activity from creation to resumed; the one-second idle then runs what
        // the screen posts while it starts, such as the first fragment transaction.
        T activity = Robolectric.buildActivity(type).setup().visible().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return activity;
    }

    private static void click(Activity activity, int id) {
        // performClick runs the listener at once; the idle afterwards runs whatever the listener
        // posted, so a navigation it triggers has finished before the caller asserts.
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private static int destination(Activity activity) {
        // The navigation graph's current destination id, compared with fragment ids such as
        // R.id.homeFragment.
        return Navigation.findNavController(activity, R.id.nav_hoster).getCurrentDestination().getId();
    }

    private String next() {
        // getNextStartedActivity removes the intent it returns, so each call sees the next start,
        // and null once none is left; next() reduces that to the class name or null.
        Intent intent = shadowOf(app).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void bottomBarAndHomeTiles() {
        MainActivity main = start(MainActivity.class);
        assertEquals(R.id.homeFragment, destination(main));
        RecyclerView grid = main.findViewById(R.id.homeButtonRecycler);
        // The home grid lays tiles out two per row over six adapter items, and the first tile's
        // title is the block_inp string.
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(6, grid.getAdapter().getItemCount());
        TextView firstTitle = grid.getChildAt(0).findViewById(R.id.tvButtonTitle);
        assertEquals(main.getString(R.string.block_inp), firstTitle.getText().toString());

        click(main, R.id.btnAccount);
        assertEquals(R.id.accountFragment, destination(main));
        click(main, R.id.btnHome);
        assertEquals(R.id.homeFragment, destination(main));

        // The last tile (kids activity summary) opens its feature; the feature's back returns home.
        grid = main.findViewById(R.id.homeButtonRecycler);
        // Position 5 is the last of the six tiles; scrolling first gives it a view holder, since
        // findViewHolderForAdapterPosition returns null for rows not laid out.
        grid.scrollToPosition(5);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        grid.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.mButton).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(R.id.kidsSummaryFragment, destination(main));
        click(main, R.id.btnBack);
        assertEquals(R.id.homeFragment, destination(main));

        // Premium and settings are separate activities rather than navigation destinations, so
        // they are checked through the started intent instead of destination().
        click(main, R.id.btnPremium);
        assertEquals(PremiumActivity.class.getName(), next());
        click(main, R.id.btnSettings);
        assertEquals(SettingActivity.class.getName(), next());
    }

    @Test
    public void parentModeAsksForUsageAccessThenOverlayThenPin() {
        MainActivity main = start(MainActivity.class);
        ShadowActivity shadow = shadowOf(main);
        AppOpsManager appOps = (AppOpsManager) main.getSystemService(Context.APP_OPS_SERVICE);
        // Usage stats access set to ignored and overlay permission set to off, so Parent mode
        // starts with neither granted.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(),
                main.getPackageName(), AppOpsManager.MODE_IGNORED);
        ShadowSettings.setCanDrawOverlays(false);

        // No settings screen to open: the message says so and nothing is started.
        shadowOf(app).checkActivities(true);
        click(main, R.id.btnParentMode);
        assertEquals(main.getString(R.string.device_not_support), ShadowToast.getTextOfLatestToast());
        assertNull(shadow.getNextStartedActivityForResult());
        // Turned off again so the following starts are recorded even though nothing resolves them.
        shadowOf(app).checkActivities(false);

        click(main, R.id.btnParentMode);
        Intent usage = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, usage.getAction());
        // Returning without granting asks for nothing more.
        shadow.receiveResult(usage, Activity.RESULT_CANCELED, null);
        assertNull(shadow.getNextStartedActivityForResult());

        click(main, R.id.btnParentMode);
        usage = shadow.getNextStartedActivityForResult().intent;
        // Usage access is granted before the result comes back, which makes the activity go on to
        // the overlay permission screen, addressed to this package's URI.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(),
                main.getPackageName(), AppOpsManager.MODE_ALLOWED);
        shadow.receiveResult(usage, Activity.RESULT_OK, null);
        Intent overlay = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.getAction());
        assertEquals("package:" + main.getPackageName(), overlay.getDataString());

        ShadowSettings.setCanDrawOverlays(true);
        shadow.receiveResult(overlay, Activity.RESULT_OK, null);
        // Once both are granted, the PIN screen opens with a plain start, not for a result, so it
        // is taken from the application's queue; from 2 is the extra this path sends.
        Intent pin = shadowOf(app).getNextStartedActivity();
        assertEquals(PinCreationActivity.class.getName(), pin.getComponent().getClassName());
        assertEquals(2, pin.getIntExtra("from", 0));

        // With both granted, the button goes straight to the PIN check.
        click(main, R.id.btnParentMode);
        assertEquals(2, shadowOf(app).getNextStartedActivity().getIntExtra("from", 0));
    }

    private void press(Activity activity, int id) {
        ((ImageButtonView) activity.findViewById(id)).binding.container.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void eachSettingsEntryStartsItsScreen() {
        SettingActivity setting = start(SettingActivity.class);
        String pkg = setting.getPackageName();
        press(setting, R.id.btnChangeLanguage);
        assertEquals(LanguageActivity.class.getName(), next());
        press(setting, R.id.btnPinCode);
        assertEquals(ChangePinActivity.class.getName(), next());
        press(setting, R.id.btnPrivacyPolicy);
        // Opened from settings the policy gets no from extra; OnboardingPinTest shows that without
        // it the accept and cancel buttons are hidden.
        Intent policy = shadowOf(app).getNextStartedActivity();
        assertEquals(PrivacyPolicy.class.getName(), policy.getComponent().getClassName());
        assertFalse(policy.hasExtra("from"));

        press(setting, R.id.btnRateUs);
        // Rate us opens the market link for this package, recorded here because activities are not
        // checked yet.
        assertEquals("market://details?id=" + pkg, shadowOf(app).getNextStartedActivity().getDataString());
        // Without a store app the web address opens instead.
        String web = "https://play.google.com/store/apps/details?id=" + pkg;
        // This resolve info is the only match for the web address, so once checkActivities is on,
        // a start of the market link fails while the web link resolves, which is the case More
        // apps is checked in.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        shadowOf(app).checkActivities(true);
        press(setting, R.id.btnMoreApps);
        assertEquals(web, shadowOf(app).getNextStartedActivity().getDataString());
        shadowOf(app).checkActivities(false);

        press(setting, R.id.btnShare);
        // Share sends a chooser wrapping an ACTION_SEND intent whose text is the same web store
        // address.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(web, share.getStringExtra(Intent.EXTRA_TEXT));

        click(setting, R.id.btnBack);
        // Back finishes the settings activity rather than navigating inside it.
        assertTrue(setting.isFinishing());
    }
}
