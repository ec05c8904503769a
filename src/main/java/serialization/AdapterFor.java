package serialization;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Names the adapter class to use for the annotated type.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface AdapterFor {
    /**
     * Defaults to the interface itself when no concrete adapter class is given.
     */
    Class with() default TypeAdapter.class;
}
