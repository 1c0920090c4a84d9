/*
 * Carries an audit decision for one flow as four String fields: merchant number, flow number,
 * audit status and remark. Getters and setters copy values straight through, with no checks.
 */
package com.spring.common.ccb.bean.req;

public class ReqBody3FC004Bean {
	/**商户编号 **/
	private String MCH_NO;
	/**流水号 **/
	private String FLOW_NO;
	/**审核状态 **/
	private String AUDIT_STS;
	/**备注 **/
	private String RMRK;
	
	/** -----------------------------------------------------
	 * 属性：商户编号 的getter和setter
	 * ----------------------------------------------------
	 * @return MCH_NO
	 */ 
	public String getMCH_NO() {
		return MCH_NO;
	}
	/**
	 * Stores the merchant number as given; an empty or null value is accepted.
	 */
	public void setMCH_NO(String mCH_NO) {
		MCH_NO = mCH_NO;
	}
	/** -----------------------------------------------------
	 * 属性：流水号 的getter和setter
	 * ----------------------------------------------------
	 * @return FLOW_NO
	 */ 
	public String getFLOW_NO() {
		return FLOW_NO;
	}
	/**
	 * FLOW_NO uses the same field name as in ReqBody3FC003Bean, so both beans can refer to one
	 * flow.
	 */
	public void setFLOW_NO(String fLOW_NO) {
		FLOW_NO = fLOW_NO;
	}
	/** -----------------------------------------------------
	 * 属性：审核状态 的getter和setter
	 * ----------------------------------------------------
	 * @return AUDIT_STS
	 */ 
	public String getAUDIT_STS() {
		return AUDIT_STS;
	}
	/**
	 * Any string is accepted as the audit status; valid codes are not checked here.
	 */
	public void setAUDIT_STS(String aUDIT_STS) {
		AUDIT_STS = aUDIT_STS;
	}
	/** -----------------------------------------------------
	 * 属性：备注 的getter和setter
	 * ----------------------------------------------------
	 * @return RMRK
	 */ 
	public String getRMRK() {
		return RMRK;
	}
	public void setRMRK(String rMRK) {
		RMRK = rMRK;
	}
}
