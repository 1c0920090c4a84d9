/*
 * Response body for 3FC034 with one String field, FILE_FLG, null until its setter runs.
 */
package com.spring.common.ccb.bean.res;

/**
 * 3FC034 合同状态修改  响应实体BODY体
 */
public class ResBody3FC034Bean {

	private String FILE_FLG;	// 修改标记

	public String getFILE_FLG() {
		return FILE_FLG;
	}

	public void setFILE_FLG(String fILE_FLG) {
		FILE_FLG = fILE_FLG;
	}



	
	
}
