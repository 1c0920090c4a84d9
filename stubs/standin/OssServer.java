package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.codec.digest.DigestUtils;

/**
 * Stand-in for the OSS object storage service, on the JDK's HTTP server at the host and port of
 * oss.internal.endpoint in system.properties. The OSS SDK addresses an IP endpoint path-style,
 * /bucket/key: a PUT stores the object's bytes in memory and answers its ETag (the MD5), a GET
 * returns them, and a GET of a missing object answers OSS's NoSuchKey error.
 */
public class OssServer {

	private final HttpServer server;

	private final Map<String, byte[]> objects = new ConcurrentHashMap<String, byte[]>();

	private OssServer(HttpServer server) {
		this.server = server;
	}

	public static void main(String[] args) throws Exception {
		start();
	}

	public static OssServer start() throws Exception {
		URL endpoint = new URL(StandIns.settings().getProperty("oss.internal.endpoint"));
		HttpServer server = HttpServer.create(new InetSocketAddress(endpoint.getHost(), endpoint.getPort()), 0);
		OssServer oss = new OssServer(server);
		server.createContext("/", oss::handle);
		server.start();
		System.out.println("OSS stand-in on " + endpoint);
		return oss;
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		exchange.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString());
		// Signatures go unchecked here, unlike OSS, which refuses unsigned requests to private
		// buckets.
		if ("PUT".equals(exchange.getRequestMethod())) {
			byte[] data = StandIns.readBody(exchange);
			objects.put(path, data);
			exchange.getResponseHeaders().set("ETag", "\"" + DigestUtils.md5Hex(data).toUpperCase() + "\"");
			System.out.println("stored " + path + " (" + data.length + " bytes)");
			StandIns.answer(exchange, 200, new byte[0]);
			return;
		}
		// Every other method is served as a GET; OSS deletes on DELETE.
		byte[] data = objects.get(path);
		if (data == null) {
			exchange.getResponseHeaders().set("Content-Type", "application/xml");
			StandIns.answer(exchange, 404, ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>NoSuchKey</Code>"
					+ "<Message>The specified key does not exist.</Message><Key>" + path + "</Key></Error>")
					.getBytes(StandardCharsets.UTF_8));
			return;
		}
		exchange.getResponseHeaders().set("ETag", "\"" + DigestUtils.md5Hex(data).toUpperCase() + "\"");
		exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
		StandIns.answer(exchange, 200, data);
	}
}
