/*
 * Foreground service that keeps Wi-Fi switched off while it runs. Each start posts notification
 * 102 and registers a fresh WifiStateReceiver for wifi state changes, unregistering any earlier
 * one first; onDestroy unregisters the current one. When a broadcast reports Wi-Fi enabled, the
 * receiver calls setWifiEnabled(false). A disabled state is only logged, and the enabling,
 * disabling and unknown states are ignored.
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
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import com.miribex.control.kids.control.R;

public class WifiService extends Service {

    WifiStateReceiver wReceiver;

    public WifiService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {


        if (Build.VERSION.SDK_INT >= 26) {
            String CHANNEL_ID = "002";
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    "Channel2",
                    NotificationManager.IMPORTANCE_LOW);

            channel.setLightColor(Color.BLUE);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            if (manager != null) {
                manager.createNotificationChannel(channel);

                Notification notification = new Notification.Builder(getApplicationContext(), CHANNEL_ID)
                        .setOngoing(true)
                        .setSmallIcon(R.drawable.ic_launcher_foreground)
                        .setContentTitle("Wifi Restriction Service On")
                        .build();

             startForeground(102, notification);

            }
        } else {
            Notification notification = new Notification();
            startForeground(102, notification);
        }

        // A later start replaces the earlier receiver, so onDestroy's unregister leaves none behind.
        if (wReceiver != null) unregisterReceiver(wReceiver);
        wReceiver=new WifiStateReceiver();
        IntentFilter filter=new IntentFilter("android.net.wifi.WIFI_STATE_CHANGED");
        registerReceiver(wReceiver, filter);

        Log.d("taggg", "onStartCommand: Wifi Service Started");
        // START_STICKY restarts the service with a null intent, which is fine because the intent
        // is never read.
        return START_STICKY;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        Log.d("taggg", "onDestroy: Wifi Service Destroy");
        // Pairs with the registration in onStartCommand; only the most recent receiver is still
        // registered at this point.
        unregisterReceiver(wReceiver);
    }
    class WifiStateReceiver extends BroadcastReceiver{

        /**
         * This initializer calls the outer service's getSystemService, so the receiver must be
         * created after the service has a context, as it is in onStartCommand.
         */
        WifiManager wifi= (WifiManager) getSystemService(WIFI_SERVICE);
        @Override
        public void onReceive(Context context, Intent intent) {
            // If the extra is absent, the default WIFI_STATE_UNKNOWN matches no case and nothing
            // happens.
            int wifiStateExtra=intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN);
            switch (wifiStateExtra){
                case WifiManager.WIFI_STATE_DISABLED:
                    Log.d("taggg","Wifi is Off..!");
                    break;
                case WifiManager.WIFI_STATE_ENABLED:
                    Log.d("taggg","Wifi is On..!");
                    // Turning Wi-Fi off again sends another state broadcast, which reports a
                    // disabling or disabled state and so only logs.
                    wifi.setWifiEnabled(false);
                    break;
            }
        }
    }
}
