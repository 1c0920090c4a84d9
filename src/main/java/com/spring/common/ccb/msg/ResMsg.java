/*
 * Root 'message' element of a response: a HeadMsg under head and a ResBodyMsg under body, the same
 * layout and root name as ReqMsg.
 */
package com.spring.common.ccb.msg;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("message")
public class ResMsg {
	private HeadMsg head;
	private ResBodyMsg body;

	public ResMsg() {
		super();
	}

	public ResMsg(HeadMsg head, ResBodyMsg body) {
		super();
		this.head = head;
		this.body = body;
	}

	public HeadMsg getHead() {
		return head;
	}

	public void setHead(HeadMsg head) {
		this.head = head;
	}

	public ResBodyMsg getBody() {
		return body;
	}

	public void setBody(ResBodyMsg body) {
		this.body = body;
	}

}
