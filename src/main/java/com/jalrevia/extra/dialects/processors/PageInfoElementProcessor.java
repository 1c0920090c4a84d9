/*
 * Replaces a page-info element with a div holding one line of text that reports a Page's total
 * rows, page count and current page. The Page comes from the page attribute expression, and an
 * optional styleClass expression sets the div's class.
 */
package com.jalrevia.extra.dialects.processors;

import com.jalrevia.extra.dialects.domain.Page;

import java.util.ArrayList;
import java.util.List;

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
 * 根据page对象生成分页信息
 */
public class PageInfoElementProcessor extends AbstractMarkupSubstitutionElementProcessor {

	// 构造函数
	protected PageInfoElementProcessor() {
		super("page-info");
	}

	/**
	 * 获得生成后的节点
	 */
	protected List<Node> getMarkupSubstitutes(Arguments arguments, Element element) {

		List<Node> nodes = new ArrayList<>();

		String expStr_page = null;
		String expStr_styleClass = null;
		String styleClass = null;
		Page page = null;

		// 获取Configuration和ExpressionParser
		IStandardExpression expression = null;
		Configuration configuration = arguments.getConfiguration();
		IStandardExpressionParser parser = StandardExpressions.getExpressionParser(configuration);

		// 获取参数并转换为实际值
		expStr_page = element.getAttributeValue("page");
		expStr_styleClass = element.getAttributeValue("styleClass");

		expression = parser.parseExpression(configuration, arguments, expStr_page);
		// The page attribute must evaluate to a Page object, because the text built below reads
		// from it.
		page = (Page) expression.execute(configuration, arguments);

		// An absent or empty styleClass leaves the div without a class attribute.
		if (expStr_styleClass != null && !"".equals(expStr_styleClass)) {
			expression = parser.parseExpression(configuration, arguments, expStr_styleClass);
			styleClass = (String) expression.execute(configuration, arguments);
		}

		// 生成marked元素
		// <div class="page-info">总共 456 条记录, 共 10 页, 当前所在第 1 页</div>
		Element container = new Element("div");

		if (styleClass != null) {
			container.setAttribute("class", styleClass);
		}
		String template = "总共 %s 条记录, 共 %s 页, 当前所在第 %s 页";
		// For 456 rows at 10 per page on page 1 this reads 总共 456 条记录, 共 46 页, 当前所在第 1 页. An
		// unknown total shows -1 for both counts.
		Text text = new Text(String.format(template, page.getTotalCount(), page.getTotalPages(), page.getPageNo()));

		container.addChild(text);
		nodes.add(container);

		return nodes;
	}

	public int getPrecedence() {
		return 1000;
	}
}
