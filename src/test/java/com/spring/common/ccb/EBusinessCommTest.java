/*
 * Exercises EBusinessComm against a CcbPlatform server that is started once for the class over a
 * temporary folder, which also serves as the platform's file store. Outbound transactions are
 * built as Req beans whose head carries only TX_CODE. They go through the doComm methods and are
 * checked on the Res bean's head and body. Inbound requests are built as XStream XML, then
 * encrypted and signed with CcbPlatform, fed to parseRequestInfo and converted by ConverterUtil.
 * They are answered through sendResponse, whose written bytes are split, verified and decrypted
 * again. Every test shares the platform and its folder, and the seat numbers and file names differ
 * from test to test; seat 8999 must stay unsigned for the error test.
 */
package com.spring.common.ccb;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.spring.common.ccb.bean.HeadBean;
import com.spring.common.ccb.bean.req.*;
import com.spring.common.ccb.bean.res.*;
import com.spring.common.ccb.msg.*;
import com.spring.common.ccb.util.CertStoreFactory;
import com.spring.common.ccb.util.ConvertBase64;
import com.spring.common.ccb.util.ConverterUtil;
import com.sun.net.httpserver.HttpServer;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;

import org.apache.commons.codec.digest.DigestUtils;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.springframework.mock.web.MockHttpServletResponse;

import standin.CcbPlatform;

/**
 * EBusinessComm against the platform stand-in: the client transactions, the download, and the
 * requests the platform sends in, answered through sendResponse.
 */
public class EBusinessCommTest {

	/**
	 * Class-level folder: the platform is started over its root, and the file tests write straight
	 * into it so the platform can report and serve those files.
	 */
	@ClassRule
	public static TemporaryFolder files = new TemporaryFolder();

	/**
	 * Static because it is started once per class; repliesWhoseSignatureDoesNotVerifyAreRefused
	 * replaces it with a freshly started instance after running its own server.
	 */
	private static CcbPlatform platform;

	/**
	 * JUnit 4 creates a new test instance for each test method, so each test gets its own
	 * EBusinessComm.
	 */
	private final EBusinessComm comm = new EBusinessComm();

	@BeforeClass
	public static void startPlatform() throws Exception {
		platform = CcbPlatform.start(files.getRoot());
	}

	@AfterClass
	public static void stopPlatform() {
		platform.stop();
	}

	/**
	 * Only TX_CODE is set; RET_CODE and RET_MSG stay empty for the reply to fill in.
	 */
	static HeadBean head(String txCode) {
		HeadBean head = new HeadBean();
		head.setTX_CODE(txCode);
		return head;
	}

	/**
	 * The reply must echo the transaction code and report success as RET_CODE 000000 with exactly
	 * this message; any other code or text fails the test.
	 */
	private static void assertSuccess(String txCode, HeadBean head) {
		assertEquals(txCode, head.getTX_CODE());
		assertEquals("000000", head.getRET_CODE());
		assertEquals("交易成功", head.getRET_MSG());
	}

	/**
	 * Signs a member up under the merchant MMW_NO with certificate type 1010 and returns the
	 * result unchecked, so callers may assert on it or ignore it.
	 */
	private Res3FC001Bean signUp(String seat, String certNo, String name, String address) throws Exception {
		ReqBody3FC001Bean body = new ReqBody3FC001Bean();
		body.setMCH_NO(EBusinessComm.MMW_NO);
		body.setMBR_CERT_TYPE("1010");
		body.setMBR_CERT_NO(certNo);
		body.setSPOT_SIT_NO(seat);
		body.setMBR_NAME(name);
		body.setMBR_ADDR(address);
		return comm.doComm3FC001(new Req3FC001Bean(head("3FC001"), body));
	}

	/**
	 * Queries the accounts of one seat under MMW_NO, passing null as the fourth body argument.
	 */
	private Res3FC006Bean queryAccount(String seat) throws Exception {
		return comm.doComm3FC006(new Req3FC006Bean(head("3FC006"), new ReqBody3FC006Bean("1", EBusinessComm.MMW_NO, seat, null)));
	}

	@Test
	public void signedUpMemberIsFoundBySeatAndCertificateAndItsAccountQueried() throws Exception {
		// Sign-up must succeed first, because both lookups below depend on the member existing on
		// the platform.
		assertSuccess("3FC001", signUp("8001", "110101199001011234", "张三", "北京市东城区").getHead());
		ReqBody3FC014Bean bySeat = new ReqBody3FC014Bean();
		bySeat.setSIT_NO("8001");
		Res3FC014Bean member = comm.doComm3FC014(new Req3FC014Bean(head("3FC014"), bySeat));
		assertSuccess("3FC014", member.getHead());
		assertEquals("张三", member.getBody().getMBR_NAME());
		assertEquals("北京市东城区", member.getBody().getMBR_ADDR());
		// Looks the same member up by certificate type and number instead of by seat; the seat
		// returned must be the one used at sign-up.
		ReqBody3FC014Bean byCert = new ReqBody3FC014Bean();
		byCert.setCERT_TYPE("1010");
		byCert.setCERT_NO("110101199001011234");
		member = comm.doComm3FC014(new Req3FC014Bean(head("3FC014"), byCert));
		assertEquals("8001", member.getBody().getSPOT_SIT_NO());
		assertEquals("北京市东城区", member.getBody().getMBR_ADDR());

		Res3FC006Bean account = queryAccount("8001");
		assertSuccess("3FC006", account.getHead());
		assertEquals(EBusinessComm.MMW_NO, account.getBody().getMCH_NO());
		// The first account record carries the member's name, the seat and an available balance of
		// 0.00 for a member who has moved no money.
		Record3FC006Bean record = account.getBody().getList().get(0);
		assertEquals("张三", record.getACCT_NAME62());
		assertEquals("8001", record.getSIT_NO());
		assertEquals("0.00", record.getAVL_BAL());
	}

	@Test
	public void contractNamesItsMembersAndWithdrawalsKeepTheirLogNumber() throws Exception {
		// Both parties are signed up first because the contract names them only by seat, and
		// 3FC009 later reports their names.
		signUp("8101", "310101198001010011", "买方甲", "上海");
		signUp("8102", "440101198001010022", "卖方乙", "广州");
		ReqBody3FC024Bean contract = new ReqBody3FC024Bean();
		contract.setBUYER_SIT_NO("8101");
		contract.setSELLER_SIT_NO("8102");
		contract.setCTRT_NO("HT001");
		Res3FC024Bean registered = comm.doComm3FC024(new Req3FC024Bean(head("3FC024"), contract));
		assertSuccess("3FC024", registered.getHead());
		// TX_DT is compared with today's date as yyyyMMdd, so a run that crosses midnight between
		// the call and this line would fail.
		assertEquals(new SimpleDateFormat("yyyyMMdd").format(new Date()), registered.getBody().getTX_DT());
		ReqBody3FC009Bean transfer = new ReqBody3FC009Bean();
		transfer.setCTRT_NO("HT001");
		// 3FC009 is given only CTRT_NO and must return the names registered for the contract's
		// buyer and seller seats.
		Res3FC009Bean transferred = comm.doComm3FC009(new Req3FC009Bean(head("3FC009"), transfer));
		assertEquals("买方甲", transferred.getBody().getBUY_MBR_NAME());
		assertEquals("卖方乙", transferred.getBody().getSELL_MBR_NAME());
		assertEquals(registered.getBody().getMCH_NAME(), transferred.getBody().getMCH_NAME());

		// The same FLOW_NO must yield the same OUT_TX_LOG_NO on a repeat call, and a different
		// flow must get a different one.
		assertEquals(withdraw("F001"), withdraw("F001"));
		assertNotEquals(withdraw("F001"), withdraw("F002"));
	}

	/**
	 * Withdraws under the given flow number, requires success and returns the platform's log
	 * number for that withdrawal.
	 */
	private String withdraw(String flowNo) throws Exception {
		ReqBody3FC004Bean body = new ReqBody3FC004Bean();
		body.setFLOW_NO(flowNo);
		Res3FC004Bean res = comm.doComm3FC004(new Req3FC004Bean(head("3FC004"), body));
		assertSuccess("3FC004", res.getHead());
		return res.getBody().getOUT_TX_LOG_NO();
	}

	@Test
	public void fileQueriesTellWhetherThePlatformHoldsTheFile() throws Exception {
		// Written in GBK into the platform's folder so that 3FC023, 3FC034 and download all see
		// it.
		Files.write(new File(files.getRoot(), "代付结果.txt").toPath(), "0001,100.00\n".getBytes("GBK"));
		ReqBody3FC023Bean held = new ReqBody3FC023Bean();
		held.setFILE_NAME("代付结果.txt");
		Res3FC023Bean res = comm.doComm3FC023(new Req3FC023Bean(head("3FC023"), held));
		assertEquals("1", res.getBody().getFILE_FLG());
		// The MD5 reported by 3FC023 must equal the hex MD5 of the bytes download returns for the
		// same name.
		assertEquals(DigestUtils.md5Hex(comm.download("代付结果.txt")), res.getBody().getMD5());
		ReqBody3FC023Bean missing = new ReqBody3FC023Bean();
		missing.setFILE_NAME("无此文件.txt");
		// A name absent from the folder is reported with FILE_FLG 0, not as an error.
		assertEquals("0", comm.doComm3FC023(new Req3FC023Bean(head("3FC023"), missing)).getBody().getFILE_FLG());
		ReqBody3FC034Bean status = new ReqBody3FC034Bean();
		status.setFILE_NAME("代付结果.txt");
		assertEquals("1", comm.doComm3FC034(new Req3FC034Bean(head("3FC034"), status)).getBody().getFILE_FLG());
	}

	@Test
	public void accountOfASeatNobodySignedUpIsAnError() throws Exception {
		// No test ever signs up seat 8999, so the account lookup fails with code E00001 and a
		// message naming the seat.
		Res3FC006Bean res = queryAccount("8999");
		assertEquals("E00001", res.getHead().getRET_CODE());
		assertEquals("子账户不存在:8999", res.getHead().getRET_MSG());
		// Even on error the body holds a list, and it is empty rather than null.
		assertTrue(res.getBody().getList().isEmpty());
	}

	@Test
	public void downloadReturnsTheFileOrThePlatformsError() throws Exception {
		byte[] content = "结果文件 0001,100.00\n".getBytes("GBK");
		Files.write(new File(files.getRoot(), "result.txt").toPath(), content);
		assertArrayEquals(content, comm.download("result.txt"));
		// A missing file raises nothing: download returns the platform's error text as bytes, read
		// here as GBK.
		assertEquals("文件不存在:missing.txt", new String(comm.download("missing.txt"), "GBK"));
	}

	/**
	 * In the platform's place, a server whose replies are signed over other bytes, as with a key the
	 * merchant does not hold: neither the download nor a transaction takes the reply.
	 */
	@Test
	public void repliesWhoseSignatureDoesNotVerifyAreRefused() throws Exception {
		// The channel URL is read from the same system.properties, so the replacement server
		// listens at the host and port that URL names.
		Properties settings = new Properties();
		try (InputStream in = getClass().getClassLoader().getResourceAsStream("system.properties")) {
			settings.load(in);
		}
		URL channel = new URL(settings.getProperty("eBusiness.URL_CHANNEL"));
		// The signature covers other bytes than the encrypted content, so checking it against the
		// decrypted reply has to fail.
		byte[] sign = CcbPlatform.sign("another text".getBytes("GBK"));
		byte[] content = CcbPlatform.encrypt("结果文件 0001,100.00\n".getBytes("GBK"));
		// The platform is stopped first so that its port is free for the replacement server.
		platform.stop();
		HttpServer server = HttpServer.create(new InetSocketAddress(channel.getHost(), channel.getPort()), 0);
		server.createContext("/", exchange -> {
			// Reply framing: ten ASCII digits giving the signature length, then the signature,
			// then the encrypted body; a 128-byte signature, for example, is prefixed 0000000128.
			exchange.sendResponseHeaders(200, 10 + sign.length + content.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(String.format("%010d", sign.length).getBytes("US-ASCII"));
				out.write(sign);
				out.write(content);
			}
		});
		server.start();
		try {
			// Both the download and a transaction return null when the reply's signature does not
			// verify.
			assertNull(comm.download("result.txt"));
			assertNull(queryAccount("8001"));
		} finally {
			// The finally block restarts the platform even when an assertion fails, and it assigns
			// the static field so that stopPlatform stops the new instance and later tests find it
			// running.
			server.stop(0);
			platform = CcbPlatform.start(files.getRoot());
		}
	}

	@Test
	public void unknownMerchantHasNoKeys() {
		// An unknown key name yields null from CertStoreFactory rather than an exception.
		assertNull(CertStoreFactory.getCertStore("MCHkey_UNKNOWN"));
	}

	/** Signs and encrypts a request as the platform sends it, and parses it as the merchant. */
	private ReqMsg receive(List<FieldMsg> head, ReqBodyMsg body, String signedText) throws Exception {
		XStream xstream = new XStream(new DomDriver("GBK"));
		xstream.processAnnotations(ReqMsg.class);
		String text = "<?xml version=\"1.0\" encoding=\"gb2312\"?>\r\n" + xstream.toXML(new ReqMsg(new HeadMsg(head), body));
		byte[] xml = text.getBytes("GBK");
		// Both arguments are Base64: the encrypted XML and a signature that, with signedText null,
		// covers the XML itself; any other text gives a signature that cannot match, which the
		// refusal test relies on.
		return comm.parseRequestInfo(ConvertBase64.encode(CcbPlatform.encrypt(xml)),
				ConvertBase64.encode(CcbPlatform.sign(signedText == null ? xml : signedText.getBytes("GBK"))));
	}

	/** Sends a reply through sendResponse; the written bytes must verify and decrypt. */
	private ResMsg answer(ResMsg reply) throws Exception {
		MockHttpServletResponse response = new MockHttpServletResponse();
		comm.sendResponse(reply, response);
		byte[] data = response.getContentAsByteArray();
		// The first ten bytes give the signature length in decimal; with 128 the signature spans
		// bytes 10 to 137 and the encrypted XML starts at byte 138.
		int length = Integer.parseInt(new String(data, 0, 10, "US-ASCII"));
		byte[] xml = CcbPlatform.decrypt(Arrays.copyOfRange(data, 10 + length, data.length));
		// Verification runs over the decrypted XML, so the signature is checked against plaintext,
		// not ciphertext.
		assertTrue(CcbPlatform.verify(xml, Arrays.copyOfRange(data, 10, 10 + length)));
		XStream xstream = new XStream(new DomDriver("GBK"));
		// XStream's type permissions must admit the message classes before fromXML will build
		// them.
		xstream.allowTypesByWildcard(new String[] { "com.spring.common.ccb.**" });
		xstream.processAnnotations(ResMsg.class);
		return (ResMsg) xstream.fromXML(new String(xml, "GBK"));
	}

	/**
	 * Pairs the arguments as name then value; an odd count throws ArrayIndexOutOfBoundsException
	 * on the last name.
	 */
	private static List<FieldMsg> fields(String... namesAndValues) {
		List<FieldMsg> fields = new ArrayList<FieldMsg>();
		for (int i = 0; i < namesAndValues.length; i += 2) {
			fields.add(new FieldMsg(namesAndValues[i], namesAndValues[i + 1]));
		}
		return fields;
	}

	/**
	 * If a field name repeats, the later value overwrites the earlier one.
	 */
	private static Map<String, String> values(List<FieldMsg> fields) {
		Map<String, String> values = new HashMap<String, String>();
		for (FieldMsg field : fields) {
			values.put(field.getName(), field.getValue());
		}
		return values;
	}

	/**
	 * Changes the parsed request head in place, so the reply keeps the incoming TX_CODE.
	 */
	private static HeadBean success(HeadBean head) {
		head.setRET_CODE("000000");
		head.setRET_MSG("处理成功");
		return head;
	}

	private void assertAnsweredSuccess(String txCode, ResMsg reply) {
		Map<String, String> head = values(reply.getHead().getFieldList());
		assertEquals(txCode, head.get("TX_CODE"));
		assertEquals("000000", head.get("RET_CODE"));
		assertEquals("处理成功", head.get("RET_MSG"));
	}

	@Test
	public void headOnlyRequestsAreParsedAndAnswered() throws Exception {
		Req3FC003Bean req003 = ConverterUtil.convertMsgToBean3FC003(receive(fields("TX_CODE", "3FC003"),
				new ReqBodyMsg(fields("MCH_NO", "M01", "RMRK", "出款备注")), null));
		assertEquals("出款备注", req003.getBody().getRMRK());
		// The answer is built on the parsed head, so TX_CODE 3FC003 must survive the parse, the
		// conversion and the reply.
		assertAnsweredSuccess("3FC003", answer(ConverterUtil.convertBeanToMsg3FC003(new Res3FC003Bean(success(req003.getHead())))));

		Req3FC019Bean req019 = ConverterUtil.convertMsgToBean3FC019(receive(fields("TX_CODE", "3FC019"),
				new ReqBodyMsg(fields("CTRT_NO", "合同01")), null));
		assertEquals("合同01", req019.getBody().getCTRT_NO());
		assertAnsweredSuccess("3FC019", answer(ConverterUtil.convertBeanToMsg3FC019(new Res3FC019Bean(success(req019.getHead())))));

		Req3FC026Bean req026 = ConverterUtil.convertMsgToBean3FC026(receive(fields("TX_CODE", "3FC026"),
				new ReqBodyMsg(fields("SPOT_SIT_NO", "现货01")), null));
		assertEquals("现货01", req026.getBody().getSPOT_SIT_NO());
		assertAnsweredSuccess("3FC026", answer(ConverterUtil.convertBeanToMsg3FC026(new Res3FC026Bean(success(req026.getHead())))));
	}

	@Test
	public void contractQueryIsAnsweredWithRecords() throws Exception {
		Req3FC012Bean req = ConverterUtil.convertMsgToBean3FC012(receive(fields("TX_CODE", "3FC012"),
				new ReqBodyMsg(fields("MCH_NO", "M01", "CTRT_NO", "合同01")), null));
		assertEquals("合同01", req.getBody().getCTRT_NO());
		Record3FC012Bean first = new Record3FC012Bean();
		first.setCTRT_NO(req.getBody().getCTRT_NO());
		first.setBUYER_NAME("买方甲");
		Record3FC012Bean second = new Record3FC012Bean();
		second.setCTRT_NO("合同02");
		ResMsg reply = answer(ConverterUtil.convertBeanToMsg3FC012(new Res3FC012Bean(success(req.getHead()),
				new ResBody3FC012Bean(Arrays.asList(first, second)))));
		assertAnsweredSuccess("3FC012", reply);
		// Records go into a FieldListNodeMsg named ARRAY_3FC012, and each RecordMsg is named by
		// its index as text, so the second record is named 1.
		FieldListNodeMsg node = reply.getBody().getFieldListNode();
		assertEquals("ARRAY_3FC012", node.getName());
		assertEquals(2, node.getRecordList().size());
		assertEquals("1", node.getRecordList().get(1).getName());
		Map<String, String> record = values(node.getRecordList().get(0).getFieldList());
		assertEquals("合同01", record.get("CTRT_NO"));
		assertEquals("买方甲", record.get("BUYER_NAME"));
	}

	@Test
	public void recordRequestsAreReadIntoTheirLists() throws Exception {
		// Record requests carry no plain body fields (null) and hold their records in the list
		// node; record 0 here has two fields and record 1 has one.
		ReqBodyMsg body101 = new ReqBodyMsg(null, new FieldListNodeMsg("ARRAY_3FC101", Arrays.asList(
				new RecordMsg("0", fields("MBR_NO", "会员01", "TX_TYPE", "1")),
				new RecordMsg("1", fields("MBR_NO", "会员02")))));
		Req3FC101Bean req101 = ConverterUtil.convertMsgToBean3FC101(receive(fields("TX_CODE", "3FC101"), body101, null));
		assertEquals(2, req101.getBody().getList().size());
		assertEquals("会员01", req101.getBody().getList().get(0).getMBR_NO());
		assertEquals("1", req101.getBody().getList().get(0).getTX_TYPE());
		assertEquals("会员02", req101.getBody().getList().get(1).getMBR_NO());
		assertAnsweredSuccess("3FC101", answer(ConverterUtil.convertBeanToMsg3FC101(new Res3FC101Bean(success(req101.getHead())))));

		ReqBodyMsg body103 = new ReqBodyMsg(null, new FieldListNodeMsg("ARRAY_3FC103", Collections.singletonList(
				new RecordMsg("0", fields("TX_AMT", "100.00", "DSCRP_TXT", "代付")))));
		Req3FC103Bean req103 = ConverterUtil.convertMsgToBean3FC103(receive(fields("TX_CODE", "3FC103"), body103, null));
		assertEquals(1, req103.getBody().getList().size());
		assertEquals("代付", req103.getBody().getList().get(0).getDSCRP_TXT());
		assertAnsweredSuccess("3FC103", answer(ConverterUtil.convertBeanToMsg3FC103(new Res3FC103Bean(success(req103.getHead())))));
	}

	@Test
	public void requestWhoseSignatureDoesNotMatchIsRefused() throws Exception {
		// A signature over other text makes parseRequestInfo return null rather than throw.
		assertNull(receive(fields("TX_CODE", "3FC003"), new ReqBodyMsg(fields("MCH_NO", "M01")), "another text"));
	}
}
