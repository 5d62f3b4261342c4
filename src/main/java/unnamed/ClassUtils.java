package unnamed;

import java.util.HashSet;

public class ClassUtils {

    public static final Object[] EMPTY_ARGS = new Object[0];

    /**
     * Adds every interface of the class, its superclasses and their super-interfaces to the set.
     */
    public static void collectInterfaces(Class<?> paramClass,
            HashSet<Class<?>> paramHashSet) {
        while (true) {
            if (paramClass == null)
                return;
            Class[] arrayOfClass = paramClass.getInterfaces();
            int i = arrayOfClass.length;
            for (int j = 0; ; j++) {
                if (j >= i) {
                    paramClass = paramClass.getSuperclass();
                    break;
                }
                Class<?> localClass = arrayOfClass[j];
                if (paramHashSet.add(localClass)) {
                    collectInterfaces(localClass, paramHashSet);
                }
            }
        }

    }

}
