package flow;

import app.flow.BrowserDataViewModel;
import app.flow.BuildAppListJob;
import app.flow.ErrorLogJob;
import app.flow.ListLoadJob;
import app.flow.SaveUsageJob;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The block WifiRestrictionFragment launches in the view model's scope: BuildAppListJob merges the
 * installed apps with the stored restrictedApps flags on the IO dispatcher, then SaveUsageJob sets
 * the list on searchResults back on the main thread. If that fails, ErrorLogJob logs it and sets
 * searchResults to an empty list.
 */
public final class LoadWifiAppsTask extends ListLoadJob {
    public final BrowserDataViewModel repository;

    public LoadWifiAppsTask(BrowserDataViewModel repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LoadWifiAppsTask(repository, continuation);
    }

    @Override
    public final Function2 fetch() {
        return new BuildAppListJob(repository, null);
    }

    @Override
    public final Object onLoaded(Object list) {
        return new SaveUsageJob(repository, null).invoke(list, this);
    }

    @Override
    public final Object onFailed(Exception exception) {
        return new ErrorLogJob(repository, null).invoke(null, exception, this);
    }
}
