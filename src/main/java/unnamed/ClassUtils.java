/*
 * Walks a class hierarchy and adds to a caller-supplied set every interface the class implements,
 * whether declared directly, on a superclass or inherited by another interface.
 */
package unnamed;

import java.util.HashSet;

public class ClassUtils {

    public static final Object[] EMPTY_ARGS = new Object[0];

    /**
     * Adds every interface of the class, its superclasses and their super-interfaces to the set.
     */
    public static void collectInterfaces(Class<?> type,
            HashSet<Class<?>> result) {
        while (true) {
            if (type == null)
                return;
            Class[] interfaces = type.getInterfaces();
            int count = interfaces.length;
            for (int index = 0; ; index++) {
                if (index >= count) {
                    // Once this class's interfaces are done, the outer loop moves to the
                    // superclass and stops when that is null, which happens past Object and for an
                    // interface type.
                    type = type.getSuperclass();
                    break;
                }
                Class<?> iface = interfaces[index];
                // Recursion happens only when the set did not already hold the interface, so an
                // interface reached along several paths is expanded just once.
                if (result.add(iface)) {
                    collectInterfaces(iface, result);
                }
            }
        }

    }

}
