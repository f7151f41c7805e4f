package com.gitee.syvitia.basic.entity.database;

import java.io.Serializable;

/**
 * desc 数据库结构实体类
 *     
 */
public class LongDataBaseEntity implements Serializable{
	
	/**
	 * desc 数据库结构实体
	 */
	private static final long serialVersionUID = 1L;
	
}
