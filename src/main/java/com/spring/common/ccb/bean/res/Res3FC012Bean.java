/*
 * Holds a reply head, whose RET_CODE and RET_MSG report the outcome, together with the 3FC012
 * response body; both stay null under the no-argument constructor.
 */
package com.spring.common.ccb.bean.res;

import com.spring.common.ccb.bean.HeadBean;

/**
 * 3FC012 查询合同 响应实体
 */
public class Res3FC012Bean {

	private HeadBean head;			// 报文头
	private ResBody3FC012Bean body;	// 报文体

	public Res3FC012Bean(){}
	public Res3FC012Bean(HeadBean head, ResBody3FC012Bean body){
		this.head = head;
		this.body = body;
	}
	public HeadBean getHead() {
		return head;
	}
	public void setHead(HeadBean head) {
		this.head = head;
	}
	public ResBody3FC012Bean getBody() {
		return body;
	}
	public void setBody(ResBody3FC012Bean body) {
		this.body = body;
	}
}
