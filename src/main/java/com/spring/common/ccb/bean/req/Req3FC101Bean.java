/*
 * Carries a message head and a 3FC101 request body together; the two-argument constructor stores
 * both references unchanged, while the no-argument one leaves them null until set.
 */
package com.spring.common.ccb.bean.req;

import com.spring.common.ccb.bean.HeadBean;

/**
 * 3FC101 绑定新卖方 请求实体
 */
public class Req3FC101Bean {

	private HeadBean head;			// 报文头
	private ReqBody3FC101Bean body;	// 报文体

	public Req3FC101Bean(){}
	public Req3FC101Bean(HeadBean head, ReqBody3FC101Bean body){
		this.head = head;
		this.body = body;
	}
	public HeadBean getHead() {
		return head;
	}
	public void setHead(HeadBean head) {
		this.head = head;
	}
	public ReqBody3FC101Bean getBody() {
		return body;
	}
	public void setBody(ReqBody3FC101Bean body) {
		this.body = body;
	}
}
