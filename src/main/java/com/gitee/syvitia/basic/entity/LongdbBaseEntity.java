/*
 * Serializable holder for the common record fields: id, table name, number, and create and update
 * times, each with a matching getter and setter that does no checks and sets no defaults.
 */
package com.gitee.syvitia.basic.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * desc 数据库基类实体
 *     
 */
public class LongdbBaseEntity implements Serializable{
	
	/**
	 *  序列化实体
	 */
	private static final long serialVersionUID=1L;
	
	/**
	 * desc 龙长id
	 */
	private String longId;
	
	/**
	 * desc 表名称
	 */
	private String tableName;
	
	/**
	 * desc 龙长唯一标示
	 */
	private Integer longNumber;
	
	/**
	 * desc 创建时间
	 */
	private Date createDate;
	
	/**
	 * desc 修改时间
	 */
	private Date updateDate;

	public String getLongId() {
		return longId;
	}

	public void setLongId(String longId) {
		this.longId = longId;
	}

	public String getTableName() {
		return tableName;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	/**
	 * Returns a boxed Integer that is null until set, so a caller unboxing it to int would throw
	 * on an unset record.
	 */
	public Integer getLongNumber() {
		return longNumber;
	}

	public void setLongNumber(Integer longNumber) {
		this.longNumber = longNumber;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public Date getUpdateDate() {
		return updateDate;
	}

	public void setUpdateDate(Date updateDate) {
		this.updateDate = updateDate;
	}

}
