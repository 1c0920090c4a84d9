/*
 * Holds the 3FC006 reply: AccountQuery reads the head's return code and message, then the body's
 * merchant fields and record list; both stay null until set.
 */
package com.spring.common.ccb.bean.res;

import com.spring.common.ccb.bean.HeadBean;

/**
 * 3FC006 账户查询 响应实体
 */
public class Res3FC006Bean {

	private HeadBean head;			// 报文头
	private ResBody3FC006Bean body;	// 报文体

	public Res3FC006Bean(){}
	public Res3FC006Bean(HeadBean head, ResBody3FC006Bean body){
		this.head = head;
		this.body = body;
	}
	public HeadBean getHead() {
		return head;
	}
	public void setHead(HeadBean head) {
		this.head = head;
	}
	public ResBody3FC006Bean getBody() {
		return body;
	}
	public void setBody(ResBody3FC006Bean body) {
		this.body = body;
	}
}
