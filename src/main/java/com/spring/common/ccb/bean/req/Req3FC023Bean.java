/*
 * Carries a message head and a 3FC023 request body as one request; the two-argument constructor
 * stores both references unchanged, while the no-argument one leaves them null until the setters
 * run.
 */
package com.spring.common.ccb.bean.req;

import com.spring.common.ccb.bean.HeadBean;

/**
 * 3FC023 资金代付结果文件下载 请求实体
 */
public class Req3FC023Bean {

	private HeadBean head;			// 报文头
	private ReqBody3FC023Bean body;	// 报文体

	public Req3FC023Bean(){}
	public Req3FC023Bean(HeadBean head, ReqBody3FC023Bean body){
		this.head = head;
		this.body = body;
	}
	public HeadBean getHead() {
		return head;
	}
	public void setHead(HeadBean head) {
		this.head = head;
	}
	public ReqBody3FC023Bean getBody() {
		return body;
	}
	public void setBody(ReqBody3FC023Bean body) {
		this.body = body;
	}
}
