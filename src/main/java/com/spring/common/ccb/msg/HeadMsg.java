/*
 * Holds the 'head' element of a message as a bare run of FieldMsg children, each written directly
 * under head with no list wrapper.
 */
package com.spring.common.ccb.msg;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.ArrayList;
import java.util.List;

/**
 * 头信息
 */
@XStreamAlias("head")
public class HeadMsg {
	
	@XStreamImplicit
	private List<FieldMsg> fieldList = new ArrayList<FieldMsg>();

	public List<FieldMsg> getFieldList() {
		return fieldList;
	}

	public void setFieldList(List<FieldMsg> fieldList) {
		this.fieldList = fieldList;
	}

	/**
	 * Keeps the given list itself, replacing the empty default.
	 */
	public HeadMsg(List<FieldMsg> fieldList) {
		super();
		this.fieldList = fieldList;
	}

	public HeadMsg() {
		super();
	}

}
