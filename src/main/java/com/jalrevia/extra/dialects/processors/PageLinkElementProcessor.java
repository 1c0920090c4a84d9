/*
 * Replaces a page-link element with a ul of li items: a previous link, then the page numbers from
 * Page.getDirectLinkPages, then a next link. An ellipsis item is inserted wherever consecutive
 * page numbers jump. Every href is the evaluated searchURL with a pageNo parameter appended by
 * editURL. The current page and any unavailable previous or next entry are rendered as spans
 * instead of links, so they cannot be clicked.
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

public class PageLinkElementProcessor extends AbstractMarkupSubstitutionElementProcessor {
	// 构造函数
	protected PageLinkElementProcessor() {
		super("page-link");
	}

	/**
	 * 获得生成后的节点
	 */
	protected List<Node> getMarkupSubstitutes(Arguments arguments, Element element) {

		List<Node> nodes = new ArrayList<>();

		// 定义局部变量
		String expStr_searchURL = null;
		String expStr_page = null;
		String expStr_styleClass = null;

		String searchURL = null;
		String styleClass = null;
		Page page = null;

		// 获取Configuration和ExpressionParser
		IStandardExpression expression = null;
		Configuration configuration = arguments.getConfiguration();
		IStandardExpressionParser parser = StandardExpressions.getExpressionParser(configuration);

		// 获取参数
		expStr_searchURL = element.getAttributeValue("searchURL");
		expStr_page = element.getAttributeValue("page");
		expStr_styleClass = element.getAttributeValue("styleClass");

		// 根据参数获得实际值
		expression = parser.parseExpression(configuration, arguments, expStr_searchURL);
		// searchURL must evaluate to a String, and editURL calls indexOf on it, so a null result
		// throws NullPointerException.
		searchURL = (String) expression.execute(configuration, arguments);

		expression = parser.parseExpression(configuration, arguments, expStr_page);
		page = (Page) expression.execute(configuration, arguments);

		if (expStr_styleClass != null && !"".equals(expStr_styleClass)) {
			expression = parser.parseExpression(configuration, arguments, expStr_styleClass);
			styleClass = (String) expression.execute(configuration, arguments);
		}

		// 生成marked元素
		// <ul class="pagination">
		// <li><a href="#">上一页</a></li>
		// <li><a href="#">1</a></li>
		// <li class="active"><span>2</span></li>
		// <li><span class="nohref">...</span></li>
		// <li><a href="#">9</a></li>
		// <li><a href="#">10</a></li>
		// <li><a href="#">下一页</a></li>
		// </ul>

		// 1.展现一个父标签ul
		Element ul = new Element("ul");
		// Without a styleClass the list falls back to the class pagination.
		if (styleClass != null) {
			ul.setAttribute("class", styleClass);
		} else {
			ul.setAttribute("class", "pagination");
		}

		// 2.展现上一页
		Element li_prePage = null;

		// On page 1 there is no previous page, so this item becomes a disabled li holding a plain
		// span.
		if (page.isHasPre()) {
			// <li><a href="#">上一页</a></li>
			li_prePage = new Element("li");

			Element link = new Element("a");
			link.setAttribute("href", editURL(searchURL, page.getPrePage()));
			Text text = new Text("上一页");
			link.addChild(text);

			li_prePage.addChild(link);
		} else {

			// <li class="disabled"><span>上一页</span></li>
			li_prePage = new Element("li");
			li_prePage.setAttribute("class", "disabled");

			Element span = new Element("span");
			Text text = new Text("上一页");
			span.addChild(text);

			li_prePage.addChild(span);
		}

		ul.addChild(li_prePage);

		// 3.展现中间跳转的页码
		List<Long> directLinkPages = page.getDirectLinkPages();

		for (int lop = 0; lop < directLinkPages.size(); lop++) {
			// The check below unboxes the previous entry plus one to long, so pages are compared
			// by value rather than by Long reference. For the list 1, 2, 8, an ellipsis goes
			// between 2 and 8.
			Long item = directLinkPages.get(lop);

			// 判断前一个元素是否连续，否则需要打印省略号
			// <li><span class="nohref">...</span></li>
			if (lop > 0 && item != directLinkPages.get(lop - 1) + 1) {
				Element li_middleEllipsis = null;

				li_middleEllipsis = new Element("li");
				Element span = new Element("span");
				span.setAttribute("class", "nohref");

				Text text = new Text("...");
				span.addChild(text);

				li_middleEllipsis.addChild(span);
				ul.addChild(li_middleEllipsis);
			}

			Element li_middlePage = null;

			// getPageNo returns a primitive long, so item is unboxed and compared by value. The
			// matching page becomes an active span with no link.
			if (page.getPageNo() != item) {
				// <li><a href="#">1</a></li>
				li_middlePage = new Element("li");

				Element link = new Element("a");
				link.setAttribute("href", editURL(searchURL, item));

				Text text = new Text(String.valueOf(item));
				link.addChild(text);

				li_middlePage.addChild(link);
			} else {
				// <li class="active"><span>2</span></li>
				li_middlePage = new Element("li");
				li_middlePage.setAttribute("class", "active");

				Element span = new Element("span");

				Text text = new Text(String.valueOf(item));
				span.addChild(text);

				li_middlePage.addChild(span);
			}

			ul.addChild(li_middlePage);
		}

		// 4.展现下一页
		Element li_nextPage = null;

		// There is no next link on the last page, or when the total is unknown, because isHasNext
		// then compares against a page count of -1.
		if (page.isHasNext()) {
			// <li><a href="#">下一页</a></li>
			li_nextPage = new Element("li");

			Element link = new Element("a");
			link.setAttribute("href", editURL(searchURL, page.getNextPage()));
			Text text = new Text("下一页");
			link.addChild(text);

			li_nextPage.addChild(link);
		} else {
			li_nextPage = new Element("li");
			li_nextPage.setAttribute("class", "disabled");

			Element span = new Element("span");
			Text text = new Text("下一页");
			span.addChild(text);

			li_nextPage.addChild(span);
		}

		ul.addChild(li_nextPage);

		nodes.add(ul);
		return nodes;
	}

	/**
	 * Thymeleaf orders processors on the same element by this value, lowest first.
	 */
	public int getPrecedence() {
		return 1000;
	}

	/**
	 * 在访问的url地址后追加pageNo参数
	 */
	private String editURL(String searchURL, long pageNo) {

		// A URL without a question mark gets ?pageNo=N and any other URL gets &pageNo=N. For
		// example, /list at page 3 gives /list?pageNo=3, and /list?q=a gives /list?q=a&pageNo=3.
		int index = searchURL.indexOf("?");
		String resultURL = null;

		if (index == -1) {
			resultURL = searchURL + "?" + "pageNo=" + pageNo;
		} else {
			resultURL = searchURL + "&" + "pageNo=" + pageNo;
		}

		return resultURL;
	}
}
