package unnamed;

import com.alibaba.fastjson.serializer.SimplePropertyPreFilter;

/**
 * Serializes only the properties of the given class.
 */
public class ClassPropertyFilter extends SimplePropertyPreFilter {

    public ClassPropertyFilter(Class<?> clazz) {
        super(clazz);
    }
}
