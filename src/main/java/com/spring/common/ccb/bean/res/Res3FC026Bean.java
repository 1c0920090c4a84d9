/*
 * Response for 3FC026 carrying just a HeadBean, no body; the head stays null unless the
 * constructor or setHead supplies it.
 */
package com.spring.common.ccb.bean.res;

import com.spring.common.ccb.bean.HeadBean;

/**
 * 3FC026 专户消户
 */
public class Res3FC026Bean {

	private HeadBean head;
	
	public Res3FC026Bean(){}
	public Res3FC026Bean(HeadBean head){
		this.head = head;
	}
	public HeadBean getHead() {
		return head;
	}
	public void setHead(HeadBean head) {
		this.head = head;
	}
	
	
}
