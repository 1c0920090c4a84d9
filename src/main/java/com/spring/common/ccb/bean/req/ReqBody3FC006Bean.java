/*
 * Holds a four-field String request, filled either through the four-argument constructor or
 * through the no-argument constructor plus setters.
 */
package com.spring.common.ccb.bean.req;

public class ReqBody3FC006Bean {
	/**功能标识**/
	private String FUNC_CODE;
	/**商户编号**/
	private String MCH_NO;
	/**企业即期交易账户或会员期货保证金账户**/
	private String SIT_NO;
	/**商户场景标识**/
	private String MCH_SIT_TYP;
	/**全参构造方法**/
	public ReqBody3FC006Bean(String fUNC_CODE, String mCH_NO, String sIT_NO, String mCH_SIT_TYP) {
		// All four parameters are Strings, so swapping two arguments still compiles; the order
		// must stay FUNC_CODE, MCH_NO, SIT_NO, MCH_SIT_TYP.
		super();
		FUNC_CODE = fUNC_CODE;
		MCH_NO = mCH_NO;
		SIT_NO = sIT_NO;
		MCH_SIT_TYP = mCH_SIT_TYP;
	}
	/**
	 * Declaring the four-argument constructor removes Java's implicit no-argument one, so this
	 * keeps new ReqBody3FC006Bean() available for setter-based filling.
	 */
	public ReqBody3FC006Bean() {
		super();
	}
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
	public String getSIT_NO() {
		return SIT_NO;
	}
	public void setSIT_NO(String sIT_NO) {
		SIT_NO = sIT_NO;
	}
	public String getMCH_SIT_TYP() {
		return MCH_SIT_TYP;
	}
	public void setMCH_SIT_TYP(String mCH_SIT_TYP) {
		MCH_SIT_TYP = mCH_SIT_TYP;
	}
}
