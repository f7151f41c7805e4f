/*
 * Holds one pending inserted row: the target table, the record id, its JSON text, the destination
 * file name and absolute path, a key and an insert time. Instances are the values of
 * ConcurrentDataMap.insertDataMap and of the inner maps in tempInsertDataMap.
 */
package com.gitee.syvitia.basic.entity.insert;

import java.io.Serializable;

/**
 * desc 缓存数据库插入数据的实体类
 *    
 */
public class InsertDataEntity implements Serializable{
	/**
	 *  序列化实体
	 */
	private static final long serialVersionUID = -6034001951258924035L;
	
	/**
	 * desc 表名称
	 */
	private String tableName;
	
	private String insertKey;
	/**
	 * desc 数据文件存放的绝对路径
	 */
	private String absolutePath;
	
	/**
	 * desc 数据id
	 */
	private String longId;
	
	/**
	 * desc 存放的数据JSON字符串
	 */
	private String jsonStr;
	
	/**
	 * desc 存放文件的名称
	 */
	private String fileName;
	/**
	 * desc 插入时间，保证所有数据表插入先后顺序
	 */
	private Long insertTime;
	
	public String getTableName() {
		return tableName;
	}
	public void setTableName(String tableName) {
		this.tableName = tableName;
	}
	/**
	 * Boxed Long that is null until set; this class only stores the time, so any ordering by it
	 * happens in the code that reads it, which must handle null.
	 */
	public Long getInsertTime() {
		return insertTime;
	}
	public void setInsertTime(Long insertTime) {
		this.insertTime = insertTime;
	}
	public String getAbsolutePath() {
		return absolutePath;
	}
	public void setAbsolutePath(String absolutePath) {
		this.absolutePath = absolutePath;
	}
	public String getLongId() {
		return longId;
	}
	public void setLongId(String longId) {
		this.longId = longId;
	}
	public String getJsonStr() {
		return jsonStr;
	}
	public void setJsonStr(String jsonStr) {
		this.jsonStr = jsonStr;
	}
	public String getFileName() {
		return fileName;
	}
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
	public String getInsertKey() {
		return insertKey;
	}
	public void setInsertKey(String insertKey) {
		this.insertKey = insertKey;
	}
	
	
}
