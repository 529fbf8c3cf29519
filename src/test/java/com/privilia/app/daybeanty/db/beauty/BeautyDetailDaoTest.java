/*
 * Tests BeautyDetailDao against the app's database under Robolectric. The pictures are built by
 * Gson from JSON, the same way parsed replies fill them, and then saved. The tests check the order
 * and paging of the latest collected pictures, and that saving the same pictures again keeps an
 * existing collect time.
 */
package com.privilia.app.daybeanty.db.beauty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.privilia.app.daybeanty.entry.BeautyDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BeautyDetailDaoTest {
	private final BeautyDetailDao dao = new BeautyDetailDao(RuntimeEnvironment.getApplication());

	/** Pictures detailid 1..count of cover 7, picture i collected at time i where collected. */
	public static List<BeautyDetail> pictures(int count, boolean collected) {
		StringBuilder json = new StringBuilder("[");
		for (int i = 1; i <= count; i++) {
			// For count 2 and collected true this builds
			// [{"detailid":1,"coverid":7,"url":"u1","collectTime":1},{"detailid":2,"coverid":7,"url":"u2","collectTime":2}].
			json.append(i > 1 ? "," : "").append("{\"detailid\":").append(i).append(",\"coverid\":7,\"url\":\"u")
					.append(i).append("\",\"collectTime\":").append(collected ? i : 0).append('}');
		}
		return new ArrayList<>(Arrays.asList(new Gson().fromJson(json.append(']').toString(), BeautyDetail[].class)));
	}

	/**
	 * Reduces a result to its detail ids, so order can be compared as a plain list.
	 */
	private static List<Integer> ids(List<BeautyDetail> details) {
		List<Integer> ids = new ArrayList<>();
		for (BeautyDetail detail : details) {
			ids.add(detail.getDetailid());
		}
		return ids;
	}

	@Test
	public void latestComesNewestCollectedFirstInBatchesOfThirty() {
		dao.saveAll(pictures(35, true));
		// A collect time of 0 takes picture 3 out of the latest list, leaving 34. The offset-0
		// batch holds 35 down to 6, offset 30 gives 5, 4, 2, 1, and offset 34 is empty. getAll
		// also returns 34, without picture 3.
		dao.updateCollectTime(3, 0L);
		List<BeautyDetail> first = dao.getLatest(0);
		assertEquals(30, first.size());
		assertEquals(35, first.get(0).getDetailid());
		assertEquals(Arrays.asList(5, 4, 2, 1), ids(dao.getLatest(30)));
		assertEquals(0, dao.getLatest(34).size());
		assertEquals(34, dao.getAll().size());
	}

	@Test
	public void savingAgainKeepsTheCollectedMark() {
		dao.saveAll(pictures(2, false));
		dao.updateCollectTime(2, 99L);
		// The second save carries collectTime 0, yet picture 2 keeps 99. Picture 1 was never
		// marked, so it stays at 0.
		dao.saveAll(pictures(2, false));
		assertEquals(99L, dao.findByDetailId(2).getCollectTime());
		assertEquals(0L, dao.findByDetailId(1).getCollectTime());
		// Both pictures of cover 7 come back in id order. Detail id 3 was never saved, so the
		// lookup gives null.
		assertEquals(Arrays.asList(1, 2), ids(dao.findByCoverId(7)));
		assertNull(dao.findByDetailId(3));
	}
}
