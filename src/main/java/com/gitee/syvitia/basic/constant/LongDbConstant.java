/*
 * Holds the fixed strings, regex patterns and date formats that the rest of the program reads
 * through static references: file suffixes, folder names, configuration keys, actuator method
 * names, record separators and flag suffixes. The two Pattern fields are compiled once from the
 * quoted separator strings, so a split with them matches the surrounding quotes as well as the
 * colon or ampersand. Quote, colon and ampersand are not regex metacharacters, so each pattern
 * matches its text literally. The charset field is built from the encoding field during class
 * initialization, which works only because encoding is declared before it. Each SimpleDateFormat
 * field is one static instance for its layout.
 */
package com.gitee.syvitia.basic.constant;

import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.regex.Pattern;

/**
 * desc 常量类
 *      用来定义cnlong数据库格式 
 *      
 */
public class LongDbConstant {
	/**
	 * 数据库名称
	 */
	public static final String longdbName="syvitia";
	
	/**
	 * Bracketed label that is a separate value from longdbName; neither constant is built from the
	 * other.
	 */
	public static final String longdbDefaultName="[中国龙cnlongdb]";
	/**
	 * desc 数据库配置文件后缀
	 */
	public static final String longdbCfgSuffix=".cfg";
	
	
	/**
	 * Sits beside longdbCfgSuffix, and both include the leading dot, so a base name plus a suffix
	 * needs no extra separator.
	 */
	public static final String longdbRuleSuffix=".rule";
	
	/**
	 * desc 数据库表结构文件夹名称
	 */
	public static final String longdbDataBaseHouse="tableHouse";
	/**
	 * desc 数据库表数据文件夹名称
	 */
	public static final String longdbTableDataHouse="dataHouse";
	/**
	 * desc 数据库配置文件节点数据库名称
	 */
	public static final String longdbDataBase="dataBase";
	/**
	 * desc 数据库配置文件节点表名称
	 */
	public static final String longdbTableName="tableName";
	/**
	 * desc 数据库配置文件节点龙表示
	 */
	public static final String longdbTableLongId="longId";
	/**
	 * desc 数据表集群唯一标识
	 */
	public static final String longdbTableLongNumber="longNumber";
	/**
	 * desc 数据表创建时间
	 */
	public static final String longdbTableCreateDate="createDate";
	/**
	 * desc 数据表修改时间
	 */
	public static final String longdbTableUpdateDate="updateDate";
	
	/**
	 * desc 新增方法名称
	 */
	public static final String longdbActuatorInsert="insertActuator";
	/**
	 * desc 删除方法名称
	 */
	public static final String longdbActuatorRemove="removeActuator";
	/**
	 * desc 更新方法名称
	 */
	public static final String longdbActuatorUpdate="updateActuator";
	/**
	 * desc 查询方法名称
	 */
	public static final String longdbActuatorQuery="queryActuator";
	
	/**
	 * desc 创建表方法名称
	 */
	public static final String longdbActuatorCreate="createActuator";
	
	//-----------------------------------数据格式------------------------------------------//
	
	/**
	 * desc 换行
	 */
	public static final String longdbTableChangeLine="\r\n";
	
	/**
	 * desc "&"
	 */
	public static final String longdbTableDataTranS="\"&\"";
	
	/**
	 * desc ":"
	 */
	public static final String longdbTableDataTranI="\":\"";
	
	

	/**
	 * desc ";"
	 */
	public static final String longdbTableDataTranA=";";
	
	/**
	 * desc "="
	 */
	public static final String longdbTableDataTranB="=";
	
	/**
	 * desc "#"
	 */
	public static final String longdbTableDataTranD="#";
	
	/**
	 * desc "/"
	 */
	public static final String longdbTableDataTranE="/";
	
	/**
	 * desc ":"
	 */
	public static final String longdbTableDataTranF=":";
	
	
	/**
	 * 删除
	 */
	public static final String longdbDeleteFlag="-delete";
	
	/**
	 * desc 事务
	 */
	public static final String longdbTranscationFlag="-transaction";
	
	/**
	 * desc 主从同步的标识
	 */
	public static final String longdbMasterSlaveSynsFlag="-masterSlave";
	
	/**
	 * desc 规则匹配
	 */
	public static final String fieldMatching="fieldMatching";
	
	/**
	 * desc 规则匹配
	 */
	public static final String dateTimeMatching="dateTimeMatching";
	
	/**
	 * desc 读库链接标识
	 */
	public static final String longdbReadConnect="readLongdbConnect";
	
	/**
	 * desc 写库链接标识
	 */
	public static final String longdbWriteConnect="writeLongdbConnect";
	

	/**
	 * desc 从库数据库名称
	 */
	public static final String longdbSlaveDataBase="longdbSlaveDataBase";
	
	/**
	 * desc 系统编码
	 */
	public static final String longdbSystemCharset="utf-8";
	
	
	/**
     * desc 文件默认编码
     */
    public static String encoding = System.getProperty("file.encoding");
	
    /**
     * desc 系统默认编码
     */
    public static Charset charset = Charset.forName(encoding);
    
    /**
	 * desc ":"
	 */
	public static final Pattern traniPattern = Pattern.compile(longdbTableDataTranI);
	  
	/**
	 * desc "&"
	 */
	public static final Pattern transPattern = Pattern.compile(longdbTableDataTranS);
	
	
	/**
	 * desc 主键的创建时间和修改时间格式
	 */
	public static final String dataTimeYmd = "yyyy-MM-dd";
	
	/**
	 * desc 主键的创建时间和修改时间格式
	 */
	public static final String dataTimeYmdHms = "yyyy-MM-dd HH:mm:ss";

	 /**
	   * desc 文件夹名称生成规则
	   */
	 public final static SimpleDateFormat generFormatOne=new SimpleDateFormat(dataTimeYmdHms);
	  
	  /**
	   * desc 表名称生成规则
	   */
	 public final static SimpleDateFormat generFormatTwo=new SimpleDateFormat("yyyyMMddHHmmss");
	 
	 /**
	  * Produces a four-digit year, a dash, month and day run together, a dash, then hours, minutes
	  * and seconds in 24-hour form with no spaces, unlike generFormatOne, which puts a space and
	  * colons between date and time.
	  */
	 public final static SimpleDateFormat generFormatThree=new SimpleDateFormat("yyyy-MMdd-HHmmss");
	 
	 
	 /**
	  * Formats the date alone, with the dataTimeYmd pattern.
	  */
	 public final static SimpleDateFormat generFormatFour=new SimpleDateFormat(dataTimeYmd);
	 
	 /**
	  * Yields only the four-digit year, so every date in the same calendar year formats to the
	  * same string.
	  */
	 public final static SimpleDateFormat generFormatYear=new SimpleDateFormat("yyyy");
	
	 /**
	  * desc 每次读取netty数据包的大小
	  */
     public static int cnlongNettyDataPackageLength = 10 * 1024;

     /**
      * Left non-final like cnlongNettyDataPackageLength, so code elsewhere can reassign it at run
      * time.
      */
     public static int deleteFileMaxCreateUpdateTime = 60000;
}
