/*
 * Shows the installed apps as cards and lets the user mark apps as selected, switch a per-app wifi
 * restriction, and set a per-app time limit. Selection is saved in TinyDB as a list of package
 * names under keySelectedApp. Both restrictions are stored in RealmAppsModel records, looked up by
 * AppPackageName. A Filter narrows the shown list by app name against a full backup copy. The time
 * button opens Custom_Dialog_Class and parks the row's position and holder in static fields, which
 * onSetClick reads when the dialog reports a duration. A card tap may first show an interstitial
 * ad and apply the selection toggle only after the ad closes.
 */
package com.miribex.control.kids.control.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.miribex.control.kids.control.R;
import com.miribex.control.kids.control.constants.Constants;
import com.miribex.control.kids.control.model.AppsModel;
import com.miribex.control.kids.control.model.RealmAppsModel;
import com.miribex.control.kids.control.utils.Custom_Dialog_Class;
import com.miribex.control.kids.control.utils.TinyDB;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class AppsAdapter extends RecyclerView.Adapter<AppsAdapter.ViewHolder> implements Filterable, Custom_Dialog_Class.ValueInterface {

    public static final String keySelectedApp = "keySelectedApp";
    /**
     * Full, unfiltered list of apps. The filter reads from it and writes into stringList, so
     * clearing the search brings back every app.
     */
    private final ArrayList<AppsModel> TempArraylist;
    public InterstitialAd mInterstitialAd;
    /**
     * Scratch copy only: each change reloads it from TinyDB first and saves it back straight
     * after.
     */
    ArrayList<String> selectedList;
    /**
     * One default Realm instance, opened in the constructor and used for every read and write in
     * this adapter.
     */
    Realm realm;
    TinyDB tinyDB;
    Custom_Dialog_Class dialogOBJ;
    /**
     * The list that is shown, the same object the caller passed in. The filter and updateData
     * change it in place, so the caller's list changes too.
     */
    ArrayList<AppsModel> stringList;
    static Context context1;
    /**
     * Static, so shared by all instances. The time button sets this and viewHolderGlobel, and
     * onSetClick reads them, so onSetClick is only valid after a time-button tap.
     */
    static  int positionGlobel;
    static  ViewHolder viewHolderGlobel;
    private Filter ExampleFilter = new Filter() {


        // Runs off the UI thread, as Filter requires. It does a case-insensitive substring match
        // on the app name. For example, the input "  Cam" becomes "cam" and matches both "Camera"
        // and "WebCam". Null or empty input returns every app.
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            List<AppsModel> filteredList = new ArrayList<>();

            if (constraint == null || constraint.length() == 0) {

                filteredList.addAll(TempArraylist);

            } else {

                String FilterPattern = constraint.toString().toLowerCase().trim();

                for (AppsModel hs : TempArraylist) {

                    if (hs.getAppName().toLowerCase().contains(FilterPattern)) {
                        filteredList.add(hs);
                    }
                }
            }
            FilterResults filterResults = new FilterResults();
            filterResults.values = filteredList;
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Clears and refills the same list object instead of swapping the reference, so
            // getItemCount and the caller both see the filtered contents.
            stringList.clear();
            stringList.addAll((List) results.values);
            notifyDataSetChanged();
        }
    };

    /**
     * Must be given an Activity context, because the time button casts context1 to Activity for
     * the dialog.
     */
    public AppsAdapter(Context context, ArrayList<AppsModel> stringList
    ) {
        context1 = context;
        this.stringList = stringList;

        // A new list, but it holds the same AppsModel objects as stringList, so the setSelected
        // calls below show up in the backup too.
        TempArraylist = new ArrayList<>(stringList);
        tinyDB = new TinyDB(context.getApplicationContext());
        selectedList = new ArrayList<>();
        realm = Realm.getDefaultInstance();

        // Package names saved by earlier card taps. Every shown app whose package matches gets
        // marked, including duplicate entries.
        ArrayList<String> SharedPrefLoader = tinyDB.getListString(keySelectedApp);
        for (String pkgName : SharedPrefLoader) {
            for (int i = 0; i < this.stringList.size(); i++) {
                if (pkgName.equals(this.stringList.get(i).getAppPackageName())) {
                    this.stringList.get(i).setSelected(true);
                }
            }
        }
        // Starts loading the first ad now, so it may already be loaded by the first card tap.
        reqNewInterstitial(context);

    }

    @Override
    public void onSetClick(long duration) {
        Log.d("valueee", "adapter: " + duration);

        if (duration == 0L) {
           viewHolderGlobel.txtTime.setText("");


            // Open Realm and store the value
            realm.beginTransaction();

            // The record is fetched inside the open transaction, so it is a managed object and its
            // setters are saved on commit.
            RealmAppsModel appsModel = realm.where(RealmAppsModel.class)
                    .equalTo("AppPackageName", stringList.get(positionGlobel).getAppPackageName())
                    .findFirst();

            if (appsModel != null) {
                appsModel.setTimeRestricted(false);
                appsModel.setRestrictedDuration(0L);
                appsModel.setSpentTime(0L);
                appsModel.setRemainingDuration(0L);
                Log.d("valueee", " 1 values Inserted : " + duration);
            } else {
                // A new record is created only when none exists for the package. This keeps one
                // record per package as long as every writer looks it up first.
                RealmAppsModel model = realm.createObject(RealmAppsModel.class);
                model.setAppName(stringList.get(positionGlobel).getAppName());
                model.setAppPackageName(stringList.get(positionGlobel).getAppPackageName());
                model.setTimeRestricted(false);
                model.setRestrictedDuration(0L);
                model.setSpentTime(0L);
                model.setRemainingDuration(0L);
                Log.d("valueee", "2 values Inserted : " + duration);
            }

            realm.commitTransaction();

        } else {
            // toMinutes truncates: 1,800,000 ms shows "30 min", and 90,000 ms shows "1 min".
            viewHolderGlobel.txtTime.setText(TimeUnit.MILLISECONDS.toMinutes(duration) + " min");


            // Open Realm and store the value
            realm.beginTransaction();

            RealmAppsModel appsModel = realm.where(RealmAppsModel.class)
                    .equalTo("AppPackageName", stringList.get(positionGlobel).getAppPackageName())
                    .findFirst();

            if (appsModel != null) {
                appsModel.setTimeRestricted(true);
                appsModel.setRestrictedDuration(duration);
                appsModel.setSpentTime(0L);
                appsModel.setRemainingDuration(duration);
                Log.d("valueee", " 3 values Inserted : " + duration);
            } else {
                RealmAppsModel model = realm.createObject(RealmAppsModel.class);
                model.setAppName(stringList.get(positionGlobel).getAppName());
                model.setAppPackageName(stringList.get(positionGlobel).getAppPackageName());
                model.setTimeRestricted(true);
                model.setRestrictedDuration(duration);
                model.setSpentTime(0L);
                model.setRemainingDuration(duration);
                Log.d("valueee", " 4 values Inserted : " + duration);

            }
            realm.commitTransaction();

        }


        // dialogOBJ is the dialog opened by the most recent time-button tap.
        dialogOBJ.dismiss();

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View listItem = LayoutInflater.from(context1).inflate(R.layout.rv_app_item, parent, false);

        return new ViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {

        final AppsModel model = stringList.get(position);
        // Reads the stored restrictions inside a transaction and overlays them on the default icon
        // and label.
        realm.beginTransaction();
        RealmAppsModel appsModel = realm.where(RealmAppsModel.class)
                .equalTo("AppPackageName", stringList.get(position).getAppPackageName())
                .findFirst();
        // A recycled row may show another app's state, so the icon and label start unrestricted.
        viewHolder.btnWifi.setImageDrawable(context1.getDrawable(R.drawable.enabled_wifi));
        viewHolder.txtTime.setText("");
        if (appsModel != null) {
            // These Boolean fields can be null on a record made by only one of the two buttons. In
            // that case the default set above stays.
            if (appsModel.getWifiRestricted() != null) {
                if (appsModel.getWifiRestricted()) {
                    viewHolder.btnWifi.setImageDrawable(context1.getDrawable(R.drawable.disabled_wifi));
                } else {
                    viewHolder.btnWifi.setImageDrawable(context1.getDrawable(R.drawable.enabled_wifi));
                }
            }
            if (appsModel.getTimeRestricted() != null) {
                if (appsModel.getTimeRestricted()) {
                    // The label shows the configured limit, not the time left.
                    viewHolder.txtTime.setText(TimeUnit.MILLISECONDS.toMinutes(appsModel.getRestrictedDuration()) + " min");
                } else {
                    viewHolder.txtTime.setText("");
                }
            }
        } else {
            viewHolder.btnWifi.setImageDrawable(context1.getDrawable(R.drawable.enabled_wifi));
        }
        realm.commitTransaction();

        viewHolder.textView_App_Name.setText(stringList.get(position).getAppName());
        viewHolder.imageView.setImageDrawable(stringList.get(position).getAppIcon());

        // The card colour comes from the in-memory selected flag that the constructor and card
        // taps set.
        viewHolder.parentLayout.setCardBackgroundColor((model.isSelected()) ? context1.getColor(R.color.selectedColor) : Color.WHITE);

        viewHolder.btnWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The wifi button flips the wifi restriction stored in Realm; the selection is
                // the card tap's.
                RealmAppsModel stored = realm.where(RealmAppsModel.class)
                        .equalTo("AppPackageName", stringList.get(position).getAppPackageName())
                        .findFirst();
                selectedList = tinyDB.getListString(keySelectedApp);

                // A missing record and a null or false flag both count as unrestricted. The first
                // tap on an app therefore always restricts it.
                if (stored == null || !Boolean.TRUE.equals(stored.getWifiRestricted())) {
                    realm.beginTransaction();
                    RealmAppsModel appsModel = realm.where(RealmAppsModel.class)
                            .equalTo("AppPackageName", stringList.get(position).getAppPackageName())
                            .findFirst();

                    if (appsModel != null) {
                        appsModel.setWifiRestricted(true);
                    } else {
                        // This new record gets only its name, package and wifi flag. Its time
                        // fields are left unset.
                        RealmAppsModel appsModel1 = realm.createObject(RealmAppsModel.class);
                        appsModel1.setAppName(stringList.get(position).getAppName());
                        appsModel1.setAppPackageName(stringList.get(position).getAppPackageName());
                        appsModel1.setWifiRestricted(true);
                    }
                    realm.commitTransaction();
                    // The icon is updated directly, because no notify call follows the write.
                    viewHolder.btnWifi.setImageDrawable(context1.getDrawable(R.drawable.disabled_wifi));
                } else {
                    realm.beginTransaction();
                    RealmAppsModel appsModel = realm.where(RealmAppsModel.class)
                            .equalTo("AppPackageName", stringList.get(position).getAppPackageName())
                            .findFirst();

                    if (appsModel != null) {
                        appsModel.setWifiRestricted(false);
                    } else {
                        RealmAppsModel appsModel1 = realm.createObject(RealmAppsModel.class);
                        appsModel1.setAppName(stringList.get(position).getAppName());
                        appsModel1.setAppPackageName(stringList.get(position).getAppPackageName());
                        appsModel1.setWifiRestricted(false);
                        realm.insertOrUpdate(appsModel1);
                    }
                    realm.commitTransaction();
                    viewHolder.btnWifi.setImageDrawable(context1.getDrawable(R.drawable.enabled_wifi));

                }
                tinyDB.putListString(keySelectedApp, selectedList);

            }
        });
        // The tap has three paths. If an ad is loaded and nothing was purchased, the ad is shown
        // and the toggle waits for onAdClosed. If an ad is loaded and isPurchased is set, or if no
        // ad is loaded, the toggle happens now and a new ad is requested.
        viewHolder.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (mInterstitialAd.isLoaded()) {
                    if (!tinyDB.getBoolean(Constants.isPurchased)) {
                        mInterstitialAd.show();
                    } else {
                        // reqNewInterstitial replaces mInterstitialAd with a new ad object that is
                        // still loading.
                        reqNewInterstitial(context1);
                        model.setSelected(!model.isSelected());
                        selectedList = tinyDB.getListString(keySelectedApp);

                        if (model.isSelected()) {
                            viewHolder.parentLayout.setCardBackgroundColor(context1.getColor(R.color.selectedColor));
                            selectedList.add(stringList.get(position).getAppPackageName());
                        } else {
                            viewHolder.parentLayout.setCardBackgroundColor(Color.WHITE);
                            for (int i = 0; i < selectedList.size(); i++) {
                                if (selectedList.get(i).equals(stringList.get(position).getAppPackageName())) {
                                    // The i-- steps back so the entry shifted into slot i is
                                    // checked too. Every copy of the package is removed. For
                                    // example, ["a","b","b"] with "b" becomes ["a"].
                                    selectedList.remove(i--);
                                }
                            }
                        }
                        tinyDB.putListString(keySelectedApp, selectedList);

                    }
                } else {
                    reqNewInterstitial(context1);
                    model.setSelected(!model.isSelected());
                    selectedList = tinyDB.getListString(keySelectedApp);

                    if (model.isSelected()) {
                        viewHolder.parentLayout.setCardBackgroundColor(context1.getColor(R.color.selectedColor));
                        selectedList.add(stringList.get(position).getAppPackageName());
                    } else {
                        viewHolder.parentLayout.setCardBackgroundColor(Color.WHITE);
                        for (int i = 0; i < selectedList.size(); i++) {
                            if (selectedList.get(i).equals(stringList.get(position).getAppPackageName())) {
                                selectedList.remove(i--);
                            }
                        }
                    }
                    tinyDB.putListString(keySelectedApp, selectedList);

                }


                // setAdListener replaces any earlier listener on this ad object, so the toggle
                // after the ad closes applies to the most recently tapped card.
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        // Same toggle as the direct paths above, plus loading the next ad.
                        reqNewInterstitial(context1);
                        model.setSelected(!model.isSelected());
                        selectedList = tinyDB.getListString(keySelectedApp);

                        if (model.isSelected()) {
                            viewHolder.parentLayout.setCardBackgroundColor(context1.getColor(R.color.selectedColor));
                            selectedList.add(stringList.get(position).getAppPackageName());
                        } else {
                            viewHolder.parentLayout.setCardBackgroundColor(Color.WHITE);
                            for (int i = 0; i < selectedList.size(); i++) {
                                if (selectedList.get(i).equals(stringList.get(position).getAppPackageName())) {
                                    selectedList.remove(i--);
                                }
                            }
                        }
                        tinyDB.putListString(keySelectedApp, selectedList);

                    }
                });
            }
        });

        viewHolder.btnTimeRestriction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stays 0 unless the record is time restricted, so the dialog opens empty for apps
                // with no limit.
                long duration = 0L;
                realm.beginTransaction();
                RealmAppsModel appsModel = realm.where(RealmAppsModel.class)
                        .equalTo("AppPackageName", stringList.get(position).getAppPackageName())
                        .findFirst();

                if (appsModel != null) {
                    if (Boolean.TRUE.equals(appsModel.getTimeRestricted())) {
                        duration = appsModel.getRestrictedDuration();
                    }
                }
                realm.commitTransaction();
                // The cast needs an Activity context. Passing this adapter makes it the dialog's
                // ValueInterface, so the dialog's result reaches onSetClick.
                dialogOBJ = new Custom_Dialog_Class((Activity) context1, AppsAdapter.this, duration);
                Objects.requireNonNull(dialogOBJ.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialogOBJ.setCancelable(false);
                dialogOBJ.show();
                // Set after show() has been called. The dialog reports back only on a later user
                // action, and by then both fields hold this row.
                positionGlobel = position;
                viewHolderGlobel = viewHolder;

            }
        });
    }

    @Override
    public int getItemCount() {

        // Counts the current, possibly filtered, list.
        return stringList.size();
    }

    @Override
    public Filter getFilter() {
        return ExampleFilter;
    }

    public void updateData(ArrayList<AppsModel> stringList) {
        // The backup takes the new apps first, so passing the shown list itself keeps them.
        TempArraylist.clear();
        TempArraylist.addAll(stringList);
        // Refills the shown list from the backup, which also clears any active filter.
        this.stringList.clear();
        this.stringList.addAll(TempArraylist);
        notifyDataSetChanged();
    }

    /**
     * Caches the views of one rv_app_item row so binding does not look them up again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView textView_App_Name;
        public TextView textView_App_Package_Name;
        public ImageView btnWifi;
        public ImageView btnTimeRestriction;
        CardView parentLayout;
        public TextView txtTime;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.ivIcon);
            textView_App_Name = itemView.findViewById(R.id.tvName);
            parentLayout = itemView.findViewById(R.id.parentLayout);
            btnWifi = itemView.findViewById(R.id.btnWifi);
            btnTimeRestriction = itemView.findViewById(R.id.btnTimeRestriction);
            txtTime = itemView.findViewById(R.id.txtTime);
        }
    }


    /**
     * Builds a new ad object on each call and replaces the field. Loading is asynchronous, so
     * isLoaded() can still be false on the next tap.
     */
    public void reqNewInterstitial(Context context) {
        mInterstitialAd = new InterstitialAd(context);
        mInterstitialAd.setAdUnitId(context.getResources().getString(R.string.Interstitial_ID));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }
}
