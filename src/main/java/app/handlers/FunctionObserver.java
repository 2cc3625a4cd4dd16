/*
 * Wraps a Kotlin one-argument function so it can be registered as a lifecycle Observer, and
 * exposes the wrapped function through FunctionAdapter. The constructor stores the function,
 * onChanged calls it with each new value, and equals and hashCode both depend on the function
 * alone, which keeps them consistent for hash-based collections. Two wrappers around the same
 * function therefore stand for the same observer wherever observers are compared with equals.
 */
package app.handlers;

import androidx.lifecycle.Observer;

import checks.Assertions;
import kotlin.jvm.functions.Function1;
import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;

/**
 * Adapts an Function1 to Observer: a(obj) forwards each value unchanged, possibly null. All the
 * switches on $id run the same code, so the id changes no behaviour.
 */
public final class FunctionObserver implements Observer, FunctionAdapter {
    /**
     * Stored only to pick a switch branch; every branch of every method here behaves the same.
     */
    public final int $id;
    /**
     * Set once in the constructor; onChanged, equals, hashCode and getFunctionDelegate all read
     * it.
     */
    public final Function1 function;

    public FunctionObserver(int i, Function1 actionResolver) {
        this.$id = i;
        // Every case, including the default that covers 0, negative and out-of-range ids, assigns
        // the same function, so no id leaves the field unset.
        switch (i) {
            case 1:
                this.function = actionResolver;
                return;
            case 2:
                this.function = actionResolver;
                return;
            case 3:
                this.function = actionResolver;
                return;
            case 4:
                this.function = actionResolver;
                return;
            case 5:
                this.function = actionResolver;
                return;
            case 6:
                this.function = actionResolver;
                return;
            case 7:
                this.function = actionResolver;
                return;
            case 8:
                this.function = actionResolver;
                return;
            case 9:
                this.function = actionResolver;
                return;
            case 10:
                this.function = actionResolver;
                return;
            default:
                this.function = actionResolver;
                return;
        }
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Whatever invoke returns is discarded, and an exception thrown by the function propagates
        // out of onChanged to whoever delivered the value.
        switch (this.$id) {
            case 0:
                this.function.invoke(obj);
                return;
            case 1:
                this.function.invoke(obj);
                return;
            case 2:
                this.function.invoke(obj);
                return;
            case 3:
                this.function.invoke(obj);
                return;
            case 4:
                this.function.invoke(obj);
                return;
            case 5:
                this.function.invoke(obj);
                return;
            case 6:
                this.function.invoke(obj);
                return;
            case 7:
                this.function.invoke(obj);
                return;
            case 8:
                this.function.invoke(obj);
                return;
            case 9:
                this.function.invoke(obj);
                return;
            default:
                this.function.invoke(obj);
                return;
        }
    }

    /**
     * Equality ignores $id. Any Observer that is also a FunctionAdapter and wraps an equal function
     * compares equal. The cast assumes such an object is a FunctionObserver; any other class with
     * both types throws ClassCastException here.
     */
    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // Example: wrappers with ids 0 and 5 around the same Function1 instance compare equal,
        // since only the functions are compared; a null obj fails both instanceof checks and gives
        // false.
        switch (this.$id) {
            case 0:
                return ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) ? Assertions.areEqual(this.function, ((FunctionObserver) (FunctionAdapter) obj).function) : false;
            case 1:
                return ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) ? Assertions.areEqual(this.function, ((FunctionObserver) (FunctionAdapter) obj).function) : false;
            case 2:
                return ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) ? Assertions.areEqual(this.function, ((FunctionObserver) (FunctionAdapter) obj).function) : false;
            case 3:
                return ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) ? Assertions.areEqual(this.function, ((FunctionObserver) (FunctionAdapter) obj).function) : false;
            case 4:
                return ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) ? Assertions.areEqual(this.function, ((FunctionObserver) (FunctionAdapter) obj).function) : false;
            case 5:
                return ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) ? Assertions.areEqual(this.function, ((FunctionObserver) (FunctionAdapter) obj).function) : false;
            case 6:
                return ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) ? Assertions.areEqual(this.function, ((FunctionObserver) (FunctionAdapter) obj).function) : false;
            case 7:
                return ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) ? Assertions.areEqual(this.function, ((FunctionObserver) (FunctionAdapter) obj).function) : false;
            case 8:
                return ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) ? Assertions.areEqual(this.function, ((FunctionObserver) (FunctionAdapter) obj).function) : false;
            case 9:
                return ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) ? Assertions.areEqual(this.function, ((FunctionObserver) (FunctionAdapter) obj).function) : false;
            default:
                return ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) ? Assertions.areEqual(this.function, ((FunctionObserver) (FunctionAdapter) obj).function) : false;
        }
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Uses only the function's hash, matching equals: observers that compare equal wrap equal
        // functions and so get equal hashes, whatever their ids.
        switch (this.$id) {
            case 0:
                return this.function.hashCode();
            case 1:
                return this.function.hashCode();
            case 2:
                return this.function.hashCode();
            case 3:
                return this.function.hashCode();
            case 4:
                return this.function.hashCode();
            case 5:
                return this.function.hashCode();
            case 6:
                return this.function.hashCode();
            case 7:
                return this.function.hashCode();
            case 8:
                return this.function.hashCode();
            case 9:
                return this.function.hashCode();
            default:
                return this.function.hashCode();
        }
    }

    @Override // kotlin.jvm.internal.FunctionAdapter
    public final Function getFunctionDelegate() {
        // Returns the same object that equals and hashCode use, so FunctionAdapter callers see
        // exactly the function this wrapper forwards to.
        return this.function;
    }
}
