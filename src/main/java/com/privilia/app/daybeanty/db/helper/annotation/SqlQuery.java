/*
 * Runtime field annotation that carries a name plus select and update SQL strings, with type
 * defaulting to query_insert.
 */
package com.privilia.app.daybeanty.db.helper.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface SqlQuery {
	String name();

	String type() default "query_insert";

	String select();

	String update();
}
