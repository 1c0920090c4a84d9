/*
 * Carries a message head and a 3FC009 request body together; the two-argument constructor stores
 * both references unchanged, while the no-argument one leaves them null until set.
 */
package com.spring.common.ccb.bean.req;

import com.spring.common.ccb.bean.HeadBean;

/**
 * 3FC009 合同查询 请求实体
 */
public class Req3FC009Bean {

	private HeadBean head;			// 报文头
	private ReqBody3FC009Bean body;	// 报文体

	public Req3FC009Bean(){}
	public Req3FC009Bean(HeadBean head, ReqBody3FC009Bean body){
		this.head = head;
		this.body = body;
	}
	public HeadBean getHead() {
		return head;
	}
	public void setHead(HeadBean head) {
		this.head = head;
	}
	public ReqBody3FC009Bean getBody() {
		return body;
	}
	public void setBody(ReqBody3FC009Bean body) {
		this.body = body;
	}
}
