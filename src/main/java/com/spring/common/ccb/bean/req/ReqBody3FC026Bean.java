/*
 * Request body holding a merchant number plus a buyer spot and seller futures account. All are
 * Strings with plain accessors.
 */
package com.spring.common.ccb.bean.req;

public class ReqBody3FC026Bean {

	/**
	 * 商户编号
	 */
	private String MCH_NO;
	
	/**
	 * 买方现货子账户
	 */
	private String SPOT_SIT_NO;

	/**
	 * 卖方期货子账户
	 */
	private String FUTURE_SIT_NO;

	public String getMCH_NO() {
		return MCH_NO;
	}

	public void setMCH_NO(String mCH_NO) {
		MCH_NO = mCH_NO;
	}

	public String getSPOT_SIT_NO() {
		return SPOT_SIT_NO;
	}

	/**
	 * The two accounts are stored independently, and they could even be the same value.
	 */
	public void setSPOT_SIT_NO(String sPOT_SIT_NO) {
		SPOT_SIT_NO = sPOT_SIT_NO;
	}

	public String getFUTURE_SIT_NO() {
		return FUTURE_SIT_NO;
	}

	public void setFUTURE_SIT_NO(String fUTURE_SIT_NO) {
		FUTURE_SIT_NO = fUTURE_SIT_NO;
	}

}
