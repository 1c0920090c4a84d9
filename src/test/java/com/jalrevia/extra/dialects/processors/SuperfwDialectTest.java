/*
 * Renders the dialect template through a Thymeleaf engine that carries SuperfwDialect with its
 * four processors, then checks the markup produced. setUp gives the code-list options processor a
 * provider that knows only the sex list and hands the code-name processor the same provider.
 * render() puts a Page of size 10, a url and a code into the context before processing.
 */
package com.jalrevia.extra.dialects.processors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jalrevia.extra.dialects.SuperfwDialect;
import com.jalrevia.extra.dialects.domain.Page;

import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.thymeleaf.TemplateEngine;
import org.thymeleaf.context.Context;
import org.thymeleaf.processor.IProcessor;
import org.thymeleaf.templateresolver.ClassLoaderTemplateResolver;

/**
 * The four sf: elements rendered through a Thymeleaf 2.1 engine whose dialect is wired as a host
 * application wires it.
 */
public class SuperfwDialectTest {

	private TemplateEngine engine;

	@Before
	public void setUp() {
		Map<String, String> sex = new LinkedHashMap<String, String>();
		sex.put("1", "男");
		sex.put("2", "女");
		CodeListOptionsElementProcessor options = new CodeListOptionsElementProcessor();
		// Only the id sex yields the two-entry map and any other id yields null, so codes other
		// than 1 and 2 find no name.
		options.setCodeListProvider(id -> "sex".equals(id) ? sex : null);
		WriteCodeNameElementProcessor codeName = new WriteCodeNameElementProcessor();
		// Both processors share one provider instance, so the option list and the single-name
		// lookup always read the same map.
		codeName.setCodeListProvider(options.getCodeListProvider());

		SuperfwDialect dialect = new SuperfwDialect();
		dialect.setProcessors(new HashSet<IProcessor>(Arrays.<IProcessor>asList(
				new PageInfoElementProcessor(), new PageLinkElementProcessor(), options, codeName)));
		ClassLoaderTemplateResolver resolver = new ClassLoaderTemplateResolver();
		resolver.setPrefix("templates/");
		resolver.setSuffix(".html");
		// Templates resolve as templates/<name>.html from the classpath, are parsed in XML mode
		// and read as UTF-8; the expected hrefs show & escaped as &amp;.
		resolver.setTemplateMode("XML");
		resolver.setCharacterEncoding("UTF-8");
		engine = new TemplateEngine();
		engine.setTemplateResolver(resolver);
		engine.addDialect(dialect);
	}

	private String render(long totalCount, long pageNo, String url, String code) {
		// With page size 10, 45 rows give 5 pages and 200 rows give 20.
		Page<Object> page = new Page<Object>(10);
		page.setTotalCount(totalCount);
		page.setPageNo(pageNo);
		Context context = new Context();
		context.setVariable("page", page);
		context.setVariable("url", url);
		context.setVariable("code", code);
		// Whitespace between tags is collapsed, so expectations can be one unbroken string
		// whatever the template's indentation.
		return engine.process("dialect", context).replaceAll(">\\s+<", "><");
	}

	@Test
	public void pageInfoShowsRecordsPagesAndCurrentPage() {
		// 45 rows at 10 per page give 5 pages, with page 3 current.
		String html = render(45, 3, "/list", "1");
		assertTrue(html, html.contains("<div class=\"info\">总共 45 条记录, 共 5 页, 当前所在第 3 页</div>"));
	}

	@Test
	public void pageLinkListsPagesWithGapsAndAppendsPageNo() {
		// On page 8 of 20 the list holds 1, 2, a gap, 6 to 10 around the current page, a gap and
		// 20. Because the url already has a query, &pageNo= is appended; previous points to 7 and
		// next to 9.
		String html = render(200, 8, "/list?q=a", "1");
		String expected = "<ul class=\"pagination\">"
				+ "<li><a href=\"/list?q=a&amp;pageNo=7\">上一页</a></li>"
				+ "<li><a href=\"/list?q=a&amp;pageNo=1\">1</a></li>"
				+ "<li><a href=\"/list?q=a&amp;pageNo=2\">2</a></li>"
				+ "<li><span class=\"nohref\">...</span></li>"
				+ "<li><a href=\"/list?q=a&amp;pageNo=6\">6</a></li>"
				+ "<li><a href=\"/list?q=a&amp;pageNo=7\">7</a></li>"
				+ "<li class=\"active\"><span>8</span></li>"
				+ "<li><a href=\"/list?q=a&amp;pageNo=9\">9</a></li>"
				+ "<li><a href=\"/list?q=a&amp;pageNo=10\">10</a></li>"
				+ "<li><span class=\"nohref\">...</span></li>"
				+ "<li><a href=\"/list?q=a&amp;pageNo=20\">20</a></li>"
				+ "<li><a href=\"/list?q=a&amp;pageNo=9\">下一页</a></li></ul>";
		assertTrue(html, html.contains(expected));
	}

	@Test
	public void pageLinkDisablesPreviousOnFirstPageAndNextWhenTotalUnknown() {
		// With the total unknown (-1) on page 1, previous and next both render as disabled spans
		// and no page numbers appear.
		String html = render(-1, 1, "/list", "1");
		assertTrue(html, html.contains("<ul class=\"pagination\"><li class=\"disabled\"><span>上一页</span></li>"
				+ "<li class=\"disabled\"><span>下一页</span></li></ul>"));
	}

	@Test
	public void codeListOptionsSelectsTheDefault() {
		// Code 2 marks the 女 option as selected and leaves 1 plain.
		String html = render(0, 1, "/list", "2");
		assertTrue(html, html.contains("<select><option value=\"1\">男</option>"
				+ "<option value=\"2\" selected=\"selected\">女</option></select>"));
	}

	@Test
	public void writeCodeNameShowsTheNameOrNothing() {
		assertTrue(render(0, 1, "/list", "2").contains("<span class=\"name\">女</span>"));
		// Code 9 is not in the sex list, so the name span is empty and no option anywhere is
		// marked selected.
		String html = render(0, 1, "/list", "9");
		assertTrue(html, html.contains("<span class=\"name\"></span>"));
		assertEquals(-1, html.indexOf("selected"));
	}
}
