/*
 * Checks the sorting helpers on three kinds of input. Entity lists are sorted by one or more
 * fields, each with its own direction and type. Record lines are sorted by a field value read
 * straight from the text. File listings are sorted with folders grouped first. Cases cover ties
 * broken by a second key, negative numbers, dates before the epoch, missing values, and two ages
 * one apart above sixteen million.
 */
package com.gitee.syvitia.basic.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.gitee.syvitia.basic.Person;
import com.gitee.syvitia.basic.entity.query.LongDbQuery;
import com.gitee.syvitia.basic.enums.sort.LongDbSortMode;
import com.gitee.syvitia.basic.enums.sort.LongDbSortTypes;

public class SortTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Ages 9, 12 and 9 give a tie on age for a second key to break; a fresh list is built each
	 * call so one sort's reordering cannot leak into the next assertion.
	 */
	private static List<Person> people() {
		return new ArrayList<Person>(Arrays.asList(
				new Person("b", 9, new Date(2000L)),
				new Person("a", 12, new Date(999L)),
				new Person("c", 9, new Date(1000L))));
	}

	private static List<String> names(List<Person> list) {
		List<String> names = new ArrayList<String>();
		for (Person p : list) {
			names.add(p.getName());
		}
		return names;
	}

	@Test
	public void entitiesSortByFieldsInOrder() {
		LongDbQuery query = new LongDbQuery()
				.addSort("age", LongDbSortMode.ASC, LongDbSortTypes.Number)
				.addSort("name", LongDbSortMode.DESC, LongDbSortTypes.String);
		// Ascending age puts the two 9s before 12, and the tie between b and c goes to descending
		// name, giving c, b, a.
		assertEquals(Arrays.asList("c", "b", "a"), names(ListSortUtils.sort(people(), query.getSortList())));
		// With only the age key, b and c tie and keep their list order, b first.
		assertEquals(Arrays.asList("b", "c", "a"), names(ListSortUtils.sort(people(), query.getSortList().get(0))));
		// false means descending for every named field: a (12) first, then the two 9s by
		// descending name, c then b.
		assertEquals(Arrays.asList("a", "c", "b"), names(ListSortUtils.sort(people(), false, "age", "name")));
		// Both directions true give ascending age, then ascending name: b, c, a.
		assertEquals(Arrays.asList("b", "c", "a"), names(ListSortUtils.sort(people(), new String[] {"age", "name"}, new boolean[] {true, true})));

		List<Person> byDate = people();
		// Descending birthday: b at 2000 ms, c at 1000, a at 999.
		new MySortList<Person>().sortObject(byDate, new LongDbQuery().addSort("birthday", LongDbSortMode.DESC, LongDbSortTypes.Date).getSortList());
		assertEquals(Arrays.asList("b", "c", "a"), names(byDate));
		// addZero2Str left-pads 9 with zeros to a width of 4.
		assertEquals("0009", ListSortUtils.addZero2Str(9, 4));

		// negative values keep their order, and an empty value goes last
		List<Person> signed = new ArrayList<Person>(Arrays.asList(new Person("d", -5, new Date(-1000L)),
				new Person("e", 3, new Date(5000L)), new Person("f", null, new Date(-2000L)), new Person("g", -12, null)));
		// Ascending age: -12 before -5 before 3, with f's null age last.
		assertEquals(Arrays.asList("g", "d", "e", "f"), names(ListSortUtils.sort(signed, true, "age")));
		// Ascending birthday: f at -2000 ms, d at -1000, e at 5000, with g's null date last.
		assertEquals(Arrays.asList("f", "d", "e", "g"), names(ListSortUtils.sort(signed, true, "birthday")));
	}

	@Test
	public void recordLinesSortByFieldValue() {
		List<String> lines = new ArrayList<String>();
		for (Person p : people()) {
			// Each Person becomes one record line, so the sort has to read field values from the
			// text.
			lines.add(FieldHandlerUtils.parserObjectLongStr(p));
		}
		// forceGetFieldString pulls a field's raw text out of a line; the second person's age is
		// 12.
		assertEquals("12", ListSortUtils.forceGetFieldString(lines.get(1), "age"));
		// Descending age puts a (12) first, then b and c, tied at 9, by ascending name.
		ListSortUtils.sortStr(lines, new LongDbQuery().addSort("age", LongDbSortMode.DESC, LongDbSortTypes.Number)
				.addSort("name", LongDbSortMode.ASC, LongDbSortTypes.String).getSortList());
		assertEquals(Arrays.asList("a", "b", "c"), namesOf(lines));
		// Ascending birthday: a at 999 ms, c at 1000, b at 2000.
		MySortList.sortString(lines, new LongDbQuery().addSort("birthday", LongDbSortMode.ASC, LongDbSortTypes.Date).getSortList());
		assertEquals(Arrays.asList("a", "c", "b"), namesOf(lines));
	}

	@Test
	public void recordLinesKeepOrderOfMissingNegativeAndLargeValues() {
		// The age value is found when it is the last field of the line, with no closing quote, and
		// when another field comes before it.
		assertEquals("12", ListSortUtils.forceGetFieldString("\"&\"page\":\"3\"&\"age\":\"12", "age"));
		List<String> lines = new ArrayList<String>();
		for (Person p : Arrays.asList(new Person("h", 16777217, new Date(3000L)), new Person("i", 16777216, null),
				new Person("j", null, new Date(-1000L)), new Person("k", -3, new Date(2000L)))) {
			lines.add(FieldHandlerUtils.parserObjectLongStr(p));
		}
		// Ascending age: k (-3), i (16777216), h (16777217), and j with no age last; telling i and
		// h apart needs full integer precision.
		ListSortUtils.sortStr(lines, new LongDbQuery().addSort("age", LongDbSortMode.ASC, LongDbSortTypes.Number).getSortList());
		assertEquals(Arrays.asList("k", "i", "h", "j"), namesOf(lines));
		// Ascending birthday: j at -1000 ms, k at 2000, h at 3000, and i with no date last.
		ListSortUtils.sortStr(lines, new LongDbQuery().addSort("birthday", LongDbSortMode.ASC, LongDbSortTypes.Date).getSortList());
		assertEquals(Arrays.asList("j", "k", "h", "i"), namesOf(lines));
		// MySortList gives the same age order as ListSortUtils for these lines.
		MySortList.sortString(lines, new LongDbQuery().addSort("age", LongDbSortMode.ASC, LongDbSortTypes.Number).getSortList());
		assertEquals(Arrays.asList("k", "i", "h", "j"), namesOf(lines));
		// Descending birthday: h (3000), k (2000), j (-1000), and i without a date still goes
		// last.
		MySortList.sortString(lines, new LongDbQuery().addSort("birthday", LongDbSortMode.DESC, LongDbSortTypes.Date).getSortList());
		assertEquals(Arrays.asList("h", "k", "j", "i"), namesOf(lines));
	}

	private static List<String> namesOf(List<String> lines) {
		List<String> names = new ArrayList<String>();
		for (String line : lines) {
			names.add(FieldHandlerUtils.parserLongStrToObject(line, Person.class).getName());
		}
		return names;
	}

	@Test
	public void refusesColumnsAndDirectionsOfDifferentLengths() {
		// Two fields with one direction are refused with a RuntimeException.
		assertEquals("属性数组元素个数和升降序数组元素个数不相等", assertThrows(RuntimeException.class,
				() -> ListSortUtils.sort(people(), new String[] {"age", "name"}, new boolean[] {true})).getMessage());
	}

	@Test
	public void directoryListingPutsFoldersFirst() throws Exception {
		folder.newFile("a.txt");
		folder.newFolder("b");
		folder.newFile("c.txt");
		folder.newFolder("a");
		// The order of listFiles depends on the file system, so the sort alone fixes the expected
		// order.
		List<File> files = Arrays.asList(folder.getRoot().listFiles());
		// Folders come before files in both directions; true sorts names in ascending order within
		// each group, false in descending order.
		assertEquals(Arrays.asList("a", "b", "a.txt", "c.txt"), fileNames(ListSortUtils.sortFileList(files, true)));
		assertEquals(Arrays.asList("b", "a", "c.txt", "a.txt"), fileNames(ListSortUtils.sortFileList(files, false)));
	}

	private static List<String> fileNames(List<File> files) {
		List<String> names = new ArrayList<String>();
		for (File file : files) {
			names.add(file.getName());
		}
		return names;
	}
}
