/*
 * Holds a reply head, whose RET_CODE and RET_MSG report the outcome, together with the 3FC004
 * response body; both stay null under the no-argument constructor.
 */
package com.spring.common.ccb.bean.res;

import com.spring.common.ccb.bean.HeadBean;

/**
 * 3FC004 提款操作 响应实体
 */
public class Res3FC004Bean {

	private HeadBean head;			// 报文头
	private ResBody3FC004Bean body;	// 报文体

	public Res3FC004Bean(){}
	public Res3FC004Bean(HeadBean head, ResBody3FC004Bean body){
		this.head = head;
		this.body = body;
	}
	public HeadBean getHead() {
		return head;
	}
	public void setHead(HeadBean head) {
		this.head = head;
	}
	public ResBody3FC004Bean getBody() {
		return body;
	}
	public void setBody(ResBody3FC004Bean body) {
		this.body = body;
	}
}
