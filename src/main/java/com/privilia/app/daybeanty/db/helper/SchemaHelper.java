/*
 * Opens a SQLite database with the given name and version, and hands the stored entity classes to
 * SchemaUtils when the platform asks for creation or upgrade.
 */
package com.privilia.app.daybeanty.db.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SchemaHelper extends SQLiteOpenHelper {
	private Class<?>[] entityClasses;

	public SchemaHelper(Context context, String name, SQLiteDatabase.CursorFactory cursorFactory, int version, Class<?>[] entityClasses) {
		super(context, name, cursorFactory, version);
		this.entityClasses = entityClasses;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		SchemaUtils.createTables(db, entityClasses);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Upgrade reuses the creation path: after dropTables runs on the same entity classes,
		// onCreate calls createTables again.
		SchemaUtils.dropTables(db, entityClasses);
		onCreate(db);
	}
}
