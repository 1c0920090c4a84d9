/*
 * Holds one trade between a buyer and a seller as eighteen String fields: contract, amount, pay
 * period, fees, penalty deductions, currency, date, remark text and a log number. Getters and
 * setters copy values straight through. No amount is parsed or added up, so sums and formats are
 * the job of the code that fills or reads the bean.
 */
package com.spring.common.ccb.bean.req;

/**
 * As in the other request beans, accessor names keep the upper-case field names, which also become
 * the JavaBeans property names.
 */
public class Record3FC103Bean {
	/**交易类别**/
	private String TX_TYPE;
	/**商户编号**/
	private String MCH_NO;
	/**买方企业标识**/
	private String BUYER_SIT_NO;
	/**卖方企业标识**/
	private String SELLER_SIT_NO;
	/**合同号**/
	private String CTRT_NO;
	/**交易金额**/
	private String TX_AMT;
	/**支付周期**/
	private String PAY_PRD_NO;
	/**买方手续费 **/
	private String BUYER_SVC_AMT;
	/**卖方手续费 **/
	private String SELLER_SVC_AMT;
	/**买方违规扣款**/
	private String BUYER_PEN_AMT;
	/**卖方违规扣款**/
	private String SELLER_PEN_AMT;
	/**币种**/
	private String CURR_COD;
	/**币种标识**/
	private String CURR_IDEN;
	/**交易日期**/
	private String TX_DT;
	/**附言代码**/
	private String DSCRP_COD;
	/**附言**/
	private String DSCRP_TXT;
	/**交易流水号 **/
	private String TX_LOG_NO;
	/**备注 **/
	private String RMRK;
	
	
	public String getTX_TYPE() {
		return TX_TYPE;
	}
	public void setTX_TYPE(String tX_TYPE) {
		TX_TYPE = tX_TYPE;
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
	/**
	 * TX_AMT is text, not a number; a value such as "100.50" passes through unchanged, and nothing
	 * here checks that it parses or agrees with the fees and deductions.
	 */
	public String getTX_AMT() {
		return TX_AMT;
	}
	public void setTX_AMT(String tX_AMT) {
		TX_AMT = tX_AMT;
	}
	public String getPAY_PRD_NO() {
		return PAY_PRD_NO;
	}
	public void setPAY_PRD_NO(String pAY_PRD_NO) {
		PAY_PRD_NO = pAY_PRD_NO;
	}
	/**
	 * Buyer and seller fees and penalty deductions are four separate fields; the bean never
	 * combines them with TX_AMT, so a caller must compute any net figure itself, e.g. 100.50 minus
	 * a 0.50 fee gives 100.00.
	 */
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
	public String getBUYER_PEN_AMT() {
		return BUYER_PEN_AMT;
	}
	public void setBUYER_PEN_AMT(String bUYER_PEN_AMT) {
		BUYER_PEN_AMT = bUYER_PEN_AMT;
	}
	public String getSELLER_PEN_AMT() {
		return SELLER_PEN_AMT;
	}
	public void setSELLER_PEN_AMT(String sELLER_PEN_AMT) {
		SELLER_PEN_AMT = sELLER_PEN_AMT;
	}
	/**
	 * CURR_COD and CURR_IDEN are independent fields; setting one neither sets nor checks the
	 * other.
	 */
	public String getCURR_COD() {
		return CURR_COD;
	}
	public void setCURR_COD(String cURR_COD) {
		CURR_COD = cURR_COD;
	}
	public String getCURR_IDEN() {
		return CURR_IDEN;
	}
	public void setCURR_IDEN(String cURR_IDEN) {
		CURR_IDEN = cURR_IDEN;
	}
	public String getTX_DT() {
		return TX_DT;
	}
	public void setTX_DT(String tX_DT) {
		TX_DT = tX_DT;
	}
	public String getDSCRP_COD() {
		return DSCRP_COD;
	}
	public void setDSCRP_COD(String dSCRP_COD) {
		DSCRP_COD = dSCRP_COD;
	}
	public String getDSCRP_TXT() {
		return DSCRP_TXT;
	}
	public void setDSCRP_TXT(String dSCRP_TXT) {
		DSCRP_TXT = dSCRP_TXT;
	}
	/**
	 * TX_LOG_NO is stored exactly as given; the bean neither generates it nor checks it against
	 * other records.
	 */
	public String getTX_LOG_NO() {
		return TX_LOG_NO;
	}
	public void setTX_LOG_NO(String tX_LOG_NO) {
		TX_LOG_NO = tX_LOG_NO;
	}
	public String getRMRK() {
		return RMRK;
	}
	public void setRMRK(String rMRK) {
		RMRK = rMRK;
	}
}
