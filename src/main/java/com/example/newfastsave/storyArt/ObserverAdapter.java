/*
 * Adapts a Kotlin one-argument function into a LiveData Observer: onChanged forwards each emitted
 * value to the function and drops its result. Through FunctionAdapter, equality and hash code come
 * from the wrapped function, so two adapters around the same function compare equal.
 */
package com.example.newfastsave.storyArt;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class ObserverAdapter implements Observer, FunctionAdapter {
    private final Function1 function;

    ObserverAdapter(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final Function getFunctionDelegate() {
        return this.function;
    }


    @Override
    public final void onChanged(Object p1) {
        function.invoke(p1);
    }

    @Override
    public final boolean equals(Object other) {
        boolean result;
        // Only another Observer that is also a FunctionAdapter can be equal, and then only when
        // its delegate equals this one's.
        if (other instanceof Observer && other instanceof FunctionAdapter) {
            result = Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        return this.getFunctionDelegate().hashCode();
    }
}
