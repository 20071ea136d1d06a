/*
 * Adapts a Kotlin Function1 to java.util.function.Predicate by sending each test call to a static
 * method named "Billing" that takes (Function1, Object). That method is found by reflection on the
 * class returned by ReflectionCache.resolveClass for three computed arguments. The wrapped
 * function is passed first and the tested object second, and the Boolean that comes back is
 * unboxed as the answer. Exceptions thrown by the target reach the caller unwrapped and unchecked.
 */
package com.app.bridge;

import android.graphics.ImageFormat;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;

import com.app.runtime.ReflectionCache;

import java.lang.reflect.Method;
import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

public final class BillingPredicate implements Predicate {
    /**
     * Passed unchanged as the first argument of every reflective call.
     */
    private final Function1 getTaskWeightConfiguration;

    public BillingPredicate(Function1 getTaskWeightConfiguration) {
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
                Object method = ReflectionCache.methodCache.get(-1113687016);
                if (method == null) {
                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    method = ((Class) ReflectionCache.resolveClass((convertQuartSecToDecDegrees > 0.0 ? 1
                            : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 19, TextUtils.indexOf("", '0') + 9937,
                            (char) (17112 - ImageFormat.getBitsPerPixel(0))))
                            .getDeclaredMethod("Billing", Function1.class, Object.class);
                    ReflectionCache.methodCache.put(-1113687016, method);
                }
                return (Boolean) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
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
     * T is erased, so this cast cannot fail and any Throwable, checked ones included, escapes
     * without a throws clause; the RuntimeException return type only lets callers write throw
     * rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
