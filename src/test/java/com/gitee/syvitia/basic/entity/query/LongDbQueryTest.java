/*
 * Exercises the query builder. Conditions are stored per field in insertion order, with their
 * operator and values. Join clauses keep their ON and AND conditions and alias pairs, and sorts
 * keep their mode and type names. Paging needs both a page number and a size. Bad input is refused
 * with a RuntimeException and leaves the query unchanged, and a last test adds to a result counter
 * from several threads and checks that no increment is lost.
 */
package com.gitee.syvitia.basic.entity.query;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;

import com.gitee.syvitia.basic.enums.sort.LongDbSortMode;
import com.gitee.syvitia.basic.enums.sort.LongDbSortTypes;

public class LongDbQueryTest {

	@Test
	public void holdsConditionsJoinsAndSortsAsGiven() {
		LongDbQuery query = new LongDbQuery();
		assertTrue(query.isNotQueryCriteria());
		// Conditions chained with or() hang under the first condition's field and get no map
		// entries of their own, which is why only four keys appear below.
		query.addLongDbWhere(LongDbWhere.where("name").like("龙").or(LongDbWhere.where("name").is("cn"),
						LongDbWhere.where("age").large(3), LongDbWhere.where("age").small(9), LongDbWhere.where("age").smallq(9)))
				.addLongDbWhere(LongDbWhere.where("age").in(1, 2).in(Arrays.asList(3)))
				.addLongDbWhere(LongDbWhere.where("score").between(60, 90, Integer.class))
				.addLongDbWhere(LongDbWhere.where("weight").largeq(50).tableMatching(true))
				.joinWhere(LongDbJoinWhere.join("user", "role").on(LongDbWhere.where("roleId", "id").eq())
						.and(LongDbWhere.where("state").is(1)).alias("roleName", "rs_roleName", "odd"))
				.addSort("age", LongDbSortMode.DESC, LongDbSortTypes.Number);

		Map<String, LongDbWhere> wheres = query.getLongWhereMap();
		// Key order follows the addLongDbWhere calls, so the map keeps insertion order.
		assertEquals(Arrays.asList("name", "age", "score", "weight"), new ArrayList<String>(wheres.keySet()));
		LongDbWhere name = wheres.get("name");
		assertEquals("like", name.getType());
		assertEquals("龙", name.getStartValue());
		List<String> orTypes = new ArrayList<String>();
		for (LongDbWhere or : name.getOrWheres()) {
			orTypes.add(or.getType());
		}
		assertEquals(Arrays.asList("is", "large", "small", "smallq"), orTypes);
		assertEquals("in", wheres.get("age").getType());
		// in(1, 2) followed by in(list of 3) merge into one value list [1, 2, 3]; the second call
		// does not replace the first.
		assertEquals(Arrays.asList(1, 2, 3), wheres.get("age").getStartValue());
		LongDbWhere score = wheres.get("score");
		assertEquals(Arrays.asList("between", 60, 90, Integer.class), Arrays.asList(score.getType(), score.getStartValue(), score.getEndValue(), score.getCls()));
		assertEquals("largeq", wheres.get("weight").getType());
		assertTrue(wheres.get("weight").isTableMatching());

		LongDbJoinWhere join = query.getJoinWhereList().get(0);
		LongDbWhere on = join.getOnWhereList().get(0);
		// where with two names fills whereKey and joinKey and sets isJoin; eq() takes no value of
		// its own.
		assertEquals(Arrays.asList("eq", "roleId", "id", true), Arrays.asList(on.getType(), on.getWhereKey(), on.getJoinKey(), on.isJoin()));
		assertEquals(1, join.getAndWhereList().get(0).getStartValue());
		// alias was given three names, but the map holds only the first pair, roleName to
		// rs_roleName; the third name gets no entry.
		assertEquals(Collections.singletonMap("roleName", "rs_roleName"), join.getAliasMap());

		LongDbSort sort = query.getSortList().get(0);
		// Sort mode and type are stored as the enum names, here DESC and Number.
		assertEquals(Arrays.asList("age", "DESC", "Number"), Arrays.asList(sort.getField(), sort.getOrder(), sort.getType()));
		assertFalse(query.isNotQueryCriteria());
		assertTrue(query.isSortQuery());

		// Setting only a size is enough to turn paging on, and getPageNo then reads 1.
		query.setPageSize(20);
		assertTrue(query.isNeedPage());
		assertEquals(Integer.valueOf(1), query.getPageNo());
		// setNeedPage(false) turns paging off even with a size set.
		query.setNeedPage(false);
		assertFalse(query.isNeedPage());
	}

	@Test
	public void refusesBadConditionsJoinsAndPaging() {
		// One valid condition on name is in place, so the duplicate case and the unchanged-size
		// check have something to compare against.
		final LongDbQuery query = new LongDbQuery().addLongDbWhere(LongDbWhere.where("name").is("a"));
		// A null condition is refused before anything is stored.
		assertRefused("\u8981\u67e5\u8be2\u7684\u5bf9\u8c61\u4e0d\u80fd\u4e3a\u7a7a\uff01", () -> query.addLongDbWhere(null));
		// A field name made of a single space counts as empty.
		assertRefused("\u8981\u67e5\u8be2\u7684\u5b57\u6bb5\u4e0d\u80fd\u4e3a\u7a7a\uff01", () -> query.addLongDbWhere(LongDbWhere.where(" ").is("a")));
		// A second condition on name is refused even with another operator, so each field keeps
		// one entry.
		assertRefused("\u8be5\u67e5\u8be2\u6761\u4ef6\u5df2\u5b58\u5728\uff01", () -> query.addLongDbWhere(LongDbWhere.where("name").like("b")));
		// A join with an empty second table name is refused.
		assertRefused("\u8981\u5173\u8054\u67e5\u8be2\u7684\u8868\u4e0d\u80fd\u4e3a\u7a7a\uff01",
				() -> query.joinWhere(LongDbJoinWhere.join("user", "").on(LongDbWhere.where("id").eq())));
		// A join with AND conditions but no ON condition is refused.
		assertRefused("\u6ca1\u6709\u8bbe\u7f6e\u5173\u8054[ON]\u67e5\u8be2\u7684\u5b57\u6bb5\uff01",
				() -> query.joinWhere(LongDbJoinWhere.join("user", "role").and(LongDbWhere.where("id").is(1))));
		// After the five refusals the query still holds just its first condition and no join, so a
		// refused call stores nothing.
		assertEquals(1, query.getLongWhereMap().size());
		assertTrue(query.getJoinWhereList().isEmpty());

		String paging = "\u5206\u9875\u67e5\u8be2\u7684\u9875\u7801\u548c\u6bcf\u9875\u663e\u793a\u6570\u91cf\u4e0d\u80fd\u4e3a\u7a7a\uff01";
		// With neither page number nor size set, isNeedPage throws instead of returning false.
		assertRefused(paging, () -> query.isNeedPage());
		query.setPageNo(2);
		// A page number alone still throws; the size is also needed.
		assertRefused(paging, () -> query.isNeedPage());
		query.setPageSize(20);
		assertTrue(query.isNeedPage());
		// a request that carries no size clears it
		query.setPageSize(null);
		// With the size null again, the check throws even though page 2 is still set.
		assertRefused(paging, () -> query.isNeedPage());
	}

	@Test
	public void countsFromManyThreadsLoseNoAdd() throws Exception {
		// Eight threads each add 1 twenty thousand times, so the expected 8 × 20,000 = 160,000 is
		// reached only if no concurrent add is lost.
		final QueryResultEntity result = new QueryResultEntity();
		List<Thread> threads = new ArrayList<Thread>();
		for (int i = 0; i < 8; i++) {
			Thread thread = new Thread(() -> {
				for (int n = 0; n < 20000; n++) {
					result.addCurrQueryCount(1);
				}
			});
			threads.add(thread);
			thread.start();
		}
		for (Thread thread : threads) {
			// Joining every thread before the read makes the count final and visible to this
			// thread.
			thread.join();
		}
		assertEquals(160000L, result.getCurrQueryCount());
	}

	private static void assertRefused(String message, ThrowingRunnable call) {
		// assertThrows fails the test if no RuntimeException is thrown, and the message comparison
		// pins down which check refused the call.
		assertEquals(message, assertThrows(RuntimeException.class, call).getMessage());
	}
}
