package com.gitee.syvitia.basic.constant;

import com.gitee.syvitia.basic.entity.backups.LongdbBackupsEntity;
import com.gitee.syvitia.basic.entity.database.LongDataBaseEntity;
import com.gitee.syvitia.basic.entity.database.LongTableEntity;
import com.gitee.syvitia.basic.entity.insert.InsertDataEntity;
import com.gitee.syvitia.basic.entity.update.UpdateDateEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * desc 常量map集合
 * 
 */
public class ConcurrentDataMap {

	 /**
	   * desc 数据库每个表所缓存的数据集合
	   */
	 public static final ConcurrentHashMap<String, InsertDataEntity> insertDataMap = new ConcurrentHashMap<String, InsertDataEntity>();
	 
	 
	   /**
	   * desc 数据库每个表所缓存的事务目录下数据集合
	   */
	 public static final ConcurrentHashMap<String,ConcurrentHashMap<String, InsertDataEntity>> tempInsertDataMap = new ConcurrentHashMap<String, ConcurrentHashMap<String, InsertDataEntity>>();
	 
	 /**
	   * desc 执行事务时，更改或删除的数据存放到文件中的文件名称
	   */
	 public static final ConcurrentHashMap<String,List<UpdateDateEntity>> tempUpdDelDataMap = new ConcurrentHashMap<String, List<UpdateDateEntity>>();
	 
	 
	 /**
	  * desc 每个表最新的数据文件和行数
	  */
	 public static final ConcurrentHashMap<String, LongTableEntity> dataFileNewRowCountMap = new ConcurrentHashMap<String, LongTableEntity>();
	 
	 /**
	   * desc  缓冲数据库库结构的集合
	   *       key 数据库名称
	   */
	 public static ConcurrentHashMap<String,LongDataBaseEntity> longDataBaseMap = new ConcurrentHashMap<String, LongDataBaseEntity>();
	 
	 /**
	   * desc  缓存所有表结构的map 
	   */
	 public static ConcurrentHashMap<String,LongTableEntity> longdbTableMap = new ConcurrentHashMap<String,LongTableEntity>();
	 
	 /**
	  * desc 缓存备份的数据 单点备份可以 但是不能集群备份 
	  */
	 public static List<LongdbBackupsEntity> longdbBackupsList = new ArrayList<LongdbBackupsEntity>();
	
}
