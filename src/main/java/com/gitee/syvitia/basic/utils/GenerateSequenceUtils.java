/*
 * Builds identifier strings from a formatted timestamp and RandomUtil output. It also cuts
 * fixed-width segments from such strings or from file names to get an order number, three root
 * segments or a directory path. The parsing helpers rely only on character positions, so each
 * needs a minimum length.
 */
package com.gitee.syvitia.basic.utils;

import com.gitee.syvitia.basic.constant.LongDbConstant;

import java.io.File;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GenerateSequenceUtils {
	private static final Logger logger = LoggerFactory.getLogger(GenerateSequenceUtils.class);

	
	/**
	 * 自定义算法生成线性glid
	 * @return
	 */
	public static String generateSequenceLongId() {
		StringBuffer longId = new StringBuffer();
		longId.append(LongDbConstant.generFormatTwo.format(new Date()))
		.append(RandomUtil.getCharAndNumr(10));
		
		return longId.toString();
	}
	
	/**
	 * 执行生成序列ID
	 * @param longId
	 * @param range
	 * @return
	 */
	public static String execuGenerSequenceId(Long longId,Long range) {
		// Rounds up: longId 25 with range 10 gives 2, then 3, while 20 gives exactly 2. A zero
		// range throws ArithmeticException and a null argument throws NullPointerException.
		Long position = longId/range;
		if(longId%range != 0) {
			position = longId/range+1;
		}
		StringBuffer longIdStr = new StringBuffer();
		// Position and longId are each followed by getRandomChar of 8 minus their digit count, so
		// position 3 gets getRandomChar(7).
		longIdStr.append(RandomUtil.getUnixTimeStamp())
		.append(RandomUtil.getCharAndNumr(8))
		.append(position).append(RandomUtil.getRandomChar(8-position.toString().length()))
		.append(longId).append(RandomUtil.getRandomChar(8-longId.toString().length()));
		
		return longIdStr.toString();
	}
	
	/**
	 * 获取数据存入顺序
	 * @param longId
	 * @return
	 */
	public static Integer getLongDataOrder(String longId){
		if(StringUtils.isBlank(longId)) {
			return null;
		}
		// Shorter strings throw. Leading digits are gathered until the first character
		// NumberHandlerUtils.isNumber rejects, so 12345ab gives 12345 and a non-digit start gives
		// null; ten digits above the int range throw NumberFormatException.
		String endStr = longId.substring(0, 10);
		StringBuffer range = new StringBuffer();
		for(int i=0;i<endStr.length();i++) {
			String str = String.valueOf(endStr.charAt(i));
			if(!NumberHandlerUtils.isNumber(str)) {
				break;
			}else {
				range.append(str);
			}
		}
		
		return StringUtils.isBlank(range.toString())?null:Integer.valueOf(range.toString());
	}
	
	/**
	 * 获取根分区
	 * @param longId
	 * @return
	 */
	public static String[] getLongDataRootIds(String longId) {
		if(StringUtils.isBlank(longId)) {
			return null;
		}
		String[] longIds = new String[3];
		// Needs at least 14 characters; 12345678901234 splits into 1234, 5678 and 901234.
		String idStr = longId.substring(0, 14);
		longIds[0] = idStr.substring(0, 4);
		longIds[1] = idStr.substring(4, 8);
		longIds[2] = idStr.substring(8, 14);
		
		return longIds;
	}
	
	/**
	 * 文件名的解析
	 * @param fileName
	 * @return
	 */
	public static String analysisFileName(String fileName) {
		StringBuffer filePath = new StringBuffer();
		// Needs at least 8 characters: 12345678x becomes 1234, 56, 78 and then 12345678x, joined
		// by the platform separator.
		filePath.append(fileName.substring(0, 4)).append(File.separator)
		.append(fileName.substring(4, 6)).append(File.separator)
		.append(fileName.substring(6, 8)).append(File.separator)
		.append(fileName);
		
		return filePath.toString();
	}
	
	/**
	 * 获取LongID相关文件夹数组
	 * @param fileName
	 * @return
	 */
	public static String[] getArrayByFileName(String fileName) {
		// Same 4, 2, 2 split as analysisFileName, without the file name itself.
		String[] arry = new String[3];
		arry[0] = fileName.substring(0, 4);
		arry[1] = fileName.substring(4, 6);
		arry[2] = fileName.substring(6, 8);
		
		return arry;
	}
}
