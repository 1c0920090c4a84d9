/*
 * Response for 3FC101 holding only a HeadBean, no body; the head is null until the constructor or
 * setHead provides it.
 */
package com.spring.common.ccb.bean.res;

import com.spring.common.ccb.bean.HeadBean;

/**
 * 3FC101 绑定新卖方
 */
public class Res3FC101Bean {

	private HeadBean head;
	
	public Res3FC101Bean(){}
	public Res3FC101Bean(HeadBean head){
		this.head = head;
	}
	public HeadBean getHead() {
		return head;
	}
	public void setHead(HeadBean head) {
		this.head = head;
	}
}
