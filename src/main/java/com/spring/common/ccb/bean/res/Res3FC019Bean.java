/*
 * Response for 3FC019 holding only a HeadBean and no body; the head is null until passed to the
 * constructor or setHead.
 */
package com.spring.common.ccb.bean.res;

import com.spring.common.ccb.bean.HeadBean;

/**
 * 3FC019 专户解冻 
 */
public class Res3FC019Bean {

	private HeadBean head;
	
	public Res3FC019Bean(){}
	public Res3FC019Bean(HeadBean head){
		this.head = head;
	}
	public HeadBean getHead() {
		return head;
	}
	public void setHead(HeadBean head) {
		this.head = head;
	}
	
	
}
