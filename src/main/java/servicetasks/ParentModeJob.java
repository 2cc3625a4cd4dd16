package servicetasks;

import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.miribex.control.kids.control.database.DataBaseUtil;
import com.miribex.control.kids.control.services.ParentModeService;

import app.database.LocalDataStore;
import app.model2.AppModel;
import app.model2.KidsActivityModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

/**
 * The block ParentModeService launches on the IO dispatcher. Once a second while the service is
 * active it reads the allowed apps (the appsManager selection) and the app in front (from
 * UsageStatsManager), records each newly opened app in kidsSummaryTbl, and shows the service's
 * restrictView over the app in front when that app is not allowed or the time is up; this app
 * itself is never covered. When the loop ends, CallbackHandler 14 removes the view.
 */
public final class ParentModeJob extends SuspendLambda implements Function2<CoroutineScope, Object, Object> {
    public final ParentModeService service;

    public ParentModeJob(ParentModeService service, Continuation continuation) {
        super(2, continuation);
        this.service = service;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Object continuation) {
        return ((ParentModeJob) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ParentModeJob(service, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Each resume after the delay comes back here and runs the next round.
        while (service.active) {
            watch();
            if (DelayKt.delay(1000L, this) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
        }
        return Unit.INSTANCE;
    }

    public final void watch() {
        DataBaseUtil database = (DataBaseUtil) service.windowManager.getValue();
        service.restrictedApps = database.getDao().queryAppsManager();
        String foreground = foregroundPackage();
        String ownPackage = service.getPackageName();
        // Without a new event the app in front is the one seen last.
        if (foreground != null && !foreground.equals(service.currentPackage)) {
            service.currentPackage = foreground;
            if (!foreground.equals(ownPackage)) {
                record(database, foreground);
            }
        }
        String current = service.currentPackage;
        showRestrictView(service, current != null && !current.equals(ownPackage)
                && (ParentModeService.running || !isAllowed(current)));
    }

    public final boolean isAllowed(String packageName) {
        for (Object row : service.restrictedApps) {
            AppModel app = (AppModel) row;
            if (app.selected && packageName.equals(app.packageName)) {
                return true;
            }
        }
        return false;
    }

    /** The package of the last activity moved to the front in the past ten seconds, or null. */
    public final String foregroundPackage() {
        UsageStatsManager usageStats = (UsageStatsManager) service.getSystemService(Context.USAGE_STATS_SERVICE);
        long now = System.currentTimeMillis();
        UsageEvents events = usageStats.queryEvents(now - 10000L, now);
        UsageEvents.Event event = new UsageEvents.Event();
        String packageName = null;
        while (events != null && events.hasNextEvent()) {
            events.getNextEvent(event);
            if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                packageName = event.getPackageName();
            }
        }
        return packageName;
    }

    /** Inserts a kidsSummaryTbl row: the app's label and package, opened now. */
    public final void record(DataBaseUtil database, String packageName) {
        PackageManager packageManager = service.getPackageManager();
        String appName;
        try {
            appName = packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0)).toString();
        } catch (PackageManager.NameNotFoundException e) {
            appName = packageName;
        }
        KidsActivityModel usage = new KidsActivityModel(appName, packageName);
        usage.startTime = System.currentTimeMillis();
        LocalDataStore dao = database.getDao();
        ((RoomDatabase) dao.database).assertNotSuspendingTransaction();
        ((RoomDatabase) dao.database).beginTransaction();
        try {
            ((EntityInsertionAdapter) dao.network).insert(usage);
            ((RoomDatabase) dao.database).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) dao.database).endTransaction();
        }
    }

    /**
     * Adds the service's restrictView to the window manager as a full-screen overlay, or removes
     * it, on the main thread, where the view lives.
     */
    public static void showRestrictView(ParentModeService service, boolean show) {
        new Handler(Looper.getMainLooper()).post(() -> {
            View view = service.restrictView;
            if (view == null) {
                return;
            }
            WindowManager windowManager = (WindowManager) service.appTracker.getValue();
            if (show && view.getParent() == null) {
                windowManager.addView(view, new WindowManager.LayoutParams(-1, -1,
                        Build.VERSION.SDK_INT >= 26 ? 2038 : 2, 270, -3));
            } else if (!show && view.getParent() != null) {
                windowManager.removeView(view);
            }
        });
    }
}
