/*
 * Adapts a Kotlin Function1 to java.util.function.Function by forwarding each apply call to a
 * static method named "Connect" that takes (Function1, Object). The method is found reflectively
 * on the class that ReflectionCache.resolveClass returns, and the wrapped function and the input
 * are passed in that order. Whatever the target returns is handed back as is, and its exceptions
 * reach the caller unwrapped.
 */
package com.app.bridge;

import android.view.View;
import android.view.ViewConfiguration;

import com.app.runtime.ReflectionCache;

import java.lang.reflect.Method;
import java.util.function.Function;

import kotlin.jvm.functions.Function1;

public final class ConnectFunction implements Function {
    /**
     * Passed through unchanged as the first argument of each call.
     */
    private final Function1 getTaskWeightConfiguration;

    public ConnectFunction(Function1 getTaskWeightConfiguration) {
        this.getTaskWeightConfiguration = getTaskWeightConfiguration;
    }

    @Override
    public final Object apply(Object obj) {
        try {
            Function1 function = getTaskWeightConfiguration;
            try {
                Object[] args = new Object[2];
                args[1] = obj;
                args[0] = function;
                // The target method is resolved once and cached under its id.
                Object method = ReflectionCache.methodCache.get(1293109575);
                if (method == null) {
                    method = ((Class) ReflectionCache.resolveClass(19 - (ViewConfiguration.getScrollBarSize() >> 8),
                            9936 - View.MeasureSpec.makeMeasureSpec(0, 0),
                            (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 17113)))
                            .getDeclaredMethod("Connect", Function1.class, Object.class);
                    ReflectionCache.methodCache.put(1293109575, method);
                }
                return ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                // A throwable that carries a cause is replaced by that cause, so the caller sees
                // the target's exception rather than the reflection wrapper.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Generic erasure turns this cast into a no-op, so any Throwable leaves apply undeclared.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
