/*
 * Body wrapping a list of records for a batch account query.
 */
package com.spring.common.ccb.bean.req;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * <p>
 * <b>补充BODY：批量账户收入查询 支出</b>
 * <p>
 */
public class ReqBody3FC101Bean {
	/**
	 * 业务数据
	 */
	private List<Record3FC101Bean> list = new ArrayList<>();

	public ReqBody3FC101Bean() {

	}

	/**
	 * Stores the caller's list reference itself. Passing null leaves the field null instead of
	 * empty.
	 */
	public ReqBody3FC101Bean(List<Record3FC101Bean> list) {
		super();
		this.list = list;
	}

	public List<Record3FC101Bean> getList() {
		return list;
	}

	public void setList(List<Record3FC101Bean> list) {
		this.list = list;
	}

}
