/*
 * Foreground service that times one app's allowed session and records the result in Realm. Each
 * start reads a start time, the remaining milliseconds and a package name from the intent, then
 * posts a main-thread runnable that launches MainActivity and sets appKilled once that time has
 * passed. onDestroy updates the RealmAppsModel row for the package. If the runnable ran, the full
 * restricted duration counts as spent. Otherwise the runnable is cancelled, the time elapsed since
 * appStartTime is recorded as spent, the rest is stored as remaining, and MainActivity.userClose
 * is set.
 */
package com.miribex.control.kids.control.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.miribex.control.kids.control.R;
import com.miribex.control.kids.control.activities.MainActivity;
import com.miribex.control.kids.control.model.RealmAppsModel;

import io.realm.Realm;
import io.realm.RealmResults;

public class TimeRestrictionService extends Service {


    /**
     * Reset to false on each start and set true only by the runnable; onDestroy picks its branch
     * by this flag.
     */
    boolean appKilled;
    long RemainingTime;
    String AppPkjName;

    long appStartTime;

    Handler myHandler;
    Runnable myRunAble;

    public TimeRestrictionService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        appKilled = false;
        // Cleared on each start; onDestroy sets it again only when the session ends before the
        // time runs out.
        MainActivity.userClose = false;

        if (Build.VERSION.SDK_INT >= 26) {
            String CHANNEL_ID = "003";
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    "Channel3",
                    NotificationManager.IMPORTANCE_LOW);

            channel.setLightColor(Color.BLUE);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            if (manager != null) {
                manager.createNotificationChannel(channel);

                Notification notification = new Notification.Builder(getApplicationContext(), CHANNEL_ID)
                        .setOngoing(true)
                        .setSmallIcon(R.drawable.ic_launcher_foreground)
                        .setContentTitle("Time Restriction Service On")
                        .build();

                startForeground(103, notification);

            }
        } else {
            Notification notification = new Notification();
            // Below API 26 the notification uses ID 105, not the 103 used above.
            startForeground(105, notification);
        }
        // Missing extras default to 0; with 0 remaining time, postDelayed runs the runnable on the
        // next pass of the main looper.
        appStartTime=intent.getLongExtra("appStartTime",0);
        RemainingTime = intent.getLongExtra("appRemainingTime", 0);
        AppPkjName = intent.getStringExtra("appPkjName");
        Log.d("taggg", "onStartCommand: RemainingTime...." + RemainingTime);
        // onStartCommand runs on the main thread, so this Handler and its runnable use the main
        // looper. A later start replaces the earlier timer.
        if (myHandler != null) myHandler.removeCallbacks(myRunAble);
        myHandler = new Handler();
        myRunAble = new Runnable() {
            @Override
            public void run() {
                StartMainApp();
                appKilled = true;

                Log.d("taggg", "run: App Time completed...................");
            }
        };

        myHandler.postDelayed(myRunAble, RemainingTime);


        Log.d("taggg", "onStartCommand: Time Restriction Service Started");
        // START_REDELIVER_INTENT hands the last intent back after a kill, so the getLongExtra
        // calls above receive a non-null intent.
        return START_REDELIVER_INTENT;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // findFirst returns null when no row matches; then nothing is updated, but the transaction
        // is still committed.
        RealmAppsModel appDB=realm.where(RealmAppsModel.class).equalTo("AppPackageName", AppPkjName).findFirst();
        
        if(appKilled){
            if(appDB!=null) {
                // Time ran out, so the whole allowance counts as spent.
                appDB.setSpentTime(appDB.getRestrictedDuration());
                appDB.setRemainingDuration(0);
                Log.d("taggg", "onDestroy:AppKilled  RemainingTime " +appDB.getRestrictedDuration()+ "  Remaining Duration 0");
            }
        }else {
            //removing handler callback
            myHandler.removeCallbacks(myRunAble);
            if(appDB!=null) {
                long currentTime=System.currentTimeMillis();
                // Example: appStartTime 1000000, now 1600000, so spentTime is 600000; with
                // RemainingTime 900000, remainingTime is 300000. Only this session's elapsed time
                // is stored, not a running total.
                long spentTime=currentTime-appStartTime;
                long remainingTime =RemainingTime-spentTime;
                appDB.setSpentTime(spentTime);
                appDB.setRemainingDuration(remainingTime);
                MainActivity.userClose=true;
                Log.d("taggg", "onDestroy: User Close  RemainingTime " +remainingTime+ " spentTime "+spentTime);
            }
        }
        if (appDB != null) realm.insertOrUpdate(appDB);
        realm.commitTransaction();
        
        Realm realm1=Realm.getDefaultInstance();
        realm1.beginTransaction();
        // The query runs on the first instance, so those results depend on realm staying open;
        // realm is therefore closed only after the loop.
        RealmResults<RealmAppsModel> realmResults=realm.where(RealmAppsModel.class).findAll();
        realm1.commitTransaction();
        
        if(realmResults!=null){
            for (RealmAppsModel realmAppsModel:realmResults){
                Log.d("taggg",
                        "DB Updated"+realmAppsModel.getAppName()+"  "+ realmAppsModel.getAppPackageName() +"  "+realmAppsModel.getWifiRestricted()
                        +"  "+ realmAppsModel.getTimeRestricted()+"  RestrictedDuration "+realmAppsModel.getRestrictedDuration()+"  SpentTime "+realmAppsModel.getSpentTime()+ "  RemainingTime "+realmAppsModel.getRemainingDuration());
            }
        }
        realm1.close();
        realm.close();
        
        Log.d("taggg", "onDestroy: Time Restriction Service Destroy");
    }

    private void StartMainApp() {
        Intent i = new Intent(this, MainActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
        Log.d("taggg", "Intent To Main App");
    }

}
