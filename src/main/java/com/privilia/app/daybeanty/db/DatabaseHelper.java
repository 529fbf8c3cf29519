/*
 * Opens the app's SQLite database by passing its file name, schema version 1 and the cover and
 * detail entity classes to SchemaHelper.
 */
package com.privilia.app.daybeanty.db;

import android.content.Context;

import com.privilia.app.daybeanty.db.helper.SchemaHelper;
import com.privilia.app.daybeanty.entry.BeautyCover;
import com.privilia.app.daybeanty.entry.BeautyDetail;

public class DatabaseHelper extends SchemaHelper {
	private static final Class<?>[] entities = { BeautyCover.class, BeautyDetail.class };

	public DatabaseHelper(Context context) {
		super(context, "day_beauty.db", null, 1, entities);
	}
}
