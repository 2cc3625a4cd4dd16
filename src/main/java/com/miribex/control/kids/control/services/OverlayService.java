/*
 * Foreground service that stops the notification shade from being pulled down and sends the user
 * back to MainActivity when Home or Recents is pressed. onCreate adds a touch-absorbing strip the
 * height of the status bar and registers a receiver for close-system-dialogs broadcasts. Each
 * start posts a notification, inflates the blocking overlay if none is attached, and starts a
 * timer that calls collapseNow every 300 ms unless MainActivity.isParrent is true. When the
 * broadcast reason is the home key or recent apps, the receiver attaches the full-screen overlay
 * once and relaunches MainActivity. The static mOverLayView, OverLayAdded and statusBarStrip
 * outlive any single instance, and onDestroy removes whatever was added, cancels the timer and
 * unregisters the receiver.
 */
package com.miribex.control.kids.control.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.miribex.control.kids.control.R;
import com.miribex.control.kids.control.activities.MainActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Timer;
import java.util.TimerTask;

public class OverlayService extends Service {
    /**
     * Static, so it is shared across service instances; it is replaced only while OverLayAdded is
     * false, so an attached view is never lost.
     */
    public static View mOverLayView;
    /**
     * Becomes true only after addView succeeds in blockedOverLay and is reset in onDestroy; it
     * guards both re-inflation and a second addView, which would throw for a view that is already
     * attached.
     */
    public static boolean OverLayAdded;
    /** The status-bar strip, removed again in onDestroy. */
    private static View statusBarStrip;
    public WindowManager mWindowManager;
    /**
     * Registered in onCreate and unregistered in onDestroy; the two calls must stay paired.
     */
    InnerReceiver mReceiver;
    /**
     * java.util.Timer runs its tasks on a background thread of its own, so collapseNow runs off
     * the main thread.
     */
    private Timer timer;

    public OverlayService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        preventStatusBarExpansion(this);

        mReceiver = new InnerReceiver();
        IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        registerReceiver(mReceiver, filter);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // NotificationChannel exists only from API 26, so older versions take the plain
        // Notification branch.
        if (Build.VERSION.SDK_INT >= 26) {
            String CHANNEL_ID = "001";
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    "Channel1",
                    NotificationManager.IMPORTANCE_LOW);

            channel.setLightColor(Color.BLUE);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // If the manager is null, this start never calls startForeground.
            if (manager != null) {
                manager.createNotificationChannel(channel);

                Notification notification = new Notification.Builder(getApplicationContext(), CHANNEL_ID)
                        .setOngoing(true)
                        .setSmallIcon(R.drawable.ic_launcher_foreground)
                        .setContentTitle("Blocking Service On")
                        .build();

                // ID 101 keeps this notification apart from WifiService (102) and
                // TimeRestrictionService (103/105).
                startForeground(101, notification);

            }
        } else {
            Notification notification = new Notification();
            startForeground(101, notification);
        }

        // Inflated with no parent; the window layout params come from blockedOverLay.
        // An attached overlay is kept, so onDestroy removes the view that is on screen.
        if (!OverLayAdded) mOverLayView = LayoutInflater.from(this).inflate(R.layout.overlay_layout, null);
        mWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        //Timer for collapsing the Status Bar
        // A later start replaces the earlier timer.
        if (timer != null) timer.cancel();
        timer = new Timer("CustomServices");
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // Checked on every tick, so a change to MainActivity.isParrent takes effect within
                // about 300 ms.
                if (!MainActivity.isParrent) {
                    collapseNow();
                }

            }
        };
        // First run after 300 ms, then every 300 ms.
        timer.schedule(task, 300, 300);
        Log.d("taggg", "onStartCommand: Service Started");
        // START_STICKY lets the system recreate the service with a null intent; the intent is
        // never read here, so that case needs no extra handling.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The view is removed only when it was actually added; removeView on a view that is not
        // attached would throw.
        if (mOverLayView != null) {
            if (OverLayAdded) {
                Log.d("taggg", "onDestroy1: OverlayRemoved");
                mWindowManager.removeView(mOverLayView);
            }
        }
        OverLayAdded = false;
        if (statusBarStrip != null) {
            ((WindowManager) getApplicationContext().getSystemService(WINDOW_SERVICE)).removeView(statusBarStrip);
            statusBarStrip = null;
        }

        if (timer != null) {
            timer.cancel();
        }
        Log.d("taggg", "onDestroy: Destroy");

        // Matches the registerReceiver call in onCreate.
        unregisterReceiver(mReceiver);
    }

    /**
     * Attaches the full-screen overlay. Callers check OverLayAdded first, because adding the same
     * view twice throws.
     */
    private void blockedOverLay() {

        final WindowManager.LayoutParams mParams;

        if (Build.VERSION.SDK_INT >= 26) {

            // API 26 and later use TYPE_APPLICATION_OVERLAY, because the older phone window types
            // are not allowed for apps there. FLAG_NOT_FOCUSABLE keeps key input going to the
            // window behind.
            mParams = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT);

            mParams.x = 0;
            mParams.y = 100;
        } else {

            // Before API 26 the overlay uses TYPE_PHONE, anchored top-left at 0,0.
            mParams = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                    PixelFormat.TRANSLUCENT);

            mParams.gravity = Gravity.LEFT | Gravity.TOP;
            mParams.x = 0;
            mParams.y = 0;
        }
        mWindowManager.addView(mOverLayView, mParams);
        OverLayAdded = true;
        Log.d("taggg", "blockedOverlay: added");
    }

    public void startMain() {
        Intent intent = new Intent(OverlayService.this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // NEW_TASK is needed to start an activity from a Service context; SINGLE_TOP reuses
        // MainActivity if it is already on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        startActivity(intent);
    }

    /**
     * Static and built on the application context. The strip is as tall as the platform's
     * status_bar_height dimension, and it is 0 pixels high if that lookup returns no identifier.
     * The two branches differ only in the window type.
     */
    public static void preventStatusBarExpansion(Context context) {
        WindowManager manager = ((WindowManager) context.getApplicationContext()
                .getSystemService(Context.WINDOW_SERVICE));

        WindowManager.LayoutParams localLayoutParams = new WindowManager.LayoutParams();
        localLayoutParams.gravity = Gravity.TOP;

        if (Build.VERSION.SDK_INT >= 26) {

            localLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;

            // NOT_TOUCH_MODAL lets touches outside the strip reach the windows beneath it, and
            // LAYOUT_IN_SCREEN lets the strip sit over the status bar area.
            localLayoutParams.flags =

                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                            | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                            | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
            // Draws over status bar
            localLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            localLayoutParams.height = resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
            localLayoutParams.format = PixelFormat.TRANSPARENT;
        } else {
            localLayoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
            localLayoutParams.flags =

                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                            | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                            | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
            // Draws over status bar
            localLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            localLayoutParams.height = resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
            localLayoutParams.format = PixelFormat.TRANSPARENT;
        }

        customViewGroup view = new customViewGroup(context);

        manager.addView(view, localLayoutParams);
        // Kept in the static field so onDestroy can remove this exact view.
        statusBarStrip = view;

    }

    /**
     * Looks up the hidden StatusBarManager class by reflection and calls collapsePanels above API
     * 16, or collapse otherwise, on the service named by a string resource. A failed class or
     * method lookup is logged and returns early; failures during the call are logged and
     * swallowed, so the next timer tick simply tries again.
     */
    public void collapseNow() {
        Object statusBarService = getSystemService(getString(R.string.collapsingStatusBAr));

        Class<?> statusBarManager = null;

        try {
            statusBarManager = Class.forName("android.app.StatusBarManager");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return;
        }

        Method collapseStatusBar = null;
        try {
            if (Build.VERSION.SDK_INT > 16) {
                collapseStatusBar = statusBarManager.getMethod("collapsePanels");
            } else {
                collapseStatusBar = statusBarManager.getMethod("collapse");
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            return;
        }

        collapseStatusBar.setAccessible(true);
        try {
            collapseStatusBar.invoke(statusBarService);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    /**
     * Has no children, so onLayout does nothing. Returning true from onInterceptTouchEvent claims
     * every touch that lands on the strip.
     */
    public static class customViewGroup extends ViewGroup {

        public customViewGroup(Context context) {
            super(context);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            //Do Nothing
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            Log.v("customViewGroup", "**********Intercepted");
            return true;
        }

    }

    /**
     * Home key and recent apps are handled the same way. Any other reason, or a missing one, is
     * only logged.
     */
    class InnerReceiver extends BroadcastReceiver {
        final String SYSTEM_DIALOG_REASON_KEY = "reason";
        final String SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps";        final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The filter registered in onCreate admits only this action, so this check always
            // passes for broadcasts from that registration.
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
                Log.d("taggg", "onReceive: " + reason);
                if (reason != null) {
                    if (reason.equals(SYSTEM_DIALOG_REASON_HOME_KEY)) {
                        if (!OverLayAdded) {
                            blockedOverLay();
                        }
                        startMain();

                    } else if (reason.equals(SYSTEM_DIALOG_REASON_RECENT_APPS)) {
                        if (!OverLayAdded) {
                            blockedOverLay();
                        }
                        startMain();
                    }
                }
            }

        }
    }
}
