/*
 * One-argument function with two behaviours chosen by id, both bound to ChildControlActivity and
 * both returning the Unit instance. Id 0 handles a tap on an app item: it refuses to launch
 * anything while ParentModeService.running is set, opens BrowserActivity when the item's sortOrder
 * is non-null, and otherwise starts the app by its package name. Any other id takes a list of
 * items, switches between the empty-state text and the apps recycler according to whether the list
 * is empty, and submits a non-empty list to the adapter.
 */
package app.handlers;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.i3_2;
import com.miribex.control.kids.control.activities.BrowserActivity;
import com.miribex.control.kids.control.activities.ChildControlActivity;
import com.miribex.control.kids.control.services.ParentModeService;

import java.util.List;

import app.adapters.SettingsRepository;
import checks.Assertions;
import kotlin.jvm.functions.Function1;
import app.database.LocalDataStore;
import kotlin.jvm.internal.Lambda;
import app.model2.AppModel;
import util.values.UnitValue;

public final class ChildControlFunction extends Lambda implements Function1 {
    public final int $id;
    public final ChildControlActivity this$0;

    public ChildControlFunction(ChildControlActivity childControlActivity, int i) {
        super(1);
        this.$id = i;
        this.this$0 = childControlActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every path that returns gives back this value; callers receive nothing else.
        UnitValue unitValue = UnitValue.INSTANCE;
        int i = this.$id;
        ChildControlActivity childControlActivity = this.this$0;
        switch (i) {
            case 0:
                AppModel appModel = (AppModel) obj;
                Assertions.checkParameter(appModel, "it");
                // Checked first, so while the flag is set no item opens, not even one that would
                // open the browser.
                if (ParentModeService.running) {
                    i3_2.s(childControlActivity, "Time out");
                    return unitValue;
                }
                // Any item with a non-null sortOrder opens BrowserActivity, and its packageName is
                // not used.
                if (appModel.sortOrder != null) {
                    childControlActivity.startActivity(new Intent(childControlActivity, BrowserActivity.class));
                    return unitValue;
                }
                // getLaunchIntentForPackage returns null when the package is not installed or has
                // no launchable activity, which leads to the message below.
                Intent launchIntentForPackage = childControlActivity.getPackageManager().getLaunchIntentForPackage(appModel.packageName);
                if (launchIntentForPackage != null) {
                    childControlActivity.startActivity(launchIntentForPackage);
                    return unitValue;
                }
                i3_2.s(childControlActivity, "Application not installed");
                return unitValue;
            default:
                List list = (List) obj;
                LocalDataStore localDataStore = childControlActivity.binding;
                if (localDataStore != null) {
                    // The empty and non-empty branches call the same two helpers on the text and
                    // the recycler in swapped order.
                    if (list.isEmpty()) {
                        TextView textView = (TextView) localDataStore.finishedRequests;
                        Assertions.checkValue(textView, "tvEmpty");
                        i3_2.c(textView);
                        RecyclerView recyclerView = (RecyclerView) localDataStore.queue;
                        Assertions.checkValue(recyclerView, "appsRecycler");
                        i3_2.b(recyclerView);
                    } else {
                        TextView textView2 = (TextView) localDataStore.finishedRequests;
                        Assertions.checkValue(textView2, "tvEmpty");
                        i3_2.b(textView2);
                        RecyclerView recyclerView2 = (RecyclerView) localDataStore.queue;
                        Assertions.checkValue(recyclerView2, "appsRecycler");
                        i3_2.c(recyclerView2);
                        ((SettingsRepository) childControlActivity.adapter.getValue()).store.submitList(list);
                    }
                    return unitValue;
                }
                // A null binding ends in throwUninitialized, so this function must not run before
                // the activity sets binding.
                Assertions.throwUninitialized("binding");
                throw null;
        }
    }
}
