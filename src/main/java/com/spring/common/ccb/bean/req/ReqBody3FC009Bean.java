/*
 * Request body for transferring a contract deposit. It is a mutable holder of fourteen String
 * fields, each with one getter and one setter. Callers fill it through the setters and read it
 * back through the getters. Nothing is computed or checked, so every amount, code and flag stays
 * exactly the text it was given.
 */
package com.spring.common.ccb.bean.req;

/**
 * 
 * <p>
 * <b>合同保证金划转</b><p>
 */
public class ReqBody3FC009Bean {

	/**
	 * 操作标志
	 */
	private String FUNC_CODE;

	/**
	 * 商户编号
	 */
	private String MCH_NO;

	/**
	 * 买家子账户
	 */
	private String BUYER_SIT_NO;

	/**
	 * 卖家子账户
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
	 * 买家保证金支付金额
	 */
	private String BUYER_GUAR_PAY_AMT;

	/**
	 * 卖家保证金支付金额
	 */
	private String SELLER_GUAR_PAY_AMT;

	/**
	 * 买方服务费金额
	 */
	private String BUYER_SVC_AMT;

	/**
	 * 卖方服务费金额
	 */
	private String SELLER_SVC_AMT;

	/**
	 * 币种
	 */
	private String CURR_COD;

	/**
	 * 备注
	 */
	private String RMRK;

	/**
	 * 结算结束标志
	 */
	private String FIN_FLG;

	/**
	 * 转货款金额
	 */
	private String FIN_AMT;

	public String getFUNC_CODE() {
		return FUNC_CODE;
	}

	/**
	 * The parameter differs from the field only in the case of its first letter. That difference
	 * alone makes the unqualified assignment reach the field. If the parameter were renamed to
	 * match the field exactly, the line would assign the parameter to itself and the field would
	 * stay unset.
	 */
	public void setFUNC_CODE(String fUNC_CODE) {
		FUNC_CODE = fUNC_CODE;
	}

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

	public String getCTRT_AMT() {
		return CTRT_AMT;
	}

	/**
	 * The amount is kept as text and never parsed. A value such as "1000.00" is stored verbatim,
	 * and it is not checked against the deposit or fee amounts.
	 */
	public void setCTRT_AMT(String cTRT_AMT) {
		CTRT_AMT = cTRT_AMT;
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

	public String getCURR_COD() {
		return CURR_COD;
	}

	public void setCURR_COD(String cURR_COD) {
		CURR_COD = cURR_COD;
	}

	public String getRMRK() {
		return RMRK;
	}

	public void setRMRK(String rMRK) {
		RMRK = rMRK;
	}

	public String getFIN_FLG() {
		return FIN_FLG;
	}

	/**
	 * The flag and the following amount are set independently. No rule here ties a flag value to
	 * whether an amount must be present.
	 */
	public void setFIN_FLG(String fIN_FLG) {
		FIN_FLG = fIN_FLG;
	}

	public String getFIN_AMT() {
		return FIN_AMT;
	}

	public void setFIN_AMT(String fIN_AMT) {
		FIN_AMT = fIN_AMT;
	}

}
