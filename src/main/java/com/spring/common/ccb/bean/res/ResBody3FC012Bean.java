/*
 * Response body for 3FC012 that only wraps a list of Record3FC012Bean rows.
 */
package com.spring.common.ccb.bean.res;

import java.util.ArrayList;
import java.util.List;

/**
 * 3FC012 查询合同  响应实体BODY体
 */
public class ResBody3FC012Bean {

	
	private List<Record3FC012Bean> list = new ArrayList<Record3FC012Bean>();

	public ResBody3FC012Bean(){
	
	}
	public ResBody3FC012Bean(List<Record3FC012Bean> list){

		// Keeps the passed reference itself rather than a copy, so a null argument makes getList()
		// return null.
		this.list = list;
	}
	public List<Record3FC012Bean> getList() {
		return list;
	}
	public void setList(List<Record3FC012Bean> list) {
		this.list = list;
	}
	
	
	
	

	
	
}
