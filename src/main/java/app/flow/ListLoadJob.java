package app.flow;

import java.util.concurrent.CancellationException;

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
 * A list loader that a screen launches in its view model's scope: the fetch block reads the list
 * on the IO dispatcher, then onLoaded hands it on back on the launching thread. If the read fails,
 * onFailed runs instead.
 */
public abstract class ListLoadJob extends SuspendLambda implements Function2<CoroutineScope, Object, Object> {
    // 0 before the read, 1 once it has been started on IO.
    public int label;

    public ListLoadJob(Continuation continuation) {
        super(2, continuation);
    }

    public abstract Function2 fetch();

    public abstract Object onLoaded(Object list);

    public abstract Object onFailed(Exception exception);

    @Override
    public final Object invoke(CoroutineScope scope, Object continuation) {
        return ((ListLoadJob) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Only the read is guarded, as a flow's catch guards only what is upstream of it; a
        // cancellation goes on.
        try {
            ResultKt.throwOnFailure(result);
            if (label == 0) {
                label = 1;
                result = BuildersKt.withContext(Dispatchers.getIO(), fetch(), this);
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
            }
        } catch (CancellationException exception) {
            throw exception;
        } catch (Exception exception) {
            return onFailed(exception);
        }
        return onLoaded(result);
    }
}
