/*
 * Runnable example of the storage round trip. Each Book gets a generated longId, is turned into
 * one record line and is appended to a temporary table file. The lines are then read back, sorted
 * by price in descending order as numbers, and parsed into Book objects again.
 */
package com.gitee.syvitia.basic.example;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import com.gitee.syvitia.basic.constant.LongDbConstant;
import com.gitee.syvitia.basic.entity.LongdbBaseEntity;
import com.gitee.syvitia.basic.entity.query.LongDbQuery;
import com.gitee.syvitia.basic.enums.sort.LongDbSortMode;
import com.gitee.syvitia.basic.enums.sort.LongDbSortTypes;
import com.gitee.syvitia.basic.utils.FieldHandlerUtils;
import com.gitee.syvitia.basic.utils.GenerateSequenceUtils;
import com.gitee.syvitia.basic.utils.ListSortUtils;
import com.gitee.syvitia.basic.utils.LongFileOperator;

/**
 * desc 示例：生成longId，写入表文件，读回，按价格降序排序后转换回对象
 */
public class BasicExample {

	/**
	 * desc 示例实体
	 */
	public static class Book extends LongdbBaseEntity {
		private static final long serialVersionUID = 1L;
		private String title;
		private Integer price;

		public String getTitle() {
			return title;
		}
		public void setTitle(String title) {
			this.title = title;
		}
		public Integer getPrice() {
			return price;
		}
		public void setPrice(Integer price) {
			this.price = price;
		}
	}

	public static void main(String[] args) throws Exception {
		File folder = Files.createTempDirectory("basic-example").toFile();
		File table = new File(folder, "book.txt");
		// deleteOnExit deletes in the reverse order of registration, so the table file, registered
		// after the folder, goes first and leaves the folder empty for its own deletion.
		folder.deleteOnExit();
		table.deleteOnExit();

		String[] titles = {"Java", "Maven", "Git"};
		int[] prices = {59, 128, 9};
		for (int i = 0; i < titles.length; i++) {
			Book book = new Book();
			book.setLongId(GenerateSequenceUtils.generateSequenceLongId());
			book.setTitle(titles[i]);
			book.setPrice(prices[i]);
			String line = FieldHandlerUtils.parserObjectLongStr(book);
			// false appends instead of replacing, and each line ends with the table line separator
			// so the reader can split the records.
			LongFileOperator.writeAvailableTableFileContent(table, line + LongDbConstant.longdbTableChangeLine, false);
			System.out.println("written:  " + line);
		}

		List<String> lines = LongFileOperator.readFileToList(table);
		System.out.println("read back " + lines.size() + " lines, calcFileNumber " + LongFileOperator.calcFileNumber(table));

		LongDbQuery query = new LongDbQuery().addSort("price", LongDbSortMode.DESC, LongDbSortTypes.Number);
		// Sorting as Number gives 128, 59, 9; compared as plain strings in descending order, 9
		// would come first.
		for (String line : ListSortUtils.sortStr(lines, query.getSortList())) {
			Book book = FieldHandlerUtils.parserLongStrToObject(line, Book.class);
			System.out.println("by price: " + book.getPrice() + " " + book.getTitle() + " " + book.getLongId());
		}
	}
}
