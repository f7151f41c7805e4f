/*
 * Tests the file helpers against real files in a temporary folder: the readers and writers, line
 * counting and size formatting, and the handling of a missing file. Two tests start a second JVM
 * whose default charset is ISO-8859-1. In the first, the child holds an OS lock on a file to show
 * that a table write waits for it. In the second, the child writes with each writer so that the
 * files can be checked here as UTF-8.
 */
package com.gitee.syvitia.basic.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.FutureTask;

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
		// System.err is swapped for a buffer so that anything printed during the mapped read can
		// be checked, and it is restored in finally so later tests print normally.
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
		// 2,100 characters of three UTF-8 bytes each give 6,300 bytes, so unless a read size is a
		// multiple of three, some read boundary falls inside a character.
		String text = "中国龙".repeat(700);
		LongFileOperator.writeFileByStream(file, text);
		assertEquals(text, LongFileOperator.readFileContentByByteBuffer(file));
	}

	@Test
	public void readersReturnTextAsEachOneSays() throws Exception {
		File file = folder.newFile("lines.txt");
		// The text has an empty second line and a trailing line break, which the readers below
		// each treat in their own way.
		String text = "一行\r\n\r\n三行\r\n";
		LongFileOperator.writeFileByStream(file, text);
		// The random-access reader returns the text as written, line breaks included.
		assertEquals(text, LongFileOperator.readFileContentByRandomAccess(file));
		// The line reader joins lines with no separator between them.
		assertEquals("一行三行", LongFileOperator.readFileContentByLine(file));
		assertEquals("一行", LongFileOperator.readFileOneLine(file));
		assertEquals("三行", LongFileOperator.readFileSomeLineData(file, 3));
		// The list leaves out the empty line.
		assertEquals(Arrays.asList("一行", "三行"), LongFileOperator.readFileToList(file));
	}

	@Test
	public void writersAppendOrReplace() throws Exception {
		File file = new File(folder.getRoot(), "table.txt");
		// false appends, so the second call adds its text after the first.
		LongFileOperator.writeAvailableTableFileContent(file, "龙1\r\n", false);
		LongFileOperator.writeAvailableTableFileContent(file, "龙2\r\n", false);
		assertEquals("龙1\r\n龙2\r\n", LongFileOperator.readFileContentByRandomAccess(file));
		// true replaces the whole content.
		LongFileOperator.writeAvailableTableFileContent(file, "龙3", true);
		assertEquals("龙3", LongFileOperator.readFileContentByRandomAccess(file));
		// writeFileByFileWriter and writeFileByStream both replace the content instead of
		// appending.
		LongFileOperator.writeFileByFileWriter(file, "writer");
		assertEquals("writer", LongFileOperator.readFileContentByRandomAccess(file));
		LongFileOperator.writeFileByStream(file, "stream");
		assertEquals("stream", LongFileOperator.readFileContentByRandomAccess(file));
	}

	@Test(timeout = 30000)
	public void writeWaitsForLockHeldByAnotherProcess() throws Exception {
		File file = folder.newFile("locked.txt");
		// The child prints locked only once it holds the lock, so reading that line first ensures
		// the lock is held before the write starts.
		Process holder = otherJvm("lock", file.getPath());
		try {
			assertEquals("locked", new BufferedReader(new InputStreamReader(holder.getInputStream())).readLine());
			FutureTask<Void> write = new FutureTask<Void>(() -> LongFileOperator.writeAvailableTableFileContent(file, "龙", false), null);
			new Thread(write).start();
			// After half a second the write must still be blocked on the lock.
			Thread.sleep(500);
			assertFalse(write.isDone());
			// Closing the child's stdin ends its System.in.read, which leaves the try block and
			// releases the lock, so the pending write can finish.
			holder.getOutputStream().close();
			// get rethrows any failure from the write.
			write.get();
		} finally {
			// destroy in finally stops the child even when an assertion above fails, so no lock
			// outlives the test.
			holder.destroy();
		}
		assertEquals("龙", LongFileOperator.readFileContentByRandomAccess(file));
	}

	@Test(timeout = 30000)
	public void filesAreUtf8WhateverTheDefaultCharset() throws Exception {
		File[] files = new File[4];
		for (int i = 0; i < files.length; i++) {
			files[i] = new File(folder.getRoot(), i + ".txt");
		}
		// The child exits with 0 only if all four writes ran without an exception.
		assertEquals(0, otherJvm("write", files[0].getPath(), files[1].getPath(), files[2].getPath(), files[3].getPath()).waitFor());
		for (File file : files) {
			// Each file must decode here as the same character, which the child's default charset
			// cannot encode.
			assertEquals(file.getName(), "龙", LongFileOperator.readFileContentByRandomAccess(file));
		}
	}

	/** Starts {@link OtherJvm} in a JVM whose default charset is ISO-8859-1. */
	private static Process otherJvm(String... args) throws Exception {
		// Uses the same java binary and class path as this JVM, so the child can load OtherJvm and
		// LongFileOperator.
		List<String> command = new ArrayList<String>(Arrays.asList(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
				"-Dfile.encoding=ISO-8859-1", "-cp", System.getProperty("java.class.path"), OtherJvm.class.getName()));
		command.addAll(Arrays.asList(args));
		// The child's stderr goes to this process's stderr, while stdout stays piped so the lock
		// test can read it.
		return new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.INHERIT).start();
	}

	/** Another process: holds a lock on a file until its input closes, or writes and reads table files. */
	public static class OtherJvm {
		public static void main(String[] args) throws Exception {
			// In lock mode args[1] is the file; any other first word writes the four files named
			// by args[1] to args[4].
			if ("lock".equals(args[0])) {
				// try-with-resources releases the lock and closes the channel once the read
				// returns.
				try (FileChannel channel = FileChannel.open(Paths.get(args[1]), StandardOpenOption.WRITE); FileLock lock = channel.lock()) {
					System.out.println("locked");
					// Blocks until the parent closes stdin or sends a byte.
					System.in.read();
				}
			} else {
				LongFileOperator.writeAvailableTableFileContent(new File(args[1]), "龙", false);
				LongFileOperator.writeFileByStream(new File(args[2]), "龙");
				LongFileOperator.writeFileByFileWriter(new File(args[3]), "龙");
				// The fourth file is written from a read of the first, so it also checks that the
				// byte-buffer reader decodes UTF-8 under this default charset.
				LongFileOperator.writeFileByStream(new File(args[4]), LongFileOperator.readFileContentByByteBuffer(new File(args[1])));
			}
		}
	}

	@Test
	public void countsLinesAndSizes() throws Exception {
		File file = folder.newFile("count.txt");
		// Three lines of content joined by two line breaks, with no trailing break.
		LongFileOperator.writeFileByStream(file, "a\r\nb\r\nc");
		// Both counts give 2 for this text with its two line breaks.
		assertEquals(Integer.valueOf(2), LongFileOperator.calcFileNumber(file));
		assertEquals(2L, LongFileOperator.getFileLineNumber(file));
		// 1023 stays in bytes; 1536 / 1024 = 1.5 gives 1.50KB; 2L << 20 and 3L << 30 are exactly 2
		// MB and 3 GB, each shown with two decimals.
		assertEquals(Arrays.asList("1023B", "1.50KB", "2.00MB", "3.00GB"), Arrays.asList(LongFileOperator.getFileSize(1023),
				LongFileOperator.getFileSize(1536), LongFileOperator.getFileSize(2L << 20), LongFileOperator.getFileSize(3L << 30)));
	}

	@Test
	public void missingFileIsRefusedByReadersAndCountsAsEmpty() {
		File missing = new File(folder.getRoot(), "missing.txt");
		// The readers throw a RuntimeException for a missing file, while calcFileNumber returns
		// null and getFileLineNumber returns 0.
		assertThrows(RuntimeException.class, () -> LongFileOperator.readFileContentByLine(missing));
		assertThrows(RuntimeException.class, () -> LongFileOperator.readFileOneLine(missing));
		assertThrows(RuntimeException.class, () -> LongFileOperator.readFileSomeLineData(missing, 1));
		assertThrows(RuntimeException.class, () -> LongFileOperator.readFileToList(missing));
		assertNull(LongFileOperator.calcFileNumber(missing));
		assertEquals(0L, LongFileOperator.getFileLineNumber(missing));
		assertThrows(RuntimeException.class, () -> LongFileOperator.readFileContentByByteBuffer(missing));
		assertThrows(RuntimeException.class, () -> LongFileOperator.readFileContentByRandomAccess(missing));
	}
}
