/*
 * Holds a reply head, whose RET_CODE and RET_MSG report the outcome, together with the 3FC023
 * response body; both stay null when built with the no-argument constructor.
 */
package com.spring.common.ccb.bean.res;

import com.spring.common.ccb.bean.HeadBean;

/**
 * 3FC023 资金代付结果文件下载 响应实体
 */
public class Res3FC023Bean {

	private HeadBean head;			// 报文头
	private ResBody3FC023Bean body;	// 报文体

	public Res3FC023Bean(){}
	public Res3FC023Bean(HeadBean head, ResBody3FC023Bean body){
		this.head = head;
		this.body = body;
	}
	public HeadBean getHead() {
		return head;
	}
	public void setHead(HeadBean head) {
		this.head = head;
	}
	public ResBody3FC023Bean getBody() {
		return body;
	}
	public void setBody(ResBody3FC023Bean body) {
		this.body = body;
	}
}
