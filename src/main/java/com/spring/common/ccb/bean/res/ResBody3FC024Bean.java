/*
 * Response body for 3FC024 with two String fields that stay null until set.
 */
package com.spring.common.ccb.bean.res;

/**
 * 3FC024 资金代付结果文件传输 响应实体BODY体
 */
public class ResBody3FC024Bean {

	private String MCH_NAME;	// 商户名称
	
	/**
	 * TX_DT is raw text with no enforced date format.
	 */
	private String TX_DT;		// 营业日期

	public String getMCH_NAME() {
		return MCH_NAME;
	}

	public void setMCH_NAME(String mCH_NAME) {
		MCH_NAME = mCH_NAME;
	}

	public String getTX_DT() {
		return TX_DT;
	}

	public void setTX_DT(String tX_DT) {
		TX_DT = tX_DT;
	}


	
	
}
