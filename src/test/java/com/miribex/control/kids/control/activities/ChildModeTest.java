/*
 * Robolectric tests that drive MainActivity's home tiles, ChildControlActivity and
 * ParentModeService end to end. They check the results through the app's Room database (fetched
 * from Koin), the default shared preferences, started intents, toasts and notifications.
 * Background work runs off the main thread, so the tests poll with waitFor, which advances the
 * paused main looper between checks. ParentModeService.running is static and so is shared between
 * tests, and tearDown resets it.
 */
package com.miribex.control.kids.control.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.EntityInsertionAdapter;

import com.miribex.control.kids.control.R;
import com.miribex.control.kids.control.database.DataBaseUtil;
import com.miribex.control.kids.control.services.ParentModeService;

import app.database.LocalDataStore;
import app.model2.AppModel;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

/** App manager, child mode, screen time and the parent-mode service, on the app's own database. */
@RunWith(RobolectricTestRunner.class)
public class ChildModeTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // The static time-up flag outlives a test, so a test that sets it would otherwise leave
        // the next one in the time-up state.
        ParentModeService.running = false;
        // Koin's global context also survives between tests; stopping it lets the next test's
        // application start its own.
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    private static void idle() {
        // Advances the paused looper's clock by 20 ms and runs every task due by then, including
        // short postDelayed work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Idles the main looper until the condition holds (the jobs run on Dispatchers.IO). */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // Each round checks the condition first, so an already-true condition returns at once;
        // otherwise it fails after five real seconds, and each round adds 20 ms of looper time and
        // 10 ms of real sleep so the IO threads can progress.
        for (long end = System.currentTimeMillis() + 5000; !condition.call(); Thread.sleep(10)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
        }
    }

    private static void click(View view) {
        // The click listener runs synchronously; idling afterwards runs whatever it posted to the
        // main thread.
        view.performClick();
        idle();
    }

    private SharedPreferences prefs() {
        // This is the file name used by PreferenceManager's default preferences, which the screens
        // read and write.
        return app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /** An installed app with a launcher activity. */
    private void install(String pkg, String label) {
        // The PackageInfo lets package lookups, such as the label read when an app is recorded,
        // resolve this package.
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).installPackage(info);
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        // The activity gets the same label, so a label read from a resolved activity matches the
        // app's.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main).nonLocalizedLabel = label;
        // The MAIN/LAUNCHER filter lets a query for launchable activities find the app.
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, launcher);
    }

    private static List<String> column(String sql) throws Exception {
        DataBaseUtil db = KoinJavaComponent.get(DataBaseUtil.class);
        // Room rejects queries on the main thread, so the query runs on another thread, and get()
        // blocks until the rows are read, rethrowing any failure. It returns the first column as
        // strings, in cursor order.
        return Executors.newSingleThreadExecutor().submit(() -> {
            List<String> values = new ArrayList<>();
            try (Cursor cursor = db.query(sql, null)) {
                while (cursor.moveToNext()) values.add(cursor.getString(0));
            }
            return values;
        }).get();
    }

    /** The rows of a list with their text view textId. */
    private static List<View> rows(RecyclerView list, int textId, String text) {
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every child must contain textId. Only the rows the RecyclerView has laid out are
            // seen, and contentEquals compares the text even when getText returns a Spannable.
            TextView label = list.getChildAt(i).findViewById(textId);
            if (text == null || text.contentEquals(label.getText())) rows.add(list.getChildAt(i));
        }
        return rows;
    }

    private static MainActivity openTile(int tile) {
        // setup() creates, starts and resumes the activity, and visible() attaches its window so
        // layout and clicks work. The idle then lets the home grid bind.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        idle();
        RecyclerView grid = main.findViewById(R.id.homeButtonRecycler);
        // tile is the child index in the home grid; these tests use 3 for the app manager and 1
        // for screen time.
        click(grid.getChildAt(tile).findViewById(R.id.mButton));
        return main;
    }

    private static ChildControlActivity childMode() throws Exception {
        ChildControlActivity child = Robolectric.buildActivity(ChildControlActivity.class).setup().visible().get();
        RecyclerView grid = child.findViewById(R.id.appsRecycler);
        // The grid fills asynchronously, so the method waits until at least one row exists.
        waitFor(() -> grid.getChildCount() > 0);
        return child;
    }

    private Intent nextStarted() {
        // Pops the oldest recorded activity start, or null, so each call consumes one intent.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void appsPickedInTheAppManagerFillTheChildGridAndLaunch() throws Exception {
        install("com.kid.game", "Game");
        install("com.kid.paint", "Paint");
        MainActivity main = openTile(3);
        RecyclerView list = main.findViewById(R.id.appsRecycler);
        waitFor(() -> main.findViewById(R.id.loadingLayout).getVisibility() == View.GONE);
        // Each installed app appears exactly once in the list.
        assertEquals(1, rows(list, R.id.buttonText, "Game").size());
        // Game is ticked by its row button, while Paint is ticked and then unticked by its
        // checkbox, so only Game is selected when saved.
        click(rows(list, R.id.buttonText, "Game").get(0).findViewById(R.id.button));
        click(rows(list, R.id.buttonText, "Paint").get(0).findViewById(R.id.checkbox));
        click(rows(list, R.id.buttonText, "Paint").get(0).findViewById(R.id.checkbox));
        click(main.findViewById(R.id.btnDone));
        assertEquals("App's Select Successful", ShadowToast.getTextOfLatestToast());
        // The save is asynchronous, so the test polls the table until the selection matches.
        waitFor(() -> column("select packageName from appsManager where isSelected").equals(List.of("com.kid.game")));
        // Unticking the saved app and ticking the other saves both changes.
        click(rows(list, R.id.buttonText, "Game").get(0).findViewById(R.id.button));
        click(rows(list, R.id.buttonText, "Paint").get(0).findViewById(R.id.button));
        click(main.findViewById(R.id.btnDone));
        waitFor(() -> column("select packageName from appsManager where isSelected").equals(List.of("com.kid.paint")));
        click(main.findViewById(R.id.btnBack));
        assertEquals(R.id.homeFragment, Navigation.findNavController(main, R.id.nav_hoster).getCurrentDestination().getId());

        ChildControlActivity child = childMode();
        RecyclerView grid = child.findViewById(R.id.appsRecycler);
        // Child mode shows the built-in Web Browser tile plus each selected app, so selecting
        // Paint alone gives two rows.
        assertEquals(2, grid.getChildCount());
        assertEquals(View.GONE, child.findViewById(R.id.tvEmpty).getVisibility());
        // Opening child mode starts ParentModeService.
        assertEquals(ParentModeService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // Discards an earlier start, so the next check sees only the click's intent.
        nextStarted();
        click(rows(grid, R.id.tvButtonTitle, "Web Browser").get(0).findViewById(R.id.mButton));
        assertEquals(BrowserActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(rows(grid, R.id.tvButtonTitle, "Paint").get(0).findViewById(R.id.mButton));
        assertEquals("com.kid.paint", nextStarted().getComponent().getPackageName());

        // With the time up, tapping an app starts nothing and only shows the toast.
        ParentModeService.running = true;
        click(rows(grid, R.id.tvButtonTitle, "Paint").get(0).findViewById(R.id.mButton));
        assertNull(nextStarted());
        assertEquals("Time out", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void screenTimeChoiceAndNotificationSwitchAreStored() {
        MainActivity main = openTile(1);
        Spinner spinner = main.findViewById(R.id.timeSpinner);
        // Position 2 is the initial selection before anything has been stored.
        assertEquals(2, spinner.getSelectedItemPosition());
        assertEquals("30 Minutes", spinner.getAdapter().getItem(4));
        spinner.setSelection(4);
        idle();
        // Position 4 is 30 minutes: 30 × 60 × 1000 = 1800000 ms, stored by the spinner's listener.
        assertEquals(1800000L, prefs().getLong("screenTime", 0));
        click(main.findViewById(R.id.isNoti));
        assertTrue(prefs().getBoolean("postNotification", false));

        View time = main.findViewById(R.id.timeLayout);
        int before = time.getVisibility();
        click(main.findViewById(R.id.btnDateTime));
        // btnDateTime toggles the time layout's visibility.
        assertTrue(before != time.getVisibility());
        click(main.findViewById(R.id.btnBack));
        assertEquals(R.id.homeFragment, Navigation.findNavController(main, R.id.nav_hoster).getCurrentDestination().getId());

        MainActivity again = openTile(1);
        // Reopening the screen restores both choices from the stored preferences.
        assertEquals(4, ((Spinner) again.findViewById(R.id.timeSpinner)).getSelectedItemPosition());
        assertTrue(((android.widget.Checkable) again.findViewById(R.id.isNoti)).isChecked());
    }

    private void toFront(String pkg) {
        // The event is timestamped now, so it falls inside the ten-second window the service scans
        // for the app in front.
        shadowOf((UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE))
                .addEvent(pkg, System.currentTimeMillis(), UsageEvents.Event.MOVE_TO_FOREGROUND);
    }

    @Test
    public void serviceCountsDownToThePopupCoversOtherAppsAndEndsWithTheNotification() throws Exception {
        // commit() writes synchronously, so the service sees 60 s and notifications enabled as
        // soon as it is created.
        prefs().edit().putLong("screenTime", 60000L).putBoolean("postNotification", true).commit();
        install("com.kid.game", "Game");
        install("com.kid.chat", "Chat");
        AppModel game = new AppModel("Game", "com.kid.game");
        game.selected = true;
        DataBaseUtil db = KoinJavaComponent.get(DataBaseUtil.class);
        LocalDataStore dao = db.getDao();
        // Game becomes the only allowed app and Chat stays unpicked. The insert runs off the main
        // thread because Room requires it.
        Executors.newSingleThreadExecutor().submit(() -> ((EntityInsertionAdapter) dao.cache).insert(game)).get();
        // Chat is already in front when the service's loop starts.
        toFront("com.kid.chat");
        ChildControlActivity child = childMode();
        // create() alone must post the foreground notification checked below.
        ServiceController<ParentModeService> controller = Robolectric.buildService(ParentModeService.class).create();
        ParentModeService service = controller.get();
        assertNotNull(shadowOf(service).getLastForegroundNotification());

        click(child.findViewById(R.id.btnTimer));
        assertTrue(child.popupWindow.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // After 1100 ms of the 60 s count-down, the popup shows 59 s left as mm:ss.
        assertEquals("00:59", ((TextView) child.timerPopupBinding.child).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // More than two seconds after opening, the delayed dismissal has closed the popup.
        assertFalse(child.popupWindow.isShowing());

        // an app the parent did not pick is covered, a picked one only once the time is up
        waitFor(() -> service.restrictView.getParent() != null);
        // Game is allowed and the time is not yet up, so the overlay must come off once Game is in
        // front.
        toFront("com.kid.game");
        waitFor(() -> service.restrictView.getParent() == null && "com.kid.game".equals(service.currentPackage));
        // Each newly fronted app is recorded once, in order: Chat and then Game.
        assertEquals(List.of("Chat", "Game"), column("select appName from kidsSummaryTbl order by id"));
        // Running out the remaining time finishes the count-down, which sets the time-up flag and
        // posts notification 102.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(ParentModeService.running);
        Notification timeOut = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(102);
        assertEquals("Time out", timeOut.extras.getString(Notification.EXTRA_TITLE));
        // Once the time is up, even the allowed app is covered.
        waitFor(() -> service.restrictView.getParent() != null);

        controller.destroy();
        // After the service is destroyed, the overlay is taken down.
        waitFor(() -> service.restrictView.getParent() == null);
    }

    @Test
    public void backStaysAndExitAsksForThePin() throws Exception {
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, ParentModeService.class);
        // Makes ActivityManager report ParentModeService as running while child mode is shown.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(List.of(running));
        ChildControlActivity child = childMode();
        // With the service running, back shows a toast and the activity does not finish.
        child.onBackPressed();
        assertEquals(app.getString(R.string.you_can_t_get_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(child.isFinishing());

        nextStarted();
        click(child.findViewById(R.id.btnExit));
        Intent check = nextStarted();
        assertEquals(PinCreationActivity.class.getName(), check.getComponent().getClassName());
        // Exit routes through PIN creation with "from" set to 3.
        assertEquals(3, check.getIntExtra("from", 0));
    }
}
