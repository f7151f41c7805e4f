package com.gitee.syvitia.basic.config;

/**
 * desc long db 配置文件
 *      用来设置端口号
 *      用来设置log日志文件容量
 *      用来设置文件的行数
 * 
 */
public class LongDbConfig {
	/**
	 * desc longdb 默认端口号   如果没有设置
	 */
	public static final int longdbDefaultPort = 52168;
	
	/**
	 * desc 1M 如果需要修改 可以适当改大
	 */
	public static final int longdbDefaultBufferSize = 1*1024*1024;
	
	/**
	 * desc 2K 如果需要修改 可以适当改大
	 */
	public static final int longdbSocketBufferSize = 2*1024;
	
	/**
	 * 30M 
	 */
	public static final int longdbTableFileBufferedReaderSize = 30*1024*1024;
	
	/**
	 * desc 数据表最大数据容量 包含long标识
	 */
	public static final int longTableDataMaxVolume = 20 * 1024 *1024;
	
	/**
	 * desc 原子服务器本地执行超时时间 如果是-1 代表没有超时  如果是数字 代表指定的秒数
	 */
	public static final int longdbAtomTimeout = -1;
	
	/**
	 * Unlike the sizes above, this is not written as a byte product, so check how each caller
	 * reads it before changing it.
	 */
	public  static final int longdbFileMaxLength = 120;
}
