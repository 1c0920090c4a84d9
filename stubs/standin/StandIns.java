package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * What the stand-in servers share: the settings and the plain HTTP exchange.
 */
class StandIns {

	static Properties settings() throws IOException {
		Properties settings = new Properties();
		try (InputStream in = StandIns.class.getClassLoader().getResourceAsStream("system.properties")) {
			settings.load(in);
		}
		return settings;
	}

	static byte[] readBody(HttpExchange exchange) throws IOException {
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		InputStream in = exchange.getRequestBody();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) > 0;) {
			body.write(buffer, 0, n);
		}
		return body.toByteArray();
	}

	/** The fields of a posted form, URL-decoded in the given charset. */
	static Map<String, String> readForm(HttpExchange exchange, String charset) throws IOException {
		return parse(new String(readBody(exchange), StandardCharsets.US_ASCII), charset);
	}

	/** Name=value pairs of a form or query, URL-decoded in the given charset. */
	static Map<String, String> parse(String text, String charset) throws IOException {
		Map<String, String> values = new HashMap<String, String>();
		for (String pair : text == null ? new String[0] : text.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				values.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), charset));
			}
		}
		return values;
	}

	static void answer(HttpExchange exchange, int status, byte[] data) throws IOException {
		exchange.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(data);
		}
	}
}
