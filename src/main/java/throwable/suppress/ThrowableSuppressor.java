/*
 * Attaches one throwable to another as a suppressed exception by calling Throwable.addSuppressed
 * through reflection. The nested holder looks that method up once, when the holder class is first
 * initialized, and keeps it in a static field. The field is null when no public
 * addSuppressed(Throwable) exists, and suppress then does nothing. Any failure during the
 * reflective call is rethrown unchanged, without a wrapper.
 */
package throwable.suppress;

import app.util2.b_2;

import java.lang.reflect.Method;

public class ThrowableSuppressor {
    public void suppress(Throwable throwable, Throwable suppressedThrowable) {

        try {
            Method addSuppressedMethod = SuppressMethodHolder.addSuppressedMethod;
            if (addSuppressedMethod != null) {
                // This is a reflective call, so an exception thrown by addSuppressed itself
                // arrives wrapped in InvocationTargetException, and an access failure arrives as
                // IllegalAccessException.
                addSuppressedMethod.invoke(throwable, suppressedThrowable);
            }
        } catch (Throwable throwable2) {
            throw rethrowUnchecked(throwable2);
        }
    }

    /**
     * The cast to the erased type variable is unchecked, so a checked throwable leaves this method
     * without the compiler requiring a throws clause; the declared return type only lets callers
     * write throw.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }

    public static final class SuppressMethodHolder {
        public static final Method addSuppressedMethod;

        // Looks up Throwable.addSuppressed(Throwable) reflectively; stays null where it is not available.
        static {
            Method[] throwableMethods = Throwable.class.getMethods();
            b_2.n(throwableMethods, "throwableMethods");
            int length = throwableMethods.length;
            Method foundMethod = null;
            int index = 0;
            while (true) {
                if (index >= length) {
                    break;
                }

                Method method = throwableMethods[index];
                b_2.n(method, "it");
                boolean addSuppressedExists = false;
                if (b_2.j(method.getName(), "addSuppressed")) {
                    Class[] parameterTypes = method.getParameterTypes();
                    b_2.n(parameterTypes, "it.parameterTypes");
                    Class clazz = null;
                    // For overloads with any other parameter count clazz stays null, so they never
                    // match.
                    if (parameterTypes.length == 1) {
                        clazz = parameterTypes[0];
                    }
                    if (b_2.j(clazz, Throwable.class)) {
                        addSuppressedExists = true;
                    }
                }

                if (addSuppressedExists) {
                    foundMethod = method;
                    break;
                }

                index++;
            }
            addSuppressedMethod = foundMethod;
            length = throwableMethods.length;
            for (int i = 0; i < length; i++) {
                Method method = throwableMethods[i];
                b_2.n(method, "it");
                boolean getSuppressedExist = false;
                if (b_2.j(method.getName(), "getSuppressed")) {
                    getSuppressedExist = true;
                }

                if (getSuppressedExist) {
                    break;
                }

            }

        }
    }
}
