/*
 * Maps an XStream 'field-list' element: its name attribute goes to name, and every child record
 * element is read straight into recordList as a RecordMsg, with no wrapper element around the
 * list.
 */
package com.spring.common.ccb.msg;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.ArrayList;
import java.util.List;

@XStreamAlias("field-list")
public class FieldListNodeMsg {
	
	@XStreamAsAttribute
	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * The implicit list starts empty, so it stays non-null unless a null is passed to the setter
	 * or constructor.
	 */
	@XStreamImplicit
	private List<RecordMsg> recordList = new ArrayList<RecordMsg>();
	
	public List<RecordMsg> getRecordList() {
		return recordList;
	}

	public void setRecordList(List<RecordMsg> recordList) {
		this.recordList = recordList;
	}

	public FieldListNodeMsg() {
		super();
	}
	
	public FieldListNodeMsg(String name, List<RecordMsg> recordList) {
		super();
		this.name = name;
		this.recordList = recordList;
	}

}
