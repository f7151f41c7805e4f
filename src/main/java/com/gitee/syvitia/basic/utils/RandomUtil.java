/*
 * Builds random strings of letters, or of letters and digits, from one shared Random, and gives
 * the current Unix time in seconds.
 */
package com.gitee.syvitia.basic.utils;

import java.util.Random;

public class RandomUtil {
	
	private static final String letters = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
	
	private static final String lettersAndNumbers = letters + "0123456789";
	
	private static final Random random = new Random();
	
	/**
	 * 获取指定长度的随机字母和数字
	 * @param length
	 * @return
	 */
	public static String getCharAndNumr(int length) {
		return randomOf(lettersAndNumbers, length);
	}
	
	/**
	 * 获取指定长度的随机字母，长度小于1时返回空串
	 * @param length
	 * @return
	 */
	public static String getRandomChar(int length) {
		return randomOf(letters, length);
	}
	
	/**
	 * 获取当前Unix时间戳（秒）
	 * @return
	 */
	public static long getUnixTimeStamp() {
		// Integer division drops the milliseconds, so 1,999 ms gives second 1.
		return System.currentTimeMillis() / 1000;
	}
	
	/**
	 * Each of the length positions draws an index in [0, chars.length()); a length of zero or less
	 * skips the loop and gives an empty string.
	 */
	private static String randomOf(String chars, int length) {
		StringBuffer str = new StringBuffer();
		for(int i = 0; i < length; i++) {
			str.append(chars.charAt(random.nextInt(chars.length())));
		}
		return str.toString();
	}
}
