/*
 * Drives SMS.send and SmsByTencentAli.send against SmsGateway and CloudSms servers started once
 * for the class. Each test checks which provider accepted the message, through the servers'
 * counters, and which history row the send wrote to H2. Settings come from env, which layers
 * per-test overrides over system.properties; each test changes a password, key, switch or sender
 * name to take a different path. Counters are read before and after each send, not compared with
 * fixed values, because the servers live across tests. The history tables are emptied before each
 * test.
 */
package com.spring.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.spring.common.util.bean.SMSInputBean;
import com.spring.common.util.bean.SmsByTencentAliInputBean;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

import jp.terasoluna.fw.dao.UpdateDAO;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.core.env.PropertiesPropertySource;
import org.springframework.core.env.StandardEnvironment;
import org.springframework.core.io.support.ResourcePropertySource;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringRunner;

import standin.CloudSms;
import standin.SmsGateway;

/**
 * SMS.send against the gateway stand-in and SmsByTencentAli.send against the Aliyun and Tencent
 * stand-in, their history rows on H2.
 */
@RunWith(SpringRunner.class)
@ContextConfiguration("classpath:test-context.xml")
public class SmsTest {

    private static SmsGateway gateway;

    private static CloudSms cloud;

    @Autowired
    private UpdateDAO updateDao;

    @Autowired
    private JdbcTemplate jdbc;

    @BeforeClass
    public static void startGateway() throws Exception {
        gateway = SmsGateway.start();
        // The PKCS#12 file is resolved relative to the working directory.
        cloud = CloudSms.start(new File("stubs/cloud-sms.p12"));
    }

    @AfterClass
    public static void stopGateway() {
        gateway.stop();
        cloud.stop();
    }

    @Before
    public void clean() {
        jdbc.update("DELETE FROM sms_store");
        jdbc.update("DELETE FROM sms_store_tencent_ali");
    }

    /** The settings of system.properties, the given name/value pairs over them. */
    static Environment env(String... overrides) throws IOException {
        // Overrides are added first and so win over system.properties: env("sms.open", "false")
        // hides the file's sms.open. Arguments are read in pairs, and an odd count throws.
        Properties properties = new Properties();
        for (int i = 0; i < overrides.length; i += 2) {
            properties.setProperty(overrides[i], overrides[i + 1]);
        }
        StandardEnvironment env = new StandardEnvironment();
        env.getPropertySources().addFirst(new PropertiesPropertySource("overrides", properties));
        env.getPropertySources().addLast(new ResourcePropertySource("classpath:system.properties"));
        return env;
    }

    private boolean send(String type, String phone, Environment env) {
        // Builds a request with fixed content and returns SMS.send's result unchanged.
        SMSInputBean sms = new SMSInputBean();
        sms.setSmsType(type);
        sms.setPhoneNumbers(phone);
        sms.setSmsContent("验证码1234");
        return SMS.send(sms, updateDao, env);
    }

    private Map<String, Object> history() {
        // queryForMap demands exactly one row, so a test calling this must have made a single send
        // since the last clean.
        return jdbc.queryForMap("SELECT * FROM sms_store");
    }

    @Test
    public void phone177GoesThroughHuaxin() throws Exception {
        int before = gateway.accepted("Huaxin");
        assertTrue(send("验证码", "17712345678", env()));
        assertEquals(before + 1, gateway.accepted("Huaxin"));
        Map<String, Object> row = history();
        assertEquals("华信", row.get("SMS_SEND_NAME"));
        assertEquals("成功", row.get("SMS_STATUS"));
        // The stored content carries a bracketed prefix ahead of the text passed in.
        assertEquals("【示例】验证码1234", row.get("SMS_CONTENT"));
        assertEquals("17712345678", row.get("PHONE_NUMBERS"));
    }

    @Test
    public void huaxinTypeFallsBackToRuixintongWhenRefused() throws Exception {
        int before = gateway.accepted("Ruixintong");
        // A wrong Huaxin password makes Huaxin refuse; the send still succeeds through Ruixintong,
        // recorded as sender name plus product 15.
        assertTrue(send("通知", "13800000000", env("sms.huaxin.pwd", "wrong")));
        assertEquals(before + 1, gateway.accepted("Ruixintong"));
        Map<String, Object> row = history();
        assertEquals("瑞信通,15", row.get("SMS_SEND_NAME"));
        assertEquals("15", row.get("PRODUCT_NO"));
        assertEquals("成功", row.get("SMS_STATUS"));
    }

    @Test
    public void otherTypeGoesThroughTheBasicService() throws Exception {
        int before = gateway.accepted("Ruixintong basic service");
        // Type 营销 goes to the Ruixintong basic service, recorded as product 12.
        assertTrue(send("营销", "13800000000", env()));
        assertEquals(before + 1, gateway.accepted("Ruixintong basic service"));
        assertEquals("12", history().get("PRODUCT_NO"));
    }

    @Test
    public void typeWithoutSenderSettingGoesThroughTheDefaultSender() throws Exception {
        int ruixintong = gateway.accepted("Ruixintong");
        // Type 其他 has no sender setting of its own, so the default sender is used: product 15 with
        // the file's settings, and 12 once sms.send.default.name is set to 瑞信通,12.
        assertTrue(send("其他", "13800000000", env()));
        assertEquals(ruixintong + 1, gateway.accepted("Ruixintong"));
        assertEquals("15", history().get("PRODUCT_NO"));

        // Called directly to empty the history again, so the second queryForMap finds one row.
        clean();
        int basic = gateway.accepted("Ruixintong basic service");
        assertTrue(send("其他", "13800000000", env("sms.send.default.name", "瑞信通,12")));
        assertEquals(basic + 1, gateway.accepted("Ruixintong basic service"));
        assertEquals("12", history().get("PRODUCT_NO"));
    }

    @Test
    public void everyGatewayRefusingIsRecordedAsFailure() throws Exception {
        // With both passwords wrong every gateway refuses; send returns false and the row still
        // records failure.
        assertFalse(send("通知", "13800000000", env("sms.huaxin.pwd", "wrong", "sms.ruixintong.pwd", "wrong")));
        assertEquals("失败", history().get("SMS_STATUS"));
    }

    @Test
    public void switchedOffSendsNothingAndRecordsSuccess() throws Exception {
        int before = gateway.accepted("Huaxin");
        // With sms.open false nothing reaches Huaxin, yet send returns true and the row records
        // the sender 瑞信通,15 with success.
        assertTrue(send("验证码", "17712345678", env("sms.open", "false")));
        assertEquals(before, gateway.accepted("Huaxin"));
        Map<String, Object> row = history();
        assertEquals("瑞信通,15", row.get("SMS_SEND_NAME"));
        assertEquals("成功", row.get("SMS_STATUS"));
    }

    private SmsByTencentAliInputBean regulated() {
        // Two numbers and one template parameter; the row stores the numbers joined by commas and
        // the parameters as the map's toString, {code=1234}.
        SmsByTencentAliInputBean sms = new SmsByTencentAliInputBean();
        sms.setSmsType("通知");
        sms.setPhoneNumbers(new ArrayList<String>(Arrays.asList("13800000000", "13900000000")));
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("code", "1234");
        sms.setParams(params);
        return sms;
    }

    @Test
    public void tencentAliSwitchedOffRecordsSuccessAndSender() throws Exception {
        // With sms.new.open false nothing is sent, yet the row names sender A and records success.
        assertTrue(SmsByTencentAli.send(regulated(), updateDao, env("sms.new.open", "false")));
        Map<String, Object> row = jdbc.queryForMap("SELECT * FROM sms_store_tencent_ali");
        assertEquals("A", row.get("SMS_SEND_NAME"));
        assertEquals("成功", row.get("SMS_STATUS"));
        assertEquals("13800000000,13900000000", row.get("PHONE_NUMBERS"));
    }

    @Test
    public void tencentAliSendsThroughTheChosenService() throws Exception {
        int aliyun = cloud.accepted("Aliyun");
        // Sender A goes to Aliyun by default; setting sms.send.regulations.name to T sends the
        // same message through Tencent.
        assertTrue(SmsByTencentAli.send(regulated(), updateDao, env("sms.new.open", "true")));
        assertEquals(aliyun + 1, cloud.accepted("Aliyun"));
        Map<String, Object> row = jdbc.queryForMap("SELECT * FROM sms_store_tencent_ali");
        assertEquals("A", row.get("SMS_SEND_NAME"));
        assertEquals("成功", row.get("SMS_STATUS"));
        assertEquals("13800000000,13900000000", row.get("PHONE_NUMBERS"));
        assertEquals("{code=1234}", row.get("PARAMS"));

        int tencent = cloud.accepted("Tencent");
        assertTrue(SmsByTencentAli.send(regulated(), updateDao,
                env("sms.new.open", "true", "sms.send.regulations.name", "T")));
        assertEquals(tencent + 1, cloud.accepted("Tencent"));
        assertEquals("成功", jdbc.queryForObject(
                "SELECT sms_status FROM sms_store_tencent_ali WHERE sms_send_name = 'T'", String.class));
    }

    @Test
    public void tencentAliWithWrongKeysRecordsFailure() throws Exception {
        // A wrong Aliyun secret or Tencent appKey makes send return false, and each sender's row
        // records failure.
        assertFalse(SmsByTencentAli.send(regulated(), updateDao,
                env("sms.new.open", "true", "sms.ali.accessKeySecret", "wrong")));
        assertFalse(SmsByTencentAli.send(regulated(), updateDao,
                env("sms.new.open", "true", "sms.send.regulations.name", "T", "sms.tencent.appKey", "wrong")));
        assertEquals(Arrays.asList("A:失败", "T:失败"), jdbc.queryForList(
                "SELECT sms_send_name || ':' || sms_status FROM sms_store_tencent_ali ORDER BY sms_send_name", String.class));
    }
}
