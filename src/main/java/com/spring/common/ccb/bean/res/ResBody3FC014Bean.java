/*
 * Carries the 3FC014 account-information response body as fifteen String fields, each with a
 * getter and setter. With no declared constructor, every field starts null and is set one by one.
 * Nothing converts or validates a value; each getter returns exactly what its setter stored.
 */
package com.spring.common.ccb.bean.res;

/**
 * 3FC014 查询专户信息 响应实体BODY体
 */
public class ResBody3FC014Bean {

	/**
	 * Under JavaBeans introspection each property keeps the field's own name, because names whose
	 * first two letters are capitals are not decapitalized.
	 */
	private String MBR_CERT_TYPE;
	/**
	 * Certificate, account and phone values are Strings, which keeps leading zeros and any letters
	 * that a numeric type would lose.
	 */
	private String MBR_CERT_NO;
	private String SPOT_SIT_NO;
	private String FUTURE_SIT_NO;
	private String MBR_NAME;
	private String MBR_SPE_ACCT_NO;
	private String MBR_SPE_ACCT_BKID;
	private String MBR_CONTACT;
	private String MBR_PHONE_NUM;
	private String MBR_ADDR;
	/**
	 * SIGNED_DATE and DIS_SGN_DATE are raw text with no enforced format, so ordering or comparing
	 * them needs parsing first.
	 */
	private String SIGNED_DATE;
	private String DIS_SGN_DATE;
	/**
	 * MBR_STS and MCH_DRW_SVC_FLG accept any String; no allowed values are checked here, so
	 * comparisons must match the exact stored text.
	 */
	private String MBR_STS;
	private String RMRK;
	private String MCH_DRW_SVC_FLG;
	
	public String getMBR_CERT_TYPE() {
		return MBR_CERT_TYPE;
	}
	public void setMBR_CERT_TYPE(String mBR_CERT_TYPE) {
		MBR_CERT_TYPE = mBR_CERT_TYPE;
	}
	public String getMBR_CERT_NO() {
		return MBR_CERT_NO;
	}
	public void setMBR_CERT_NO(String mBR_CERT_NO) {
		MBR_CERT_NO = mBR_CERT_NO;
	}
	public String getSPOT_SIT_NO() {
		return SPOT_SIT_NO;
	}
	public void setSPOT_SIT_NO(String sPOT_SIT_NO) {
		SPOT_SIT_NO = sPOT_SIT_NO;
	}
	public String getFUTURE_SIT_NO() {
		return FUTURE_SIT_NO;
	}
	public void setFUTURE_SIT_NO(String fUTURE_SIT_NO) {
		FUTURE_SIT_NO = fUTURE_SIT_NO;
	}
	public String getMBR_NAME() {
		return MBR_NAME;
	}
	public void setMBR_NAME(String mBR_NAME) {
		MBR_NAME = mBR_NAME;
	}
	public String getMBR_SPE_ACCT_NO() {
		return MBR_SPE_ACCT_NO;
	}
	public void setMBR_SPE_ACCT_NO(String mBR_SPE_ACCT_NO) {
		MBR_SPE_ACCT_NO = mBR_SPE_ACCT_NO;
	}
	public String getMBR_SPE_ACCT_BKID() {
		return MBR_SPE_ACCT_BKID;
	}
	public void setMBR_SPE_ACCT_BKID(String mBR_SPE_ACCT_BKID) {
		MBR_SPE_ACCT_BKID = mBR_SPE_ACCT_BKID;
	}
	public String getMBR_CONTACT() {
		return MBR_CONTACT;
	}
	public void setMBR_CONTACT(String mBR_CONTACT) {
		MBR_CONTACT = mBR_CONTACT;
	}
	public String getMBR_PHONE_NUM() {
		return MBR_PHONE_NUM;
	}
	public void setMBR_PHONE_NUM(String mBR_PHONE_NUM) {
		MBR_PHONE_NUM = mBR_PHONE_NUM;
	}
	public String getMBR_ADDR() {
		return MBR_ADDR;
	}
	public void setMBR_ADDR(String mBR_ADDR) {
		MBR_ADDR = mBR_ADDR;
	}
	public String getSIGNED_DATE() {
		return SIGNED_DATE;
	}
	public void setSIGNED_DATE(String sIGNED_DATE) {
		SIGNED_DATE = sIGNED_DATE;
	}
	public String getDIS_SGN_DATE() {
		return DIS_SGN_DATE;
	}
	public void setDIS_SGN_DATE(String dIS_SGN_DATE) {
		DIS_SGN_DATE = dIS_SGN_DATE;
	}
	public String getMBR_STS() {
		return MBR_STS;
	}
	public void setMBR_STS(String mBR_STS) {
		MBR_STS = mBR_STS;
	}
	public String getRMRK() {
		return RMRK;
	}
	public void setRMRK(String rMRK) {
		RMRK = rMRK;
	}
	public String getMCH_DRW_SVC_FLG() {
		return MCH_DRW_SVC_FLG;
	}
	public void setMCH_DRW_SVC_FLG(String mCH_DRW_SVC_FLG) {
		MCH_DRW_SVC_FLG = mCH_DRW_SVC_FLG;
	}
	
	
	
}
