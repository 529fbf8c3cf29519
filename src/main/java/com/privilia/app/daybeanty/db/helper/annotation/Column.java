/*
 * Runtime field annotation that names the column a field maps to, with an optional size that
 * defaults to zero and an optional default value.
 */
package com.privilia.app.daybeanty.db.helper.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A {@code Column} of {@code Table}
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {
	String name();

	int size() default 0;

	String defaultValue() default "";
}
