package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import app.di.scope.b_2;

/**
 * Factory that ignores the requested class. What it returns comes wholly from scope and the three
 * fields of arguments.
 */
public final class ScopedViewModelFactory implements ViewModelProvider.Factory {

    public final w7.b_2 arguments;
    public final b_2 scope;

    public ScopedViewModelFactory(b_2 scope, w7.b_2 arguments) {
        Intrinsics.checkNotNullParameter(scope, "scope");
        this.scope = scope;
        this.arguments = arguments;
    }

    @Override
    public final ViewModel create(Class cls) {
        w7.b_2 begin = this.arguments;
        // The cast throws ClassCastException if the scope returns something other than a
        // ViewModel.
        return (ViewModel) this.scope.a((Function0) begin.v, (z9.b_2) begin.s, (ra.a_2) begin.t);
    }
}
