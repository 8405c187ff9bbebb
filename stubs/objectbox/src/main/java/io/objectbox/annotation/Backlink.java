// Stand-in for ObjectBox's io.objectbox.annotation.Backlink (in-memory stand-in, written from the app's callers).
package io.objectbox.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a ToMany as the reverse of a ToOne; the generated RelationInfo carries the actual link. */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface Backlink {
    String to() default "";
}
