/*
 * Carries a message head and a 3FC014 request body together; the two-argument constructor stores
 * both references unchanged, while the no-argument one leaves them null until set.
 */
package com.spring.common.ccb.bean.req;

import com.spring.common.ccb.bean.HeadBean;

/**
 * 3FC014 查询专户信息 请求实体
 */
public class Req3FC014Bean {

	private HeadBean head;			// 报文头
	private ReqBody3FC014Bean body;	// 报文体

	public Req3FC014Bean(){}
	public Req3FC014Bean(HeadBean head, ReqBody3FC014Bean body){
		this.head = head;
		this.body = body;
	}
	public HeadBean getHead() {
		return head;
	}
	public void setHead(HeadBean head) {
		this.head = head;
	}
	public ReqBody3FC014Bean getBody() {
		return body;
	}
	public void setBody(ReqBody3FC014Bean body) {
		this.body = body;
	}
}
