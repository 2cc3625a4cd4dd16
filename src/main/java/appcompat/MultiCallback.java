/*
 * A single class bundles many small callbacks, factories and adapters, and the int type picks
 * which one an instance acts as. Methods with more than one behaviour (checkForeground,
 * createAdapter, onApplyWindowInsets) switch on type, while the rest assume one target class and
 * cast target to it. Measurement session handling runs through three methods. startSessionIfNeeded
 * and checkForeground mark an expired session as timed out and call startSession, which writes the
 * new session id and logs the start events. The latch constructor pairs onComplete, onSuccess and
 * onFailure, which count down, with checkForeground's default branch, which waits.
 */
package appcompat;

import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowInsets;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.internal.ads.m01;
import com.google.android.gms.internal.ads.tz0;
import com.google.android.gms.internal.ads.u9_2;
import com.google.android.gms.internal.measurement.f6_2;
import com.google.android.gms.internal.measurement.k3_2;
import com.google.android.gms.internal.measurement.q7_2;
import com.google.android.gms.internal.measurement.r7_2;
import com.google.android.gms.internal.measurement.t9_2;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CountDownLatch;

import accessibility.ViewCommand;
import adload.AdLoaderClient;
import api.RemoteCall;
import apierror.ApiException;
import appset.AppSetIdClient;
import collection.ArrayMap;
import common.ApiClient;
import common.BaseClient;
import common.ParcelableData;
import components.Component;
import convert.Converter;
import coordinator.CoordinatorLayoutParams;
import di.Factory;
import diagnostics.DiagnosticsRelay;
import events.EventCallback;
import factory.InstanceFactory;
import futures.AbstractFuture;
import futures.Failure;
import graphics.Insets;
import inject.Provider;
import loader.AssetFetcherFactory;
import loader.AssetUriLoader;
import loader.ByteArrayLoader;
import loader.LocalUriFetcherFactory;
import loader.ModelLoader;
import loader.ModelLoaderFactory;
import loader.MultiModelLoaderFactory;
import loader.UriLoader;
import measurement.EventLogger;
import measurement.LogChannel;
import measurement.MeasurementFlags;
import measurement.MeasurementLogger;
import measurement.MeasurementPrefs;
import measurement.MeasurementService;
import measurement.ServiceComponent;
import measurement.SessionTracker;
import menu.MenuBuilder;
import menu.MenuPresenterCallback;
import menu.SubMenuBuilder;
import pager.PageAccessibilityProvider;
import pair.Pair;
import parcelutil.ParcelUtils;
import profile.DiagnosticsCallback;
import refresh.Refresher;
import registry.Registry;
import remote.ServiceClient;
import remote.ServiceProxy;
import state.StateHolder;
import tasks.Continuation;
import tasks.OnCanceledListener;
import tasks.OnFailureListener;
import tasks.OnSuccessListener;
import tasks.SuccessContinuation;
import tasks.Task;
import tasks.TaskCompletionSource;
import tasks.TaskImpl;
import tracking.Event;
import util.ObjectsCompat;
import util.Settings;
import viewcompat.BuilderImpl;
import viewcompat.BuilderImpl20;
import viewcompat.BuilderImpl29;
import viewcompat.BuilderImpl30;
import viewcompat.OnApplyWindowInsetsListener;
import viewcompat.ViewCompat;
import viewcompat.ViewCompatApi16;
import viewcompat.ViewCompatApi20;
import viewcompat.WindowInsetsCompat;
import work.SettableFuture;

/**
 * An instance supports only the interfaces whose casts match what target holds. Calling a method
 * built for another target class fails with ClassCastException, so type and target must be chosen
 * together.
 */
public final class MultiCallback implements OnApplyWindowInsetsListener, MenuPresenterCallback, InstanceFactory, ViewCommand, Factory,
        ModelLoaderFactory, AssetFetcherFactory, LocalUriFetcherFactory, DiagnosticsCallback, tz0, RemoteCall,
        Continuation, EventCallback, OnSuccessListener, OnFailureListener, OnCanceledListener, SuccessContinuation {

    /** Selects which of the merged behaviours this instance provides. */
    public final int type;

    /**
     * The object the selected behaviour works on, for example a SessionTracker, CountDownLatch,
     * ByteBuffer, CoordinatorLayout or Pair. Each method casts it at call time.
     */
    public Object target;

    /**
     * With type 22 this can start a new session when the stored one has expired and the process is
     * in the foreground. With any other type it blocks until the latch reaches zero.
     */
    public final void checkForeground() {
        try {
            switch (this.type) {
                case 22:
                    SessionTracker tracker = (SessionTracker) this.target;
                    // The worker-thread check comes before any prefs are read or written.
                    tracker.checkOnWorkerThread();
                    MeasurementPrefs prefs = ((MeasurementService) tracker.service).prefs;
                    MeasurementService.checkPrefs(prefs);
                    ((MeasurementService) ((SessionTracker) this.target).service).clock.getClass();
                    // Expiry is judged against the current wall-clock time, because this path has
                    // no caller-supplied timestamp.
                    if (prefs.isSessionExpired(System.currentTimeMillis())) {
                        MeasurementPrefs prefs2 = ((MeasurementService) ((SessionTracker) this.target).service).prefs;
                        MeasurementService.checkPrefs(prefs2);
                        // The timed-out flag is set before the foreground test. A backgrounded
                        // process therefore leaves it true, and the next startSessionIfNeeded call
                        // sees it and starts the session then.
                        prefs2.sessionTimedOut.set(true);
                        ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
                        ActivityManager.getMyMemoryState(runningAppProcessInfo);
                        // 100 is ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                        // getMyMemoryState fills the info for the calling process.
                        if (runningAppProcessInfo.importance == 100) {
                            MeasurementLogger logger = ((MeasurementService) ((SessionTracker) this.target).service).logger;
                            MeasurementService.checkLogger(logger);
                            logger.verbose.log("Detected application was in foreground");
                            ((MeasurementService) ((SessionTracker) this.target).service).clock.getClass();
                            // Passing false means startSession never adds the _aib entry for
                            // sessions started from here.
                            startSession(false, System.currentTimeMillis());
                        }
                    }
                    return;
                default:
                    ((CountDownLatch) this.target).await();
                    return;
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns. The throw keyword only satisfies the compiler, and the
            // original exception reaches the caller without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    /** Picks the log channel for the level and flags, then logs the message with up to three arguments. */
    public final void logAtLevel(int level, String message, List list, boolean service, boolean monitored) {
        // Chosen from level minus one. Level 1 gives debug, 2 the error family, 4 verbose and 5
        // the warn family. Any other level, such as 3, 0 or 6, falls through to info.
        LogChannel channel;
        int index = level - 1;
        if (index != 0) {
            if (index != 1) {
                if (index != 3) {
                    if (index != 4) {
                        MeasurementLogger logger = ((MeasurementService) ((ServiceComponent) this.target).service).logger;
                        MeasurementService.checkLogger(logger);
                        channel = logger.info;
                    } else {
                        MeasurementService measurementService = (MeasurementService) ((ServiceComponent) this.target).service;
                        // service wins over monitored. With service true the channel is
                        // warnService whatever monitored is, with only monitored true it is
                        // warnMonitored, and with both false it is plain warn.
                        if (service) {
                            MeasurementLogger logger = measurementService.logger;
                            MeasurementService.checkLogger(logger);
                            channel = logger.warnService;
                        } else if (!monitored) {
                            MeasurementLogger logger = measurementService.logger;
                            MeasurementService.checkLogger(logger);
                            channel = logger.warn;
                        } else {
                            MeasurementLogger logger = measurementService.logger;
                            MeasurementService.checkLogger(logger);
                            channel = logger.warnMonitored;
                        }
                    }
                } else {
                    MeasurementLogger logger = ((MeasurementService) ((ServiceComponent) this.target).service).logger;
                    MeasurementService.checkLogger(logger);
                    channel = logger.verbose;
                }
            } else {
                MeasurementService measurementService = (MeasurementService) ((ServiceComponent) this.target).service;
                // Same precedence as the warn branch: errorService, then errorMonitored, then
                // error.
                if (service) {
                    MeasurementLogger logger = measurementService.logger;
                    MeasurementService.checkLogger(logger);
                    channel = logger.errorService;
                } else if (!monitored) {
                    MeasurementLogger logger = measurementService.logger;
                    MeasurementService.checkLogger(logger);
                    channel = logger.error;
                } else {
                    MeasurementLogger logger = measurementService.logger;
                    MeasurementService.checkLogger(logger);
                    channel = logger.errorMonitored;
                }
            }
        } else {
            MeasurementLogger logger = ((MeasurementService) ((ServiceComponent) this.target).service).logger;
            MeasurementService.checkLogger(logger);
            channel = logger.debug;
        }
        // Only lists of one to three items are passed as arguments. An empty list or one with four
        // or more items logs the bare message and drops the arguments.
        int size = list.size();
        if (size == 1) {
            channel.logOne(list.get(0), message);
        } else if (size == 2) {
            channel.logTwo(list.get(0), list.get(1), message);
        } else if (size == 3) {
            // The three-argument form takes the message first, while the one- and two-argument
            // forms take it last.
            channel.logThree(message, list.get(0), list.get(1), list.get(2));
        } else {
            channel.log(message);
        }
    }

    /**
     * The source argument is ignored and target stays null, so only methods that never read target
     * are usable.
     */
    public MultiCallback(f6_2 source) {
        this.type = 7;
    }

    /**
     * The StateHolder receives this instance. type is assigned first, so the holder sees type 12
     * if it reads it during construction.
     */
    public MultiCallback(int ignored) {
        this.type = 12;
        this.target = new StateHolder(this);
    }

    /**
     * The general constructor, where the caller must supply a target whose class matches what the
     * chosen type's methods cast to.
     */
    public MultiCallback(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    public MultiCallback(int length, byte[] bytes) {
        this.type = 14;
        // ByteBuffer.wrap shares the array rather than copying it. Position starts at 0 and the
        // limit is length, so getShortAt sees only the first length bytes, read big-endian. A
        // length larger than the array makes limit throw IllegalArgumentException.
        this.target = (ByteBuffer) ((Buffer) ByteBuffer.wrap(bytes).order(ByteOrder.BIG_ENDIAN)).limit(length);
    }

    public MultiCallback(Object owner) {
        this.type = 23;
        // A count of one means a single call to onComplete, onSuccess or onFailure releases a
        // thread waiting in checkForeground.
        this.target = new CountDownLatch(1);
    }

    public MultiCallback(LoaderSource source) {
        this.type = 11;
        // The Converter is given this instance, and createAdapter's type-11 branch hands the same
        // Converter to a ByteArrayLoader.
        this.target = new Converter(this);
    }

    @Override
    public final void writeParcelable(ApiClient client, Object completionSource) {
        try {
            Parcelable data = (ParcelableData) this.target;
            BaseClient baseClient = (ServiceClient) client;
            TaskCompletionSource taskCompletionSource = (TaskCompletionSource) completionSource;
            u9_2 proxy = (ServiceProxy) baseClient.getService();
            Parcel parcel = Parcel.obtain();
            parcel.writeInterfaceToken(proxy.u);
            int version = ParcelUtils.version;
            // A leading int of 0 marks a null payload, while 1 means writeToParcel output follows.
            // The receiving side must read this flag before the object.
            if (data == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                data.writeToParcel(parcel, 0);
            }
            try {
                // Transaction code 1 with flag 1 (IBinder.FLAG_ONEWAY) and no reply parcel, so
                // nothing is read back.
                proxy.t.transact(1, parcel, null, 1);
            } finally {
                // The parcel is recycled even when transact throws. In that case setResult is
                // skipped and the exception propagates through sneakyThrow.
                parcel.recycle();
            }
            taskCompletionSource.setResult(null);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final ModelLoader createAdapter(MultiModelLoaderFactory multiFactory) {
        switch (this.type) {
            case 10:
                return new AssetUriLoader((AssetManager) this.target, this);
            case 11:
                return new ByteArrayLoader(1, (Converter) this.target);
            default:
                return new UriLoader(this);
        }
    }

    @Override
    public final void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        // A closing submenu first closes its root menu, with false passed to close, before the
        // callback is told.
        if (menu instanceof SubMenuBuilder) {
            menu.getRootMenu().close(false);
        }
        // Forwarding is skipped when the target's w callback is null.
        MenuPresenterCallback callback = ((androidx.appcompat.widget.m_2) this.target).w;
        if (callback != null) {
            callback.onCloseMenu(menu, allMenusAreClosing);
        }
    }

    @Override
    public final m01 b_6() {
        AdLoaderClient client = (AdLoaderClient) this.target;
        return (m01) client.buildRequest(client.config, null, "BANNER", null, null).request.load();
    }

    @Override
    public final Object get() {
        String packageName = ((Context) ((Provider) this.target).get()).getPackageName();
        // A null package name is rejected with the dependency-injection null-provider message
        // instead of being returned.
        if (packageName != null) {
            return packageName;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public final boolean perform(View view) {
        ViewPager2 pager = (ViewPager2) view;
        PageAccessibilityProvider accessibilityProvider = (PageAccessibilityProvider) this.target;
        // Targets the page after the current one and scrolls smoothly, but only while the pager's
        // J flag is set. The action reports handled either way.
        int nextItem = pager.getCurrentItem() + 1;
        ViewPager2 viewPager = accessibilityProvider.viewPager;
        if (viewPager.J) {
            viewPager.c(nextItem, true);
        }
        return true;
    }

    public final short getShortAt(int index) {
        // Reads at an absolute index, so the buffer position never moves. With position 0,
        // remaining() equals length: for length 10, index 8 reads bytes 8 and 9, while index 9 has
        // one byte left and returns -1.
        return ((ByteBuffer) this.target).remaining() - index >= 2 ? ((ByteBuffer) this.target).getShort(index) : (short) -1;
    }

    @Override
    public final void logProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Type 0 lets the delegate adjust the top inset. Every other type treats target as a
        // CoordinatorLayout.
        switch (this.type) {
            case 0:
                int top = insets.getSystemWindowInsetTop();
                // If the delegate returns a different top, the insets are rebuilt. For example,
                // top 63 becoming 0 keeps left, right and bottom and replaces only the top.
                int newTop = ((AppDelegate) this.target).updateStatusGuard(insets, null);
                if (top != newTop) {
                    int left = insets.getSystemWindowInsetLeft();
                    int right = insets.getSystemWindowInsetRight();
                    int bottom = insets.getSystemWindowInsetBottom();
                    int sdkInt = Build.VERSION.SDK_INT;
                    BuilderImpl builder;
                    // The builder class depends on the SDK level: 30 and above, 29, or anything
                    // older.
                    if (sdkInt >= 30) {
                        builder = new BuilderImpl30(insets);
                    } else if (sdkInt >= 29) {
                        builder = new BuilderImpl29(insets);
                    } else {
                        builder = new BuilderImpl20(insets);
                    }
                    builder.setSystemWindowInsets(Insets.of(left, newTop, right, bottom));
                    insets = builder.build();
                }
                WeakHashMap weakHashMap = ViewCompat.viewPropertyAnimators;
                WindowInsets platformInsets = insets.toWindowInsets();
                // If the insets have no platform form, they are returned as they are. Otherwise
                // the view's own inset handling runs, and its result is used only if it differs.
                if (platformInsets != null) {
                    WindowInsets dispatched = ViewCompatApi20.dispatchApplyWindowInsets(view, platformInsets);
                    if (!dispatched.equals(platformInsets)) {
                        insets = WindowInsetsCompat.toWindowInsetsCompat(view, dispatched);
                    }
                }
                return insets;
            default:
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.target;
                // Work happens only when the insets changed, so repeated identical dispatches skip
                // the layout request.
                if (!ObjectsCompat.equals(coordinatorLayout.F, insets)) {
                    coordinatorLayout.F = insets;
                    boolean hasTopInset = insets.getSystemWindowInsetTop() > 0;
                    coordinatorLayout.G = hasTopInset;
                    // The layout opts out of drawing only when there is neither a positive top
                    // inset nor a background.
                    coordinatorLayout.setWillNotDraw((hasTopInset || coordinatorLayout.getBackground() != null) ? false : true);
                    if (!insets.impl.isConsumed()) {
                        int childCount = coordinatorLayout.getChildCount();
                        for (int i = 0; i < childCount; i++) {
                            View childAt = coordinatorLayout.getChildAt(i);
                            WeakHashMap weakHashMap2 = ViewCompat.viewPropertyAnimators;
                            if (ViewCompatApi16.getFitsSystemWindows(childAt) && ((CoordinatorLayoutParams) childAt.getLayoutParams()).behavior != null && insets.impl.isConsumed()) {
                                break;
                            }
                        }
                    }
                    coordinatorLayout.requestLayout();
                }
                return insets;
        }
    }

    @Override
    public final void onComplete() {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public final void onResult(Event event) {
        ((Refresher) this.target).refresh();
    }

    @Override
    public final void onSuccess(Object result) {
        ((CountDownLatch) this.target).countDown();
    }

    /**
     * The compare-and-set succeeds only while the future holds no value yet. A future already
     * completed keeps its first outcome, this exception is dropped, and complete is not run again.
     */
    public final void setException(Exception exception) {
        SettableFuture future = (SettableFuture) this.target;
        int marker = SettableFuture.marker;
        future.getClass();
        Failure failure = new Failure(exception);
        if (AbstractFuture.ATOMIC_HELPER.casValue(future, null, failure)) {
            AbstractFuture.complete(future);
        }
    }

    @Override
    public final Object createInstance() {
        Pair pair = (Pair) this.target;
        return new Component((Registry) pair.first, (Settings) pair.second);
    }

    @Override
    public final com.bumptech.glide.load.data.e_2 createFetcher(Uri uri) {
        return new com.bumptech.glide.load.data.o_2((ContentResolver) this.target, uri);
    }

    @Override
    public final com.bumptech.glide.load.data.k_2 createAssetFetcher(AssetManager assetManager, String path) {
        return new com.bumptech.glide.load.data.k_2(assetManager, path, 0);
    }

    @Override
    public final void onFailure(Exception exception) {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public final void setResult(int code, Object data) {
        DiagnosticsRelay.instance.onResultReceived(code, data);
        ((ProfileInstallReceiver) this.target).setResultCode(code);
    }

    @Override
    public final boolean onSubMenuSelected(MenuBuilder menu) {
        androidx.appcompat.widget.m_2 presenter = (androidx.appcompat.widget.m_2) this.target;
        // The presenter's own u menu is never forwarded and reports not handled.
        if (menu == presenter.u) {
            return false;
        }
        ((SubMenuBuilder) menu).item.getClass();
        presenter.getClass();
        MenuPresenterCallback callback = ((androidx.appcompat.widget.m_2) this.target).w;
        if (callback != null) {
            // The callback's answer is returned; with no callback the selection is not handled.
            return callback.onSubMenuSelected(menu);
        }
        return false;
    }

    /**
     * Reads every row into a key-to-value map, with column 0 as the key and column 1 as the value.
     * A later row with the same key overwrites the earlier one.
     */
    public final Object queryToMap() {
        k3_2 provider = (k3_2) this.target;
        Cursor query = provider.a.query(provider.b, k3_2.i, null, null, null);
        // A null cursor yields the immutable empty map, and there is nothing to close.
        if (query == null) {
            return Collections.emptyMap();
        }
        try {
            int count = query.getCount();
            if (count == 0) {
                return Collections.emptyMap();
            }
            // Up to 256 rows go in an ArrayMap sized to the count. More rows use a HashMap with
            // load factor 1.0, so count entries fit without resizing.
            Map map = count <= 256 ? new ArrayMap(count) : new HashMap(count, 1.0f);
            while (query.moveToNext()) {
                map.put(query.getString(0), query.getString(1));
            }
            return map;
        } finally {
            // The cursor is closed on every path that obtained one, including the zero-row return.
            query.close();
        }
    }

    /**
     * Marks an expired session as timed out, records timeMillis as the last activity, and starts a
     * session when the timed-out flag is set.
     */
    public final void startSessionIfNeeded(boolean inForeground, long timeMillis) {
        SessionTracker tracker = (SessionTracker) this.target;
        tracker.checkOnWorkerThread();
        tracker.checkInitialized();
        MeasurementPrefs prefs = ((MeasurementService) tracker.service).prefs;
        MeasurementService.checkPrefs(prefs);
        // The expiry check runs before lastActivityTime is overwritten with timeMillis below.
        if (prefs.isSessionExpired(timeMillis)) {
            MeasurementPrefs prefs2 = ((MeasurementService) ((SessionTracker) this.target).service).prefs;
            MeasurementService.checkPrefs(prefs2);
            prefs2.sessionTimedOut.set(true);
            t9_2.c();
            // The session store is cleared on timeout only when the resetOnTimeout flag is on.
            if (((MeasurementService) ((SessionTracker) this.target).service).config.getBoolean(null, MeasurementFlags.resetOnTimeout)) {
                ((MeasurementService) ((SessionTracker) this.target).service).getSessionStore().clear();
            }
        }
        MeasurementPrefs prefs3 = ((MeasurementService) ((SessionTracker) this.target).service).prefs;
        MeasurementService.checkPrefs(prefs3);
        prefs3.lastActivityTime.set(timeMillis);
        MeasurementPrefs prefs4 = ((MeasurementService) ((SessionTracker) this.target).service).prefs;
        MeasurementService.checkPrefs(prefs4);
        // This reads the stored flag, so a timeout recorded earlier by checkForeground also starts
        // a session here, not just one detected in this call.
        if (prefs4.sessionTimedOut.get()) {
            startSession(inForeground, timeMillis);
        }
    }

    public final void startSession(boolean inForeground, long timeMillis) {
        ((SessionTracker) this.target).checkOnWorkerThread();
        // When measurement is disabled nothing is written, and the timed-out flag keeps its value
        // for a later call.
        if (!((MeasurementService) ((SessionTracker) this.target).service).isEnabled()) {
            return;
        }
        MeasurementPrefs prefs = ((MeasurementService) ((SessionTracker) this.target).service).prefs;
        MeasurementService.checkPrefs(prefs);
        prefs.lastActivityTime.set(timeMillis);
        MeasurementService measurementService = (MeasurementService) ((SessionTracker) this.target).service;
        measurementService.clock.getClass();
        // The logged start time is elapsedRealtime, a monotonic clock, while the session id comes
        // from the wall-clock timeMillis.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        MeasurementLogger logger = ((MeasurementService) ((SessionTracker) this.target).service).logger;
        MeasurementService.checkLogger(logger);
        logger.verbose.logOne(Long.valueOf(elapsedRealtime), "Session started, time");
        // Seconds, truncated: timeMillis 5250999 gives id 5250.
        long sessionId = timeMillis / 1000;
        EventLogger eventLogger = ((MeasurementService) ((SessionTracker) this.target).service).events;
        MeasurementService.checkEvents(eventLogger);
        eventLogger.setUserProperty(timeMillis, Long.valueOf(sessionId), "auto", "_sid");
        MeasurementPrefs prefs2 = ((MeasurementService) ((SessionTracker) this.target).service).prefs;
        MeasurementService.checkPrefs(prefs2);
        prefs2.sessionId.set(sessionId);
        MeasurementPrefs prefs3 = ((MeasurementService) ((SessionTracker) this.target).service).prefs;
        MeasurementService.checkPrefs(prefs3);
        // Clearing the flag stops startSessionIfNeeded from starting another session until a new
        // timeout sets it again.
        prefs3.sessionTimedOut.set(false);
        Bundle bundle = new Bundle();
        bundle.putLong("_sid", sessionId);
        // _aib is added only when both the markForeground flag and inForeground are true.
        if (((MeasurementService) ((SessionTracker) this.target).service).config.getBoolean(null, MeasurementFlags.markForeground) && inForeground) {
            bundle.putLong("_aib", 1L);
        }
        EventLogger eventLogger2 = ((MeasurementService) ((SessionTracker) this.target).service).events;
        MeasurementService.checkEvents(eventLogger2);
        eventLogger2.logEvent(timeMillis, bundle, "auto", "_s");
        ((r7_2) q7_2.t.s.b()).getClass();
        if (((MeasurementService) ((SessionTracker) this.target).service).config.getBoolean(null, MeasurementFlags.logSessionReason)) {
            MeasurementPrefs prefs4 = ((MeasurementService) ((SessionTracker) this.target).service).prefs;
            MeasurementService.checkPrefs(prefs4);
            String sessionReason = prefs4.sessionReason.get();
            // The _ssr event is logged only when the logSessionReason flag is on and the stored
            // reason is non-empty.
            if (!TextUtils.isEmpty(sessionReason)) {
                Bundle bundle2 = new Bundle();
                bundle2.putString("_ffr", sessionReason);
                EventLogger eventLogger3 = ((MeasurementService) ((SessionTracker) this.target).service).events;
                MeasurementService.checkEvents(eventLogger3);
                eventLogger3.logEvent(timeMillis, bundle2, "auto", "_ssr");
            }
        }
    }

    @Override
    public final TaskImpl toTaskResult(Object result) {
        // result is ignored; the returned task depends only on Boolean.TRUE.
        return com.bumptech.glide.e_2.u(Boolean.TRUE);
    }

    @Override
    public final Object mapTaskException(Task task) {
        AppSetIdClient client = (AppSetIdClient) this.target;
        // Successful or canceled tasks, and failures that are not ApiException, are returned
        // unchanged.
        if (!task.isSuccessful() && !((TaskImpl) task).canceled) {
            Exception exception = task.getException();
            if (exception instanceof ApiException) {
                int statusCode = ((ApiException) exception).status.statusCode;
                // Status codes 43001, 43002, 43003 and 17 are redirected to the client's fallback
                // lookup instead of failing.
                if (statusCode != 43001 && statusCode != 43002 && statusCode != 43003 && statusCode != 17) {
                    Exception error;
                    if (statusCode == 43000) {
                        error = new Exception("Failed to get app set ID due to an internal error. Please try again later.");
                    } else {
                        // Only 43000 and 15 are rewritten into failed tasks carrying readable
                        // messages. Any other status code returns the original task.
                        if (statusCode != 15) {
                            return task;
                        }
                        error = new Exception("The operation to get app set ID timed out. Please try again later.");
                    }
                    task = com.bumptech.glide.e_2.t(error);
                } else {
                    task = client.fallback.getAppSetIdInfo();
                }
            }
        }
        return task;
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any Throwable, checked or not, is rethrown
        // unchanged. T is inferred as an unchecked type at each call site.
        throw (T) thrown;
    }
}
