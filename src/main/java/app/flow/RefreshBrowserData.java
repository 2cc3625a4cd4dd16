package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The block BrowserDataViewModel.refresh launches in viewModelScope: CountRecordsJob reads
 * contentTbl on the IO dispatcher, then SaveSummaryJob sets the list on bookmarkList back on the
 * main thread. If the read fails, ClearLiveDataJob (kind 1) sets bookmarkList to an empty list.
 */
public final class RefreshBrowserData extends ListLoadJob {
    public final BrowserDataViewModel repository;

    public RefreshBrowserData(BrowserDataViewModel repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new RefreshBrowserData(repository, continuation);
    }

    @Override
    public final Function2 fetch() {
        return new CountRecordsJob(repository, null);
    }

    @Override
    public final Object onLoaded(Object list) {
        return new SaveSummaryJob(repository, null).invoke(list, this);
    }

    @Override
    public final Object onFailed(Exception exception) {
        return new ClearLiveDataJob(repository, null, 1).invoke(null, exception, this);
    }
}
