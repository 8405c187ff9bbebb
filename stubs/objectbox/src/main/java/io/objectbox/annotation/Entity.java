// Stand-in for ObjectBox's io.objectbox.annotation.Entity (in-memory stand-in, written from the app's callers).
package io.objectbox.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a class as a stored entity. The stand-in learns entities from MyObjectBox, not from this mark. */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface Entity {
}
