/*
 * Names the data types a sort key can compare its values as.
 */
package com.gitee.syvitia.basic.enums.sort;

/**
 * desc 排序的数据类型，按名称比较
 */
public enum LongDbSortTypes {
	String,
	Date,
	Number
}
