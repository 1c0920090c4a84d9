/*
 * Carries one record of the 3FC006 account-query response as ten String fields. A caller fills
 * them either all at once through the ten-argument constructor or one at a time through setters,
 * then reads them back through the matching getters. Nothing is parsed or checked, so balances
 * stay text exactly as supplied and unset fields stay null.
 */
package com.spring.common.ccb.bean.res;

/**
 * 3FC006 账户查询 响应实体POJO
 */
public class Record3FC006Bean {

	/**
	 * Under JavaBeans introspection each property keeps the field's name, such as ACCT_NAME62,
	 * because a name whose first two letters are capitals is not decapitalized.
	 */
	private String ACCT_NAME62;		// 户名
	private String SIT_NO;			// 分账编号
	private String CURR_COD;		// 币种
	private String CURR_IDEN;		// 钞汇标志
	/**
	 * The balance fields from here down are Strings, so comparing or adding them requires the
	 * caller to parse them first.
	 */
	private String ACCT_BAL;		// 账户余额
	private String AVL_BAL;			// 可用余额
	private String STX_SVC_FRZ_BAL;		// 暂缓服务费冻结金额
	private String STX_GUAR_FRZ_BAL;	// 暂缓保证冻结金额
	private String SUPP_GUAR_FRZ_BAL;	// 暂缓补足保证冻结金额
	private String OTH_GUAR_FRZ_BAL;	// 其他冻结金额
	
	public Record3FC006Bean() {
	}
	
	/**
	 * Arguments are assigned by position in field order; since all ten are Strings, swapping two
	 * still compiles and silently stores values in the wrong fields.
	 */
	public Record3FC006Bean(String aCCT_NAME62, String sIT_NO,
			String cURR_COD, String cURR_IDEN, String aCCT_BAL, String aVL_BAL,
			String sTX_SVC_FRZ_BAL, String sTX_GUAR_FRZ_BAL,
			String sUPP_GUAR_FRZ_BAL, String oTH_GUAR_FRZ_BAL) {
		super();
		ACCT_NAME62 = aCCT_NAME62;
		SIT_NO = sIT_NO;
		CURR_COD = cURR_COD;
		CURR_IDEN = cURR_IDEN;
		ACCT_BAL = aCCT_BAL;
		AVL_BAL = aVL_BAL;
		STX_SVC_FRZ_BAL = sTX_SVC_FRZ_BAL;
		STX_GUAR_FRZ_BAL = sTX_GUAR_FRZ_BAL;
		SUPP_GUAR_FRZ_BAL = sUPP_GUAR_FRZ_BAL;
		OTH_GUAR_FRZ_BAL = oTH_GUAR_FRZ_BAL;
	}
	public String getACCT_NAME62() {
		return ACCT_NAME62;
	}
	public void setACCT_NAME62(String aCCT_NAME62) {
		ACCT_NAME62 = aCCT_NAME62;
	}
	public String getSIT_NO() {
		return SIT_NO;
	}
	public void setSIT_NO(String sIT_NO) {
		SIT_NO = sIT_NO;
	}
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
	public String getACCT_BAL() {
		return ACCT_BAL;
	}
	public void setACCT_BAL(String aCCT_BAL) {
		ACCT_BAL = aCCT_BAL;
	}
	public String getAVL_BAL() {
		return AVL_BAL;
	}
	public void setAVL_BAL(String aVL_BAL) {
		AVL_BAL = aVL_BAL;
	}
	public String getSTX_SVC_FRZ_BAL() {
		return STX_SVC_FRZ_BAL;
	}
	public void setSTX_SVC_FRZ_BAL(String sTX_SVC_FRZ_BAL) {
		STX_SVC_FRZ_BAL = sTX_SVC_FRZ_BAL;
	}
	public String getSTX_GUAR_FRZ_BAL() {
		return STX_GUAR_FRZ_BAL;
	}
	public void setSTX_GUAR_FRZ_BAL(String sTX_GUAR_FRZ_BAL) {
		STX_GUAR_FRZ_BAL = sTX_GUAR_FRZ_BAL;
	}
	public String getSUPP_GUAR_FRZ_BAL() {
		return SUPP_GUAR_FRZ_BAL;
	}
	public void setSUPP_GUAR_FRZ_BAL(String sUPP_GUAR_FRZ_BAL) {
		SUPP_GUAR_FRZ_BAL = sUPP_GUAR_FRZ_BAL;
	}
	public String getOTH_GUAR_FRZ_BAL() {
		return OTH_GUAR_FRZ_BAL;
	}
	public void setOTH_GUAR_FRZ_BAL(String oTH_GUAR_FRZ_BAL) {
		OTH_GUAR_FRZ_BAL = oTH_GUAR_FRZ_BAL;
	}
	 

}
