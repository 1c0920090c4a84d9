/*
 * Holds a reply head, whose RET_CODE and RET_MSG report the outcome, together with the 3FC009
 * response body; both stay null under the no-argument constructor.
 */
package com.spring.common.ccb.bean.res;

import com.spring.common.ccb.bean.HeadBean;

/**
 * 3FC009 合同查询 响应实体
 */
public class Res3FC009Bean {

	private HeadBean head;			// 报文头
	private ResBody3FC009Bean body;	// 报文体

	public Res3FC009Bean(){}
	public Res3FC009Bean(HeadBean head, ResBody3FC009Bean body){
		this.head = head;
		this.body = body;
	}
	public HeadBean getHead() {
		return head;
	}
	public void setHead(HeadBean head) {
		this.head = head;
	}
	public ResBody3FC009Bean getBody() {
		return body;
	}
	public void setBody(ResBody3FC009Bean body) {
		this.body = body;
	}
}
