/*
 * Body wrapping a list of records for a batch pending-entry query.
 */
package com.spring.common.ccb.bean.req;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * <p>
 * <b>补充BODY：批量账户收入查询 待入账</b>
 * <p>
 */
public class ReqBody3FC103Bean {
	/**
	 * 业务数据
	 */
	private List<Record3FC103Bean> list = new ArrayList<>();

	public ReqBody3FC103Bean() {

	}

	/**
	 * Keeps the given list reference. A null argument replaces the default empty list.
	 */
	public ReqBody3FC103Bean(List<Record3FC103Bean> list) {
		super();
		this.list = list;
	}

	public List<Record3FC103Bean> getList() {
		return list;
	}

	public void setList(List<Record3FC103Bean> list) {
		this.list = list;
	}

}
