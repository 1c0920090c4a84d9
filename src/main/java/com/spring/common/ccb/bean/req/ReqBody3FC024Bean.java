/*
 * Request body for adding a contract. It holds ten String fields covering the operation code,
 * merchant, both accounts, contract identity, total, signing time, period count and remark. Each
 * has a plain getter and setter with no validation.
 */
package com.spring.common.ccb.bean.req;

/**
 * 
 * <p>
 * <b>新增合同</b><p>
 */
public class ReqBody3FC024Bean {
	
	/**
	 * 操作编号 
	 */
	private String FUNC_CODE;
	
	/**
	 * 商户编号
	 */
	private String MCH_NO;
	
	/**
	 * 交易机构名称
	 */
	private String MCH_NAME;

	/**
	 * 买方子账户
	 */
	private String BUYER_SIT_NO;
	
	/**
	 * 卖方子账户
	 */
	private String SELLER_SIT_NO;

	/**
	 * 合同编号
	 */
	private String CTRT_NO;

	/**
	 * 合同总金额
	 */
	private String CTRT_AMT;
	
	/**
	 * 签订合同时间
	 */
	private String CTRT_TIME;
	
	/**
	 * 合同买方支付期数
	 */
	private String PAY_PRD_NO;
	
	/**
	 * 备注
	 */
	private String RMRK;

	public String getFUNC_CODE() {
		return FUNC_CODE;
	}

	public void setFUNC_CODE(String fUNC_CODE) {
		FUNC_CODE = fUNC_CODE;
	}

	public String getMCH_NO() {
		return MCH_NO;
	}

	public void setMCH_NO(String mCH_NO) {
		MCH_NO = mCH_NO;
	}

	public String getMCH_NAME() {
		return MCH_NAME;
	}

	public void setMCH_NAME(String mCH_NAME) {
		MCH_NAME = mCH_NAME;
	}

	public String getBUYER_SIT_NO() {
		return BUYER_SIT_NO;
	}

	public void setBUYER_SIT_NO(String bUYER_SIT_NO) {
		BUYER_SIT_NO = bUYER_SIT_NO;
	}

	public String getSELLER_SIT_NO() {
		return SELLER_SIT_NO;
	}

	public void setSELLER_SIT_NO(String sELLER_SIT_NO) {
		SELLER_SIT_NO = sELLER_SIT_NO;
	}

	public String getCTRT_NO() {
		return CTRT_NO;
	}

	public void setCTRT_NO(String cTRT_NO) {
		CTRT_NO = cTRT_NO;
	}

	/**
	 * The contract total stays text. A value like "5000.00" is kept exactly, with no numeric
	 * check.
	 */
	public String getCTRT_AMT() {
		return CTRT_AMT;
	}

	public void setCTRT_AMT(String cTRT_AMT) {
		CTRT_AMT = cTRT_AMT;
	}

	public String getCTRT_TIME() {
		return CTRT_TIME;
	}

	/**
	 * The signing time is a free string, with no format or parse applied.
	 */
	public void setCTRT_TIME(String cTRT_TIME) {
		CTRT_TIME = cTRT_TIME;
	}

	public String getPAY_PRD_NO() {
		return PAY_PRD_NO;
	}

	/**
	 * The buyer's payment period count is held as text. "3" stays "3", and nothing checks that it
	 * is positive.
	 */
	public void setPAY_PRD_NO(String pAY_PRD_NO) {
		PAY_PRD_NO = pAY_PRD_NO;
	}

	public String getRMRK() {
		return RMRK;
	}

	public void setRMRK(String rMRK) {
		RMRK = rMRK;
	}
	

}
