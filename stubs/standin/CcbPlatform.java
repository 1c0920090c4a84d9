package standin;

import com.spring.common.ccb.EBusinessComm;
import com.spring.common.ccb.bean.res.Record3FC006Bean;
import com.spring.common.ccb.bean.res.ResBody3FC004Bean;
import com.spring.common.ccb.bean.res.ResBody3FC006Bean;
import com.spring.common.ccb.bean.res.ResBody3FC009Bean;
import com.spring.common.ccb.bean.res.ResBody3FC014Bean;
import com.spring.common.ccb.bean.res.ResBody3FC023Bean;
import com.spring.common.ccb.bean.res.ResBody3FC024Bean;
import com.spring.common.ccb.bean.res.ResBody3FC034Bean;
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
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;

import org.apache.commons.codec.digest.DigestUtils;

/**
 * Stand-in for the CCB e-business platform, a plain one: the bank is not rebuilt. It serves the
 * channel and download URLs of system.properties (both on the channel URL's host and port) with
 * the JDK's HTTP server, and issues the merchant key set under eBusiness.keyPath when there is
 * none. The channel carries out the client transactions on members, contracts and withdrawals kept
 * in memory while it runs (no money moves) and answers each correctly signed request with the
 * fields of its reply, or with an error code for what it does not hold. The download URL answers
 * the files of a folder.
 */
public class CcbPlatform {

	private static final String MERCHANT = "MCHkey_MMW";

	private final HttpServer server;

	private final File downloadDir;

	/** The name the platform holds for the merchant eBusiness.MMW_NO. */
	private static final String MCH_NAME = "黄金交易市场";

	/** RET_CODE of a request naming a seat, certificate, contract or transaction not held. */
	private static final String UNKNOWN = "E00001";

	/** The balances of a member's account, every one 0.00 when it opens. */
	private static final String[] BALANCES = { "ACCT_BAL", "AVL_BAL", "STX_SVC_FRZ_BAL", "STX_GUAR_FRZ_BAL",
			"SUPP_GUAR_FRZ_BAL", "OTH_GUAR_FRZ_BAL" };

	/** Members signed up by 3FC001, their fields by seat number and by certificate "type/number". */
	private final Map<String, Map<String, String>> membersBySeat = new HashMap<String, Map<String, String>>();

	/**
	 * Members, contracts and withdrawals live only in these maps, so a restart forgets everything
	 * that a real bank would keep.
	 */
	private final Map<String, Map<String, String>> membersByCert = new HashMap<String, Map<String, String>>();

	/** Contracts of 3FC024 by number: the buyer's and the seller's seat. */
	private final Map<String, String[]> contracts = new HashMap<String, String[]>();

	/** Withdrawals of 3FC004: the log number of each flow number. */
	private final Map<String, String> withdrawals = new HashMap<String, String>();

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
	 * The channel: a request is parsed by the library's own parseRequestInfo, carried out on the
	 * platform's state, and answered with a signed and encrypted reply.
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
			String txCode = values(request.getHead().getFieldList()).get("TX_CODE");
			ResBodyMsg body;
			String retCode = "000000";
			String retMsg = "交易成功";
			try {
				body = transact(txCode, values(request.getBody().getFieldList()));
			} catch (Unknown unknown) {
				// 3FC006 replies are read with their record list, so an empty one goes with the error
				body = "3FC006".equals(txCode) ? records() : new ResBodyMsg();
				retCode = UNKNOWN;
				retMsg = unknown.getMessage();
			}
			head.add(new FieldMsg("RET_CODE", retCode));
			head.add(new FieldMsg("RET_MSG", retMsg));
			XStream xstream = new XStream(new DomDriver("GBK"));
			xstream.setMode(XStream.NO_REFERENCES);
			xstream.processAnnotations(ResMsg.class);
			byte[] xml = ("<?xml version=\"1.0\" encoding=\"gb2312\"?>\r\n" + xstream.toXML(new ResMsg(new HeadMsg(head), body)))
					.getBytes("GBK");
			StandIns.answer(exchange, 200, signedAndEncrypted(xml));
			System.out.println("answered TX_CODE=" + txCode + " " + retCode + " " + retMsg);
		} catch (Exception e) {
			e.printStackTrace();
			StandIns.answer(exchange, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		}
	}

	/** A seat, certificate, contract or transaction that the platform does not hold. */
	private static class Unknown extends Exception {
		Unknown(String message) {
			super(message);
		}
	}

	/**
	 * Carries out one transaction on what the platform holds and returns the reply's body, its
	 * fields named as in the reply beans.
	 */
	private ResBodyMsg transact(String txCode, Map<String, String> req) throws Exception {
		Map<String, String> reply = new HashMap<String, String>();
		reply.put("MCH_NAME", MCH_NAME);
		reply.put("TX_DT", new SimpleDateFormat("yyyyMMdd").format(new Date()));
		if ("3FC001".equals(txCode)) {
			Map<String, String> member = new HashMap<String, String>(req);
			for (String balance : BALANCES) {
				member.put(balance, "0.00");
			}
			for (String seat : new String[] { req.get("SPOT_SIT_NO"), req.get("FUTURE_SIT_NO") }) {
				if (seat != null) {
					membersBySeat.put(seat, member);
				}
			}
			membersByCert.put(req.get("MBR_CERT_TYPE") + "/" + req.get("MBR_CERT_NO"), member);
			return new ResBodyMsg();
		} else if ("3FC014".equals(txCode)) {
			Map<String, String> member = req.get("SIT_NO") != null ? member(req.get("SIT_NO"))
					: membersByCert.get(req.get("CERT_TYPE") + "/" + req.get("CERT_NO"));
			if (member == null) {
				throw new Unknown("证件不存在:" + req.get("CERT_TYPE") + "/" + req.get("CERT_NO"));
			}
			return new ResBodyMsg(fields(ResBody3FC014Bean.class, member), null);
		} else if ("3FC006".equals(txCode)) {
			Map<String, String> record = new HashMap<String, String>(member(req.get("SIT_NO")));
			record.put("ACCT_NAME62", record.get("MBR_NAME"));
			record.put("SIT_NO", req.get("SIT_NO"));
			record.put("CURR_COD", "156");
			reply.put("MCH_NO", EBusinessComm.MMW_NO);
			ResBodyMsg body = records(new RecordMsg("0", fields(Record3FC006Bean.class, record)));
			body.setFieldList(fields(ResBody3FC006Bean.class, reply));
			return body;
		} else if ("3FC024".equals(txCode)) {
			member(req.get("BUYER_SIT_NO"));
			member(req.get("SELLER_SIT_NO"));
			contracts.put(req.get("CTRT_NO"), new String[] { req.get("BUYER_SIT_NO"), req.get("SELLER_SIT_NO") });
			return new ResBodyMsg(fields(ResBody3FC024Bean.class, reply), null);
		} else if ("3FC009".equals(txCode)) {
			String[] seats = contracts.get(req.get("CTRT_NO"));
			if (seats == null) {
				throw new Unknown("合同不存在:" + req.get("CTRT_NO"));
			}
			reply.put("BUY_MBR_NAME", member(seats[0]).get("MBR_NAME"));
			reply.put("SELL_MBR_NAME", member(seats[1]).get("MBR_NAME"));
			return new ResBodyMsg(fields(ResBody3FC009Bean.class, reply), null);
		} else if ("3FC004".equals(txCode)) {
			String logNo = withdrawals.get(req.get("FLOW_NO"));
			if (logNo == null) {
				logNo = reply.get("TX_DT") + String.format("%08d", withdrawals.size() + 1);
				withdrawals.put(req.get("FLOW_NO"), logNo);
			}
			reply.put("OUT_TX_LOG_NO", logNo);
			return new ResBodyMsg(fields(ResBody3FC004Bean.class, reply), null);
		} else if ("3FC023".equals(txCode) || "3FC034".equals(txCode)) {
			File file = new File(downloadDir, req.get("FILE_NAME"));
			reply.put("FILE_FLG", file.isFile() ? "1" : "0");
			if (file.isFile()) {
				reply.put("MD5", DigestUtils.md5Hex(Files.readAllBytes(file.toPath())));
			}
			return new ResBodyMsg(fields("3FC023".equals(txCode) ? ResBody3FC023Bean.class : ResBody3FC034Bean.class,
					reply), null);
		}
		throw new Unknown("交易码不存在:" + txCode);
	}

	private Map<String, String> member(String seat) throws Unknown {
		Map<String, String> member = membersBySeat.get(seat);
		if (member == null) {
			throw new Unknown("子账户不存在:" + seat);
		}
		return member;
	}

	private static ResBodyMsg records(RecordMsg... records) {
		return new ResBodyMsg(new FieldListNodeMsg("RECORDS", new ArrayList<RecordMsg>(Arrays.asList(records))));
	}

	/** The values of the given names: those of the bean's String fields that have one. */
	private static List<FieldMsg> fields(Class<?> bean, Map<String, String> values) {
		List<FieldMsg> fields = new ArrayList<FieldMsg>();
		for (Field field : bean.getDeclaredFields()) {
			if (field.getType() == String.class && values.get(field.getName()) != null) {
				fields.add(new FieldMsg(field.getName(), values.get(field.getName())));
			}
		}
		return fields;
	}

	private static Map<String, String> values(List<FieldMsg> fields) {
		Map<String, String> values = new HashMap<String, String>();
		for (FieldMsg field : fields == null ? new ArrayList<FieldMsg>() : fields) {
			values.put(field.getName(), field.getValue());
		}
		return values;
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
