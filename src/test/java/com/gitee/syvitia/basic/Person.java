/*
 * Test entity extending LongdbBaseEntity, with fields of strings, boxed integers and longs, dates,
 * booleans, a list and a map, so round-trip tests cover each kind of value the record line format
 * converts.
 */
package com.gitee.syvitia.basic;

import java.util.Date;
import java.util.List;
import java.util.Map;

import com.gitee.syvitia.basic.entity.LongdbBaseEntity;

/**
 * A record type for the tests, with one field of each kind the text format handles.
 */
public class Person extends LongdbBaseEntity {
	private static final long serialVersionUID = 1L;
	private String name;
	/**
	 * Boxed types let a field be null, which SortTest uses for a missing age or birthday.
	 */
	private Integer age;
	private Long weight;
	private Date birthday;
	private Boolean active;
	private List<String> tags;
	private Map<String, Object> props;

	public Person() {
	}

	/**
	 * Sets only name, age and birthday; weight, active, tags and props stay null until their
	 * setters are called.
	 */
	public Person(String name, Integer age, Date birthday) {
		this.name = name;
		this.age = age;
		this.birthday = birthday;
	}

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public Integer getAge() {
		return age;
	}
	public void setAge(Integer age) {
		this.age = age;
	}
	public Long getWeight() {
		return weight;
	}
	public void setWeight(Long weight) {
		this.weight = weight;
	}
	public Date getBirthday() {
		return birthday;
	}
	public void setBirthday(Date birthday) {
		this.birthday = birthday;
	}
	public Boolean getActive() {
		return active;
	}
	public void setActive(Boolean active) {
		this.active = active;
	}
	public List<String> getTags() {
		return tags;
	}
	public void setTags(List<String> tags) {
		this.tags = tags;
	}
	public Map<String, Object> getProps() {
		return props;
	}
	public void setProps(Map<String, Object> props) {
		this.props = props;
	}
}
