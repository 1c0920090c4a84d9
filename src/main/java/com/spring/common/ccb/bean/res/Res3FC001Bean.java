/*
 * Response for 3FC001 holding only a HeadBean and no body; the head is null until passed to the
 * constructor or setHead.
 */
package com.spring.common.ccb.bean.res;

import com.spring.common.ccb.bean.HeadBean;

/**
 * 3FC001 入账操作 
 */
public class Res3FC001Bean {

	private HeadBean head;
	
	public Res3FC001Bean(){}
	public Res3FC001Bean(HeadBean head){
		this.head = head;
	}
	public HeadBean getHead() {
		return head;
	}
	public void setHead(HeadBean head) {
		this.head = head;
	}
	
	
}
