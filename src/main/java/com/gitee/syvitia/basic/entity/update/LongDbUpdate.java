/*
 * Collects field-to-value pairs for one update, in insertion order, and refuses a blank key or the
 * built-in longId key before storing anything.
 */
package com.gitee.syvitia.basic.entity.update;

import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class LongDbUpdate {
	private Map<String,Object> updateMap = new LinkedHashMap<>();
	
	
	public void set(String key,Object value) {
		if(StringUtils.isBlank(key)) {
			throw new RuntimeException("要修改的属性不能为空！");
		}
		// The check is case-sensitive, so only the exact text longId is refused; setting the same
		// key again replaces its earlier value.
		if(key.equals("longId")) {
			throw new RuntimeException("要修改的属性不能是[中国龙cnlongdb]内置属性：longId");
		}
		updateMap.put(key, value);
	}

	
	/**
	 * 获取修改内容Map
	 * @return
	 */
	public Map<String, Object> getUpdateMap() {
		return updateMap;
	}
	
	/**
	 * 设置修改内容Map
	 * @param updateMap
	 */
	public void setUpdateMap(Map<String, Object> updateMap) {
		this.updateMap = updateMap;
	}
}
