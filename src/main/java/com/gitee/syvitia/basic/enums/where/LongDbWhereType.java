/*
 * Query condition kinds, each with a Chinese description; is and eq share one description, and
 * code stays null because the constructor sets only desc.
 */
package com.gitee.syvitia.basic.enums.where;

public enum LongDbWhereType {
	is("相等查询"),
	eq("相等查询"),
	in("多个相等查询"),
	like("包含查询"),
	or("或者查询"),
	large("大于查询"),
	small("小于查询"),
	largeq("大于等于查询"),
	smallq("小于等于查询"),
	between("区间查询(>=和<=)"),
	;
	
	private String code;
	private String desc;
	
	private LongDbWhereType(String desc) {
		this.desc = desc;
	}

	public String getCode() {
		return code;
	}

	/**
	 * Mutates the shared constant for every user.
	 */
	public void setCode(String code) {
		this.code = code;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}
}
