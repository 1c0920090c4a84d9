/*
 * Replaces a codelist-options element with one option element per entry of the code list that the
 * provider returns for the evaluated codeListId attribute. Each key becomes the option value and
 * its mapped string becomes the option text. A codeListProvider must be set before the first
 * template is processed, since every call reads it.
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
 * 根据codeListId生成下拉列表元素
 */
public class CodeListOptionsElementProcessor extends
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
	protected CodeListOptionsElementProcessor() {
		super("codelist-options");
	}

	/**
	 * 获得生成后的节点
	 */
	protected List<Node> getMarkupSubstitutes(Arguments arguments, Element element) {

		// 定义局部变量
		IStandardExpression expression = null;

		String expStr_codeListId = null;
		String expStr_defaultValue = null;

		String codeListId = null;
		String defaultValue = null;
		Map<String, String> codeList = null;

		List<Node> nodes = new ArrayList<>();

		// 获取Configuration和ExpressionParser
		Configuration configuration = arguments.getConfiguration();
		IStandardExpressionParser parser = StandardExpressions
				.getExpressionParser(configuration);

		// 获取参数
		expStr_codeListId = element.getAttributeValue("codeListId");
		expStr_defaultValue = element.getAttributeValue("defaultValue");

		// 根据参数获取实际值
		expression = parser.parseExpression(configuration, arguments,
				expStr_codeListId);
		// Both attributes are parsed as Thymeleaf Standard Expressions, not literals. The result
		// is cast to String, so an expression yielding another type throws ClassCastException.
		codeListId = (String) expression.execute(configuration, arguments);

		// defaultValue is optional, and without it no option is marked selected.
		if (expStr_defaultValue != null) {
			expression = parser.parseExpression(configuration, arguments,
					expStr_defaultValue);
			defaultValue = (String) expression.execute(configuration, arguments);
		}

		// 获得CodeList
		codeList = codeListProvider.retrieveCodeList(codeListId);

		// 构造元素
		for (Map.Entry<String, String> entry : codeList.entrySet()) {
			// Options are emitted in the map's iteration order, so a LinkedHashMap from the
			// provider keeps its order while a HashMap gives none.
			Element option = new Element("option");

			// 1.构造value属性
			option.setAttribute("value", entry.getKey());

			// 2.设置defaultValue
			if (defaultValue != null && entry.getKey().equals(defaultValue)) {
				// Matching is on keys, so defaultValue "2" selects the option whose value is "2",
				// not one whose text is "2".
				option.setAttribute("selected", "selected");
			}

			// 3.构造节点名称文本
			Text text = new Text(entry.getValue());
			option.addChild(text);

			nodes.add(option);
		}

		return nodes;

	}

	/**
	 * Thymeleaf runs processors on the same element in ascending precedence order.
	 */
	public int getPrecedence() {
		return 1000;
	}
}
