package app.core2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import org.koin.core.scope.Scope;
import org.koin.java.KoinJavaComponent;

/**
 * Kotlin's list builders and scope makers that R8 merged into one class: of makes a one-item
 * list, listOf a list of the array, create a coroutine scope on the given context, scopeOf the
 * service locator's scope of a screen.
 */
public final class ImmutableListFactory {
    private ImmutableListFactory() {
    }

    public static List of(Object element) {
        return Collections.singletonList(element);
    }

    public static List listOf(Object... elements) {
        return Arrays.asList(elements);
    }

    public static CoroutineScope create(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    public static Scope scopeOf(Object screen) {
        return KoinJavaComponent.getKoin().getScopeRegistry().getRootScope();
    }

    public static void throwCountOverflow() {
        throw new ArithmeticException("Count overflow has happened.");
    }
}
