/*
 * Sends a text message through one of three HTTP gateways chosen from Environment properties,
 * retries through a second gateway when the first fails, and records every attempt through the
 * DAO. send picks the sender for the message's SMS type, or the default sender, and adds the
 * configured text in front of the content. When sms.open is true it routes by number prefix and
 * sender name to phoneByHuaxin, phoneByRuixintong or phoneByRuixintong2. Each gateway method
 * writes its sender name and product data onto the shared bean and returns false rather than
 * throwing. send then stamps an id, status text, delete flag and time on the bean and inserts it
 * as history.
 */
package com.spring.common.util;

import com.spring.common.util.bean.SMSInputBean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import jp.terasoluna.fw.dao.UpdateDAO;

import org.apache.commons.lang.StringUtils;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.env.Environment;

/**
 * <p>
 * 描述:短信发送一般功能
 * </p>
 */
public class SMS {

    /** 日志 */
    private static final Logger log = LoggerFactory.getLogger(SMS.class);

    /** 短信成功文字信息 */
    static private String MessageStatusSuccess = "成功";

    /** 短信失败文字信息 */
    static private String MessageStatusFaild = "失败";

    /** 发送方 华信 */
    public static final String SEND_MESSAGE_FLG_HUAXIN = "华信";

    /** 发送方 瑞信通 */
    public static final String SEND_MESSAGE_FLG_RUIXINTONG = "瑞信通,15";

    /** 发送方 瑞信通基础服务 */
    public static final String SEND_MESSAGE_FLG_RUIXINTONG2 = "瑞信通,12";

    /**
     * Delete-flag value written on every stored history row; SmsByTencentAli reuses it for its own
     * rows.
     */
    public static final String NOT_DELETE = "0";

    
    /**
     * <p>
     * 方法名称: send
     * </p>
     * <p>
     * 描述: 短信发送，并保存发送履历
     * </p>
     * <p>
     * 参数:@param smsInputBean 短信对象
     * 参数:@param updateDao 履历保存用DAO
     * 参数:@param env 配置信息
     * 参数:@return 是否发送成功
     * </p>
     */
    public static boolean send(SMSInputBean smsInputBean, final UpdateDAO updateDao, Environment env) {
        // Stays false unless a gateway reports success or sending is switched off.
        boolean smsFlg = false;
        // 获取默认发送方式
        String smsSendName = env.getProperty("sms.send.default.name");
        // The SMS type itself is used as a property key, and a non-blank value there overrides the
        // default sender; a type mapped to "瑞信通,15" selects phoneByRuixintong.
        if (!StringUtils.isBlank(env.getProperty(smsInputBean.getSmsType()))) {
            smsSendName = env.getProperty(smsInputBean.getSmsType());
        }

        // The content is changed on the bean in place, so the gateways and the stored history both
        // see the prefixed text.
        smsInputBean.setSmsContent(env.getProperty("sms.contxt.end") + smsInputBean.getSmsContent());

        Boolean isOpen = false;

        // 是否开启短信
        try {
            // sms.open合法性判定
            if (StringUtils.isNotEmpty(env.getProperty("sms.open"))) {
                // Boolean.valueOf yields true only for "true", ignoring case; any other text
                // leaves sending switched off.
                isOpen = Boolean.valueOf(env.getProperty("sms.open"));
            }
        } catch (Exception e) {
            System.out.println("取得短信开关flag出错！");
        }

        // When switched off, no gateway is called, but a history row is still written below.
        if (isOpen) {

            // 按手机号段分类
            if (smsInputBean.getPhoneNumbers().startsWith("177")) {
                // Numbers starting with 177 always go to phoneByHuaxin with no fallback, whatever
                // sender is configured.
                smsFlg = phoneByHuaxin(smsInputBean, env);
            } else {
                // The comparison is made on the constant, so a null sender name falls through to
                // the last branch and uses phoneByRuixintong2.
                if (SEND_MESSAGE_FLG_HUAXIN.equals(smsSendName)) {
                    smsFlg = phoneByHuaxin(smsInputBean, env);

                    // 如果使用华信发送失败则使用瑞信通发送短信
                    if (!smsFlg) {
                        // The fallback overwrites the bean's sender name, so the history row names
                        // the gateway tried last.
                        smsFlg = phoneByRuixintong(smsInputBean, env);
                    }

                } else if (SEND_MESSAGE_FLG_RUIXINTONG.equals(smsSendName)) {
                    // Exact match on "瑞信通,15" only; "瑞信通,12" or any other value goes to the else
                    // branch.
                    smsFlg = phoneByRuixintong(smsInputBean, env);
                    // 如果使用瑞信通发送失败则使用华信发送短信
                    if (!smsFlg) {
                        smsFlg = phoneByHuaxin(smsInputBean, env);
                    }
                } else {
                    // 其他发送方式则使用瑞信通基础服务发送短信
                    smsFlg = phoneByRuixintong2(smsInputBean, env);
                    // 如果使用瑞信通基础服务发送失败则使用华信发送短信
                    if (!smsFlg) {
                        // As in the other branches, a second failure leaves smsFlg false and the
                        // row is stored as failed.
                        smsFlg = phoneByHuaxin(smsInputBean, env);
                    }
                }
            }
        } else {
            // Reported as success while switched off; the recorded sender is the configured name,
            // or SEND_MESSAGE_FLG_RUIXINTONG when that is empty.
            smsFlg = true;
            if (StringUtils.isNotEmpty(smsSendName)) {
                smsInputBean.setSmsSendName(smsSendName);
            } else {
                smsInputBean.setSmsSendName(SEND_MESSAGE_FLG_RUIXINTONG);
            }

        }

        // A fresh UUID per call, so sending the same bean twice inserts two rows.
        smsInputBean.setSmsId(UUID.randomUUID().toString());
        if (smsFlg) {
            smsInputBean.setSmsStatus(MessageStatusSuccess);
        } else {
            smsInputBean.setSmsStatus(MessageStatusFaild);
        }

        smsInputBean.setDelFlag(NOT_DELETE);
        // The insert runs for failed sends too; nothing here catches an exception from execute, so
        // it reaches the caller.
        smsInputBean.setCreateTime(new Date());
        // 履历添加
        updateDao.execute("FrameWork.insertSmsStore", smsInputBean);

        return smsFlg;
    }

    /**
     * <p>
     * 方法名称: phoneByHuaxin
     * </p>
     * <p>
     * 描述: 华信短信发送
     * </p>
     * <p>
     * 参数:@param smsInputBean 短信对象
     * 参数:@param env 配置信息
     * 参数:@return 是否发送成功
     * </p>
     */
    public static boolean phoneByHuaxin(SMSInputBean smsInputBean, Environment env) {
        // Every early return below leaves this false.
        boolean smsFlg = false;
        
        // Set before any work, so a failed attempt is still recorded under this sender.
        smsInputBean.setSmsSendName(SMS.SEND_MESSAGE_FLG_HUAXIN);
        
        // HTTP客户端
        HttpClient httpclient;
        try {
            // A new client is built on every call, so concurrent calls each use their own.
            httpclient = new SSLClient();
        } catch (Exception e) {
            // If the client cannot be built, nothing is sent and false is returned.
            log.info("SSLClient初始化异常");
            log.info(e.getMessage());
            return smsFlg;
        }

        // 短信连接地址
        String url = env.getProperty("sms.huaxin.url.head");

        // 短信发送账号
        String accountName = env.getProperty("sms.huaxin.user");

        // 短信发送账号密码
        String password = env.getProperty("sms.huaxin.pwd");

        String text = smsInputBean.getSmsContent();

        // Posts a UTF-8 form to the URL held in sms.huaxin.url.head.
        HttpPost post = new HttpPost(url);
        post.setHeader("Content-type", "application/x-www-form-urlencoded;charset=utf-8");

        // userid, sendTime and extno are sent as present but empty fields.
        List<NameValuePair> nvps = new ArrayList<NameValuePair>();
        nvps.add(new BasicNameValuePair("action", "send"));
        nvps.add(new BasicNameValuePair("userid", ""));
        nvps.add(new BasicNameValuePair("account", accountName));
        nvps.add(new BasicNameValuePair("password", password));
        nvps.add(new BasicNameValuePair("mobile", smsInputBean.getPhoneNumbers()));
        nvps.add(new BasicNameValuePair("content", text));
        log.info("发送内容为：" + text);
        nvps.add(new BasicNameValuePair("sendTime", "")); // 发送时间
        nvps.add(new BasicNameValuePair("extno", "")); // 扩展码
        try {
            // The body is encoded as UTF-8 to match the charset declared in the header.
            post.setEntity(new UrlEncodedFormEntity(nvps, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            log.info("请求体编码异常");
            log.info(e.getMessage());
            return smsFlg;
        }

        //返回发送状态
        try {
            //获取响应结果
            HttpResponse response = httpclient.execute(post);
            HttpEntity entity = response.getEntity();
            // The whole response body is read as one UTF-8 string before parsing.
            String returnString = EntityUtils.toString(entity, "UTF-8");

            //xml解析返回值（不加载外部实体）
            SAXReader reader = new SAXReader();
            // External entities and DTD loading are switched off before read is called.
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            Document doc = reader.read(new StringReader(returnString));
            Element rootElt = doc.getRootElement();

            // elementText returns null for a missing element, so trim then throws; the catch below
            // turns that into false, even when a success message was present.
            String returnstatus = rootElt.elementText("returnstatus").trim();       //获取返回状态
            String message = rootElt.elementText("message").trim();                 //获取返回信息提示
            String remainpoint = rootElt.elementText("remainpoint").trim();         //获取余额点数
            String taskID = rootElt.elementText("taskID").trim();                   //获取返回任务批次
            String successCounts = rootElt.elementText("successCounts").trim();     //成功条数

            log.info(returnString);
            log.info("返回状态为：" + returnstatus);
            log.info("返回信息提示：" + message);
            // Success depends only on the message text containing "操作成功"; returnstatus is only
            // logged.
            if (message.contains("操作成功")) {
                smsFlg = true;
            }
            log.info("返回余额：" + remainpoint);
            log.info("返回任务批次：" + taskID);
            log.info("返回成功条数：" + successCounts);
            // Releases the response entity; it is skipped when an earlier step throws.
            EntityUtils.consume(entity);
        } catch (Exception ex) {
            // Network, HTTP and XML errors all end here and the method returns false.
            log.info(ex.getMessage());
        }

        return smsFlg;

    }

    /**
     * <p>
     * 方法名称: phoneByRuixintong
     * </p>
     * <p>
     * 描述: 发送短信（瑞信通）
     * </p>
     * <p>
     * 参数:@param smsInputBean 短信对象
     * 参数:@param env 配置信息
     * 参数:@return 是否发送成功
     * </p>
     */
    public static boolean phoneByRuixintong(SMSInputBean smsInputBean, Environment env) {

        boolean smsFlg = false;
        HttpURLConnection httpconn = null;
        String result = "-20";
        // 创建链接的 URL 地址
        StringBuilder rxt = new StringBuilder();
        // Builds a GET URL by joining property fragments with account, password, product number,
        // phone and content in that order; only the content is URL-encoded.
        try {
            // Set first, so even a failure before any network call is recorded under this sender.
            smsInputBean.setSmsSendName(SMS.SEND_MESSAGE_FLG_RUIXINTONG);
            rxt.append(env.getProperty("sms.ruixintong.url.head"));
            // 帐号
            rxt.append(env.getProperty("sms.ruixintong.user"));
            rxt.append(env.getProperty("sms.ruixintong.url.pwd"));
            // 密码
            rxt.append(env.getProperty("sms.ruixintong.pwd"));
            rxt.append(env.getProperty("sms.ruixintong.url.pro"));
            // 产品编号：取发送方式中逗号后的部分
            String smsSendName = env.getProperty(smsInputBean.getSmsType());
            // A type with no property of its own is sent as the default sender, as in send.
            if (StringUtils.isBlank(smsSendName)) {
                smsSendName = env.getProperty("sms.send.default.name");
            }
            // A sender set to SEND_MESSAGE_FLG_HUAXIN has no product number, so it is replaced by
            // SEND_MESSAGE_FLG_RUIXINTONG, which gives product 15.
            if (SEND_MESSAGE_FLG_HUAXIN.equals(smsSendName)){
                smsSendName = SEND_MESSAGE_FLG_RUIXINTONG;
            }
            // The sender value must look like "name,number": "瑞信通,15" gives product number 15. A
            // value without a comma gives an index error, which is caught and the send fails.
            String proNo = smsSendName.split(",")[1];
            smsInputBean.setProductNo(proNo);

            rxt.append(smsInputBean.getProductNo());

            rxt.append(env.getProperty("sms.ruixintong.url.phone"));
            // 手机号
            rxt.append(smsInputBean.getPhoneNumbers());

            // Unlike phoneByHuaxin, the content is encoded in GB2312 rather than UTF-8.
            rxt.append(env.getProperty("sms.ruixintong.url.contxt"));
            // 短信内容，需要进行URLENCODE编码后方可正确识别
            rxt.append(URLEncoder.encode(smsInputBean.getSmsContent(), "gb2312"));

            //发送短信
            URL url = new URL(rxt.toString());
            // openConnection sends nothing yet; the request goes out when getInputStream is
            // called.
            httpconn = (HttpURLConnection) url.openConnection();
            BufferedReader rd = new BufferedReader(new InputStreamReader(httpconn.getInputStream()));
            // Any response line containing "200" anywhere counts as success, so "200" and
            // "code=200" both pass; reading stops at the first match.
            while ((result = rd.readLine()) != null) {
                if (result.contains("200")) {
                    smsFlg = true;
                    break;
                }
            }
            rd.close();

        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The connection is released on every path, including after the exceptions caught
            // above.
            if (httpconn != null) {
                httpconn.disconnect();
                httpconn = null;
            }
        }
        return smsFlg;
    }

    /**
     * <p>
     * 方法名称: phoneByRuixintong2
     * </p>
     * <p>
     * 描述: 发送短信（瑞信通基础服务）
     * </p>
     * <p>
     * 参数:@param smsInputBean 短信对象
     * 参数:@param env 配置信息
     * 参数:@return 是否发送成功
     * </p>
     */
    public static boolean phoneByRuixintong2(SMSInputBean smsInputBean, Environment env) {

        boolean smsFlg = false;
        HttpURLConnection httpconn = null;
        String result = "-20";
        // 创建链接的 URL 地址
        StringBuilder rxt = new StringBuilder();
        try {
            // Same flow as phoneByRuixintong, but it reads the sms.ruixintong2.* keys and records
            // SEND_MESSAGE_FLG_RUIXINTONG2.
            smsInputBean.setSmsSendName(SMS.SEND_MESSAGE_FLG_RUIXINTONG2);
            rxt.append(env.getProperty("sms.ruixintong2.url.head"));
            // 帐号
            rxt.append(env.getProperty("sms.ruixintong2.user"));
            rxt.append(env.getProperty("sms.ruixintong2.url.pwd"));
            // 密码
            rxt.append(env.getProperty("sms.ruixintong2.pwd"));
            rxt.append(env.getProperty("sms.ruixintong2.url.pro"));
            // 产品编号：取发送方式中逗号后的部分
            String smsSendName = env.getProperty(smsInputBean.getSmsType());
            // The product number is still read from the SMS type's sender setting, e.g. "瑞信通,12"
            // gives 12, or from the default sender when the type has none.
            if (StringUtils.isBlank(smsSendName)) {
                smsSendName = env.getProperty("sms.send.default.name");
            }
            // A sender set to SEND_MESSAGE_FLG_HUAXIN is again mapped to
            // SEND_MESSAGE_FLG_RUIXINTONG, so the product number becomes 15, not 12.
            if (SEND_MESSAGE_FLG_HUAXIN.equals(smsSendName)){
                smsSendName = SEND_MESSAGE_FLG_RUIXINTONG;
            }
            // A sender value without a comma throws an index error here, which is caught below and
            // gives false.
            String proNo = smsSendName.split(",")[1];
            smsInputBean.setProductNo(proNo);

            rxt.append(smsInputBean.getProductNo());

            rxt.append(env.getProperty("sms.ruixintong2.url.phone"));
            // 手机号
            rxt.append(smsInputBean.getPhoneNumbers());

            rxt.append(env.getProperty("sms.ruixintong2.url.contxt"));
            // 短信内容，需要进行URLENCODE编码后方可正确识别
            rxt.append(URLEncoder.encode(smsInputBean.getSmsContent(), "gb2312"));

            //发送短信
            URL url = new URL(rxt.toString());
            httpconn = (HttpURLConnection) url.openConnection();
            BufferedReader rd = new BufferedReader(new InputStreamReader(httpconn.getInputStream()));
            while ((result = rd.readLine()) != null) {
                // Same success test as phoneByRuixintong: the first line containing "200" ends the
                // read.
                if (result.contains("200")) {
                    smsFlg = true;
                    break;
                }
            }
            rd.close();

        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Disconnects on every path, as in phoneByRuixintong.
            if (httpconn != null) {
                httpconn.disconnect();
                httpconn = null;
            }
        }
        return smsFlg;
    }

}
