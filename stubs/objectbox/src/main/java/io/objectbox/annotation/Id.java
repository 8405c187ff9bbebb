// Stand-in for ObjectBox's io.objectbox.annotation.Id (in-memory stand-in, written from the app's callers).
package io.objectbox.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the id property. The stand-in's Box accepts any id an object already carries, so
 * {@code assignable} only documents intent here.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface Id {
    boolean assignable() default false;
}
