/*
 * Response for 3FC103 carrying just a HeadBean and no body; the head stays null unless the
 * constructor or setHead supplies it.
 */
package com.spring.common.ccb.bean.res;

import com.spring.common.ccb.bean.HeadBean;

/**
 * 3FC103 （资金监理）提交资金代付申请
 */
public class Res3FC103Bean {

	private HeadBean head;
	
	public Res3FC103Bean(){}
	public Res3FC103Bean(HeadBean head){
		this.head = head;
	}
	public HeadBean getHead() {
		return head;
	}
	public void setHead(HeadBean head) {
		this.head = head;
	}
	
	
}
