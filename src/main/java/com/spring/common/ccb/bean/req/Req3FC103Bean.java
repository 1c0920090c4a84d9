/*
 * Carries a message head and a 3FC103 request body as one request; the two-argument constructor
 * stores both references unchanged, while the no-argument one leaves them null until the setters
 * run.
 */
package com.spring.common.ccb.bean.req;

import com.spring.common.ccb.bean.HeadBean;

/**
 * 3FC103 （资金监理）提交资金代付申请 请求实体
 */
public class Req3FC103Bean {

	private HeadBean head;			// 报文头
	private ReqBody3FC103Bean body;	// 报文体

	public Req3FC103Bean(){}
	public Req3FC103Bean(HeadBean head, ReqBody3FC103Bean body){
		this.head = head;
		this.body = body;
	}
	public HeadBean getHead() {
		return head;
	}
	public void setHead(HeadBean head) {
		this.head = head;
	}
	public ReqBody3FC103Bean getBody() {
		return body;
	}
	public void setBody(ReqBody3FC103Bean body) {
		this.body = body;
	}
}
