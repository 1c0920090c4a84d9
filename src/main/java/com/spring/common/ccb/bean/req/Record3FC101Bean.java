/*
 * Carries one member record as fifteen String fields, each with a getter and setter that read or
 * overwrite it directly, with no checks or conversion. Every field starts null, and dates, status
 * codes and account numbers stay as the text the caller supplied, so any format rules live where
 * the bean is filled or read.
 */
package com.spring.common.ccb.bean.req;

/**
 * Accessor names copy the upper-case field names; under JavaBeans introspection a name whose first
 * two letters are capitals keeps its case, so the property is MCH_DRW_SVC_FLG, and renaming an
 * accessor changes that property name.
 */
public class Record3FC101Bean {
	/**消息类别**/
	private String MCH_DRW_SVC_FLG;
	/**查询类型**/
	private String TX_TYPE;
	/**商户编号**/
	private String MCH_NO;
	/**会员证件类型**/
	private String MBR_CERT_TYPE;
	/**会员证件号码**/
	private String MBR_CERT_NO;
	/**企业即期交易账户**/
	private String SPOT_SIT_NO;
	/**期货保证金账户**/
	private String FUTURE_SIT_NO;
	/**会员专用账号**/
	private String MBR_SPE_ZH;
	/**会员专用账号开户行行号**/
	private String MBR_SPE_ACCT_BKID;
	/**联系人**/
	private String MBR_CONTACT;
	/**联系电话**/
	private String MBR_PHONE_NUM;
	/**联系地址**/
	private String MBR_ADDR;
	/**会员状态**/
	private String MBR_STS;
	/**会员编号**/
	private String MBR_NO;
	/**交易日期**/
	private String TX_DT;
	
	public String getMCH_DRW_SVC_FLG() {
		return MCH_DRW_SVC_FLG;
	}
	public void setMCH_DRW_SVC_FLG(String mCH_DRW_SVC_FLG) {
		MCH_DRW_SVC_FLG = mCH_DRW_SVC_FLG;
	}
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
	/**
	 * The member's dedicated account is MBR_SPE_ZH here, while ReqBody3FC001Bean names it
	 * MBR_SPE_ACCT_NO, so copying between the two beans by property name leaves this value behind.
	 */
	public String getMBR_SPE_ZH() {
		return MBR_SPE_ZH;
	}
	public void setMBR_SPE_ZH(String mBR_SPE_ZH) {
		MBR_SPE_ZH = mBR_SPE_ZH;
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
	public String getMBR_STS() {
		return MBR_STS;
	}
	public void setMBR_STS(String mBR_STS) {
		MBR_STS = mBR_STS;
	}
	public String getMBR_NO() {
		return MBR_NO;
	}
	public void setMBR_NO(String mBR_NO) {
		MBR_NO = mBR_NO;
	}
	/**
	 * TX_DT is kept as a String, so no date format is checked or applied here.
	 */
	public String getTX_DT() {
		return TX_DT;
	}
	public void setTX_DT(String tX_DT) {
		TX_DT = tX_DT;
	}

	
}
