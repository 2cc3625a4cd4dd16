package app.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.room.EntityInsertionAdapter;
import androidx.room.Room;

import app.model2.AppModel;
import app.model2.ContentModel;
import app.model2.KidsActivityModel;
import app.model2.RestrictedWifiModel;
import app.model2.WebHistoryModel;
import app.model2.WebSearchModel;
import app.store.ItemStore;

import com.miribex.control.kids.control.database.DataBaseUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/** The data layer on a real Room database, through the jobs and view models as the screens run them. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    @After
    public void stopServiceLocator() {
        GlobalContext.INSTANCE.stopKoin();
    }

    private DataBaseUtil db;
    private BrowserDataViewModel vm;

    @Before
    public void open() {
        Context context = RuntimeEnvironment.getApplication();
        db = Room.inMemoryDatabaseBuilder(context, DataBaseUtil.class).allowMainThreadQueries().build();
        vm = new BrowserDataViewModel(db, new ItemStore(context));
        install("com.kids.paint", "Paint");
        install("com.kids.math", "Math");
    }

    @After
    public void close() {
        db.close();
    }

    @Test
    public void blockedUrlIsAddedEditedAndRemoved() {
        run(vm, new ClearEntry(vm, new ContentModel("bad.example"), null));
        waitFor(() -> List.of("bad.example").equals(urls()));

        ContentModel edited = new ContentModel("worse.example");
        edited.timestamp = ((List<ContentModel>) vm.bookmarkList.getValue()).get(0).timestamp;
        run(vm, new DeleteEntry(vm, edited, null));
        waitFor(() -> List.of("worse.example").equals(urls()));

        run(vm, new RemoveEntry(vm, edited, null));
        waitFor(() -> List.of().equals(urls()));
    }

    @Test
    public void selectedAppIsSavedAndReadBack() throws Exception {
        List<AppModel> apps = (List<AppModel>) BuildersKt.runBlocking(Dispatchers.getIO(), new MergeHistoryLists(vm, null));
        new SaveRecordsJob(vm, null).invoke(apps, null);
        int paint = apps.indexOf(new AppModel("Paint", "com.kids.paint"));
        AppModel choice = new AppModel("Paint", "com.kids.paint");
        choice.selected = true;
        run(vm, new UpdateSelectedFlag(vm, paint, choice, null));
        run(vm, new SaveItems(vm, null));

        List<AppModel> stored = (List<AppModel>) BuildersKt.runBlocking(Dispatchers.getIO(), new LoadAllEntries(new BrowserListViewModel(db), null));
        assertEquals(List.of("com.kids.paint"), keys(stored, a -> a.packageName));
        assertTrue(stored.get(0).selected);
        List<AppModel> merged = (List<AppModel>) BuildersKt.runBlocking(Dispatchers.getIO(), new MergeHistoryLists(vm, null));
        assertEquals(List.of("com.kids.paint", "com.kids.math"), keys(merged, a -> a.packageName));
        assertTrue(merged.get(0).selected);
        assertFalse(merged.get(merged.indexOf(new AppModel("Math", "com.kids.math"))).selected);
    }

    @Test
    public void wifiAndCellularFlagsAreStoredAndReadBack() throws Exception {
        List<RestrictedWifiModel> apps = (List<RestrictedWifiModel>) BuildersKt.runBlocking(Dispatchers.getIO(), new BuildAppListJob(vm, null));
        new SaveUsageJob(vm, null).invoke(apps, null);
        int math = apps.indexOf(new RestrictedWifiModel("Math", "com.kids.math"));
        RestrictedWifiModel row = apps.get(math);
        row.allowed = true;
        run(vm, new UpdateEntryItem(vm, math, row, null));
        row.blocked = true;
        row.allowed = false;
        run(vm, new UpdateEntryItem(vm, math, row, null));

        List<RestrictedWifiModel> read = (List<RestrictedWifiModel>) BuildersKt.runBlocking(Dispatchers.getIO(), new BuildAppListJob(vm, null));
        assertEquals(List.of("com.kids.math", "com.kids.paint"), keys(read, a -> a.packageName));
        assertFalse(read.get(0).allowed);
        assertTrue(read.get(0).blocked);
        assertEquals(row.lastChecked, read.get(0).lastChecked);
        RestrictedWifiModel paint = read.get(read.indexOf(new RestrictedWifiModel("Paint", "com.kids.paint")));
        assertFalse(paint.allowed || paint.blocked);
    }

    @Test
    public void searchesAndVisitsAreReadBackInTheOrderStored() {
        BookmarkViewModel browser = new BookmarkViewModel(db);
        run(browser, new InsertSearchEntry(browser, "dinosaurs", null));
        run(browser, new InsertSearchEntry(browser, "space", null));
        run(browser, new InsertHistoryEntry(browser, "https://zoo.example", null));
        run(vm, new LoadHistoryLists(vm, null));
        waitFor(() -> vm.syncList.getValue() != null);
        assertEquals(List.of("dinosaurs", "space"), keys((List<WebSearchModel>) vm.pendingList.getValue(), s -> s.url));
        assertEquals(List.of("https://zoo.example"), keys((List<WebHistoryModel>) vm.syncList.getValue(), h -> h.url));
    }

    @Test
    public void usageIsSplitIntoTodayAndEarlier() {
        long now = System.currentTimeMillis();
        insertUsage("Paint", now);
        insertUsage("Math", now - 3 * 24 * 3600 * 1000L);
        run(vm, new SplitTodayUsageJob(vm, null));
        waitFor(() -> vm.blockedList.getValue() != null);
        assertEquals(List.of("Paint"), keys((List<KidsActivityModel>) vm.tabsList.getValue(), k -> k.appName));
        assertEquals(List.of("Math"), keys((List<KidsActivityModel>) vm.blockedList.getValue(), k -> k.appName));
    }

    /** kidsSummaryTbl's only writer is dao.network, the insert adapter of kind 4. */
    private void insertUsage(String app, long at) {
        KidsActivityModel row = new KidsActivityModel(app, "com.kids." + app.toLowerCase());
        row.startTime = at;
        ((EntityInsertionAdapter) db.getDao().network).insert(row);
    }

    private List<String> urls() {
        List<ContentModel> list = (List<ContentModel>) vm.bookmarkList.getValue();
        return list == null ? null : keys(list, c -> c.url);
    }

    /** The key of each item, leaving out this app itself where the package manager lists it. */
    private static <T> List<String> keys(List<T> items, Function<T, String> key) {
        List<String> keys = new ArrayList<>();
        for (T item : items) {
            if (!key.apply(item).contains(RuntimeEnvironment.getApplication().getPackageName())) {
                keys.add(key.apply(item));
            }
        }
        return keys;
    }

    /** Launches the job as the screens do, in the view model's scope on the IO dispatcher. */
    private static void run(ViewModel owner, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> job) {
        Job launched = BuildersKt.launch(ViewModelKt.getViewModelScope(owner), Dispatchers.getIO(), CoroutineStart.DEFAULT, job);
        waitFor(launched::isCompleted);
        assertFalse(launched.isCancelled());
    }

    private static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void install(String packageName, String label) {
        ComponentName activity = new ComponentName(packageName, packageName + ".MainActivity");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(activity).nonLocalizedLabel = label;
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(activity, launcher);
    }
}
