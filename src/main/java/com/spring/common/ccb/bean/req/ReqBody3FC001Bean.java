/*
 * Carries a member's sign-up data as nineteen String fields: identity document, the two trading
 * accounts, the dedicated account and its bank id, contact details, fee settings, two signing
 * dates, status and remark. Each getter and setter reads or overwrites its field with no
 * validation, so unset fields stay null. Amounts and dates are kept as text, and their formats are
 * fixed by whoever builds or reads the bean.
 */
package com.spring.common.ccb.bean.req;

/**
 * Accessor names keep the upper-case field names, so under JavaBeans introspection the property
 * names are exactly MCH_NO, MBR_CERT_TYPE and so on, and a rename changes the mapped name.
 */
public class ReqBody3FC001Bean {
	/**商户编号 **/
	private String MCH_NO;
	/**会员证件类型 **/
	private String MBR_CERT_TYPE;
	/**会员证件号码 **/
	private String MBR_CERT_NO;
	/**企业即期交易账户 **/
	private String SPOT_SIT_NO;
	/**期货保证金账户 **/
	private String FUTURE_SIT_NO;
	/**会员名称 **/
	private String MBR_NAME;
	/**会员专用账号 **/
	private String MBR_SPE_ACCT_NO;
	/**会员专用账户开户行行号 **/
	private String MBR_SPE_ACCT_BKID;
	/**联系人 **/
	private String MBR_CONTACT;
	/**联系电话 **/
	private String MBR_PHONE_NUM;
	/**联系地址**/
	private String MBR_ADDR;
	/**会员年费**/
	private String MBR_ANNUAL_FEE_AMT;
	/**进出账收费账号**/
	private String MBR_INOUT_AMT_SVC_AMT;
	/**进出账付费方**/
	private String MBR_INOUT_AMT_SVC_DRAWEE;
	/**进出账收费收取方式**/
	private String MBR_INOUT_AMT_SVC_RCV_STY;
	/**主体方签约日期**/
	private String SIGNED_DATE;
	/**三方签约日期**/
	private String DIS_SGN_DATE;
	/**会员状态 **/
	private String MBR_STS;
	/**备注**/
	private String RMRK;
	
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
	public String getMBR_NAME() {
		return MBR_NAME;
	}
	public void setMBR_NAME(String mBR_NAME) {
		MBR_NAME = mBR_NAME;
	}
	/**
	 * This dedicated account field is MBR_SPE_ACCT_NO, while Record3FC101Bean stores the same kind
	 * of account as MBR_SPE_ZH, so a copy by property name between the two beans does not carry it
	 * over.
	 */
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
	/**
	 * The annual fee is text, e.g. "1000.00", and is never parsed here, so a non-numeric value is
	 * accepted.
	 */
	public String getMBR_ANNUAL_FEE_AMT() {
		return MBR_ANNUAL_FEE_AMT;
	}
	public void setMBR_ANNUAL_FEE_AMT(String mBR_ANNUAL_FEE_AMT) {
		MBR_ANNUAL_FEE_AMT = mBR_ANNUAL_FEE_AMT;
	}
	/**
	 * The three MBR_INOUT_AMT_SVC_* fields describe one charging setup but are set independently;
	 * the bean does not check that they agree or that all three are present.
	 */
	public String getMBR_INOUT_AMT_SVC_AMT() {
		return MBR_INOUT_AMT_SVC_AMT;
	}
	public void setMBR_INOUT_AMT_SVC_AMT(String mBR_INOUT_AMT_SVC_AMT) {
		MBR_INOUT_AMT_SVC_AMT = mBR_INOUT_AMT_SVC_AMT;
	}
	public String getMBR_INOUT_AMT_SVC_DRAWEE() {
		return MBR_INOUT_AMT_SVC_DRAWEE;
	}
	public void setMBR_INOUT_AMT_SVC_DRAWEE(String mBR_INOUT_AMT_SVC_DRAWEE) {
		MBR_INOUT_AMT_SVC_DRAWEE = mBR_INOUT_AMT_SVC_DRAWEE;
	}
	public String getMBR_INOUT_AMT_SVC_RCV_STY() {
		return MBR_INOUT_AMT_SVC_RCV_STY;
	}
	public void setMBR_INOUT_AMT_SVC_RCV_STY(String mBR_INOUT_AMT_SVC_RCV_STY) {
		MBR_INOUT_AMT_SVC_RCV_STY = mBR_INOUT_AMT_SVC_RCV_STY;
	}
	/**
	 * SIGNED_DATE and DIS_SGN_DATE are separate strings; the bean enforces no format and no order
	 * between the two dates.
	 */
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
	/**
	 * MBR_STS accepts any string; allowed status codes are not checked here.
	 */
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
	
}
