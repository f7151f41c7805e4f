/*
 * Describes one table: where its files live, which database and number it belongs to, and the row
 * count of each data file. Instances are the values of ConcurrentDataMap.longdbTableMap and
 * dataFileNewRowCountMap.
 */
package com.gitee.syvitia.basic.entity.database;

import java.io.Serializable;
import java.util.concurrent.ConcurrentHashMap;

/**
 * desc 数据库的表结构实体类
 *     
 */
public class LongTableEntity implements Serializable{
	
	/**
	 * desc  表结构文件实体
	 */
	private static final long serialVersionUID = -4317607514917491316L;
	
	/**
	 * desc 文件路径全目录
	 */
	private String filePath;
	
	/**
	 * desc 表名称
	 */
	private String tableName;
	
	/**
	 * desc 集群数据库标识
	 */
	private String dataBaseName;
	
	/**
	 * desc 数据表唯一标识
	 */
	private Integer longNumber;
	
	/**
	 * desc 数据表长id 主键唯一标识化
	 */
	private String longId;
	
	/**
	 * desc 某个数据文件对应的行数  <数据文件 , 行数>
	 */
	private ConcurrentHashMap<String,Integer> dataFileRowCountMap = new ConcurrentHashMap<String,Integer>();
	
	/**
	 * desc 数据表文件园区个数
	 */
	private int dataFileCount;
	
	/**
	 * desc 数据库的根目录
	 */
	private String dataBaseRootDirectory;

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public String getTableName() {
		return tableName;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	public String getDataBaseName() {
		return dataBaseName;
	}

	public void setDataBaseName(String dataBaseName) {
		this.dataBaseName = dataBaseName;
	}

	public String getLongId() {
		return longId;
	}

	public void setLongId(String longId) {
		this.longId = longId;
	}

	public Integer getLongNumber() {
		return longNumber;
	}

	public void setLongNumber(Integer longNumber) {
		this.longNumber = longNumber;
	}

	/**
	 * Returns the held map itself, so a put by any caller changes this entity's counts directly;
	 * keys are data file names and values are their row counts.
	 */
	public ConcurrentHashMap<String, Integer> getDataFileRowCountMap() {
		return dataFileRowCountMap;
	}

	/**
	 * Replaces the whole map; a null argument is stored as it is, and later getter callers would
	 * then receive null.
	 */
	public void setDataFileRowCountMap(ConcurrentHashMap<String, Integer> dataFileRowCountMap) {
		this.dataFileRowCountMap = dataFileRowCountMap;
	}

	/**
	 * Kept as a separate int, not derived from the map's size, so nothing in this class keeps the
	 * two in step.
	 */
	public int getDataFileCount() {
		return dataFileCount;
	}

	public void setDataFileCount(int dataFileCount) {
		this.dataFileCount = dataFileCount;
	}

	public String getDataBaseRootDirectory() {
		return dataBaseRootDirectory;
	}

	public void setDataBaseRootDirectory(String dataBaseRootDirectory) {
		this.dataBaseRootDirectory = dataBaseRootDirectory;
	}

	
	
	
	
	
}
