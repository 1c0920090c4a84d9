package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.apache.commons.codec.digest.DigestUtils;

/**
 * Stand-in for the Aliyun and Tencent SMS services that SmsByTencentAli sends through. Their SDKs
 * call fixed hosts, which stubs/hosts (given to the sending JVM as -Djdk.net.hosts.file) puts on
 * 127.0.0.1: Aliyun's dysmsapi.aliyuncs.com on HTTP port 80, Tencent's yun.tim.qq.com on HTTPS port
 * 443 with the certificate of stubs/cloud-sms.p12 (password changeit), which the sending JVM trusts
 * (-Djavax.net.ssl.trustStore). Each service checks the key and the signature that its SDK makes
 * with the settings' keys, and the template against the A&lt;type&gt; / T&lt;type&gt; settings;
 * it counts and prints the messages it accepts and sends nothing on.
 */
public class CloudSms {

	private static final char[] PASSWORD = "changeit".toCharArray();

	private final HttpServer aliyun;

	private final HttpsServer tencent;

	private final Properties settings;

	private int bizId;

	/** Messages accepted, by service. */
	private final Map<String, Integer> accepted = new HashMap<String, Integer>();

	private CloudSms(HttpServer aliyun, HttpsServer tencent, Properties settings) {
		this.aliyun = aliyun;
		this.tencent = tencent;
		this.settings = settings;
	}

	/** Starts the stand-in; its argument is the key store of the TLS certificate. */
	public static void main(String[] args) throws Exception {
		start(new File(args.length > 0 ? args[0] : "stubs/cloud-sms.p12"));
	}

	public static CloudSms start(File keyStore) throws Exception {
		KeyStore store = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(keyStore)) {
			store.load(in, PASSWORD);
		}
		KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keys.init(store, PASSWORD);
		SSLContext tls = SSLContext.getInstance("TLS");
		tls.init(keys.getKeyManagers(), null, null);
		HttpServer aliyun = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		HttpsServer tencent = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
		tencent.setHttpsConfigurator(new HttpsConfigurator(tls));
		CloudSms sms = new CloudSms(aliyun, tencent, StandIns.settings());
		aliyun.createContext("/", sms::aliyun);
		tencent.createContext("/v5/tlssmssvr/sendmultisms2", sms::tencent);
		aliyun.start();
		tencent.start();
		System.out.println("Aliyun SMS stand-in on http://127.0.0.1:80, Tencent SMS stand-in on https://127.0.0.1:443");
		return sms;
	}

	public void stop() {
		aliyun.stop(0);
		tencent.stop(0);
	}

	/** Messages the service ("Aliyun", "Tencent") accepted so far. */
	public synchronized int accepted(String service) {
		return accepted.getOrDefault(service, 0);
	}

	/**
	 * Aliyun's SendSms: every parameter in the query (or the form), signed with HMAC-SHA1 over the
	 * canonical query, a JSON reply whose Code is OK on success.
	 */
	private synchronized void aliyun(HttpExchange exchange) throws IOException {
		Map<String, String> params = StandIns.parse(exchange.getRequestURI().getRawQuery(), "UTF-8");
		params.putAll(StandIns.readForm(exchange, "UTF-8"));
		int status = 200;
		String code = "OK";
		String message = "OK";
		if (!settings.getProperty("sms.ali.accessKeyId").equals(params.get("AccessKeyId"))) {
			status = 404;
			code = "InvalidAccessKeyId.NotFound";
			message = "Specified access key is not found.";
		} else if (!aliyunSignature(exchange.getRequestMethod(), params).equals(params.get("Signature"))) {
			status = 400;
			code = "SignatureDoesNotMatch";
			message = "Specified signature is not matched with our calculation.";
		} else if (!templates("A").contains(params.get("TemplateCode"))) {
			code = "isv.SMS_TEMPLATE_ILLEGAL";
			message = "模板不合法:" + params.get("TemplateCode");
		}
		JSONObject reply = new JSONObject();
		reply.put("RequestId", UUID.randomUUID().toString().toUpperCase());
		reply.put("Code", code);
		reply.put("Message", message);
		if ("OK".equals(code)) {
			reply.put("BizId", String.valueOf(++bizId));
			accept("Aliyun", params.get("PhoneNumbers"), params.get("TemplateCode") + " " + params.get("TemplateParam"));
		}
		exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
		StandIns.answer(exchange, status, reply.toString().getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * Base64 of the HMAC-SHA1, keyed with the secret and "&amp;", of the method, the encoded "/" and
	 * the encoded canonical query: every parameter but Signature, sorted by name and encoded.
	 */
	private String aliyunSignature(String method, Map<String, String> params) {
		try {
			StringBuilder query = new StringBuilder();
			for (Map.Entry<String, String> param : new TreeMap<String, String>(params).entrySet()) {
				if (!"Signature".equals(param.getKey())) {
					query.append('&').append(percent(param.getKey())).append('=').append(percent(param.getValue()));
				}
			}
			String toSign = method + "&" + percent("/") + "&" + percent(query.substring(1));
			Mac mac = Mac.getInstance("HmacSHA1");
			String secret = settings.getProperty("sms.ali.accessKeySecret") + "&";
			mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
			return Base64.getEncoder().encodeToString(mac.doFinal(toSign.getBytes(StandardCharsets.UTF_8)));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private static String percent(String value) throws IOException {
		return URLEncoder.encode(value, "UTF-8").replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
	}

	/**
	 * Tencent's sendmultisms2: sdkappid and random in the query, a JSON body whose sig is the
	 * SHA-256 of the app key, random, time and mobiles; a JSON reply with one detail a mobile.
	 */
	private synchronized void tencent(HttpExchange exchange) throws IOException {
		Map<String, String> query = StandIns.parse(exchange.getRequestURI().getRawQuery(), "UTF-8");
		JSONObject body = JSONObject.fromObject(new String(StandIns.readBody(exchange), StandardCharsets.UTF_8));
		JSONArray tels = body.getJSONArray("tel");
		List<String> mobiles = new ArrayList<String>();
		for (Object tel : tels) {
			mobiles.add(((JSONObject) tel).getString("mobile"));
		}
		String sig = DigestUtils.sha256Hex("appkey=" + settings.getProperty("sms.tencent.appKey") + "&random=" + query.get("random")
				+ "&time=" + body.getString("time") + "&mobile=" + String.join(",", mobiles));
		JSONObject reply = new JSONObject();
		reply.put("ext", body.optString("ext"));
		if (!settings.getProperty("sms.tencent.appID").equals(query.get("sdkappid"))) {
			reply.put("result", 1023);
			reply.put("errmsg", "sdkappid不存在:" + query.get("sdkappid"));
		} else if (!sig.equals(body.getString("sig"))) {
			reply.put("result", 1001);
			reply.put("errmsg", "sig校验失败");
		} else if (!templates("T").contains(body.getString("tpl_id"))) {
			reply.put("result", 1014);
			reply.put("errmsg", "模板未审批或不存在:" + body.getString("tpl_id"));
		} else {
			reply.put("result", 0);
			reply.put("errmsg", "OK");
			JSONArray details = new JSONArray();
			for (Object tel : tels) {
				JSONObject detail = new JSONObject();
				detail.put("result", 0);
				detail.put("errmsg", "OK");
				detail.put("mobile", ((JSONObject) tel).getString("mobile"));
				detail.put("nationcode", ((JSONObject) tel).getString("nationcode"));
				detail.put("sid", String.valueOf(++bizId));
				// Always 1 here, whereas Tencent bills a long message that it splits as several.
				detail.put("fee", 1);
				details.add(detail);
			}
			reply.put("detail", details);
			accept("Tencent", String.join(",", mobiles), body.getString("tpl_id") + " " + body.get("params"));
		}
		exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
		StandIns.answer(exchange, 200, reply.toString().getBytes(StandardCharsets.UTF_8));
	}

	/** The templates of the settings prefix + type, for each SMS type that the settings name. */
	private Set<String> templates(String prefix) {
		Set<String> templates = new HashSet<String>();
		for (String key : settings.stringPropertyNames()) {
			if (key.startsWith(prefix) && settings.containsKey(key.substring(prefix.length()))) {
				templates.add(settings.getProperty(key));
			}
		}
		return templates;
	}

	private void accept(String service, String mobiles, String message) {
		accepted.merge(service, 1, Integer::sum);
		System.out.println("SMS #" + accepted.get(service) + " via " + service + " to " + mobiles + ": " + message);
	}
}
