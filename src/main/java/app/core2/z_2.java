package app.core2;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;
import org.koin.core.qualifier.Qualifier;
import org.koin.java.KoinJavaComponent;

/**
 * The service locator's scope of an Android component, as k(component) gives it; a(qualifier,
 * clazz, parameters) gets the instance of clazz from it.
 */
public final class z_2 {
    private z_2() {
    }

    public static z_2 k(ComponentCallbacks component) {
        return new z_2();
    }

    public final Object a(Qualifier qualifier, KClass clazz, Function0 parameters) {
        return KoinJavaComponent.getKoin().get(clazz, qualifier, parameters);
    }
}
