/*
 * Exercises the blocked-content list, the in-app browser and the web monitoring screens against
 * the database the app builds through Koin. UI and stored results arrive from background jobs, so
 * waitFor() alternates short sleeps with 20 ms looper idles until a condition holds, failing after
 * five seconds. stored() reads a table's url column on a worker thread. Features are opened from
 * MainActivity's home grid by tile position: 0 for blocked content and 4 for web monitoring.
 * Searches and visits made in the browser are what the monitoring screens later list.
 */
package com.miribex.control.kids.control.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.miribex.control.kids.control.R;
import com.miribex.control.kids.control.database.DataBaseUtil;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import ads.settings.WebClient;

/** Blocking content, the child's browser and web monitoring, on the app's own database. */
@RunWith(RobolectricTestRunner.class)
public class WebBlockingTest {

    @After
    public void tearDown() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    private static void idle() {
        // Advances the paused main-looper clock by 20 ms and runs the tasks that fall due in that
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Idles the main looper until the condition holds (the jobs run on Dispatchers.IO). */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // Each round checks the condition, fails if the five-second deadline has passed, idles the
        // looper, then sleeps 10 ms for the background jobs.
        for (long end = System.currentTimeMillis() + 5000; !condition.call(); Thread.sleep(10)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
        }
    }

    /** The url column of a table, read off the main thread as Room requires. */
    private static List<String> stored(String table) throws Exception {
        DataBaseUtil db = KoinJavaComponent.get(DataBaseUtil.class);
        // get() blocks until the query finishes and rethrows any failure it raised, wrapped.
        return Executors.newSingleThreadExecutor().submit(() -> {
            List<String> urls = new ArrayList<>();
            try (Cursor cursor = db.query("select url from " + table, null)) {
                while (cursor.moveToNext()) urls.add(cursor.getString(0));
            }
            return urls;
        }).get();
    }

    /**
     * Reads only the rows currently attached as children, so a row not laid out would be missing
     * from the result.
     */
    private static List<String> rows(View parent, int listId) {
        RecyclerView list = parent.findViewById(listId);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(R.id.buttonText)).getText().toString());
        }
        return texts;
    }

    private static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static MainActivity openTile(int tile) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        idle();
        RecyclerView grid = main.findViewById(R.id.homeButtonRecycler);
        // Scrolling first gives the tile a view holder, since findViewHolderForAdapterPosition
        // returns null for rows not laid out.
        grid.scrollToPosition(tile);
        idle();
        grid.findViewHolderForAdapterPosition(tile).itemView.findViewById(R.id.mButton).performClick();
        idle();
        return main;
    }

    private static int destination(Activity activity) {
        return Navigation.findNavController(activity, R.id.nav_hoster).getCurrentDestination().getId();
    }

    private static void click(View view) {
        view.performClick();
        idle();
    }

    @Test
    public void blockedUrlIsAddedEditedAndDeleted() throws Exception {
        MainActivity main = openTile(0);
        assertEquals(R.id.blockInapropriateFragment, destination(main));
        // The window's root view, from which rows() finds the list again after it updates.
        View screen = main.findViewById(R.id.webRecycler).getRootView();
        // The loading layout hides once the first read completes; with an empty table the empty
        // text then shows.
        waitFor(() -> !shown(main, R.id.loadingLayout));
        assertTrue(shown(main, R.id.tvEmpty));

        click(main.findViewById(R.id.btnAddNew));
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextInputEditText field = dialog.findViewById(R.id.txtUrl);
        assertEquals(main.getString(R.string.enter_url), ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
        click(dialog.findViewById(R.id.btnAdd));
        // An empty URL sets the "Required..." error and keeps the dialog open.
        assertEquals("Required...", field.getError().toString());
        assertTrue(dialog.isShowing());
        field.setText("bad.example");
        click(dialog.findViewById(R.id.btnAdd));
        assertFalse(dialog.isShowing());
        waitFor(() -> rows(screen, R.id.webRecycler).equals(List.of("bad.example")));
        assertFalse(shown(main, R.id.tvEmpty));
        assertEquals(List.of("bad.example"), stored("contentTbl"));

        RecyclerView list = main.findViewById(R.id.webRecycler);
        click(list.getChildAt(0).findViewById(R.id.btnEdit));
        dialog = ShadowDialog.getLatestDialog();
        field = dialog.findViewById(R.id.txtUrl);
        // The edit dialog shows the current URL as a hint rather than as text, and its title is
        // update_url; the same add button saves.
        assertEquals("bad.example", field.getHint().toString());
        assertEquals(main.getString(R.string.update_url), ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
        field.setText("worse.example");
        click(dialog.findViewById(R.id.btnAdd));
        waitFor(() -> rows(screen, R.id.webRecycler).equals(List.of("worse.example")));
        assertEquals(List.of("worse.example"), stored("contentTbl"));

        click(list.getChildAt(0).findViewById(R.id.btnDelete));
        // Waits for both the empty text and an empty adapter, since the row and the message update
        // separately.
        waitFor(() -> shown(main, R.id.tvEmpty) && list.getAdapter().getItemCount() == 0);
        assertEquals(List.of(), stored("contentTbl"));
    }

    @Test
    public void searchAndVisitReachMonitoringAndFullLists() throws Exception {
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        WebView web = browser.findViewById(R.id.mWebView);
        ShadowWebView shadowWeb = shadowOf(web);
        // The browser loads homeUrl as soon as it is created.
        assertEquals(browser.homeUrl, shadowWeb.getLastLoadedUrl());

        TextInputEditText field = browser.findViewById(R.id.txtUrl);
        // A search on the empty field sets the required error; with text, that text itself, "kids
        // games", is what gets loaded.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(browser.getString(R.string.required), field.getError().toString());
        field.setText("kids games");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("kids games", shadowWeb.getLastLoadedUrl());

        // A link goes through the client; the finished page hides the progress and is recorded.
        WebClient client = (WebClient) shadowWeb.getWebViewClient();
        // From here on, loads run the client's page-start and page-finish callbacks, which is how
        // the finished page hides mProgress.
        shadowWeb.performSuccessfulPageLoadClientCallbacks();
        // true means the client handles the link itself, and the idle lets it load the page.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://example.org/page"));
        idle();
        assertEquals("https://example.org/page", shadowWeb.getLastLoadedUrl());
        assertFalse(shown(browser, R.id.mProgress));
        // Refresh loads the current page again.
        shadowWeb.performNoPageLoadClientCallbacks();
        click(browser.findViewById(R.id.btnRefresh));
        assertTrue(shown(browser, R.id.mProgress));
        assertEquals("https://example.org/page", shadowWeb.getLastLoadedUrl());
        // The raw search text and the visited URL are both written to their tables in the
        // background.
        waitFor(() -> stored("webSearchTbl").equals(List.of("kids games"))
                && stored("webHistoryTbl").equals(List.of("https://example.org/page")));

        MainActivity main = openTile(4);
        assertEquals(R.id.webSearchMonitering, destination(main));
        waitFor(() -> shown(main, R.id.layoutWebSearch) && shown(main, R.id.layoutWebHistory));
        assertFalse(shown(main, R.id.tvNoWebSearch));
        assertFalse(shown(main, R.id.tvNoWebHistory));
        // The first child of each preview layout holds the newest entry's text.
        assertEquals("kids games", ((TextView) ((android.view.ViewGroup) main.findViewById(R.id.layoutWebSearch))
                .getChildAt(0).findViewById(R.id.buttonText)).getText().toString());
        assertEquals("https://example.org/page", ((TextView) ((android.view.ViewGroup) main.findViewById(R.id.layoutWebHistory))
                .getChildAt(0).findViewById(R.id.buttonText)).getText().toString());

        click(main.findViewById(R.id.btnViewWebSearches));
        assertEquals(R.id.webSearchs, destination(main));
        View lists = main.findViewById(R.id.webRecycler).getRootView();
        // The full list screens reuse the same root, so rows() finds webRecycler there.
        waitFor(() -> rows(lists, R.id.webRecycler).equals(List.of("kids games")));
        click(main.findViewById(R.id.btnBack));
        click(main.findViewById(R.id.btnViewWebHistory));
        assertEquals(R.id.webHistory, destination(main));
        waitFor(() -> rows(lists, R.id.webRecycler).equals(List.of("https://example.org/page")));
        click(main.findViewById(R.id.btnBack));
        assertEquals(R.id.webSearchMonitering, destination(main));
        click(main.findViewById(R.id.btnBack));
        assertEquals(R.id.homeFragment, destination(main));
    }

    @Test
    public void emptyMonitoringShowsNoSearchAndNoHistory() throws Exception {
        // With nothing stored, both empty messages show and the view-all buttons are hidden.
        MainActivity main = openTile(4);
        waitFor(() -> shown(main, R.id.tvNoWebSearch) && shown(main, R.id.tvNoWebHistory));
        assertFalse(shown(main, R.id.btnViewWebSearches));
        assertFalse(shown(main, R.id.btnViewWebHistory));
    }

    @Test
    public void blockedUrlShowsTheBlockedDialogInsteadOfLoading() throws Exception {
        MainActivity main = openTile(0);
        click(main.findViewById(R.id.btnAddNew));
        Dialog add = ShadowDialog.getLatestDialog();
        ((TextInputEditText) add.findViewById(R.id.txtUrl)).setText("https://bad.example");
        click(add.findViewById(R.id.btnAdd));
        waitFor(() -> stored("contentTbl").size() == 1);

        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        // The browser's view model loads the blocked entries in the background; the check needs
        // them loaded before a link is tried.
        waitFor(() -> browser.getViewModel().urlEntries.size() == 1);
        WebView web = browser.findViewById(R.id.mWebView);
        WebClient client = (WebClient) shadowOf(web).getWebViewClient();
        // The link differs from the stored entry in letter case and has an extra path, yet it is
        // blocked.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://BAD.example/games"));
        idle();
        // Instead of loading the link, the page stays at homeUrl and a dialog shows the asdjpa
        // string, a space, and the link.
        assertEquals(browser.homeUrl, shadowOf(web).getLastLoadedUrl());
        Dialog blocked = ShadowDialog.getLatestDialog();
        assertTrue(blocked.isShowing());
        assertEquals(browser.getString(R.string.asdjpa) + " https://BAD.example/games",
                ((TextView) blocked.findViewById(R.id.textView)).getText().toString());
        // The dialog's button closes it.
        click(blocked.findViewById(R.id.button));
        assertFalse(blocked.isShowing());
    }
}
