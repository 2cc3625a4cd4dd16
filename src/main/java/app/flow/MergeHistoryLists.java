/*
 * Combines stored apps from the DAO's queryAppsManager with the ItemStore's loadAll list and
 * returns the merged list from handle. When nothing is stored, the loaded list is copied as is;
 * otherwise the stored apps come first.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.core.callback.ClickHandler;
import kotlinx.coroutines.CoroutineScope;
import app.model2.AppModel;
import kotlin.ResultKt;
import checks.Assertions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import util.values.UnitValue;

public final class MergeHistoryLists extends SuspendLambda implements ClickHandler {
    public final BrowserDataViewModel viewModel;

    @Override
    public final Object handle(Object voidScope, Object voidContinuation) {
        return ((MergeHistoryLists) create((CoroutineScope) voidScope, (Continuation) voidContinuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        BrowserDataViewModel browserDataViewModel = viewModel;
        List listLoadAll = browserDataViewModel.sourceRepository.loadAll();
        List listQueryAppsManager = browserDataViewModel.database.getDao().queryAppsManager();
        ArrayList arrayList = new ArrayList();
        if (!listQueryAppsManager.isEmpty()) {
            // Example: stored [A, B] and loaded [B, C, C] give [A, B, C]. The check also covers
            // items appended earlier in this loop, so the second C is skipped.
            arrayList.addAll(listQueryAppsManager);
            // Append the loaded items whose package name is not stored yet
            Iterator it = ((ArrayList) listLoadAll).iterator();
            while (it.hasNext()) {
                AppModel appModel = (AppModel) it.next();
                Iterable iterable = arrayList;
                ArrayList arrayList2 = new ArrayList();
                Iterator it2 = iterable.iterator();
                while (it2.hasNext()) {
                    Object next = it2.next();
                    if (Assertions.areEqual(((AppModel) next).packageName, appModel.packageName)) {
                        arrayList2.add(next);
                    }
                }
                if (arrayList2.isEmpty()) {
                    // The merged list gets a new AppModel built from appName and packageName only,
                    // not the loaded object itself.
                    arrayList.add(new AppModel(appModel.appName, appModel.packageName));
                }
            }
        } else {
            arrayList.addAll(listLoadAll);
        }
        return arrayList;
    }

    public MergeHistoryLists(BrowserDataViewModel browserDataViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = browserDataViewModel;
    }

    @Override
    public final Continuation create(Object voidValue, Continuation voidContinuation) {
        return new MergeHistoryLists(viewModel, voidContinuation);
    }
}
