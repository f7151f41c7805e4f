/*
 * Serializable holder for one data change: its content string, the table it targets and a
 * removeOrUpdate flag, stored and returned without any checks.
 */
package com.gitee.syvitia.basic.entity.update;

import java.io.Serializable;

public class UpdateDateEntity implements Serializable {
	private static final long serialVersionUID = 1L;
	
	private String dataContent;
	private String tableName;
	/**
	 * Defaults to false until set; the class itself gives no meaning to either value.
	 */
	private boolean removeOrUpdate;
	
	public String getDataContent() {
		return dataContent;
	}
	public void setDataContent(String dataContent) {
		this.dataContent = dataContent;
	}
	public String getTableName() {
		return tableName;
	}
	public void setTableName(String tableName) {
		this.tableName = tableName;
	}
	public boolean isRemoveOrUpdate() {
		return removeOrUpdate;
	}
	public void setRemoveOrUpdate(boolean removeOrUpdate) {
		this.removeOrUpdate = removeOrUpdate;
	}
}
