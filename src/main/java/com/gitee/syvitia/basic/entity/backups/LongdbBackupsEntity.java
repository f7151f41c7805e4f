/*
 * Records one database operation for backup: the database, table and method, the argument types
 * and values, when it ran, and whether it ran without an exception. Instances are collected in
 * ConcurrentDataMap.longdbBackupsList. paramClas and paramObject are read as parallel arrays, and
 * getParamObject rebuilds typed arguments from them.
 */
package com.gitee.syvitia.basic.entity.backups;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gitee.syvitia.basic.entity.matchingrule.MatchingReadWrite;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * desc 数据库备份
 * 
 *     
 */
public class LongdbBackupsEntity implements Serializable{
	
	/**
	 * desc 序列化
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * desc 操作类型：新增、修改、删除
	 */
	private String operType;
	
	/**
	 * desc 数据库名称
	 */
	private String dataBaseName;
	
	/**
	 * desc 操作的表名称
	 */
	private String tableName;
	
	/**
	 * desc 执行的方法
	 */
	private String methodName;
	
	/**
	 * desc 方法的参数类型数组
	 */
	private Class[] paramClas;
	
	/**
	 * desc 方法的参数数组
	 */
	private Object[] paramObject;
	
	/**
	 * desc 操作时间
	 */
	private Date operDate;
	
	/**
	 * desc true 成功 false 失败  这个只能判断代码执行后有无异常 不能判断是否真正的成功
	 */
	private boolean operStatus = false;
	
	/**
	 * desc 操作提示信息
	 */
	private String operMessage;
	
	/**
	 * desc 规则匹配 包含字段 和 时间范围
	 */
	private List<MatchingReadWrite>  matchingList = new ArrayList<MatchingReadWrite>();

	public String getOperType() {
		return operType;
	}

	public void setOperType(String operType) {
		this.operType = operType;
	}

	public String getTableName() {
		return tableName;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	public Date getOperDate() {
		return operDate;
	}

	public void setOperDate(Date operDate) {
		this.operDate = operDate;
	}

	public boolean isOperStatus() {
		return operStatus;
	}

	public void setOperStatus(boolean operStatus) {
		this.operStatus = operStatus;
	}

	public String getOperMessage() {
		return operMessage;
	}

	public void setOperMessage(String operMessage) {
		this.operMessage = operMessage;
	}

	public String getDataBaseName() {
		return dataBaseName;
	}

	public void setDataBaseName(String dataBaseName) {
		this.dataBaseName = dataBaseName;
	}

	public String getMethodName() {
		return methodName;
	}

	public void setMethodName(String methodName) {
		this.methodName = methodName;
	}

	public Class[] getParamClas() {
		return paramClas;
	}

	public void setParamClas(Class[] paramClas) {
		this.paramClas = paramClas;
	}

	/**
	 * When every stored value is a fastjson JSONObject, each element i is turned back into JSON
	 * text and parsed as paramClas[i], and a new array is returned; otherwise the stored array is
	 * returned. The paramObject field is left unchanged either way. Example: paramClas holding
	 * LongTableEntity.class and paramObject holding a JSONObject with tableName t yields one
	 * LongTableEntity whose tableName is t.
	 */
	public Object[] getParamObject() {
		if(null != paramClas && paramClas.length > 0) {
			boolean status = true;
			// Any single element that is not a JSONObject, including null, turns conversion off
			// for the whole array, so mixed arrays come back raw.
			for(int i =0 ; i< paramObject.length; i++) {
				if( ! (paramObject[i] instanceof JSONObject)) {
					status = false;
				}
			}
			
			if(status) {
				Object[] objAry = new Object[paramClas.length];
				// Indexes paramObject by paramClas positions, so paramObject needs at least as
				// many elements as paramClas.
				for(int i =0 ; i< paramClas.length;i++) {
					Class cls = paramClas[i];
					JSONObject object = (JSONObject)paramObject[i];
					objAry[i] = JSON.parseObject(object.toJSONString(),cls);
				}
				
				return objAry;
			}
		}
		// Reached with a null or empty paramClas, or with a mixed array, and returns the stored
		// reference as it is.
		return paramObject;
		
	}

	public void setParamObject(Object[] paramObject) {
		this.paramObject = paramObject;
	}

	public List<MatchingReadWrite> getMatchingList() {
		return matchingList;
	}

	public void setMatchingList(List<MatchingReadWrite> matchingList) {
		this.matchingList = matchingList;
	}

	
	
}
