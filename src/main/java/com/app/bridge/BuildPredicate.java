/*
 * Adapts a Kotlin Function1 to java.util.function.Predicate by forwarding each test call to a
 * static method named "Build" that takes (Function1, Object). The method is looked up reflectively
 * on the class that ReflectionCache.resolveClass returns for three computed arguments. The wrapped
 * function goes first and the tested object second, and the Boolean result is unboxed. Failures
 * from the target surface as the target's own exception, without being declared.
 */
package com.app.bridge;

import android.graphics.Color;
import android.os.SystemClock;

import com.app.runtime.ReflectionCache;

import java.lang.reflect.Method;
import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

public final class BuildPredicate implements Predicate {
    /**
     * Handed unchanged to the target as its first argument.
     */
    private final Function1 getTaskWeightConfiguration;

    public BuildPredicate(Function1 getTaskWeightConfiguration) {
        this.getTaskWeightConfiguration = getTaskWeightConfiguration;
    }

    @Override
    public final boolean test(Object obj) {
        try {
            Function1 function = getTaskWeightConfiguration;
            try {
                Object[] args = new Object[2];
                args[1] = obj;
                args[0] = function;
                // The target method is resolved once and cached under its id.
                Object method = ReflectionCache.methodCache.get(-1704007853);
                if (method == null) {
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    method = ((Class) ReflectionCache.resolveClass((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)
                            + 33, 10020 - Color.red(0), (char) (android.os.Process.myPid() >> 22)))
                            .getDeclaredMethod("Build", Function1.class, Object.class);
                    ReflectionCache.methodCache.put(-1704007853, method);
                }
                return (Boolean) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                // Unwrapping the cause here keeps the reflection wrapper out of the caller's stack
                // trace.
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
     * The unchecked cast lets checked throwables pass through test, whose signature declares none.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
