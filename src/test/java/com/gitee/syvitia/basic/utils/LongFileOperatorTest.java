package com.gitee.syvitia.basic.utils;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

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

}
