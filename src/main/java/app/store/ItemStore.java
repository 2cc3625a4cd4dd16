package app.store;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import app.model2.AppModel;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * The installed apps the child could open: one AppModel (label, package name) per app with a
 * launcher activity, in the order the package manager lists them.
 */
public final class ItemStore {
    public final Context context;

    public ItemStore(Context context) {
        this.context = context;
    }

    public ArrayList<AppModel> loadAll() {
        PackageManager packageManager = context.getPackageManager();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        HashSet<String> packages = new HashSet<>();
        ArrayList<AppModel> apps = new ArrayList<>();
        for (ResolveInfo info : packageManager.queryIntentActivities(launcher, 0)) {
            // An app with several launcher activities is listed once.
            if (packages.add(info.activityInfo.packageName)) {
                apps.add(new AppModel(info.loadLabel(packageManager).toString(), info.activityInfo.packageName));
            }
        }
        return apps;
    }
}
