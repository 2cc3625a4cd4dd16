/*
 * Reloads BookmarkViewModel's urlEntries from the DAO's queryContentList; handle runs a fresh copy
 * straight through and returns UnitValue.INSTANCE.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.core.callback.ClickHandler;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import util.values.UnitValue;

public final class RefreshEntries extends SuspendLambda implements ClickHandler {
    public final BookmarkViewModel viewModel;

    @Override
    public final Object handle(Object voidScope, Object voidContinuation) {
        RefreshEntries refreshEntries = (RefreshEntries) create((CoroutineScope) voidScope, (Continuation) voidContinuation);
        UnitValue unitValue = UnitValue.INSTANCE;
        refreshEntries.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        BookmarkViewModel bookmarkViewModel = viewModel;
        // This is a plain field swap, not LiveData, so nothing is notified. containsUrl sees the
        // new list only on calls after this assignment; before a first run it checks the empty
        // list set in the constructor.
        bookmarkViewModel.urlEntries = bookmarkViewModel.database.getDao().queryContentList();
        return UnitValue.INSTANCE;
    }

    public RefreshEntries(BookmarkViewModel bookmarkViewModel, Continuation continuation) {
        super(2, continuation);
        viewModel = bookmarkViewModel;
    }

    @Override
    public final Continuation create(Object voidValue, Continuation voidContinuation) {
        return new RefreshEntries(viewModel, voidContinuation);
    }
}
