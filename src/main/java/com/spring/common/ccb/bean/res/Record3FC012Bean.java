/*
 * Holds one contract record of the 3FC012 query response in twenty String fields, covering both
 * parties, the contract amounts, status flags and release amounts. With no declared constructor,
 * an instance starts with every field null and is filled only through setters. Each getter returns
 * exactly what its setter stored, without parsing or validation.
 */
package com.spring.common.ccb.bean.res;

/**
 * 3FC012 查询合同 
 */
public class Record3FC012Bean {

	/**
	 * Buyer and seller fields come in parallel pairs with matching accessor names, so code that
	 * handles one side can mirror the other by swapping the BUYER_ or SELLER_ prefix.
	 */
	private String MCH_NAME;			// 商户名称
	private String BUYER_SIT_NO;		// 买方分账号
	private String SELLER_SIT_NO;		// 卖方分账号
	private String BUYER_NAME;			// 买方名称
	private String SELLER_NAME;			// 卖方名称
	private String CTRT_NO;				// 支付合同号
	private String PAY_PRD_NO;			// 支付期号
	/**
	 * Every amount, including CTRT_AMT and the service and guarantee amounts below, is a String,
	 * so arithmetic or comparison needs the caller to parse it and to handle null when it was
	 * never set.
	 */
	private String CTRT_AMT;			// 合同金额
	private String BUYER_SVC_AMT;		// 买方服务费金额
	private String SELLER_SVC_AMT;		// 卖方服务费金额
	private String BUYER_GUAR_PAY_AMT;	// 买方保证支付金额
	private String SELLER_GUAR_PAY_AMT;	// 卖方保证支付金额
	/**
	 * The signing time is kept as raw text with no enforced format, so ordering records by it
	 * means parsing it first.
	 */
	private String CTRT_TIME;			// 合同签订时间
	private String CTRT_REMARK;			// 合同备注
	/**
	 * PAY_STS and FIN_FLG accept any String; no allowed values are checked here, so comparisons
	 * against codes must match the exact stored text.
	 */
	private String PAY_STS;				// 支付状态
	private String FIN_FLG;				// 结束标志
	/**
	 * The four release amounts are independent fields; nothing here ties them to CTRT_AMT or to
	 * the other amounts, so any consistency check belongs to the caller.
	 */
	private String BUYER_PAY_UNFRZ_AMT;	// 买方解付金额
	private String SELLER_PAY_UNFRZ_AMT;// 卖方解付金额
	private String BUYER_SVC_UNFRZ_AMT;	// 买方解冻金额
	private String SELLER_SVC_UNFRZ_AMT;// 卖方解冻金额
	
	
	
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
	public String getBUYER_NAME() {
		return BUYER_NAME;
	}
	public void setBUYER_NAME(String bUYER_NAME) {
		BUYER_NAME = bUYER_NAME;
	}
	public String getSELLER_NAME() {
		return SELLER_NAME;
	}
	public void setSELLER_NAME(String sELLER_NAME) {
		SELLER_NAME = sELLER_NAME;
	}
	public String getCTRT_NO() {
		return CTRT_NO;
	}
	public void setCTRT_NO(String cTRT_NO) {
		CTRT_NO = cTRT_NO;
	}
	public String getPAY_PRD_NO() {
		return PAY_PRD_NO;
	}
	public void setPAY_PRD_NO(String pAY_PRD_NO) {
		PAY_PRD_NO = pAY_PRD_NO;
	}
	public String getCTRT_AMT() {
		return CTRT_AMT;
	}
	public void setCTRT_AMT(String cTRT_AMT) {
		CTRT_AMT = cTRT_AMT;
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
	public String getBUYER_GUAR_PAY_AMT() {
		return BUYER_GUAR_PAY_AMT;
	}
	public void setBUYER_GUAR_PAY_AMT(String bUYER_GUAR_PAY_AMT) {
		BUYER_GUAR_PAY_AMT = bUYER_GUAR_PAY_AMT;
	}
	public String getSELLER_GUAR_PAY_AMT() {
		return SELLER_GUAR_PAY_AMT;
	}
	public void setSELLER_GUAR_PAY_AMT(String sELLER_GUAR_PAY_AMT) {
		SELLER_GUAR_PAY_AMT = sELLER_GUAR_PAY_AMT;
	}
	public String getCTRT_TIME() {
		return CTRT_TIME;
	}
	public void setCTRT_TIME(String cTRT_TIME) {
		CTRT_TIME = cTRT_TIME;
	}
	public String getCTRT_REMARK() {
		return CTRT_REMARK;
	}
	public void setCTRT_REMARK(String cTRT_REMARK) {
		CTRT_REMARK = cTRT_REMARK;
	}
	public String getPAY_STS() {
		return PAY_STS;
	}
	public void setPAY_STS(String pAY_STS) {
		PAY_STS = pAY_STS;
	}
	public String getFIN_FLG() {
		return FIN_FLG;
	}
	public void setFIN_FLG(String fIN_FLG) {
		FIN_FLG = fIN_FLG;
	}
	public String getBUYER_PAY_UNFRZ_AMT() {
		return BUYER_PAY_UNFRZ_AMT;
	}
	public void setBUYER_PAY_UNFRZ_AMT(String bUYER_PAY_UNFRZ_AMT) {
		BUYER_PAY_UNFRZ_AMT = bUYER_PAY_UNFRZ_AMT;
	}
	public String getSELLER_PAY_UNFRZ_AMT() {
		return SELLER_PAY_UNFRZ_AMT;
	}
	public void setSELLER_PAY_UNFRZ_AMT(String sELLER_PAY_UNFRZ_AMT) {
		SELLER_PAY_UNFRZ_AMT = sELLER_PAY_UNFRZ_AMT;
	}
	public String getBUYER_SVC_UNFRZ_AMT() {
		return BUYER_SVC_UNFRZ_AMT;
	}
	public void setBUYER_SVC_UNFRZ_AMT(String bUYER_SVC_UNFRZ_AMT) {
		BUYER_SVC_UNFRZ_AMT = bUYER_SVC_UNFRZ_AMT;
	}
	public String getSELLER_SVC_UNFRZ_AMT() {
		return SELLER_SVC_UNFRZ_AMT;
	}
	public void setSELLER_SVC_UNFRZ_AMT(String sELLER_SVC_UNFRZ_AMT) {
		SELLER_SVC_UNFRZ_AMT = sELLER_SVC_UNFRZ_AMT;
	}
	
	
	

}
