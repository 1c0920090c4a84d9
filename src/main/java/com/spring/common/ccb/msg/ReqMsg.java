/*
 * Root 'message' element of a request, holding a HeadMsg in its head child and a ReqBodyMsg in its
 * body child.
 */
package com.spring.common.ccb.msg;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("message")
public class ReqMsg {
	private HeadMsg head;
	private ReqBodyMsg body;

	public HeadMsg getHead() {
		return head;
	}

	public ReqMsg() {
		super();
	}

	public ReqMsg(HeadMsg head, ReqBodyMsg body) {
		super();
		this.head = head;
		this.body = body;
	}

	public void setHead(HeadMsg head) {
		this.head = head;
	}

	public ReqBodyMsg getBody() {
		return body;
	}

	public void setBody(ReqBodyMsg body) {
		this.body = body;
	}

}
