/*
 * Response body for 3FC006: two merchant Strings plus a list of Record3FC006Bean rows.
 */
package com.spring.common.ccb.bean.res;

import java.util.ArrayList;
import java.util.List;

/**
 * 3FC006 账户查询 响应实体POJO
 */
public class ResBody3FC006Bean {

	private String MCH_NO;			// 商户代码
	private String MCH_NAME;		// 商户名称
	
	/**
	 * Starts as an empty ArrayList, so a default-built body can take rows through getList().add
	 * without a null check.
	 */
	private List<Record3FC006Bean> list = new ArrayList<Record3FC006Bean>();		// 记录列表
	
	public ResBody3FC006Bean() {
	}
	
	public ResBody3FC006Bean(String mCH_NO, String mCH_NAME,
			List<Record3FC006Bean> list) {
		super();
		this.MCH_NO = mCH_NO;
		this.MCH_NAME = mCH_NAME;
		// Keeps the caller's list itself, not a copy, so later changes show through both
		// references; a null argument makes getList() return null.
		this.list = list;
	}
	
	public String getMCH_NO() {
		return MCH_NO;
	}
	public void setMCH_NO(String mCH_NO) {
		MCH_NO = mCH_NO;
	}
	public String getMCH_NAME() {
		return MCH_NAME;
	}
	public void setMCH_NAME(String mCH_NAME) {
		MCH_NAME = mCH_NAME;
	}
	
	public List<Record3FC006Bean> getList() {
		return list;
	}
	public void setList(List<Record3FC006Bean> list) {
		this.list = list;
	}
	
	
	
}
