/*
 * Named constants for sync states, map keys and markers, each carrying a Chinese description.
 * Every constant uses the one-argument constructor, so each code stays null unless setCode is
 * called.
 */
package com.gitee.syvitia.basic.enums.sysnc;

public enum LongdbDataSyncEnms {
	init("初始化"),
	request("请求中"),
	success("成功"),
	error("异常"),
	fail("失败"),
	
	dataSyncType("数据同步类型"),
	dataSyncContent("数据同步内容"),
	
	thirdSystem("第三方系统"),
	returnObject("netty处理完成后返回的map类型数据的Key值"),
	returnCode("netty处理完成后的编码：success或fail"),
	
	cnlongNettySplitUnpooled("netty粘包和掉包分割字符串"),
	
	electionCaptainSuccess("竞选队长成功");
	
	private String code;
	private String desc;
	
	/**
	 * No constant here calls this constructor, hence the unused-warning suppression.
	 */
	@SuppressWarnings("unused")
	private LongdbDataSyncEnms(String code,String desc) {
		this.code = code;
		this.desc = desc;
	}
	
	private LongdbDataSyncEnms(String desc) {
		this.desc = desc;
	}

	public String getCode() {
		return code;
	}

	/**
	 * Changes the single shared enum instance, so every user of that constant sees the new value.
	 */
	public void setCode(String code) {
		this.code = code;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}
	
}
