/*
 * Reads and writes BeautyDetail rows through inherited BaseDao helpers, wrapping each call in
 * open(false) and close(false). The read methods catch any exception, print it and return null, so
 * callers must handle null as well as an empty list, while the update and save methods let
 * exceptions pass up.
 */
package com.privilia.app.daybeanty.db.beauty;

import android.content.Context;

import com.privilia.app.daybeanty.db.DatabaseHelper;
import com.privilia.app.daybeanty.db.helper.dao.BaseDao;
import com.privilia.app.daybeanty.entry.BeautyDetail;

import java.util.List;

public class BeautyDetailDao extends BaseDao<BeautyDetail> {

	public BeautyDetailDao(Context context) {
		super(new DatabaseHelper(context), BeautyDetail.class);
	}

	public List<BeautyDetail> getAll() {
		try {
			open(false);
			// Only rows whose collectTime is above zero are returned, newest first.
			return query(null, "collectTime>?", new String[] { String.valueOf(0) }, null, null, "collectTime desc", null);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			close(false);
		}
		return null;
	}

	public List<BeautyDetail> findByCoverId(int coverid) {
		try {
			open(false);
			return query("coverid=?", new String[] { String.valueOf(coverid) });
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			close(false);
		}
		return null;
	}

	public void updateCollectTime(int detailid, long collecttime) {
		open(false);
		// Setting collectTime to 0 hides the row from getAll and getLatest, since both require
		// collectTime>0.
		execute("update beauty_detail set collectTime=? where detailid=?", new Object[] { collecttime, detailid });
		close(false);
	}

	public void saveAll(List<BeautyDetail> details) {
		open(false);
		insertAll(details);
		close(false);
	}

	// Limit clause is "offset,count" with a fixed count of 30
	public List<BeautyDetail> getLatest(int offset) {
		try {
			open(false);
			// For offset 60 the limit becomes "60,30", which gives rows 61 to 90 of this ordering.
			return query(null, "collectTime>?", new String[] { String.valueOf(0) }, null, null, "collectTime desc", offset + "," + 30);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			close(false);
		}
		return null;
	}

	public BeautyDetail findByDetailId(int detailid) {
		try {
			open(false);
			List<BeautyDetail> list = query("detailid=?", new String[] { String.valueOf(detailid) });
			// Only the first match is returned, and no match falls through to null.
			if (list != null && !list.isEmpty()) {
				return list.get(0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			close(false);
		}
		return null;
	}
}
