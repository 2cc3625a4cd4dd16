/*
 * Coroutine body that merges the installed apps from sourceRepository with the stored
 * restricted-app rows into one list of RestrictedWifiModel. Stored rows come first. Each app whose
 * package name matches no entry already in the list is then appended, built from its app name and
 * package name. When the database returns no rows, every app becomes a new entry. The scope is not
 * used.
 */
package app.flow;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import app.model2.AppModel;
import app.model2.RestrictedWifiModel;

public final class BuildAppListJob extends SuspendLambda implements Function2<CoroutineScope, Object, Object> {
    public final BrowserDataViewModel repository;

    public BuildAppListJob(BrowserDataViewModel repository, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
    }

    @Override
    public final java.lang.Object invoke(CoroutineScope scope, java.lang.Object continuation) {
        // create makes a fresh job, and invokeSuspend runs it at once with Unit; the body contains
        // no suspension point.
        return ((BuildAppListJob) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(java.lang.Object value, Continuation continuation) {
        return new BuildAppListJob(this.repository, continuation);
    }

    @Override
    public final java.lang.Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        List<AppModel> cropAppList = repository.sourceRepository.loadAll();

        List<RestrictedWifiModel> databaseCropList = repository.database.getDao().queryRestrictedApps();

        ArrayList restrictedAppList = new ArrayList<RestrictedWifiModel>();
        // With no stored rows there is nothing to match against, so the else branch converts each
        // app directly.
        if (!databaseCropList.isEmpty()) {
            restrictedAppList.addAll(databaseCropList);

            // Add every app that has no stored entry yet
            for (AppModel cropItem : cropAppList) {
                String str = cropItem.packageName;
                ArrayList<RestrictedWifiModel> item = new ArrayList<RestrictedWifiModel>();

                // The scan also covers entries appended earlier in this loop. For example, rows
                // [a] and apps [a, b, b] give [a, b].
                for (RestrictedWifiModel value : (List<? extends RestrictedWifiModel>) restrictedAppList) {
                    if (Intrinsics.areEqual(((RestrictedWifiModel) value).packageName,
                            str)) {
                        item.add(value);
                    }
                }

                // Any match at all means the app already has an entry, so only apps with no match
                // are added.
                if (item.isEmpty()) {
                    String appName = cropItem.appName;
                    restrictedAppList.add(new RestrictedWifiModel(appName, str));
                }
            }
        } else {
            for (AppModel cropItem : cropAppList) {
                restrictedAppList.add(new RestrictedWifiModel(cropItem.appName, cropItem.packageName));
            }
        }
        return restrictedAppList;
    }
}
