/*
 * Models one record nested in a field-list: a 'field-list' element with a name attribute, whose
 * FieldMsg children sit in fieldList without a wrapper. FieldListNodeMsg uses the same tag, so the
 * outer list and its inner records share one element name.
 */
package com.spring.common.ccb.msg;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.ArrayList;
import java.util.List;

@XStreamAlias("field-list")
public class RecordMsg {
	@XStreamAsAttribute
	private String name;

	@XStreamImplicit
	private List<FieldMsg> fieldList = new ArrayList<FieldMsg>();

	public RecordMsg() {
		super();
	}

	public RecordMsg(String name, List<FieldMsg> fieldList) {
		super();
		this.name = name;
		this.fieldList = fieldList;
	}

	public List<FieldMsg> getFieldList() {
		return fieldList;
	}

	public void setFieldList(List<FieldMsg> fieldList) {
		this.fieldList = fieldList;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

}
