/*
 * Request body for querying the result of an identity check. It holds five String fields, set and
 * read through plain accessors.
 */
package com.spring.common.ccb.bean.req;

/**
 * 
 * <p>
 * <b>身份信息验证结果查询</b><p>
 */
public class ReqBody3FC014Bean {
	
	/**
	 * 商户编号
	 */
	private String MCH_NO;

	/**
	 * 操作编号
	 */
	private String FUNC_CODE;
	
	/**
	 * 子账号，查询用户子账户+NVL信息时才必输
	 */
	private String SIT_NO;

	/**
	 * 证件类型
	 */
	private String CERT_TYPE;

	/**
	 * 证件号码
	 */
	private String CERT_NO;

	public String getMCH_NO() {
		return MCH_NO;
	}

	public void setMCH_NO(String mCH_NO) {
		MCH_NO = mCH_NO;
	}

	public String getFUNC_CODE() {
		return FUNC_CODE;
	}

	public void setFUNC_CODE(String fUNC_CODE) {
		FUNC_CODE = fUNC_CODE;
	}

	public String getSIT_NO() {
		return SIT_NO;
	}

	/**
	 * Accepts null. The field's note says it is needed only for one kind of query, but nothing
	 * here enforces that.
	 */
	public void setSIT_NO(String sIT_NO) {
		SIT_NO = sIT_NO;
	}

	public String getCERT_TYPE() {
		return CERT_TYPE;
	}

	public void setCERT_TYPE(String cERT_TYPE) {
		CERT_TYPE = cERT_TYPE;
	}

	public String getCERT_NO() {
		return CERT_NO;
	}

	public void setCERT_NO(String cERT_NO) {
		CERT_NO = cERT_NO;
	}
	

}
