/*
 * Shapes the 'body' element of a response: loose FieldMsg children plus an optional nested
 * field-list node of RecordMsg entries. It matches ReqBodyMsg field for field; its one-argument
 * constructor takes the node instead of the field list.
 */
package com.spring.common.ccb.msg;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.ArrayList;
import java.util.List;

@XStreamAlias("body")
public class ResBodyMsg {

	@XStreamImplicit
	private List<FieldMsg> fieldList = new ArrayList<FieldMsg>();

	public ResBodyMsg() {
		super();
	}

	@XStreamAlias("field-list")
	private FieldListNodeMsg fieldListNode;

	public ResBodyMsg(List<FieldMsg> fieldList, FieldListNodeMsg fieldListNode) {
		super();
		this.fieldList = fieldList;
		this.fieldListNode = fieldListNode;
	}

	/**
	 * Leaves fieldList as its empty default list; only the node is set.
	 */
	public ResBodyMsg(FieldListNodeMsg fieldListNode) {
		super();
		this.fieldListNode = fieldListNode;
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
