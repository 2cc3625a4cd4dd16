package servicetasks;

import com.miribex.control.kids.control.database.DataBaseUtil;
import com.miribex.control.kids.control.services.InternetRestrictionService;

import java.util.ArrayList;
import java.util.List;

import app.model2.RestrictedWifiModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The block InternetRestrictionService launches on the IO dispatcher: it reads restrictedApps and
 * keeps in service.restrictedItems the apps whose flag for the service's network (Wi-Fi, else
 * cellular) is set. The VPN is built from them when the job completes (CallbackHandler 13).
 */
public final class InternetRestrictionJob extends SuspendLambda implements Function2<CoroutineScope, Object, Object> {
    public final InternetRestrictionService service;

    public InternetRestrictionJob(InternetRestrictionService service, Continuation continuation) {
        super(2, continuation);
        this.service = service;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Object continuation) {
        return ((InternetRestrictionJob) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new InternetRestrictionJob(service, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        DataBaseUtil database = (DataBaseUtil) service.networkHelper.getValue();
        List restricted = new ArrayList();
        for (Object row : database.getDao().queryRestrictedApps()) {
            RestrictedWifiModel app = (RestrictedWifiModel) row;
            // allowed holds isWifiRestricted and blocked isCellularRestricted
            if (service.onWifi ? app.allowed : app.blocked) {
                restricted.add(app);
            }
        }
        service.restrictedItems = restricted;
        return Unit.INSTANCE;
    }
}
