/*
 * Describes one transfer from a payer account to a payee account as eight String fields. Setters
 * store values as given, so amount, currency and account numbers are neither parsed nor checked.
 */
package com.spring.common.ccb.bean.req;

public class ReqBody3FC003Bean {
	/**商户编号 **/
	private String MCH_NO;
	/**付款方账号 **/
	private String DRAWEE_ACCT_NO;
	/**收款方账号 **/
	private String PAYEE_ACCT_NO;
	/**币种 **/
	private String CURR_COD;
	/**交易金额 **/
	private String TX_AMT;
	/**支出账户标识 **/
	private String OUT_AMT_SIT_NO;
	/**流水号 **/
	private String FLOW_NO;
	/**备注 **/
	private String RMRK;
	
	public String getMCH_NO() {
		return MCH_NO;
	}
	public void setMCH_NO(String mCH_NO) {
		MCH_NO = mCH_NO;
	}
	public String getDRAWEE_ACCT_NO() {
		return DRAWEE_ACCT_NO;
	}
	public void setDRAWEE_ACCT_NO(String dRAWEE_ACCT_NO) {
		DRAWEE_ACCT_NO = dRAWEE_ACCT_NO;
	}
	public String getPAYEE_ACCT_NO() {
		return PAYEE_ACCT_NO;
	}
	public void setPAYEE_ACCT_NO(String pAYEE_ACCT_NO) {
		PAYEE_ACCT_NO = pAYEE_ACCT_NO;
	}
	public String getCURR_COD() {
		return CURR_COD;
	}
	public void setCURR_COD(String cURR_COD) {
		CURR_COD = cURR_COD;
	}
	/**
	 * TX_AMT stays text, e.g. "250.00", and nothing here checks that it is positive or that payer
	 * and payee accounts differ.
	 */
	public String getTX_AMT() {
		return TX_AMT;
	}
	public void setTX_AMT(String tX_AMT) {
		TX_AMT = tX_AMT;
	}
	public String getOUT_AMT_SIT_NO() {
		return OUT_AMT_SIT_NO;
	}
	public void setOUT_AMT_SIT_NO(String oUT_AMT_SIT_NO) {
		OUT_AMT_SIT_NO = oUT_AMT_SIT_NO;
	}
	/**
	 * FLOW_NO has the same name as the field in ReqBody3FC004Bean, so one flow number can be
	 * copied from this bean to that one under the same property name.
	 */
	public String getFLOW_NO() {
		return FLOW_NO;
	}
	public void setFLOW_NO(String fLOW_NO) {
		FLOW_NO = fLOW_NO;
	}
	public String getRMRK() {
		return RMRK;
	}
	public void setRMRK(String rMRK) {
		RMRK = rMRK;
	}
	
}
