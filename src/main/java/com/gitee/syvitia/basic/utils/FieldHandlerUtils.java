/*
 * Converts between objects, maps and a flat string form in which each property is written as
 * longdbTableDataTranS, the key, longdbTableDataTranI and then the value. Writing walks an
 * object's class hierarchy and reads each field through its JavaBeans getter. Reading splits the
 * string into a map of String values, then sets each field through its setter, converting by
 * declared type. getObjectValue and setObjectValue do the reflective access, and setObjectValue
 * falls back to JSON when a direct set fails.
 */
package com.gitee.syvitia.basic.utils;

import com.alibaba.fastjson.JSON;
import com.gitee.syvitia.basic.constant.LongDbConstant;

import java.beans.PropertyDescriptor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class FieldHandlerUtils {
	
	/**
	 * LongObject对象转换成Map
	 * @param object
	 * @return
	 */
	public static Map<String, Object> parserLongObjectToMap(Object object){
		// A null object throws NullPointerException. An object with no readable non-null
		// properties yields an empty string, so the result is null. Map values are Strings, with
		// Dates as epoch-millisecond text.
		String longStr = parserObjectLongStr(object);
		return parserLongStrToMap(longStr);
	}
	
	/**
	 * Map 类型转换成 LongStr
	 * @param map
	 * @return
	 */
	public static String parserLongMapToStr(Map<String, Object> map){
		// A null or empty map gives null, not an empty string. Entries follow the map's iteration
		// order and values are appended as text, so null becomes the word null; unlike
		// parserObjectLongStr, no quote escaping is done.
		if(null == map || map.size() == 0) {
			return null;
		}
		StringBuffer longStr = new StringBuffer();
		Iterator<String> iter = map.keySet().iterator();
		while(iter.hasNext()) {
			String key = iter.next();
			Object value = map.get(key);
			longStr.append(LongDbConstant.longdbTableDataTranS).append(key).append(LongDbConstant.longdbTableDataTranI).append(value);
		}
		
		return longStr.toString();
	}
	
	/**
	 * LongStr转换为对象
	 * @param longStr
	 * @param clazz 
	 * @return
	 */
	public static <T>T parserLongStrToObject(String longStr,Class<T> clazz) {
		if(StringUtils.isBlank(longStr)) {
			return null;
		}
		Map<String, Object> map = parserLongStrToMap(longStr);
		
		return execParserObject(map,clazz);
	}
	
	/**
	 * 执行对象解析
	 * @param map
	 * @param clazz
	 * @return
	 */
	public static <T>T execParserObject(Map<String, Object> map,Class<T> clazz) {
		T object = null;
		try {
			// Needs an accessible no-argument constructor; any failure is wrapped with its cause.
			object = clazz.newInstance();
		} catch (Exception e) {
			throw new RuntimeException("数据库结果转换对象异常："+e.getMessage(),e);
		}
		// Walks from the given class up to, but not including, Object, so inherited fields are
		// filled too. A field whose name is absent from the map, or maps to null, keeps its
		// default.
		for (; clazz != Object.class; clazz = (Class<T>) clazz.getSuperclass()) {
			Field[] field = clazz.getDeclaredFields(); // 获取实体类的所有属性，返回Field数组
			for (Field fd : field) { // 遍历所有属性
				Object value = map.get(fd.getName());
				if(null != value) {
					// Matches on the generic type text, so primitives compare as byte, int and so
					// on, and parameterised List and Map fields still match through indexOf.
					// Values are parsed from their string form: "30" for an int field becomes 30,
					// while an empty string for a numeric or Date field throws
					// NumberFormatException.
					String fieldType = fd.getGenericType().toString();
					if(fieldType.equals("class java.util.Date")) {//Date类型
						// Date text is epoch milliseconds, the form parserObjectLongStr writes.
						value = new Date(Long.parseLong(value.toString()));
						setObjectValue(fd,object,value);
					}else if(fieldType.equals("class java.lang.Byte") || fieldType.equals("byte")) {//Byte类型
						setObjectValue(fd,object,Byte.valueOf(value.toString()));
					}else if(fieldType.equals("class java.lang.Integer") || fieldType.equals("int")) {//int类型
						setObjectValue(fd,object,Integer.valueOf(value.toString()));
					}else if(fieldType.equals("class java.lang.Long") || fieldType.equals("long")) {//Long类型
						setObjectValue(fd,object,Long.valueOf(value.toString()));
					}else if(fieldType.equals("class java.lang.Float") || fieldType.equals("float")) {//float类型
						setObjectValue(fd,object,Float.valueOf(value.toString()));
					}else if(fieldType.equals("class java.lang.Double") || fieldType.equals("double")) {//Double类型
						setObjectValue(fd,object,Double.valueOf(value.toString()));
					}else if(fieldType.indexOf("java.util.List") >= 0) {//List类型
						// List and Map fields hold JSON text, which is how parserObjectLongStr
						// writes them.
						List<Object> list = JSON.parseArray(value.toString(), Object.class);
						setObjectValue(fd,object,list);
					}else if(fieldType.indexOf("java.util.Map") >= 0) {//Map类型
						Map objMap = (Map) JSON.parseObject(value.toString(),Object.class);
						setObjectValue(fd,object,objMap);
					}else {//String类型或其他
						// Strings pass through unchanged. Booleans are converted in
						// handByFieldType, and other types reach the JSON fallback in
						// setObjectValue when the setter rejects a String.
						setObjectValue(fd,object,value);
					}
				}
			}
		}
		
		return object;
	}
	
	/**
	 * LongObject对象转换为LongStr
	 * @param object
	 * @return
	 */
	public static String parserObjectLongStr(Object object){
		// Any failure for a field, such as one lacking a getter or setter, is swallowed and the
		// field skipped; null values are skipped too.
		StringBuffer longStr = new StringBuffer();
		for (Class<?> clazz = object.getClass(); clazz != Object.class; clazz = clazz.getSuperclass()) {
			Field[] field = clazz.getDeclaredFields(); // 获取实体类的所有属性，返回Field数组
			for (Field fd : field) { // 遍历所有属性
				String key = fd.getName();
				try {
					Object obj = getObjectValue(fd,object);
					if(null != obj) {
						Object value = null;
						if(obj instanceof String) {
							// Each double quote gets a backslash in front, so a"b is written a\"b.
							value = obj.toString().replaceAll("\"", "\\\\\"");
						}else if(obj instanceof Number) {
							value = obj;
						}else if(obj instanceof Date) {
							// Dates become epoch milliseconds. Anything else that is not a String
							// or Number, including Booleans, lists, maps and nested objects, is
							// written as JSON text.
							value = ((Date)obj).getTime();
						}else{
							value = JSON.toJSONString(obj);
						}
						
						if(null != value) {
							longStr.append(LongDbConstant.longdbTableDataTranS).append(key).append(LongDbConstant.longdbTableDataTranI).append(value);
						}
					}
					
				} catch (Exception e) {
				}
			}
		}
		return longStr.toString();
	}
	
	/**
	 * LongStr生成Map
	 * @param longStr
	 * @return
	 */
	public static Map<String, Object> parserLongStrToMap(String longStr){
		if(StringUtils.isBlank(longStr)) {
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		// Blank pieces, such as the one before a leading separator, are skipped below.
		String[] longArray = LongDbConstant.transPattern.split(longStr);
		for(String attribute : longArray) {
			if(!StringUtils.isBlank(attribute)) {
				String[] value = LongDbConstant.traniPattern.split(attribute);
				String text = "";
				if(value.length > 1) {
					// The value is everything after the key plus the length of
					// longdbTableDataTranI, not just the second split piece, so separator text
					// inside a value survives. A single piece (no value, or an empty one) maps the
					// key to an empty string, and a repeated key keeps its last value.
					text = attribute.substring(LongDbConstant.longdbTableDataTranI.length()+value[0].length(), attribute.length());
				}
				map.put(value[0], text);
			}
		}
		return map;
	}
	
	/**
	 * 反射读取数据工具
	 * @param field
	 * @param obj
	 * @return
	 */
	public static Object getObjectValue(Field field,Object obj) {
		Object value = null;
		try {
			// This PropertyDescriptor constructor needs both a getter and a setter for the name,
			// otherwise it throws. Every failure becomes a RuntimeException naming the field,
			// without the original cause attached.
			PropertyDescriptor pd = new PropertyDescriptor(field.getName(), obj.getClass());
			Method m = pd.getReadMethod();
			value = m.invoke(obj);
		} catch (Exception e) {
			throw new RuntimeException("操作反射读取数据异常["+field.getName()+"]："+e.getMessage());
		}
		return value;
	}
	
	/**
	 * 反射写入数据工具
	 * @param field
	 * @param object
	 * @param value
	 */
	public static Object setObjectValue(Field field,Object object,Object value) {
		PropertyDescriptor pd = null;
		Method wM = null;
		try {
			pd = new PropertyDescriptor(field.getName(), object.getClass());
			// Boolean conversion happens before the setter is fetched and invoked.
			value = handByFieldType(field,value);
			wM = pd.getWriteMethod();//获得写方法
			wM.invoke(object, value);
		} catch (Exception e) {
			String err = "操作反射写入数据异常["+field.getName()+"]：";
			// A failure before a setter was found is rethrown. Otherwise the setter rejected the
			// value, so its text is parsed as JSON into the field's declared class, with the
			// "class " prefix removed, and set again.
			if(null == pd || null == wM) {
				throw new RuntimeException(err+e.getMessage());
			}else {
				try {
					String classPath = field.getGenericType().toString();
					if(classPath.startsWith("class ")) {
						classPath = classPath.replace("class ","");
					}
					value = JSON.parseObject(value.toString(), Class.forName(classPath));
					wM.invoke(object, value);
				} catch (Exception et) {
					throw new RuntimeException(err+et.getMessage());
				}
			}
		}
		return object;
	}
	
	/**
	 * 不同类型数据处理
	 * @param field
	 * @param value
	 * @return
	 */
	public static Object handByFieldType(Field field,Object value) {
		// Uses the raw type. Boolean.valueOf ignores case, so only the text true gives true, and
		// anything else, an empty string included, gives false.
		if(field.getType().toString().equals("class java.lang.Boolean") || field.getType().toString().equals("boolean")) {
			value = Boolean.valueOf(value.toString());
		}
		return value;
	}
}
