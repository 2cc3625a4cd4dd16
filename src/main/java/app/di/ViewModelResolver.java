package app.di;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import app.viewmodel.ScopedViewModelFactory;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/** The factory that builds view model clazz from the service locator's scope. */
public final class ViewModelResolver {
    private ViewModelResolver() {
    }

    public static ViewModelProvider.Factory resolve(ViewModelStoreOwner owner, KClass clazz, Qualifier qualifier,
                                                    Function0 parameters, Scope scope) {
        return new ScopedViewModelFactory(scope, new w7.b_2(clazz, qualifier, parameters));
    }
}
