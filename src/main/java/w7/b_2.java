package w7;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;
import org.koin.core.qualifier.Qualifier;

/** What a view model is looked up by: its class s, qualifier t and parameters v. */
public final class b_2 {
    public final KClass s;
    public final Qualifier t;
    public final Function0 v;

    public b_2(KClass s, Qualifier t, Function0 v) {
        this.s = s;
        this.t = t;
        this.v = v;
    }
}
