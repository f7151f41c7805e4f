/*
 * Round-trips a Person holding every field kind, plus the inherited longId, longNumber and
 * createDate, through the record line format and through the map form.
 */
package com.gitee.syvitia.basic.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

import com.gitee.syvitia.basic.Person;

public class FieldHandlerUtilsTest {

	@Test
	public void entityGoesToLineAndBackWithInheritedFields() {
		Person person = new Person("中国龙", 30, new Date(1234567890123L));
		person.setWeight(12345678901L);
		person.setActive(true);
		person.setTags(Arrays.asList("a", "b"));
		Map<String, Object> props = new LinkedHashMap<String, Object>();
		props.put("k", "v");
		props.put("n", 1);
		person.setProps(props);
		person.setLongId("20261217101010abcdefghij");
		person.setLongNumber(7);
		person.setCreateDate(new Date(1000L));

		String line = FieldHandlerUtils.parserObjectLongStr(person);
		// Person's own fields open the line in declaration order, name then age, and numbers are
		// written as quoted text like every other value.
		assertTrue(line, line.startsWith("\"&\"name\":\"中国龙\"&\"age\":\"30\"&\""));
		assertTrue(line, line.contains("\"&\"longId\":\"20261217101010abcdefghij\"&\""));

		Person back = FieldHandlerUtils.parserLongStrToObject(line, Person.class);
		assertEquals("中国龙", back.getName());
		assertEquals(Integer.valueOf(30), back.getAge());
		assertEquals(Long.valueOf(12345678901L), back.getWeight());
		assertEquals(1234567890123L, back.getBirthday().getTime());
		assertEquals(Boolean.TRUE, back.getActive());
		assertEquals(Arrays.asList("a", "b"), back.getTags());
		assertEquals(props, back.getProps());
		assertEquals("20261217101010abcdefghij", back.getLongId());
		assertEquals(Integer.valueOf(7), back.getLongNumber());
		assertEquals(1000L, back.getCreateDate().getTime());

		Map<String, Object> map = FieldHandlerUtils.parserLongObjectToMap(person);
		// In the map form a Date is held as its epoch milliseconds in a string, 1234567890123
		// here.
		assertEquals("1234567890123", map.get("birthday"));
		Map<String, Object> again = FieldHandlerUtils.parserLongStrToMap(FieldHandlerUtils.parserLongMapToStr(map));
		// Going from map to line to map to entity and back to a line must give the starting line
		// exactly, so no field is lost or reformatted on the way.
		assertEquals(line, FieldHandlerUtils.parserObjectLongStr(FieldHandlerUtils.execParserObject(again, Person.class)));
	}
}
