/*
 * Tells whether a string parses as a number, using the commons-lang NumberUtils.isParsable check.
 */
package com.gitee.syvitia.basic.utils;

import org.apache.commons.lang3.math.NumberUtils;

public class NumberHandlerUtils {
	
	/**
	 * 判断字符串是否为数字
	 * @param str
	 * @return
	 */
	public static boolean isNumber(String str) {
		return NumberUtils.isParsable(str);
	}
}
