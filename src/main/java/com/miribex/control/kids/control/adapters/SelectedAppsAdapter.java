/*
 * Shows a list of package names as rows with each app's name and icon, and uses each app's
 * RealmAppsModel record to decide whether an icon tap launches it. If the app is wifi restricted,
 * tapping it restarts WifiService. If the app is time restricted and its spent time is under the
 * limit, the tap restarts TimeRestrictionService with the start time, remaining milliseconds and
 * package as extras, then launches the app. Once the spent time reaches the limit, the tap stops
 * that service and shows a toast instead of launching. Apps with no record, or no time
 * restriction, launch directly.
 */
package com.miribex.control.kids.control.adapters;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.wifi.WifiManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.miribex.control.kids.control.R;
import com.miribex.control.kids.control.activities.MainActivity;
import com.miribex.control.kids.control.model.RealmAppsModel;
import com.miribex.control.kids.control.services.TimeRestrictionService;
import com.miribex.control.kids.control.services.WifiService;
import com.miribex.control.kids.control.utils.ApkInfoExtractor;
import com.miribex.control.kids.control.utils.TinyDB;

import io.realm.Realm;

import java.util.List;

public class SelectedAppsAdapter extends RecyclerView.Adapter<SelectedAppsAdapter.ViewHolder> {


    /**
     * WifiManager taken from the application context, used only to read whether wifi is on at tap
     * time.
     */
    WifiManager wifi;
    TinyDB tinyDB ;
    List<String> stringList;
    Context context1;
    /**
     * Names of the extras put on the TimeRestrictionService start intent in onBindViewHolder.
     */
    public static final String appStartTimeKey = "appStartTime";
    public static final String appRemainingTimeKey ="appRemainingTime";
    public static final String appPkjNameKey ="appPkjName";
    public SelectedAppsAdapter(Context context, List<String> stringList
    ) {
        context1 = context;
        this.stringList = stringList;
        wifi = (WifiManager) context.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        tinyDB = new TinyDB(context.getApplicationContext());


    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View listItem = LayoutInflater.from(context1).inflate(R.layout.rv_selected_item, parent, false);

        return new ViewHolder(listItem);
    }
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // A new ApkInfoExtractor is built on every bind to look up the app's name and icon.
        ApkInfoExtractor obj = new ApkInfoExtractor(context1);
        final String ApplicationPackageName = stringList.get(position);
        String appName = obj.GetAppName(ApplicationPackageName);
        final Drawable img = obj.getAppIconByPackageName(ApplicationPackageName);
        holder.textView_App_Name.setText(appName);
        holder.imageView.setImageDrawable(img);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the current wifi state into the static MainActivity.wifiOn before any
                // service is started.
                if (wifi.isWifiEnabled()) {
                    MainActivity.wifiOn = true;
                } else {
                    MainActivity.wifiOn = false;
                }


                // Each tap opens its own Realm instance. It stays open until close() at the end,
                // so the record read here can still be used after the commit.
                Realm realm = Realm.getDefaultInstance();
                realm.beginTransaction();
                RealmAppsModel appsModel = realm.where(RealmAppsModel.class)
                        .equalTo("AppPackageName", ApplicationPackageName)
                        .findFirst();

                realm.commitTransaction();

                if (appsModel != null) {

                    Log.d("taggg", "onClick: " + appsModel.getAppName() + " " + appsModel.getAppPackageName() + "  " + appsModel.getWifiRestricted() + "  " + appsModel.getTimeRestricted() + "  " + appsModel.getRestrictedDuration());


                    if (appsModel.getWifiRestricted() != null) {
                        if (appsModel.getWifiRestricted()) {
                            // Stopping a running copy first means the start below creates the
                            // service anew, rather than only delivering a new start command to the
                            // running one.
                            if (isMyServiceRunning(WifiService.class)) {
                                Intent wifiServiceIntent = new Intent(context1, WifiService.class);
                                context1.stopService(wifiServiceIntent);
                            }



                            context1.startService(new Intent(context1, WifiService.class));


                        }
                    }
                        // The time check runs whether or not the wifi branch above ran. A
                        // wifi-restricted app with no time limit still launches through the else
                        // branches.
                        if (appsModel.getTimeRestricted() != null) {
                            if (appsModel.getTimeRestricted()) {
                                // For example, a limit of 1,800,000 ms with 600,000 ms spent
                                // launches the app. The remaining-time extra is the stored
                                // remaining duration, not a value worked out here.
                                if (appsModel.getSpentTime() < appsModel.getRestrictedDuration()) {

                                    if (isMyServiceRunning(TimeRestrictionService.class)) {
                                        Intent wifiServiceIntent = new Intent(context1, TimeRestrictionService.class);
                                        context1.stopService(wifiServiceIntent);
                                    }
                                    Intent timeRestrictionService = new Intent(context1, TimeRestrictionService.class);
                                    timeRestrictionService.putExtra(appStartTimeKey, System.currentTimeMillis());
                                    timeRestrictionService.putExtra(appRemainingTimeKey, appsModel.getRemainingDuration());
                                    timeRestrictionService.putExtra(appPkjNameKey, appsModel.getAppPackageName());

                                    context1.startService(timeRestrictionService);
                                    LaunchApp(ApplicationPackageName);

                                } else if (appsModel.getSpentTime() >= appsModel.getRestrictedDuration()) {


                                    // The time is used up, so the timer service is stopped and the
                                    // app is not launched.
                                    if (isMyServiceRunning(TimeRestrictionService.class)) {
                                        Intent wifiServiceIntent = new Intent(context1, TimeRestrictionService.class);
                                        context1.stopService(wifiServiceIntent);
                                    }

                                    Toast.makeText(context1, "App Time Is Over..!", Toast.LENGTH_LONG).show();
                                }
                            } else {
                                LaunchApp(ApplicationPackageName);
                            }


                        } else {
                            LaunchApp(ApplicationPackageName);
                        }

                } else {
                    LaunchApp(ApplicationPackageName);
                }
                realm.close();
            }
        });
    }

    @Override
    public int getItemCount() {

        return stringList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView textView_App_Name;
        public TextView textView_App_Package_Name;
        View parentLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.ivIcon);
            textView_App_Name = itemView.findViewById(R.id.tvName);
            parentLayout = itemView.findViewById(R.id.parentLayout);

        }
    }

    /**
     * Matches the class name against ActivityManager.getRunningServices. On recent Android
     * versions that call lists only the caller's own services, which covers both services checked
     * here.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context1.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
    /**
     * getLaunchIntentForPackage returns null when the package has no launcher activity or is not
     * installed. In that case a toast replaces the launch.
     */
    private void LaunchApp(String PkgName) {

        Intent launchIntent =context1.getPackageManager().getLaunchIntentForPackage(PkgName);
        if (launchIntent != null) {
            context1.startActivity(launchIntent);//null pointer check in case package name was not found
        } else {
            Toast.makeText(context1, "" + PkgName + " Error, Please Try Again.", Toast.LENGTH_LONG).show();
        }
    }
}
