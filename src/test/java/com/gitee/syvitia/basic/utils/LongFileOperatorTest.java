package com.gitee.syvitia.basic.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LongFileOperatorTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void mappedReadReturnsTextAndReleasesMapping() throws Exception {
		File file = folder.newFile("table.txt");
		LongFileOperator.writeFileByStream(file, "中国龙\r\nlongdb");
		PrintStream err = System.err;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setErr(new PrintStream(printed));
		try {
			assertEquals("中国龙\r\nlongdb", LongFileOperator.readFileContentByMappedBuffer(file));
		} finally {
			System.setErr(err);
		}
		// clean() prints the stack trace of a failed unmapping
		assertEquals("", printed.toString());
	}

	@Test
	public void byteBufferReadKeepsCharactersSplitAcrossReads() {
		File file = new File(folder.getRoot(), "wide.txt");
		String text = "中国龙".repeat(700);
		LongFileOperator.writeFileByStream(file, text);
		assertEquals(text, LongFileOperator.readFileContentByByteBuffer(file));
	}

	@Test
	public void readersReturnTextAsEachOneSays() throws Exception {
		File file = folder.newFile("lines.txt");
		String text = "一行\r\n\r\n三行\r\n";
		LongFileOperator.writeFileByStream(file, text);
		assertEquals(text, LongFileOperator.readFileContentByRandomAccess(file));
		assertEquals("一行三行", LongFileOperator.readFileContentByLine(file));
		assertEquals("一行", LongFileOperator.readFileOneLine(file));
		assertEquals("三行", LongFileOperator.readFileSomeLineData(file, 3));
		assertEquals(Arrays.asList("一行", "三行"), LongFileOperator.readFileToList(file));
	}

	@Test
	public void writersAppendOrReplace() throws Exception {
		File file = new File(folder.getRoot(), "table.txt");
		LongFileOperator.writeAvailableTableFileContent(file, "龙1\r\n", false);
		LongFileOperator.writeAvailableTableFileContent(file, "龙2\r\n", false);
		assertEquals("龙1\r\n龙2\r\n", LongFileOperator.readFileContentByRandomAccess(file));
		LongFileOperator.writeAvailableTableFileContent(file, "龙3", true);
		assertEquals("龙3", LongFileOperator.readFileContentByRandomAccess(file));
		LongFileOperator.writeFileByFileWriter(file, "writer");
		assertEquals("writer", LongFileOperator.readFileContentByRandomAccess(file));
		LongFileOperator.writeFileByStream(file, "stream");
		assertEquals("stream", LongFileOperator.readFileContentByRandomAccess(file));
	}

	@Test
	public void countsLinesAndSizes() throws Exception {
		File file = folder.newFile("count.txt");
		LongFileOperator.writeFileByStream(file, "a\r\nb\r\nc");
		assertEquals(Integer.valueOf(2), LongFileOperator.calcFileNumber(file));
		assertEquals(2L, LongFileOperator.getFileLineNumber(file));
		assertEquals(Arrays.asList("1023B", "1.50KB", "2.00MB", "3.00GB"), Arrays.asList(LongFileOperator.getFileSize(1023),
				LongFileOperator.getFileSize(1536), LongFileOperator.getFileSize(2L << 20), LongFileOperator.getFileSize(3L << 30)));
	}

	@Test
	public void missingFileGivesEmptyResults() {
		File missing = new File(folder.getRoot(), "missing.txt");
		assertEquals("", LongFileOperator.readFileContentByLine(missing));
		assertNull(LongFileOperator.readFileOneLine(missing));
		assertNull(LongFileOperator.readFileSomeLineData(missing, 1));
		assertTrue(LongFileOperator.readFileToList(missing).isEmpty());
		assertNull(LongFileOperator.calcFileNumber(missing));
		assertEquals(0L, LongFileOperator.getFileLineNumber(missing));
		assertThrows(RuntimeException.class, () -> LongFileOperator.readFileContentByByteBuffer(missing));
		assertThrows(RuntimeException.class, () -> LongFileOperator.readFileContentByRandomAccess(missing));
	}
}
