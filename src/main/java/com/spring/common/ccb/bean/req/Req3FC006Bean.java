/*
 * Pairs a message head with the 3FC006 request body, as AccountQuery builds it before calling
 * doComm3FC006; the no-argument constructor leaves both null until the setters run.
 */
package com.spring.common.ccb.bean.req;

import com.spring.common.ccb.bean.HeadBean;

/**
 * 3FC006 账户查询 请求实体
 */
public class Req3FC006Bean {

	private HeadBean head;			// 报文头
	private ReqBody3FC006Bean body;	// 报文体

	public Req3FC006Bean(){}
	public Req3FC006Bean(HeadBean head, ReqBody3FC006Bean body){
		this.head = head;
		this.body = body;
	}
	public HeadBean getHead() {
		return head;
	}
	public void setHead(HeadBean head) {
		this.head = head;
	}
	public ReqBody3FC006Bean getBody() {
		return body;
	}
	public void setBody(ReqBody3FC006Bean body) {
		this.body = body;
	}
}
