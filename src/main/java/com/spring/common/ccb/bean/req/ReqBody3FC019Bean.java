/*
 * Request body for releasing a frozen deposit after a single failed trade. It holds nine String
 * fields naming the merchant, both accounts, the contract, the payment period and the amounts.
 * Callers set and read them only through the plain accessors below.
 */
package com.spring.common.ccb.bean.req;

/**
 * 
 * <p>
 * <b>单笔交易失败解冻保证金</b><p>
 */
public class ReqBody3FC019Bean {
	/**
	 * 商户编号
	 */
	private String MCH_NO;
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
	 * 支付期数编号
	 */
	private String PAY_PRD_NO;
	/**
	 * 交易金额
	 */
	private String TX_AMT;
	/**
	 * 买家服务费金额
	 */
	private String BUYER_SVC_AMT;
	/**
	 * 卖家服务费金额
	 */
	private String SELLER_SVC_AMT;
	/**
	 * 支付状态
	 */
	private String PAY_STS;

	
	public String getMCH_NO() {
		return MCH_NO;
	}
	public void setMCH_NO(String mCH_NO) {
		MCH_NO = mCH_NO;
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
	 * The payment period number is text, so a value like "2" is passed on unchanged, with no range
	 * check.
	 */
	public String getPAY_PRD_NO() {
		return PAY_PRD_NO;
	}
	public void setPAY_PRD_NO(String pAY_PRD_NO) {
		PAY_PRD_NO = pAY_PRD_NO;
	}
	/**
	 * The trade amount is text with no parsing. Its relation to the two fee amounts is not checked
	 * here.
	 */
	public String getTX_AMT() {
		return TX_AMT;
	}
	public void setTX_AMT(String tX_AMT) {
		TX_AMT = tX_AMT;
	}
	public String getBUYER_SVC_AMT() {
		return BUYER_SVC_AMT;
	}
	public void setBUYER_SVC_AMT(String bUYER_SVC_AMT) {
		BUYER_SVC_AMT = bUYER_SVC_AMT;
	}
	public String getSELLER_SVC_AMT() {
		return SELLER_SVC_AMT;
	}
	public void setSELLER_SVC_AMT(String sELLER_SVC_AMT) {
		SELLER_SVC_AMT = sELLER_SVC_AMT;
	}
	/**
	 * Any status string is stored as given, including null.
	 */
	public String getPAY_STS() {
		return PAY_STS;
	}
	public void setPAY_STS(String pAY_STS) {
		PAY_STS = pAY_STS;
	}
	
	
	
}
