/*
 * Holds a reply head, whose RET_CODE and RET_MSG report the outcome, together with the 3FC024
 * response body; both stay null when built with the no-argument constructor.
 */
package com.spring.common.ccb.bean.res;

import com.spring.common.ccb.bean.HeadBean;

/**
 * 3FC024 资金代付结果文件传输 响应实体
 */
public class Res3FC024Bean {

	private HeadBean head;			// 报文头
	private ResBody3FC024Bean body;	// 报文体

	public Res3FC024Bean(){}
	public Res3FC024Bean(HeadBean head, ResBody3FC024Bean body){
		this.head = head;
		this.body = body;
	}
	public HeadBean getHead() {
		return head;
	}
	public void setHead(HeadBean head) {
		this.head = head;
	}
	public ResBody3FC024Bean getBody() {
		return body;
	}
	public void setBody(ResBody3FC024Bean body) {
		this.body = body;
	}
}
