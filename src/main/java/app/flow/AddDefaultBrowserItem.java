/*
 * Builds the entry list for BrowserListViewModel. handle passes its list to create, which wraps it
 * in a fresh instance with its own empty ArrayList. invokeSuspend then puts one fixed AppModel
 * first, appends the received items and publishes the result on entriesLiveData. The whole body
 * runs inside handle, which returns UnitValue.INSTANCE.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.core.callback.ClickHandler;
import app.model2.AppModel;
import kotlin.ResultKt;

import com.miribex.control.kids.control.R;

import java.util.ArrayList;
import java.util.List;

import util.values.UnitValue;

public final class AddDefaultBrowserItem extends SuspendLambda implements ClickHandler {
    /**
     * Filled and then handed to the LiveData as is, so the published value is this very list
     * object.
     */
    public final ArrayList resultList;
    /**
     * The list given to handle, stored by create and read as a List in invokeSuspend; a null value
     * makes addAll throw.
     */
    public Object pendingResult;
    public final BrowserListViewModel viewModelRef;

    @Override
    public final Object handle(Object list, Object voidContinuation) {
        AddDefaultBrowserItem addDefaultBrowserItem = (AddDefaultBrowserItem) create((List) list, (Continuation) voidContinuation);
        UnitValue unitValue = UnitValue.INSTANCE;
        addDefaultBrowserItem.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        List list = (List) this.pendingResult;
        // The built-in browser entry goes before the loaded items
        AppModel appModel = new AppModel("Web Browser", "com.web.browser");
        // sortOrder holds the drawable id, boxed as an Integer.
        appModel.sortOrder = new Integer(R.drawable.browser_ic_with_bg);
        ArrayList arrayList = resultList;
        arrayList.add(appModel);
        // create hands each run a new list, so a second list replaces the first.
        arrayList.addAll(list);
        // For received items [X, Y] the published value is [Web Browser, X, Y]; setValue must be
        // called on the main thread.
        viewModelRef.entriesLiveData.setValue(arrayList);
        return UnitValue.INSTANCE;
    }

    public AddDefaultBrowserItem(ArrayList arrayList, BrowserListViewModel browserListViewModel, Continuation continuation) {
        super(2, continuation);
        this.resultList = arrayList;
        this.viewModelRef = browserListViewModel;
    }

    @Override
    public final Continuation create(Object voidValue, Continuation voidContinuation) {
        AddDefaultBrowserItem addDefaultBrowserItem = new AddDefaultBrowserItem(new ArrayList(), viewModelRef, voidContinuation);
        addDefaultBrowserItem.pendingResult = voidValue;
        return addDefaultBrowserItem;
    }
}
