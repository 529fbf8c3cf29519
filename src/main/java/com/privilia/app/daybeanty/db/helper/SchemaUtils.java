package com.privilia.app.daybeanty.db.helper;

import android.database.sqlite.SQLiteDatabase;

import com.privilia.app.daybeanty.db.helper.annotation.Column;
import com.privilia.app.daybeanty.db.helper.annotation.Id;
import com.privilia.app.daybeanty.db.helper.annotation.Ignored;
import com.privilia.app.daybeanty.db.helper.annotation.Table;
import com.privilia.app.daybeanty.db.helper.annotation.Transient;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds one table per entity class from its annotations: the table is named by {@code Table},
 * every instance field is a column (named by {@code Column} where given) unless it is marked
 * {@code Ignored} or {@code Transient}, and the {@code Id} field is the primary key.
 */
public class SchemaUtils {

	public static void createTables(SQLiteDatabase db, Class<?>[] entityClasses) {
		for (Class<?> clazz : entityClasses) {
			StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ")
					.append(getTableName(clazz)).append(" (");
			List<Field> fields = getColumnFields(clazz);
			for (int i = 0; i < fields.size(); i++) {
				Field field = fields.get(i);
				sql.append(i == 0 ? "" : ", ").append(getColumnName(field)).append(' ')
						.append(getColumnType(field.getType()));
				if (field.isAnnotationPresent(Id.class)) {
					sql.append(" PRIMARY KEY");
				}
			}
			db.execSQL(sql.append(')').toString());
		}
	}

	public static void dropTables(SQLiteDatabase db, Class<?>[] entityClasses) {
		for (Class<?> clazz : entityClasses) {
			db.execSQL("DROP TABLE IF EXISTS " + getTableName(clazz));
		}
	}

	public static String getTableName(Class<?> clazz) {
		return clazz.getAnnotation(Table.class).name();
	}

	public static List<Field> getColumnFields(Class<?> clazz) {
		List<Field> fields = new ArrayList<Field>();
		for (Field field : clazz.getDeclaredFields()) {
			int modifiers = field.getModifiers();
			if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)
					|| field.isAnnotationPresent(Ignored.class) || field.isAnnotationPresent(Transient.class)) {
				continue;
			}
			field.setAccessible(true);
			fields.add(field);
		}
		return fields;
	}

	public static String getColumnName(Field field) {
		Column column = field.getAnnotation(Column.class);
		return column != null ? column.name() : field.getName();
	}

	private static String getColumnType(Class<?> type) {
		return type == int.class || type == long.class ? "INTEGER" : "TEXT";
	}
}
