package com.spring.common.ccb;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.spring.common.ccb.bean.HeadBean;
import com.spring.common.ccb.bean.req.*;
import com.spring.common.ccb.bean.res.*;
import com.spring.common.ccb.msg.*;
import com.spring.common.ccb.util.CertStoreFactory;
import com.spring.common.ccb.util.ConvertBase64;
import com.spring.common.ccb.util.ConverterUtil;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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

	@ClassRule
	public static TemporaryFolder files = new TemporaryFolder();

	private static CcbPlatform platform;

	private final EBusinessComm comm = new EBusinessComm();

	@BeforeClass
	public static void startPlatform() throws Exception {
		platform = CcbPlatform.start(files.getRoot());
	}

	@AfterClass
	public static void stopPlatform() {
		platform.stop();
	}

	static HeadBean head(String txCode) {
		HeadBean head = new HeadBean();
		head.setTX_CODE(txCode);
		return head;
	}

	private static void assertSuccess(String txCode, HeadBean head) {
		assertEquals(txCode, head.getTX_CODE());
		assertEquals("000000", head.getRET_CODE());
		assertEquals("交易成功", head.getRET_MSG());
	}

	@Test
	public void accountQueryRepliesWithBodyAndRecords() throws Exception {
		ReqBody3FC006Bean body = new ReqBody3FC006Bean();
		body.setMCH_NO("商户01");
		body.setSIT_NO("8001");
		Res3FC006Bean res = comm.doComm3FC006(new Req3FC006Bean(head("3FC006"), body));
		assertSuccess("3FC006", res.getHead());
		assertEquals("商户01", res.getBody().getMCH_NO());
		assertEquals(1, res.getBody().getList().size());
		assertEquals("8001", res.getBody().getList().get(0).getSIT_NO());
	}

	@Test
	public void contractRegistrationRepliesWithBody() throws Exception {
		ReqBody3FC024Bean body = new ReqBody3FC024Bean();
		body.setMCH_NAME("黄金商户");
		Res3FC024Bean res = comm.doComm3FC024(new Req3FC024Bean(head("3FC024"), body));
		assertSuccess("3FC024", res.getHead());
		assertEquals("黄金商户", res.getBody().getMCH_NAME());
	}

	@Test
	public void otherTransactionsReplyWithSuccess() throws Exception {
		ReqBody3FC001Bean b001 = new ReqBody3FC001Bean();
		b001.setMBR_NAME("张三");
		assertSuccess("3FC001", comm.doComm3FC001(new Req3FC001Bean(head("3FC001"), b001)).getHead());
		ReqBody3FC004Bean b004 = new ReqBody3FC004Bean();
		b004.setRMRK("提款");
		assertSuccess("3FC004", comm.doComm3FC004(new Req3FC004Bean(head("3FC004"), b004)).getHead());
		ReqBody3FC009Bean b009 = new ReqBody3FC009Bean();
		b009.setRMRK("合同");
		assertSuccess("3FC009", comm.doComm3FC009(new Req3FC009Bean(head("3FC009"), b009)).getHead());
		ReqBody3FC014Bean b014 = new ReqBody3FC014Bean();
		b014.setCERT_NO("证件");
		assertSuccess("3FC014", comm.doComm3FC014(new Req3FC014Bean(head("3FC014"), b014)).getHead());
		ReqBody3FC023Bean b023 = new ReqBody3FC023Bean();
		b023.setFILE_NAME("代付.txt");
		assertSuccess("3FC023", comm.doComm3FC023(new Req3FC023Bean(head("3FC023"), b023)).getHead());
		ReqBody3FC034Bean b034 = new ReqBody3FC034Bean();
		b034.setFILE_NAME("状态.txt");
		assertSuccess("3FC034", comm.doComm3FC034(new Req3FC034Bean(head("3FC034"), b034)).getHead());
	}

	@Test
	public void downloadReturnsTheFileOrThePlatformsError() throws Exception {
		byte[] content = "结果文件 0001,100.00\n".getBytes("GBK");
		Files.write(new File(files.getRoot(), "result.txt").toPath(), content);
		assertArrayEquals(content, comm.download("result.txt"));
		assertEquals("文件不存在:missing.txt", new String(comm.download("missing.txt"), "GBK"));
	}

	@Test
	public void unknownMerchantHasNoKeys() {
		assertNull(CertStoreFactory.getCertStore("MCHkey_UNKNOWN"));
	}

	/** Signs and encrypts a request as the platform sends it, and parses it as the merchant. */
	private ReqMsg receive(List<FieldMsg> head, ReqBodyMsg body, String signedText) throws Exception {
		XStream xstream = new XStream(new DomDriver("GBK"));
		xstream.processAnnotations(ReqMsg.class);
		String text = "<?xml version=\"1.0\" encoding=\"gb2312\"?>\r\n" + xstream.toXML(new ReqMsg(new HeadMsg(head), body));
		byte[] xml = text.getBytes("GBK");
		return comm.parseRequestInfo(ConvertBase64.encode(CcbPlatform.encrypt(xml)),
				ConvertBase64.encode(CcbPlatform.sign(signedText == null ? xml : signedText.getBytes("GBK"))));
	}

	/** Sends a reply through sendResponse; the written bytes must verify and decrypt. */
	private ResMsg answer(ResMsg reply) throws Exception {
		MockHttpServletResponse response = new MockHttpServletResponse();
		comm.sendResponse(reply, response);
		byte[] data = response.getContentAsByteArray();
		int length = Integer.parseInt(new String(data, 0, 10, "US-ASCII"));
		byte[] xml = CcbPlatform.decrypt(Arrays.copyOfRange(data, 10 + length, data.length));
		assertTrue(CcbPlatform.verify(xml, Arrays.copyOfRange(data, 10, 10 + length)));
		XStream xstream = new XStream(new DomDriver("GBK"));
		xstream.allowTypesByWildcard(new String[] { "com.spring.common.ccb.**" });
		xstream.processAnnotations(ResMsg.class);
		return (ResMsg) xstream.fromXML(new String(xml, "GBK"));
	}

	private static List<FieldMsg> fields(String... namesAndValues) {
		List<FieldMsg> fields = new ArrayList<FieldMsg>();
		for (int i = 0; i < namesAndValues.length; i += 2) {
			fields.add(new FieldMsg(namesAndValues[i], namesAndValues[i + 1]));
		}
		return fields;
	}

	private static Map<String, String> values(List<FieldMsg> fields) {
		Map<String, String> values = new HashMap<String, String>();
		for (FieldMsg field : fields) {
			values.put(field.getName(), field.getValue());
		}
		return values;
	}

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
		assertNull(receive(fields("TX_CODE", "3FC003"), new ReqBodyMsg(fields("MCH_NO", "M01")), "another text"));
	}
}
