/*
 * Checks that an update keeps its fields in first-set order with the latest value, and that it
 * refuses a blank key and the built-in longId key without storing them.
 */
package com.gitee.syvitia.basic.entity.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.Arrays;
import java.util.ArrayList;

import org.junit.Test;

public class LongDbUpdateTest {

	@Test
	public void keepsFieldsInFirstSetOrder() {
		LongDbUpdate update = new LongDbUpdate();
		update.set("name", "a");
		update.set("age", 1);
		// Setting name again replaces its value with b but keeps name in its first position, ahead
		// of age.
		update.set("name", "b");
		assertEquals(Arrays.asList("name", "age"), new ArrayList<String>(update.getUpdateMap().keySet()));
		assertEquals(Arrays.<Object>asList("b", 1), new ArrayList<Object>(update.getUpdateMap().values()));
	}

	@Test
	public void refusesBlankKeyAndLongId() {
		LongDbUpdate update = new LongDbUpdate();
		assertEquals("要修改的属性不能为空！", assertThrows(RuntimeException.class, () -> update.set(" ", 1)).getMessage());
		assertEquals("要修改的属性不能是[中国龙cnlongdb]内置属性：longId",
				assertThrows(RuntimeException.class, () -> update.set("longId", "x")).getMessage());
		assertEquals(0, update.getUpdateMap().size());
	}
}
