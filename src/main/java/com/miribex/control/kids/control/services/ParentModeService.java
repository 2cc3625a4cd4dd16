/*
 * Runs child mode as a foreground service. onCreate starts the screen time countdown once,
 * inflates the restriction layout, and posts the Child Mode notification. It then launches
 * ParentModeJob on the IO dispatcher, and the job's completion goes to CallbackHandler 14.
 * notifyTimeOut posts a separate Time out notification when the postNotification preference allows
 * it. onDestroy clears active and cancels the countdown. Its public fields hold state that other
 * classes can read or set.
 */
package com.miribex.control.kids.control.services;

import notifications.NotificationBuilder;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import app.callbacks.CallbackHandler;
import app.handlers.LazyServiceProvider;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.miribex.control.kids.control.R;

import servicetasks.ParentModeBinder;
import servicetasks.ParentModeJob;
import servicetasks.ScreenTimeTimer;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.Lazy;

import app.prefs.PreferenceStore;

import checks.Assertions;

public final class ParentModeService extends Service {
    public View restrictView;
    /**
     * This is true from onCreate until onDestroy.
     */
    public boolean active;
    /**
     * This guard lets onCreate build and start the countdown only once per instance.
     */
    public boolean timerStarted;
    /**
     * A ScreenTimeTimer is a CountDownTimer, which is why onDestroy can cancel it.
     */
    public ScreenTimeTimer timer;

    public final Lazy notificationManager = Assertions.lazy(new LazyServiceProvider(this, 20));

    public final Lazy windowManager = Assertions.lazy(new LazyServiceProvider(this, 21));

    public final Lazy preferenceStore = Assertions.lazy(new LazyServiceProvider(this, 22));
    public List restrictedApps = CollectionsKt.emptyList();

    public final Lazy appTracker = Assertions.lazy(new LazyServiceProvider(this, 23));
    public String currentPackage;

    /**
     * This static flag is set to false each time a new countdown starts.
     */
    public static boolean running;
    /**
     * Posts only when postNotification is true, which defaults to false. It uses id 102, so it
     * does not replace the foreground notification, which uses 101.
     */
    public final void notifyTimeOut() {
        PreferenceStore store = (PreferenceStore) preferenceStore.getValue();
        if (store.prefs.getBoolean("postNotification", false)) {
            NotificationManager manager = (NotificationManager) notificationManager.getValue();
            NotificationBuilder builder = new NotificationBuilder(this, "TimeOut");
            builder.contentTitle = NotificationBuilder.limitLength("Time out");
            builder.contentText = NotificationBuilder.limitLength("Time out you can't access any application");
            builder.channelId = "TimeOut";
            builder.notification.icon = R.mipmap.ic_launcher;
            manager.notify(102, builder.build());
        }
    }
    @Override
    public final void onCreate() {
        super.onCreate();

        active = true;
        if (!timerStarted) {
            running = false;
            timerStarted = true;
            // The stored screenTime sets the countdown length. When no value is stored, 900000 is
            // used.
            long screenTime = ((PreferenceStore) preferenceStore.getValue()).prefs.getLong("screenTime", 900000L);
            ScreenTimeTimer newTimer = new ScreenTimeTimer(this, screenTime);
            timer = newTimer;
            newTimer.start();
        }
        // Inflated with no parent and not attached, so the view exists but is not shown anywhere
        // yet.
        restrictView = LayoutInflater.from(this).inflate(R.layout.user_restrict_layout, null, false);
        NotificationBuilder builder = new NotificationBuilder(this, "ChildMode");
        builder.priority = 1;
        builder.contentTitle = NotificationBuilder.limitLength("Child Mode");
        builder.contentText = NotificationBuilder.limitLength("Child Mode Activated");
        builder.channelId = "ChildMode";
        builder.priority = 1;
        builder.notification.icon = R.mipmap.ic_launcher;
        builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_parent_mode));
        Notification notification = builder.build();
        startForeground(101, notification);

        // Starts the job only after startForeground, so the service is already in the foreground
        // while the job runs.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new ParentModeJob(this, null)).invokeOnCompletion(false, true, new CallbackHandler(14, this));
    }

    public ParentModeService() {
        // Overlay layout parameters are built here but not kept.
        new WindowManager.LayoutParams(-1, -1, Build.VERSION.SDK_INT >= 26 ? 2038 : 2, 270, -3);
    }
    @Override
    public final IBinder onBind(Intent intent) {
        // Each bind returns a new ParentModeBinder.
        return new ParentModeBinder();
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        active = false;
        // Read into a local, because timer is null if no countdown was ever started.
        CountDownTimer countDownTimer = timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // Returns 1, START_STICKY, so Android recreates the service after killing it.
        return 1;
    }
}
