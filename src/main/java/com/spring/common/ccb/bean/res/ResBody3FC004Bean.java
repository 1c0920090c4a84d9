/*
 * Response body for 3FC004 with one String field, null until setOUT_TX_LOG_NO assigns it.
 */
package com.spring.common.ccb.bean.res;

/**
 * 3FC004 提款操作 响应实体BODY体
 */
public class ResBody3FC004Bean {

	private String OUT_TX_LOG_NO;	// 系统流水号
	
	public String getOUT_TX_LOG_NO() {
		return OUT_TX_LOG_NO;
	}
	public void setOUT_TX_LOG_NO(String oUT_TX_LOG_NO) {
		OUT_TX_LOG_NO = oUT_TX_LOG_NO;
	}

	
	
	
}
