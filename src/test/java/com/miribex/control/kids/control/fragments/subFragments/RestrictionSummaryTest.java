/*
 * Robolectric tests that drive MainActivity as a parent would. A home-grid tile opens the
 * restriction or summary screen, and clicks toggle the icons and the master switch. The results
 * are read back from the restrictedApps and kidsSummaryTbl tables, from ShadowVpnBuilder's static
 * fields, and from Robolectric's records of started services, activities and toasts. Apps and rows
 * are set up before the screen opens, because the screen reads them as it loads. Work done off the
 * main thread is awaited by waitFor, which polls in real time while advancing the main looper.
 * tearDown stops Koin and clears the shadow's fields so no test sees another's state.
 */
package com.miribex.control.kids.control.fragments.subFragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.VpnService;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.miribex.control.kids.control.R;
import com.miribex.control.kids.control.activities.MainActivity;
import com.miribex.control.kids.control.database.DataBaseUtil;
import com.miribex.control.kids.control.services.InternetRestrictionService;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;
import org.robolectric.util.ReflectionHelpers;

import summary.DailyPage;
import summary.WeeklyPage;

/** Internet restriction (screen and VPN service) and the kids' activity summary, on the app's database. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RestrictionSummaryTest.ShadowVpnBuilder.class)
public class RestrictionSummaryTest {

    /**
     * Robolectric has no VPN and no package service behind the builder: apps are checked against
     * its PackageManager, and establish() records the apps the real builder was given and hands out
     * a tunnel that notes its closing.
     */
    @Implements(VpnService.Builder.class)
    public static class ShadowVpnBuilder {
        /**
         * Copy of the allowed-apps list from the latest establish(); it is null until then and is
         * reset by tearDown. It is volatile so that a write made on the thread that builds the
         * tunnel is seen by the test while it polls.
         */
        static volatile List<String> allowed;
        /**
         * Set when a tunnel handed out by establish() is closed; a test clears it by hand before
         * it checks for a later close.
         */
        static volatile boolean closed;
        /**
         * The real Builder this shadow is attached to; establish() reads the configuration the app
         * filled into it.
         */
        @RealObject VpnService.Builder builder;

        @Implementation
        protected void verifyApp(String packageName) throws PackageManager.NameNotFoundException {
            // A package that was not installed through install() makes this lookup throw
            // NameNotFoundException, which then comes out of the builder call the app made.
            RuntimeEnvironment.getApplication().getPackageManager().getApplicationInfo(packageName, 0);
        }

        @Implementation
        protected ParcelFileDescriptor establish() throws Exception {
            // mConfig is the VpnConfig the builder fills in, and its allowedApplications holds the
            // packages the app added. The list is copied so that later changes to the builder
            // cannot alter what was recorded.
            Object config = ReflectionHelpers.getField(builder, "mConfig");
            allowed = new ArrayList<>(ReflectionHelpers.<List<String>>getField(config, "allowedApplications"));
            // An empty temporary file gives a real descriptor to hand back, so the service
            // receives a usable ParcelFileDescriptor.
            java.io.File tunnel = java.io.File.createTempFile("tunnel", null);
            return new ParcelFileDescriptor(ParcelFileDescriptor.open(tunnel, ParcelFileDescriptor.MODE_READ_ONLY)) {
                @Override
                public void close() {
                    // The override only records the close, so tests can tell when the service let
                    // go of a tunnel.
                    closed = true;
                }
            };
        }
    }

    /**
     * Fetched per test instance, so it is the application Robolectric set up for the running test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // Koin's global context outlives a single test in the same JVM, and starting it again
        // while it is still running fails. It is stopped here so the next test's application can
        // start it afresh.
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
        // These static fields outlive the test instance, so they are cleared to keep one test's
        // tunnel out of the next test's asserts.
        ShadowVpnBuilder.allowed = null;
        ShadowVpnBuilder.closed = false;
    }

    private static void idle() {
        // Advances the main looper's clock by 20 ms, running whatever the app posted for that
        // window: click handlers, navigation, dialogs and results handed back from other threads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // The condition is checked before each wait, so one that is already true returns at once
        // without idling. Otherwise the loop sleeps 10 ms of real time and idles the looper
        // between checks. For example, a condition that turns true on the third check costs two
        // rounds, about 20 ms plus looper time.
        for (long end = System.currentTimeMillis() + 5000; !condition.call(); Thread.sleep(10)) {
            // The test fails once 5000 ms of wall-clock time have passed without the condition
            // turning true.
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
        }
    }

    private static void click(View view) {
        // Idling after the click lets whatever the handler posted take effect before the test
        // reads the screen.
        view.performClick();
        idle();
    }

    /** An installed app with a launcher activity. */
    private void install(String pkg, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        // Registering the package makes it known to the PackageManager, so the shadow builder's
        // verifyApp lookup succeeds for it.
        shadowOf(app.getPackageManager()).installPackage(info);
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        // The label is the text each row shows, and it is the text row() later searches for.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main).nonLocalizedLabel = label;
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // The MAIN/LAUNCHER filter makes the app answer a launcher-activity query like a real
        // installed app.
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, launcher);
    }

    private static void sql(String statement, Object... args) throws Exception {
        DataBaseUtil db = KoinJavaComponent.get(DataBaseUtil.class);
        // The statement runs on a new single-thread executor and get() blocks until it is done.
        // The database call therefore leaves the test's main thread, yet the test still waits for
        // it, and any exception reaches the test wrapped in an ExecutionException.
        Executors.newSingleThreadExecutor().submit(() -> db.getOpenHelper().getWritableDatabase().execSQL(statement, args)).get();
    }

    /** packageName → "wifi,cellular" flags as stored. */
    private static Map<String, String> flags() throws Exception {
        DataBaseUtil db = KoinJavaComponent.get(DataBaseUtil.class);
        return Executors.newSingleThreadExecutor().submit(() -> {
            Map<String, String> rows = new HashMap<>();
            // put returns the previous value for a package, so a second row for the same app fails
            // the test; the update check in the first test relies on this. Values read
            // "wifi,cellular", so "1,0" means Wi-Fi restricted and mobile data allowed.
            try (Cursor c = db.query("select packageName, isWifiRestricted, isCellularRestricted from restrictedApps", null)) {
                while (c.moveToNext()) assertNull("one row an app", rows.put(c.getString(0), c.getInt(1) + "," + c.getInt(2)));
            }
            return rows;
        }).get();
    }

    private static MainActivity openTile(MainActivity main, int tile) {
        RecyclerView grid = main.findViewById(R.id.homeButtonRecycler);
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so the
        // grid is scrolled there and idled first. As the tests assert, tile 2 leads to
        // wifiRestrictionFragment and tile 5 leads to kidsSummaryFragment.
        grid.scrollToPosition(tile);
        idle();
        click(grid.findViewHolderForAdapterPosition(tile).itemView.findViewById(R.id.mButton));
        return main;
    }

    private static MainActivity openTile(int tile) {
        // setup() runs create, start and resume, and visible() attaches the window, so the grid
        // gets laid out and its children exist to be clicked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        idle();
        return openTile(main, tile);
    }

    private static int destination(Activity activity) {
        // Id of the current destination of the NavController hosted in nav_hoster; tests compare
        // it with the fragment ids from the nav graph.
        return Navigation.findNavController(activity, R.id.nav_hoster).getCurrentDestination().getId();
    }

    private static List<String> texts(RecyclerView list, int textId) {
        List<String> texts = new ArrayList<>();
        // Reads only the children that are currently attached, which covers every row in these
        // tests because their lists are short.
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    private static View row(Activity main, String label) {
        RecyclerView list = main.findViewById(R.id.appsRecycler);
        // For a label no row shows, indexOf gives -1 and getChildAt(-1) gives null, so the
        // caller's findViewById then throws.
        return list.getChildAt(texts(list, R.id.buttonText).indexOf(label));
    }

    private static int icon(View row, int id) {
        // Compares icons by the drawable resource they were created from rather than by pixels.
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** Whether ActivityManager lists the restriction service as running. */
    private void vpnRunning(boolean running) {
        android.app.ActivityManager.RunningServiceInfo info = new android.app.ActivityManager.RunningServiceInfo();
        info.service = new ComponentName(app, InternetRestrictionService.class);
        shadowOf((android.app.ActivityManager) app.getSystemService(Application.ACTIVITY_SERVICE))
                .setServices(running ? List.of(info) : Collections.emptyList());
    }

    @Test
    public void appFlagsAreStoredShownAndLockedWhileTheVpnRuns() throws Exception {
        install("com.example.games", "Games");
        install("com.example.chat", "Chat");
        MainActivity main = openTile(2);
        assertEquals(R.id.wifiRestrictionFragment, destination(main));
        // The app list loads asynchronously, and loadingLayout disappears once it is ready.
        waitFor(() -> main.findViewById(R.id.loadingLayout).getVisibility() == View.GONE);
        assertEquals(View.GONE, main.findViewById(R.id.tvEmpty).getVisibility());

        click(row(main, "Games").findViewById(R.id.wifiImage));
        click(row(main, "Chat").findViewById(R.id.cellularImage));
        // The writes happen off the main thread, so the test waits for both rows before comparing
        // their flags.
        waitFor(() -> flags().size() == 2);
        assertEquals(Map.of("com.example.games", "1,0", "com.example.chat", "0,1"), flags());
        // A second toggle of a stored app updates its row instead of inserting another.
        click(row(main, "Chat").findViewById(R.id.wifiImage));
        waitFor(() -> "1,1".equals(flags().get("com.example.chat")));

        // Back home and in again: the list is rebuilt from the stored flags.
        click(main.findViewById(R.id.btnBack));
        assertEquals(R.id.homeFragment, destination(main));
        openTile(main, 2);
        waitFor(() -> main.findViewById(R.id.loadingLayout).getVisibility() == View.GONE);
        // With Games at "1,0" and Chat at "1,1", both show the not-allowed Wi-Fi icon, while only
        // Chat shows the disabled cellular icon.
        assertEquals(R.drawable.wifi_notallow, icon(row(main, "Games"), R.id.wifiImage));
        assertEquals(R.drawable.ic_cellular_enable, icon(row(main, "Games"), R.id.cellularImage));
        assertEquals(R.drawable.wifi_notallow, icon(row(main, "Chat"), R.id.wifiImage));
        assertEquals(R.drawable.ic_cellular_disable, icon(row(main, "Chat"), R.id.cellularImage));

        // While the VPN runs a toggle is refused and flipped back.
        vpnRunning(true);
        click(row(main, "Games").findViewById(R.id.wifiImage));
        assertEquals("TurnOff VPN First", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.wifi_notallow, icon(row(main, "Games"), R.id.wifiImage));
        // A refused toggle must write nothing, and there is no event to wait for in that case. The
        // test therefore gives a stray background write 100 ms to land before it checks that the
        // row is still "1,0".
        Thread.sleep(100);
        assertEquals("1,0", flags().get("com.example.games"));
    }

    @Test
    public void masterSwitchAsksConsentStartsTheServiceAndStopsIt() throws Exception {
        Intent consent = new Intent("test.VPN_CONSENT");
        // A non-null result from VpnService.prepare means consent is still needed, so the app has
        // to launch this intent.
        ShadowVpnService.setPrepareResult(consent);
        MainActivity main = openTile(2);
        Switch master = main.findViewById(R.id.btnSwitch);
        TextView message = main.findViewById(R.id.tvEnableMessage);
        assertEquals(main.getString(R.string.enable_restriction), message.getText().toString());

        // The app's dialog first: cancel turns the switch back off.
        click(master);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The message changes as soon as the switch is clicked, before the dialog is answered.
        assertEquals(main.getString(R.string.disable_restriction), message.getText().toString());
        click(dialog.findViewById(R.id.btnCancel));
        assertFalse(dialog.isShowing());
        assertFalse(master.isChecked());
        assertEquals(main.getString(R.string.enable_restriction), message.getText().toString());

        // Then the system's consent: refused turns it off, granted starts the service.
        for (int result : new int[] {Activity.RESULT_CANCELED, Activity.RESULT_OK}) {
            click(master);
            dialog = ShadowDialog.getLatestDialog();
            click(dialog.findViewById(R.id.btnEnable));
            assertFalse(dialog.isShowing());
            Intent asked = shadowOf(main).getNextStartedActivityForResult().intent;
            assertEquals(consent.getAction(), asked.getAction());
            // Hands the consent result back to the activity as the system would after the user
            // answered.
            shadowOf(main).receiveResult(asked, result, null);
            idle();
            assertEquals(result == Activity.RESULT_OK, master.isChecked());
        }
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(InternetRestrictionService.class.getName(), started.getComponent().getClassName());
        // Exactly one start is recorded: the cancelled passes started nothing.
        assertNull(shadowOf(app).getNextStartedService());

        // With the service running the screen opens switched on; off stops it.
        vpnRunning(true);
        click(main.findViewById(R.id.btnBack));
        openTile(main, 2);
        Switch reopened = main.findViewById(R.id.btnSwitch);
        TextView reopenedMessage = main.findViewById(R.id.tvEnableMessage);
        assertTrue(reopened.isChecked());
        assertEquals(main.getString(R.string.disable_restriction), reopenedMessage.getText().toString());
        click(reopened);
        Intent stopped = shadowOf(app).getNextStoppedService();
        assertEquals(InternetRestrictionService.class.getName(), stopped.getComponent().getClassName());
        assertEquals(main.getString(R.string.enable_restriction), reopenedMessage.getText().toString());
    }

    /** The default network becomes Wi-Fi or mobile data, as ConnectivityManager reports it. */
    private void network(int type, int transport) {
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // Both the legacy NetworkInfo and the capabilities of the active network are set, so both
        // views report the same kind of network.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(transport);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        // Idling delivers the change to any network callback the app has registered.
        idle();
    }

    @Test
    public void serviceTunnelsTheAppsRestrictedOnTheCurrentNetworkAndClosesOnStop() throws Exception {
        install("com.example.games", "Games");
        install("com.example.chat", "Chat");
        install("com.example.maps", "Maps");
        install("com.example.video", "Video");
        // The four apps cover the four flag combinations: Games is Wi-Fi only, Chat is cellular
        // only, Video is both and Maps is neither.
        String insert = "insert into restrictedApps (appName, packageName, isWifiRestricted, isCellularRestricted) values (?, ?, ?, ?)";
        sql(insert, "Games", "com.example.games", 1, 0);
        sql(insert, "Chat", "com.example.chat", 0, 1);
        sql(insert, "Video", "com.example.video", 1, 1);
        sql(insert, "Maps", "com.example.maps", 0, 0);
        network(ConnectivityManager.TYPE_WIFI, NetworkCapabilities.TRANSPORT_WIFI);

        // Consent already granted: the switch starts the service at once.
        click(openTile(2).findViewById(R.id.btnSwitch));
        // vpnInterface is static, so it is cleared here to make the wait below see this service's
        // tunnel and not one left behind by an earlier test.
        InternetRestrictionService.vpnInterface = null;
        // Robolectric only records a started service, so the service is built from that recorded
        // intent, and create() runs its onCreate.
        var controller = Robolectric.buildService(InternetRestrictionService.class, shadowOf(app).getNextStartedService()).create();
        assertEquals("InternetRestriction", shadowOf(controller.get()).getLastForegroundNotification().getChannelId());
        waitFor(() -> InternetRestrictionService.vpnInterface != null);
        // On Wi-Fi the tunnel takes the apps whose Wi-Fi flag is 1: Games (1,0) and Video (1,1).
        // Chat (0,1) and Maps (0,0) stay out.
        assertEquals(List.of("com.example.games", "com.example.video"), ShadowVpnBuilder.allowed);
        assertFalse(ShadowVpnBuilder.closed);

        // On mobile data the old tunnel is closed and a new one takes the cellular flags.
        network(ConnectivityManager.TYPE_MOBILE, NetworkCapabilities.TRANSPORT_CELLULAR);
        // On mobile data the cellular flag counts instead, giving Chat (0,1) and Video (1,1).
        waitFor(() -> List.of("com.example.chat", "com.example.video").equals(ShadowVpnBuilder.allowed));
        assertTrue(ShadowVpnBuilder.closed);

        // Cleared so that the check below can only pass through the close done by destroy().
        ShadowVpnBuilder.closed = false;
        controller.destroy();
        assertTrue(ShadowVpnBuilder.closed);
        // An empty callback list shows the service unregistered its network callback when it was
        // destroyed.
        assertTrue(shadowOf(app.getSystemService(ConnectivityManager.class)).getNetworkCallbacks().isEmpty());
    }

    @Test
    public void usageRowsFromTodayAndEarlierLandOnTheirTabs() throws Exception {
        long now = System.currentTimeMillis();
        String insert = "insert into kidsSummaryTbl (appName, packageName, dateTime) values (?, ?, ?)";
        sql(insert, "Games", "com.example.games", now);
        // The second row is three days old: 3 × 24 × 60 × 60 × 1000 = 259,200,000 ms before now.
        sql(insert, "Chat", "com.example.chat", now - 3L * 24 * 60 * 60 * 1000);

        MainActivity main = openTile(5);
        assertEquals(R.id.kidsSummaryFragment, destination(main));
        TabLayout tabs = main.findViewById(R.id.mTabLayout);
        assertEquals(main.getString(R.string.daily), tabs.getTabAt(0).getText().toString());
        assertEquals(main.getString(R.string.weekly), tabs.getTabAt(1).getText().toString());

        // The summary screen is the NavHostFragment's primary navigation fragment, and its tab
        // pages are children of that fragment.
        Fragment summary = main.getSupportFragmentManager().findFragmentById(R.id.nav_hoster)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        waitFor(() -> page(summary, DailyPage.class).equals(List.of("Games")));
        // The weekly page gets a view only after its tab is selected, so page() returns an empty
        // list for it until then.
        tabs.getTabAt(1).select();
        // The weekly page lists only the three-day-old row, not today's.
        waitFor(() -> page(summary, WeeklyPage.class).equals(List.of("Chat")));

        click(main.findViewById(R.id.btnBack));
        assertEquals(R.id.homeFragment, destination(main));
    }

    /** The app names a tab page shows, empty while the page is not created. */
    private static List<String> page(Fragment summary, Class<?> kind) {
        for (Fragment page : summary.getChildFragmentManager().getFragments()) {
            // A page of the requested class with no view yet is skipped, and its root view is read
            // as the list itself.
            if (kind.isInstance(page) && page.getView() != null) {
                return texts((RecyclerView) page.getView(), R.id.buttonText);
            }
        }
        return List.of();
    }
}
