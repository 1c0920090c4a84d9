/*
 * Shapes the 'body' element of a request: a flat run of FieldMsg children plus, when set, one
 * nested field-list node holding RecordMsg entries. fieldList starts empty, while fieldListNode
 * stays null until the two-argument constructor or the setter supplies it.
 */
package com.spring.common.ccb.msg;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.ArrayList;
import java.util.List;

@XStreamAlias("body")
public class ReqBodyMsg {

	@XStreamImplicit
	private List<FieldMsg> fieldList = new ArrayList<FieldMsg>();

	public ReqBodyMsg() {
		super();
	}

	@XStreamAlias("field-list")
	private FieldListNodeMsg fieldListNode;

	public ReqBodyMsg(List<FieldMsg> fieldList, FieldListNodeMsg fieldListNode) {
		super();
		this.fieldList = fieldList;
		this.fieldListNode = fieldListNode;
	}

	/**
	 * For bodies with plain fields only; fieldListNode stays null.
	 */
	public ReqBodyMsg(List<FieldMsg> fieldList) {
		super();
		this.fieldList = fieldList;
	}

	public List<FieldMsg> getFieldList() {
		return fieldList;
	}

	public void setFieldList(List<FieldMsg> fieldList) {
		this.fieldList = fieldList;
	}

	public FieldListNodeMsg getFieldListNode() {
		return fieldListNode;
	}

	public void setFieldListNode(FieldListNodeMsg fieldListNode) {
		this.fieldListNode = fieldListNode;
	}

}
