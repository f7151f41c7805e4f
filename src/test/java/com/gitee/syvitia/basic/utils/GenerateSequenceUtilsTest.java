/*
 * Checks the two id formats. A longId is 14 digits of creation time followed by 10 letters or
 * digits, and it splits into folder parts. A sequence id carries the time in seconds, random
 * characters, and a position and a number padded with letters.
 */
package com.gitee.syvitia.basic.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

import com.gitee.syvitia.basic.constant.LongDbConstant;

public class GenerateSequenceUtilsTest {

	@Test
	public void longIdStartsWithTimeAndSplitsIntoFolders() throws Exception {
		// Rounds down to whole seconds because the 14 time digits hold no milliseconds; for
		// example, 12,345 ms becomes 12,000.
		long before = System.currentTimeMillis() / 1000 * 1000;
		String longId = GenerateSequenceUtils.generateSequenceLongId();
		assertTrue(longId.matches("\\d{14}[a-zA-Z0-9]{10}"));
		long made = LongDbConstant.generFormatTwo.parse(longId.substring(0, 14)).getTime();
		assertTrue(made >= before && made <= System.currentTimeMillis());

		String[] roots = GenerateSequenceUtils.getLongDataRootIds(longId);
		// getLongDataRootIds cuts at 4, 8 and 14; getArrayByFileName splits the first 8 characters
		// into 4, 2 and 2, the folder levels used by analysisFileName.
		assertArrayEquals(new String[] {longId.substring(0, 4), longId.substring(4, 8), longId.substring(8, 14)}, roots);
		assertArrayEquals(new String[] {longId.substring(0, 4), longId.substring(4, 6), longId.substring(6, 8)},
				GenerateSequenceUtils.getArrayByFileName(longId));
		String sep = File.separator;
		assertEquals(longId.substring(0, 4) + sep + longId.substring(4, 6) + sep + longId.substring(6, 8) + sep + longId,
				GenerateSequenceUtils.analysisFileName(longId));
	}

	@Test
	public void sequenceIdHoldsTimePositionAndNumber() {
		long now = System.currentTimeMillis() / 1000;
		String id = GenerateSequenceUtils.execuGenerSequenceId(25L, 10L);
		// 10 digits of time, 8 random, then position 3 and number 25, each padded to 8 with letters
		assertTrue(id, id.matches("\\d{10}[a-zA-Z0-9]{8}3[a-zA-Z]{7}25[a-zA-Z]{6}"));
		int order = GenerateSequenceUtils.getLongDataOrder(id);
		// One extra second is allowed in case the clock ticks over between reading now and making
		// the id.
		assertTrue(order >= now && order <= now + 1);
		assertTrue(GenerateSequenceUtils.execuGenerSequenceId(20L, 10L).substring(18).matches("2[a-zA-Z]{7}20[a-zA-Z]{6}"));
	}
}
