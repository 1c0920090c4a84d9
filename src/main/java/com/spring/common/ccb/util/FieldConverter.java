/*
 * XStream converter that writes a FieldMsg as an element whose name attribute holds the field name
 * and whose text holds its value, and reads such an element back into a new FieldMsg.
 */
package com.spring.common.ccb.util;

import com.spring.common.ccb.msg.FieldMsg;
import com.thoughtworks.xstream.converters.Converter;
import com.thoughtworks.xstream.converters.MarshallingContext;
import com.thoughtworks.xstream.converters.UnmarshallingContext;
import com.thoughtworks.xstream.io.HierarchicalStreamReader;
import com.thoughtworks.xstream.io.HierarchicalStreamWriter;

public class FieldConverter implements Converter{

	@SuppressWarnings("rawtypes")
	@Override
	public boolean canConvert(Class type) {
		// Exact class match, so subclasses of FieldMsg are not handled here.
		return type.equals(FieldMsg.class);
	}

	@Override
	public void marshal(Object obj, HierarchicalStreamWriter writer,
			MarshallingContext context) {
		FieldMsg field = (FieldMsg)obj;
		writer.addAttribute("name", field.getName());
		writer.setValue(field.getValue());
	}

	@Override
	public Object unmarshal(HierarchicalStreamReader reader,
			UnmarshallingContext context) {
		FieldMsg field = new FieldMsg();
		field.setName(reader.getAttribute("name"));
		field.setValue(reader.getValue());
		return field;
	}

}
