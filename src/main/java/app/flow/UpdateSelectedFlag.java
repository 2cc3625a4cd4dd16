/*
 * Copies item's selected flag onto the AppModel at index in BrowserDataViewModel's historyList.
 * That object is changed in place and the LiveData is not set again. A later SaveItems run reads
 * the flag from these same objects.
 */
package app.flow;

import androidx.lifecycle.MutableLiveData;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.core.callback.ClickHandler;
import kotlinx.coroutines.CoroutineScope;
import app.model2.AppModel;
import kotlin.ResultKt;

import java.util.List;

import util.values.UnitValue;

public final class UpdateSelectedFlag extends SuspendLambda implements ClickHandler {
    public final BrowserDataViewModel viewModel;
    public final AppModel item;
    public final int index;

    @Override
    public final Object handle(Object voidScope, Object voidContinuation) {
        UpdateSelectedFlag updateSelectedFlag = (UpdateSelectedFlag) create((CoroutineScope) voidScope, (Continuation) voidContinuation);
        UnitValue unitValue = UnitValue.INSTANCE;
        updateSelectedFlag.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        BrowserDataViewModel browserDataViewModel = viewModel;
        MutableLiveData mutableLiveData = browserDataViewModel.historyList;
        // A null value means historyList was never set, and the job does nothing.
        List list = (List) mutableLiveData.getValue();
        if (list != null) {
            // An index outside the list throws IndexOutOfBoundsException; a null element is
            // skipped.
            AppModel appModel = (AppModel) list.get(index);
            if (appModel != null) {
                // Only selected is copied and item's other fields are ignored; observers are not
                // notified, since no setValue follows.
                appModel.selected = item.selected;
            }
        }
        return UnitValue.INSTANCE;
    }

    public UpdateSelectedFlag(BrowserDataViewModel browserDataViewModel, int i, AppModel appModel, Continuation continuation) {
        super(2, continuation);
        viewModel = browserDataViewModel;
        index = i;
        item = appModel;
    }

    @Override
    public final Continuation create(Object voidValue, Continuation voidContinuation) {
        int i = index;
        AppModel appModel = item;
        return new UpdateSelectedFlag(viewModel, i, appModel, voidContinuation);
    }
}
