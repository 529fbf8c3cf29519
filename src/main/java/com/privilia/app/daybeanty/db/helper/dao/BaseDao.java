/*
 * Maps entity objects to and from the rows of their table by reflection over the fields
 * SchemaUtils selects. The constructor resolves the table name and column fields once. open stores
 * the database in db, which query, execute and insertAll all use, so a subclass calls open first
 * and close afterwards, passing the same inTransaction flag to both.
 */
package com.privilia.app.daybeanty.db.helper.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.privilia.app.daybeanty.db.CursorHelper;
import com.privilia.app.daybeanty.db.helper.SchemaUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the rows of one entity class's table; the columns are the ones SchemaUtils
 * creates. Callers open the database before a call and close it after.
 */
public class BaseDao<T> {
	private final SQLiteOpenHelper helper;
	private final Class<T> entityClass;
	private final String tableName;
	/**
	 * getColumnFields has already made these fields accessible, so private fields can be read and
	 * set here.
	 */
	private final List<Field> fields;
	protected SQLiteDatabase db;

	public BaseDao(SQLiteOpenHelper helper, Class<T> entityClass) {
		this.helper = helper;
		this.entityClass = entityClass;
		this.tableName = SchemaUtils.getTableName(entityClass);
		this.fields = SchemaUtils.getColumnFields(entityClass);
	}

	/**
	 * Opens the database; with inTransaction the work up to close(true) is one transaction.
	 */
	protected void open(boolean inTransaction) {
		db = helper.getWritableDatabase();
		if (inTransaction) {
			db.beginTransaction();
		}
	}

	/**
	 * Commits the transaction that open(true) began, then closes the database.
	 */
	protected void close(boolean inTransaction) {
		if (inTransaction) {
			// Marking success before ending the transaction commits the work done since
			// open(true).
			db.setTransactionSuccessful();
			db.endTransaction();
		}
		helper.close();
	}

	protected List<T> query(String selection, String[] selectionArgs) {
		// Null columns select every column, and null grouping, having, order and limit leave those
		// clauses out.
		return query(null, selection, selectionArgs, null, null, null, null);
	}

	protected List<T> query(String[] columns, String selection, String[] selectionArgs, String groupBy,
			String having, String orderBy, String limit) {
		Cursor cursor = null;
		try {
			cursor = db.query(tableName, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
			List<T> list = new ArrayList<T>();
			while (cursor.moveToNext()) {
				list.add(readEntity(cursor));
			}
			return list;
		} finally {
			// This runs whether reading succeeded or threw, including when db.query threw and
			// cursor is still null.
			new CursorHelper().closeCursor(cursor);
		}
	}

	protected void execute(String sql, Object[] bindArgs) {
		db.execSQL(sql, bindArgs);
	}

	/**
	 * Rows whose id is already stored are left as they are.
	 */
	protected void insertAll(List<T> entities) {
		for (T entity : entities) {
			ContentValues values = new ContentValues();
			for (Field field : fields) {
				Object value = getValue(field, entity);
				String column = SchemaUtils.getColumnName(field);
				// Integer and Long values keep their numeric type, and anything else, null
				// included, goes through the String put, so a null field is stored as SQL NULL.
				if (value instanceof Integer) {
					values.put(column, (Integer) value);
				} else if (value instanceof Long) {
					values.put(column, (Long) value);
				} else {
					values.put(column, (String) value);
				}
			}
			// CONFLICT_IGNORE skips a row whose primary key already exists, so saving the same id
			// twice keeps the first row.
			db.insertWithOnConflict(tableName, null, values, SQLiteDatabase.CONFLICT_IGNORE);
		}
	}

	private T readEntity(Cursor cursor) {
		try {
			T entity = entityClass.getDeclaredConstructor().newInstance();
			for (Field field : fields) {
				int index = cursor.getColumnIndex(SchemaUtils.getColumnName(field));
				// A column missing from the cursor (for example, when query names only some
				// columns) or a NULL value leaves the field at its default: 0 for int and long,
				// null for String.
				if (index < 0 || cursor.isNull(index)) {
					continue;
				}
				Class<?> type = field.getType();
				if (type == int.class) {
					field.setInt(entity, cursor.getInt(index));
				} else if (type == long.class) {
					field.setLong(entity, cursor.getLong(index));
				} else {
					field.set(entity, cursor.getString(index));
				}
			}
			return entity;
		} catch (ReflectiveOperationException e) {
			// Reflection failures, such as a missing no-argument constructor, are rethrown
			// unchecked.
			throw new IllegalStateException(e);
		}
	}

	private Object getValue(Field field, T entity) {
		try {
			return field.get(entity);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}
}
