package standin;

import com.spring.common.ccb.EBusinessComm;
import com.spring.common.ccb.msg.FieldListNodeMsg;
import com.spring.common.ccb.msg.FieldMsg;
import com.spring.common.ccb.msg.HeadMsg;
import com.spring.common.ccb.msg.RecordMsg;
import com.spring.common.ccb.msg.ReqMsg;
import com.spring.common.ccb.msg.ResBodyMsg;
import com.spring.common.ccb.msg.ResMsg;
import com.spring.common.ccb.util.CertStore;
import com.spring.common.ccb.util.CertStoreFactory;
import com.spring.common.ccb.util.ConvertBase64;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;

/**
 * Stand-in for the CCB e-business platform, a plain one: the bank is not rebuilt. It serves the
 * channel and download URLs of system.properties (both on the channel URL's host and port) with
 * the JDK's HTTP server, and issues the merchant key set under eBusiness.keyPath when there is
 * none. The channel answers every correctly signed request with success: the request's head and
 * body fields, and a field-list node holding one record made of those body fields. The download
 * URL answers the files of a folder.
 */
public class CcbPlatform {

	private static final String MERCHANT = "MCHkey_MMW";

	private final HttpServer server;

	private final File downloadDir;

	private CcbPlatform(HttpServer server, File downloadDir) {
		this.server = server;
		this.downloadDir = downloadDir;
	}

	/**
	 * Starts the stand-in; its argument is the folder whose files the download URL answers.
	 */
	public static void main(String[] args) throws Exception {
		start(new File(args.length > 0 ? args[0] : "downloads"));
	}

	public static CcbPlatform start(File downloadDir) throws Exception {
		Properties settings = StandIns.settings();
		issueKeys(new File(settings.getProperty("eBusiness.keyPath"), MERCHANT));
		URL channel = new URL(settings.getProperty("eBusiness.URL_CHANNEL"));
		URL download = new URL(settings.getProperty("eBusiness.URL_DOWNLOAD"));
		HttpServer server = HttpServer.create(new InetSocketAddress(channel.getHost(), channel.getPort()), 0);
		CcbPlatform platform = new CcbPlatform(server, downloadDir);
		server.createContext(channel.getPath(), platform::channel);
		server.createContext(download.getPath(), platform::download);
		server.start();
		System.out.println("CCB platform stand-in on " + channel + " and " + download + ", files from "
				+ downloadDir.getAbsolutePath());
		return platform;
	}

	public void stop() {
		server.stop(0);
	}

	/**
	 * Writes a key set in the form CertStoreFactory reads, unless the folder holds one: Base64 text
	 * of an RSA key pair of 1024 bits (X.509 and PKCS#8) and of a 24-byte DESede key.
	 */
	private static void issueKeys(File dir) throws Exception {
		File pub = new File(dir, "key_RSA_pub.dat");
		File priv = new File(dir, "key_RSA_priv.dat");
		File des = new File(dir, "DES_key.dat");
		if (pub.isFile() && priv.isFile() && des.isFile()) {
			return;
		}
		dir.mkdirs();
		KeyPairGenerator rsa = KeyPairGenerator.getInstance("RSA");
		rsa.initialize(1024);
		KeyPair pair = rsa.generateKeyPair();
		KeyGenerator desede = KeyGenerator.getInstance("DESede");
		desede.init(168);
		writeBase64(pub, pair.getPublic().getEncoded());
		writeBase64(priv, pair.getPrivate().getEncoded());
		writeBase64(des, desede.generateKey().getEncoded());
		System.out.println("issued merchant key set in " + dir.getAbsolutePath());
	}

	private static void writeBase64(File file, byte[] data) throws IOException {
		Files.write(file.toPath(), (ConvertBase64.encode(data) + "\n").getBytes(StandardCharsets.US_ASCII));
	}

	private static CertStore keys() {
		return CertStoreFactory.getCertStore(MERCHANT);
	}

	/** MD5withRSA signature with the merchant's private key. */
	public static byte[] sign(byte[] data) throws Exception {
		Signature signature = Signature.getInstance("MD5WithRSA");
		signature.initSign(keys().getPrivateKey());
		signature.update(data);
		return signature.sign();
	}

	public static boolean verify(byte[] data, byte[] sign) throws Exception {
		Signature signature = Signature.getInstance("MD5WithRSA");
		signature.initVerify(keys().getPublicKey());
		signature.update(data);
		return signature.verify(sign);
	}

	/** DESede encryption with the merchant's secret key. */
	public static byte[] encrypt(byte[] data) throws Exception {
		return crypt(Cipher.ENCRYPT_MODE, data);
	}

	public static byte[] decrypt(byte[] data) throws Exception {
		return crypt(Cipher.DECRYPT_MODE, data);
	}

	private static byte[] crypt(int mode, byte[] data) throws Exception {
		Cipher cipher = Cipher.getInstance("DESede");
		cipher.init(mode, keys().getSecretKey());
		return cipher.doFinal(data);
	}

	/**
	 * The channel: a request is parsed by the library's own parseRequestInfo and answered with a
	 * signed and encrypted success reply.
	 */
	private void channel(HttpExchange exchange) throws IOException {
		try {
			Map<String, String> form = StandIns.readForm(exchange, "UTF-8");
			ReqMsg request = new EBusinessComm().parseRequestInfo(form.get("xml"), form.get("signature"));
			if (request == null) {
				StandIns.answer(exchange, 403, "signature refused".getBytes(StandardCharsets.US_ASCII));
				return;
			}
			List<FieldMsg> head = new ArrayList<FieldMsg>();
			for (FieldMsg field : request.getHead().getFieldList()) {
				if (!"RET_CODE".equals(field.getName()) && !"RET_MSG".equals(field.getName())) {
					head.add(field);
				}
			}
			head.add(new FieldMsg("RET_CODE", "000000"));
			head.add(new FieldMsg("RET_MSG", "交易成功"));
			List<FieldMsg> body = request.getBody().getFieldList();
			if (body == null) {
				body = new ArrayList<FieldMsg>();
			}
			RecordMsg record = new RecordMsg("0", body);
			ResMsg reply = new ResMsg(new HeadMsg(head), new ResBodyMsg(body,
					new FieldListNodeMsg("RECORDS", new ArrayList<RecordMsg>(Collections.singletonList(record)))));
			XStream xstream = new XStream(new DomDriver("GBK"));
			xstream.setMode(XStream.NO_REFERENCES);
			xstream.processAnnotations(ResMsg.class);
			byte[] xml = ("<?xml version=\"1.0\" encoding=\"gb2312\"?>\r\n" + xstream.toXML(reply)).getBytes("GBK");
			StandIns.answer(exchange, 200, signedAndEncrypted(xml));
			System.out.println("answered " + head.get(0).getName() + "=" + head.get(0).getValue());
		} catch (Exception e) {
			e.printStackTrace();
			StandIns.answer(exchange, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		}
	}

	/**
	 * The download URL: the file named by the encrypted and signed file name, signed and
	 * encrypted, or a short encrypted error text when there is no such file.
	 */
	private void download(HttpExchange exchange) throws IOException {
		try {
			Map<String, String> form = StandIns.readForm(exchange, "UTF-8");
			byte[] name = decrypt(ConvertBase64.decodeBase64(form.get("filename")));
			if (!verify(name, ConvertBase64.decodeBase64(form.get("signature")))) {
				StandIns.answer(exchange, 403, "signature refused".getBytes(StandardCharsets.US_ASCII));
				return;
			}
			File file = new File(downloadDir, new String(name));
			if (file.isFile()) {
				StandIns.answer(exchange, 200, signedAndEncrypted(Files.readAllBytes(file.toPath())));
			} else {
				StandIns.answer(exchange, 200, encrypt(("文件不存在:" + file.getName()).getBytes("GBK")));
			}
			System.out.println("download " + file.getName() + (file.isFile() ? "" : " (no such file)"));
		} catch (Exception e) {
			e.printStackTrace();
			StandIns.answer(exchange, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		}
	}

	/** Ten-digit signature length, the signature, the encrypted data. */
	private static byte[] signedAndEncrypted(byte[] data) throws Exception {
		byte[] sign = sign(data);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(String.format("%010d", sign.length).getBytes(StandardCharsets.US_ASCII));
		out.write(sign);
		out.write(encrypt(data));
		return out.toByteArray();
	}
}
