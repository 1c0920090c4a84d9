/*
 * Response body for 3FC023 with two String fields, each null until set.
 */
package com.spring.common.ccb.bean.res;

/**
 * 3FC023 资金代付结果文件下载响应 响应实体BODY体
 */
public class ResBody3FC023Bean {

	private String FILE_FLG;	// 代付标记
	
	/**
	 * The MD5 value is only stored; nothing here computes it or checks it against any file.
	 */
	private String MD5;		   // MD5码

	public String getFILE_FLG() {
		return FILE_FLG;
	}

	public void setFILE_FLG(String fILE_FLG) {
		FILE_FLG = fILE_FLG;
	}

	public String getMD5() {
		return MD5;
	}

	public void setMD5(String mD5) {
		MD5 = mD5;
	}


	
	
}
