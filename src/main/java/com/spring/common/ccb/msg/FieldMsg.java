/*
 * Holds one named string value for the message XML. XStream takes the element name from the alias
 * and leaves the writing to FieldConverter, which the annotation registers; either member stays
 * null under the no-argument constructor.
 */
package com.spring.common.ccb.msg;

import com.spring.common.ccb.util.FieldConverter;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamConverter;

/**
 * 字段信息, 由FieldConverter写成带name属性的field元素
 */
@XStreamAlias("field")
@XStreamConverter(FieldConverter.class)
public class FieldMsg {

	private String name;

	private String value;

	public FieldMsg() {
		super();
	}

	public FieldMsg(String name, String value) {
		super();
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

}
