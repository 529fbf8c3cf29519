/*
 * Runtime annotation placed on a class to give the database table name it maps to, and that name
 * is required.
 */
package com.privilia.app.daybeanty.db.helper.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 *  The {@code Table} of Database.
 * 
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Table {
	String name();
}
