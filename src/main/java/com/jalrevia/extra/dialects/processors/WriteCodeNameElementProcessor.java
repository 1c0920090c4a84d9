/*
 * Replaces a write-codename element with a span whose text is the name mapped to the evaluated
 * code. That name comes from the code list the provider returns for the evaluated codeListId. When
 * the code, the list or the mapping is missing, the span is empty rather than showing the raw
 * code. A codeListProvider must be set before processing.
 */
package com.jalrevia.extra.dialects.processors;

import com.jalrevia.extra.dialects.CodeListProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.thymeleaf.Arguments;
import org.thymeleaf.Configuration;
import org.thymeleaf.dom.Element;
import org.thymeleaf.dom.Node;
import org.thymeleaf.dom.Text;
import org.thymeleaf.processor.element.AbstractMarkupSubstitutionElementProcessor;
import org.thymeleaf.standard.expression.IStandardExpression;
import org.thymeleaf.standard.expression.IStandardExpressionParser;
import org.thymeleaf.standard.expression.StandardExpressions;

/**
 * 根据codeListId和code输出对应的代码名称
 */
public class WriteCodeNameElementProcessor extends
		AbstractMarkupSubstitutionElementProcessor {

	// CodeListProvider
	protected CodeListProvider codeListProvider;

	public CodeListProvider getCodeListProvider() {
		return codeListProvider;
	}

	public void setCodeListProvider(CodeListProvider codeListProvider) {
		this.codeListProvider = codeListProvider;
	}

	// 构造函数
	protected WriteCodeNameElementProcessor() {
		super("write-codename");
	}

	/**
	 * 获得生成后的节点
	 */
	protected List<Node> getMarkupSubstitutes(Arguments arguments, Element element) {

		// 定义局部变量
		IStandardExpression expression = null;

		String expStr_codeListId = null;
		String expStr_code = null;
		String expStr_class = null;

		String codeListId = null;
		String code = null;
		Map<String, String> codeList = null;

		List<Node> nodes = new ArrayList<>();

		// 获取Configuration和ExpressionParser
		Configuration configuration = arguments.getConfiguration();
		IStandardExpressionParser parser = StandardExpressions
				.getExpressionParser(configuration);

		// 获取参数
		expStr_codeListId = element.getAttributeValue("codeListId");
		expStr_code = element.getAttributeValue("code");
		expStr_class = element.getAttributeValue("class");

		// 根据参数获取实际值
		expression = parser.parseExpression(configuration, arguments,
				expStr_codeListId);
		codeListId = (String) expression.execute(configuration, arguments);

		expression = parser.parseExpression(configuration, arguments,
				expStr_code);
		// The code must evaluate to a String, so an Integer code, for example, fails the cast with
		// ClassCastException.
		code = (String) expression.execute(configuration, arguments);

		// 获得CodeList
		codeList = codeListProvider.retrieveCodeList(codeListId);

		// 构造元素
		Element span = new Element("span");
		// The class attribute is copied exactly as written and is not evaluated as an expression,
		// unlike codeListId and code.
		span.setAttribute("class", expStr_class);
		String value = "";

		// With the list {"1":"Male"}, code "1" prints Male while code "9" prints nothing.
		if (code != null && codeList != null && codeList.get(code) != null) {
			value = codeList.get(code);
		}
		Text text = new Text(value);
		span.addChild(text);

		nodes.add(span);

		return nodes;

	}

	/**
	 * Same fixed precedence of 1000 as the other processors shown.
	 */
	public int getPrecedence() {
		return 1000;
	}
}
