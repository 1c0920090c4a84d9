/*
 * Request body for downloading a customer reconciliation file. It carries the merchant, file name
 * and directory flag as Strings.
 */
package com.spring.common.ccb.bean.req;

/**
 * 
 * <p>
 * <b>客户对账文件下载</b><p>
 */
public class ReqBody3FC023Bean {
	
	/**
	 * 商户编号
	 */
	private String MCH_NO;

	/**
	 * 文件名称
	 */
	private String FILE_NAME;
	
	/**
	 * 下载文件目录标识
	 */
	private String DIR_FLAG;

	public String getMCH_NO() {
		return MCH_NO;
	}

	public void setMCH_NO(String mCH_NO) {
		MCH_NO = mCH_NO;
	}

	public String getFILE_NAME() {
		return FILE_NAME;
	}

	public void setFILE_NAME(String fILE_NAME) {
		FILE_NAME = fILE_NAME;
	}

	/**
	 * Any flag text is accepted unchecked.
	 */
	public String getDIR_FLAG() {
		return DIR_FLAG;
	}

	public void setDIR_FLAG(String dIR_FLAG) {
		DIR_FLAG = dIR_FLAG;
	}
	

}
