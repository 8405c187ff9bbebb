/*
 * Turns a reflected service-interface method into a callable. Request annotations are parsed
 * first. Return types that hold a type variable or wildcard, and void returns, are rejected with a
 * method error. Building the call is then delegated to HttpServiceMethod, and invoke runs it with
 * the call's arguments.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Type;

public abstract class ServiceMethod<T> {
    public static <T> ServiceMethod<T> parseServiceMethod(Retrofit retrofit, Method method) {
        RequestFactory requestFactory = RequestFactory.parseAnnotations(retrofit, method);
        Type returnType = method.getGenericReturnType();
        if (Utils.hasUnresolvableType(returnType)) {
            throw Utils.methodError(method, "Method return type must not include a type variable or wildcard: %s", returnType);
        }
        if (returnType == void.class) {
            throw Utils.methodError(method, "Service methods cannot return void.");
        }
        return HttpServiceMethod.parseAnnotations(retrofit, method, requestFactory);
    }

    public abstract T invoke(Object[] args);
}
