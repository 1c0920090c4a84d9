/*
 * Request body for querying transaction records. It holds six String filters: merchant, account,
 * status, contract and a date range. Each is reached only through its getter and setter.
 */
package com.spring.common.ccb.bean.req;

/**
 * 
 * <p>
 * <b>流水记录查询</b><p>
 */
public class ReqBody3FC012Bean {
	
	/**
	 * 商户编号
	 */
	private String MCH_NO;

	/**
	 * 子账户
	 */
	private String SIT_NO;
	
	/**
	 * 交易状态
	 */
	private String PAY_STS;
	
	/**
	 * 合同编号
	 */
	private String CTRT_NO;

	/**
	 * 起始日期
	 */
	private String BEGIN_DATE;
	
	/**
	 * 截止日期
	 */
	private String END_DATE;

	public String getMCH_NO() {
		return MCH_NO;
	}

	public void setMCH_NO(String mCH_NO) {
		MCH_NO = mCH_NO;
	}

	public String getSIT_NO() {
		return SIT_NO;
	}

	public void setSIT_NO(String sIT_NO) {
		SIT_NO = sIT_NO;
	}

	public String getPAY_STS() {
		return PAY_STS;
	}

	public void setPAY_STS(String pAY_STS) {
		PAY_STS = pAY_STS;
	}

	public String getCTRT_NO() {
		return CTRT_NO;
	}

	public void setCTRT_NO(String cTRT_NO) {
		CTRT_NO = cTRT_NO;
	}

	public String getBEGIN_DATE() {
		return BEGIN_DATE;
	}

	/**
	 * Start and end dates are plain strings. Their format and order are not checked, so an end
	 * date before the start date is accepted as given.
	 */
	public void setBEGIN_DATE(String bEGIN_DATE) {
		BEGIN_DATE = bEGIN_DATE;
	}

	public String getEND_DATE() {
		return END_DATE;
	}

	public void setEND_DATE(String eND_DATE) {
		END_DATE = eND_DATE;
	}
	

}
