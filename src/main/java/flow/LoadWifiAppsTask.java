package flow;

import app.flow.BrowserDataViewModel;
import app.flow.BuildAppListJob;
import app.flow.ErrorLogJob;
import app.flow.SaveUsageJob;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/**
 * The block WifiRestrictionFragment launches in the view model's scope: BuildAppListJob merges the
 * installed apps with the stored restrictedApps flags on the IO dispatcher, then SaveUsageJob sets
 * the list on searchResults back on the main thread. If that fails, ErrorLogJob logs it and sets
 * searchResults to an empty list.
 */
public final class LoadWifiAppsTask extends SuspendLambda implements Function2<CoroutineScope, Object, Object> {
    public final BrowserDataViewModel repository;
    // 0 before the read, 1 once it has been started on IO.
    public int label;

    public LoadWifiAppsTask(BrowserDataViewModel repository, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Object continuation) {
        return ((LoadWifiAppsTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LoadWifiAppsTask(repository, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            ResultKt.throwOnFailure(result);
            if (label == 0) {
                label = 1;
                result = BuildersKt.withContext(Dispatchers.getIO(), new BuildAppListJob(repository, null), this);
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
            }
            return new SaveUsageJob(repository, null).invoke(result, this);
        } catch (Exception exception) {
            return new ErrorLogJob(repository, null).invoke(null, exception, this);
        }
    }
}
