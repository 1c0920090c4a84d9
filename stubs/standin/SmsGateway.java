package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Stand-in for the SMS gateways that SMS sends through: Huaxin (form POST, XML reply) and
 * Ruixintong with its basic service (GET, a line with 200 on success), on the JDK's HTTP server at
 * the host and port of sms.huaxin.url.head and the paths of the three URLs in system.properties.
 * Each gateway checks the account and password of its settings, counts and prints the messages it
 * accepts, and sends nothing on.
 */
public class SmsGateway {

	private final HttpServer server;

	private final Properties settings;

	/** Huaxin's balance, one point a mobile. */
	private int remainPoint = 1000;

	private int taskId;

	/** Messages accepted, by gateway. */
	private final Map<String, Integer> accepted = new HashMap<String, Integer>();

	private SmsGateway(HttpServer server, Properties settings) {
		this.server = server;
		this.settings = settings;
	}

	public static void main(String[] args) throws Exception {
		start();
	}

	public static SmsGateway start() throws Exception {
		Properties settings = StandIns.settings();
		URL huaxin = new URL(settings.getProperty("sms.huaxin.url.head"));
		HttpServer server = HttpServer.create(new InetSocketAddress(huaxin.getHost(), huaxin.getPort()), 0);
		SmsGateway gateway = new SmsGateway(server, settings);
		server.createContext(huaxin.getPath(), gateway::huaxin);
		server.createContext(new URL(settings.getProperty("sms.ruixintong.url.head")).getPath(),
				exchange -> gateway.ruixintong(exchange, "sms.ruixintong"));
		server.createContext(new URL(settings.getProperty("sms.ruixintong2.url.head")).getPath(),
				exchange -> gateway.ruixintong(exchange, "sms.ruixintong2"));
		server.start();
		System.out.println("SMS gateway stand-in on " + huaxin.getHost() + ":" + huaxin.getPort());
		return gateway;
	}

	public void stop() {
		server.stop(0);
	}

	/** Messages the gateway ("Huaxin", "Ruixintong", "Ruixintong basic service") accepted so far. */
	public synchronized int accepted(String gateway) {
		return accepted.getOrDefault(gateway, 0);
	}

	private synchronized void huaxin(HttpExchange exchange) throws IOException {
		Map<String, String> form = StandIns.readForm(exchange, "UTF-8");
		String status = "Faild";
		String message = "用户名或密码错误";
		int counts = 0;
		if ("send".equals(form.get("action")) && settings.getProperty("sms.huaxin.user").equals(form.get("account"))
				&& settings.getProperty("sms.huaxin.pwd").equals(form.get("password"))) {
			counts = form.get("mobile").split(",").length;
			remainPoint -= counts;
			taskId++;
			status = "Success";
			message = "操作成功";
			accept("Huaxin", form.get("mobile"), form.get("content"));
		}
		String xml = "<?xml version=\"1.0\" encoding=\"utf-8\" ?><returnsms>\n"
				+ "<returnstatus>" + status + "</returnstatus>\n"
				+ "<message>" + message + "</message>\n"
				+ "<remainpoint>" + remainPoint + "</remainpoint>\n"
				+ "<taskID>" + (counts > 0 ? taskId : 0) + "</taskID>\n"
				+ "<successCounts>" + counts + "</successCounts></returnsms>";
		StandIns.answer(exchange, 200, xml.getBytes(StandardCharsets.UTF_8));
	}

	private synchronized void ruixintong(HttpExchange exchange, String prefix) throws IOException {
		Map<String, String> query = StandIns.parse(exchange.getRequestURI().getRawQuery(), "GB2312");
		String code = "-1";
		if (settings.getProperty(prefix + ".user").equals(query.get("account"))
				&& settings.getProperty(prefix + ".pwd").equals(query.get("password"))) {
			code = "200";
			accept(prefix.endsWith("2") ? "Ruixintong basic service" : "Ruixintong", query.get("mobile"),
					query.get("content") + " (product " + query.get("productid") + ")");
		}
		StandIns.answer(exchange, 200, (code + "\n").getBytes(StandardCharsets.US_ASCII));
	}

	private void accept(String gateway, String mobile, String content) {
		accepted.merge(gateway, 1, Integer::sum);
		System.out.println("SMS #" + accepted.get(gateway) + " via " + gateway + " to " + mobile + ": " + content);
	}
}
