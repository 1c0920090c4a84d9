/*
 * Response body for 3FC009 made of four String fields, set and read through plain accessors and
 * null until assigned.
 */
package com.spring.common.ccb.bean.res;

/**
 * 3FC009 合同查询  响应实体BODY体
 */
public class ResBody3FC009Bean {

	private String MCH_NAME;		// 商户名称
	private String BUY_MBR_NAME;	// 买方会员名称
	private String SELL_MBR_NAME;	// 卖方会员名称
	/**
	 * TX_DT is stored as raw text with no date format enforced, so any date logic must parse it
	 * first.
	 */
	private String TX_DT;			// 营业日期

	public String getMCH_NAME() {
		return MCH_NAME;
	}
	public void setMCH_NAME(String mCH_NAME) {
		MCH_NAME = mCH_NAME;
	}
	public String getBUY_MBR_NAME() {
		return BUY_MBR_NAME;
	}
	public void setBUY_MBR_NAME(String bUY_MBR_NAME) {
		BUY_MBR_NAME = bUY_MBR_NAME;
	}
	public String getSELL_MBR_NAME() {
		return SELL_MBR_NAME;
	}
	public void setSELL_MBR_NAME(String sELL_MBR_NAME) {
		SELL_MBR_NAME = sELL_MBR_NAME;
	}
	public String getTX_DT() {
		return TX_DT;
	}
	public void setTX_DT(String tX_DT) {
		TX_DT = tX_DT;
	}

	
	
	
}
