package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import org.koin.core.scope.Scope;

/**
 * Factory that ignores the requested class. What it returns comes wholly from scope and the three
 * fields of arguments.
 */
public final class ScopedViewModelFactory implements ViewModelProvider.Factory {

    public final w7.b_2 arguments;
    public final Scope scope;

    public ScopedViewModelFactory(Scope scope, w7.b_2 arguments) {
        Intrinsics.checkNotNullParameter(scope, "scope");
        this.scope = scope;
        this.arguments = arguments;
    }

    @Override
    public final ViewModel create(Class cls) {
        w7.b_2 begin = this.arguments;
        // The cast throws ClassCastException if the scope returns something other than a
        // ViewModel.
        return (ViewModel) this.scope.get(begin.s, begin.t, (Function0) begin.v);
    }
}
