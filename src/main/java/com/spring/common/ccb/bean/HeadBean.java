/*
 * Holds the head of every request and response message: the transaction code that names the
 * operation, and the return code and message that a reply carries.
 */
package com.spring.common.ccb.bean;

/**
 * 报文头 实体
 */
public class HeadBean {

	private String TX_CODE;		// 交易码
	private String RET_CODE;	// 返回码
	private String RET_MSG;		// 返回信息

	public String getTX_CODE() {
		return TX_CODE;
	}
	public void setTX_CODE(String tX_CODE) {
		TX_CODE = tX_CODE;
	}
	public String getRET_CODE() {
		return RET_CODE;
	}
	public void setRET_CODE(String rET_CODE) {
		RET_CODE = rET_CODE;
	}
	public String getRET_MSG() {
		return RET_MSG;
	}
	public void setRET_MSG(String rET_MSG) {
		RET_MSG = rET_MSG;
	}
}
