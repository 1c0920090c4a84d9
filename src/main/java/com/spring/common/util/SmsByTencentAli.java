/*
 * Sends template-based text messages through the Aliyun SMS SDK or the qcloudsms SDK and records
 * each attempt through the DAO. The sms.send.regulations.name property chooses the sender, "A" or
 * "T". send checks the sms.new.open switch and calls phoneByAli or phoneByTencent. It then sets
 * status, a new UUID, the delete flag shared with SMS and the time, and inserts the row. Both
 * sender methods take the template id from the property "A" or "T" plus the SMS type, falling back
 * to the notice key, fill it from the bean's params map, and return false on any exception.
 */
package com.spring.common.util;

import com.aliyuncs.DefaultAcsClient;
import com.aliyuncs.IAcsClient;
import com.aliyuncs.dysmsapi.model.v20170525.SendSmsRequest;
import com.aliyuncs.dysmsapi.model.v20170525.SendSmsResponse;
import com.aliyuncs.http.MethodType;
import com.aliyuncs.profile.DefaultProfile;
import com.aliyuncs.profile.IClientProfile;
import com.github.qcloudsms.SmsMultiSender;
import com.github.qcloudsms.SmsMultiSenderResult;
import com.spring.common.util.bean.SmsByTencentAliInputBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.UUID;

import jp.terasoluna.fw.dao.UpdateDAO;

import net.sf.json.JSONObject;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.env.Environment;

/**
 * 描述: 通过阿里或腾讯短信服务商发送短信
 */
public class SmsByTencentAli {

    /**
     * 日志.
     */
    private static final Logger log = LoggerFactory.getLogger(SmsByTencentAli.class);

    /**
     * 短信发送方式选择.
     */
    private static String smsSendName;

    /**
     * 短信成功文字信息.
     */
    private static String MessageStatusSuccess = "成功";

    /**
     * 短信失败文字信息.
     */
    private static String MessageStatusFaild = "失败";

    /**
     * 短信发送方式-A.
     */
    public static final String SEND_MESSAGE_FLG_ALI = "A";


    /** 短信发送方式-T. */
    public static final String SEND_MESSAGE_FLG_TENCENT = "T";

    /**
     * 短信发送
     * <p>
     *
     * @param sendInputBean
     *            短信对象
     * @param updateDao
     *            履历保存用DAO
     * @param env
     *            配置信息
     * @return 是否发送成功
     *         </p>
     */
    public static boolean send(SmsByTencentAliInputBean sendInputBean, final UpdateDAO updateDao, Environment env) {
        boolean smsFlg = false;
        // A static field, overwritten on each call and read for the rest of this method; the
        // sender methods do not read it.
        SmsByTencentAli.smsSendName = env.getProperty("sms.send.regulations.name");
        Boolean isOpen = false;
        // 是否开启短信
        try {
            // sms.new.open合法性判定
            if (StringUtils.isNotEmpty(env.getProperty("sms.new.open"))) {
                // Only "true", ignoring case, switches sending on.
                isOpen = Boolean.valueOf(env.getProperty("sms.new.open"));
            }
        } catch (Exception e) {
            log.info("取得短信开关flag出错！");
        }

        // With the switch on and a name other than "A" or "T", no sender is called, smsFlg stays
        // false and the bean's sender name is left as the caller set it.
        if (isOpen) {
            // 按短信发送方式判断
            if (SEND_MESSAGE_FLG_ALI.equals(smsSendName)) {
                smsFlg = phoneByAli(sendInputBean, env);
            } else if (SEND_MESSAGE_FLG_TENCENT.equals(smsSendName)) {
                smsFlg = phoneByTencent(sendInputBean, env);
            }

        } else {
            log.info("短信服务关闭");
            // Switched off counts as success, recorded under the configured name or "T" when that
            // is empty.
            smsFlg = true;
            if (StringUtils.isNotEmpty(smsSendName)) {
                sendInputBean.setSmsSendName(smsSendName);
            } else {
                sendInputBean.setSmsSendName(SEND_MESSAGE_FLG_TENCENT);
            }

        }

        // Status is set before the id here, the reverse of SMS.send; the stored row is the same
        // either way.
        if (smsFlg) {
            sendInputBean.setSmsStatus(MessageStatusSuccess);
        } else {
            sendInputBean.setSmsStatus(MessageStatusFaild);
        }

        sendInputBean.setSmsId(UUID.randomUUID().toString());

        sendInputBean.setDelFlag(SMS.NOT_DELETE);
        // The insert runs for every outcome, and an exception from execute is not caught and
        // reaches the caller.
        sendInputBean.setCreateTime(new Date());
        // 数据库插入保存数据
        updateDao.execute("FrameWork.insertSmsStoreByTencentAli", sendInputBean);

        return smsFlg;
    }

    /**
     * <p>
     * 方法名称: phoneByAli 发送短信
     * </p>
     * <p>
     * 模板编号按短信类型从配置取得，未配置时使用通知模板。
     * </p>
     *
     * @param sendInputBean
     *            短信对象
     * @param env
     *            配置信息
     * @return 是否发送成功
     */
    public static boolean phoneByAli(SmsByTencentAliInputBean sendInputBean, Environment env) {
        // 短信处理结果
        sendInputBean.setSmsSendName(SEND_MESSAGE_FLG_ALI);
        // Becomes true only when the response code is exactly "OK".
        boolean smsFlg = false;
        try
        {

            //设置超时时间
            System.setProperty("sun.net.client.defaultConnectTimeout", "10000");
            // These are JVM-wide system properties, set again on every call, giving a 10-second
            // connect and read timeout.
            System.setProperty("sun.net.client.defaultReadTimeout", "10000");
            //初始化ascClient需要的几个参数
            final String product = "Dysmsapi";//短信API产品名称
            final String domain = "dysmsapi.aliyuncs.com";//短信API产品域名
            final String accessKeyId = env.getProperty("sms.ali.accessKeyId");
            final String accessKeySecret = env.getProperty("sms.ali.accessKeySecret");
            //初始化ascClient
            IClientProfile profile = DefaultProfile.getProfile("cn-hangzhou", accessKeyId, accessKeySecret);

            // Registers the same endpoint on every call, then builds a new client for this send
            // only.
            DefaultProfile.addEndpoint("cn-hangzhou", "cn-hangzhou", product, domain);

            IAcsClient acsClient = new DefaultAcsClient(profile);

            SendSmsRequest request = new SendSmsRequest();
            //使用post提交
            request.setMethod(MethodType.POST);
            //必填:待发送手机号，以逗号分隔的形式进行批量调用
            request.setPhoneNumbers(StringUtils.join(sendInputBean.getPhoneNumbers().toArray(), ","));
            //必填:短信签名
            request.setSignName(env.getProperty("sms.signName.name"));
            //必填:短信模板
            if (StringUtils.isNotBlank(env.getProperty("A" + sendInputBean.getSmsType()))) {
                // For an SMS type X the key is "AX"; if it is blank, the key "A通知" supplies the
                // template code.
                request.setTemplateCode(env.getProperty("A" + sendInputBean.getSmsType()));
            } else {
                request.setTemplateCode(env.getProperty("A通知"));
            }

            // The params map becomes a JSON object, so its keys must match the template's
            // placeholder names.
            request.setTemplateParam(JSONObject.fromObject(sendInputBean.getParams()).toString());

            //可选:outId为提供给业务方扩展字段,最终在短信回执消息中将此值带回给调用者
            request.setOutId("yourOutId");

            //请求失败这里会抛ClientException异常
            SendSmsResponse sendSmsResponse = acsClient.getAcsResponse(request);

            // A null code or any value other than "OK" is logged and counted as failure.
            if(sendSmsResponse.getCode() != null && sendSmsResponse.getCode().equals("OK"))
            {
                //请求成功
                log.info("阿里短信服务商发送短信成功 ！！！");
                log.info("Code:"+sendSmsResponse.getCode()+ " Message:"+sendSmsResponse.getMessage());
                log.info("发送回执ID:" + sendSmsResponse.getBizId());
                smsFlg = true;
            }
            else {
                log.info("阿里短信服务商发送短信失败 ！！！");
                log.info("Code:"+sendSmsResponse.getCode()+ " Message:"+sendSmsResponse.getMessage());
            }
        } catch (Exception  e) {
            // Any SDK or configuration error ends here, and the finally block returns false.
            log.info("阿里短信服务商发送短信失败 ！！！");
            log.error("异常错误");
            log.error(e.getMessage());
        } finally{
            return smsFlg;
        }
    }

    /**
     * <p>
     * 方法名称: phoneByTencent 发送短信
     * </p>
     * @param sendInputBean
     *            短信对象
     * @param env
     *            配置信息
     * @return 是否发送成功
     */
    public static boolean phoneByTencent(SmsByTencentAliInputBean sendInputBean, Environment env) {
        // 短信处理结果
        sendInputBean.setSmsSendName(SEND_MESSAGE_FLG_TENCENT);
        boolean smsFlg = false;
        // 错误信息
        String errmsg = null;
        // appID is parsed with Integer.valueOf, so a missing or non-numeric value throws and the
        // catch below returns false.
        try {
            // 发送短信实例
            SmsMultiSender multiSender = new SmsMultiSender(Integer.valueOf(env.getProperty("sms.tencent.appID")), env.getProperty("sms.tencent.appKey"));

            // 获取参数值
            final ArrayList<String> params = new ArrayList<>();
            // 获得MAP对象
            sendInputBean.getParams().forEach((key, value) -> {
                // 参数list化
                params.add(value);
            });
            // 逆转顺序，切勿删除
            Collections.reverse(params);

            // 发送请求
            String code = null;
            // For an SMS type X the key is "TX", falling back to "T通知"; the value must be numeric,
            // since it is parsed to an int template id.
            if (!StringUtils.isBlank(env.getProperty("T" + sendInputBean.getSmsType()))) {
                code = env.getProperty("T" + sendInputBean.getSmsType());
            } else {
                code = env.getProperty("T通知");
            }
            // Uses country code 86 for every number; placeholders are filled by position, so a map
            // iterating a=x then b=y sends ["y","x"], and y fills the first slot.
            SmsMultiSenderResult multiSenderResult = multiSender.sendWithParam("86",
                    sendInputBean.getPhoneNumbers(),
                    Integer.valueOf(code), // 指定模板ID
                    params, "", "", "");

            // Keeps the first per-number error message that is not "OK"; the send succeeds only if
            // every number returned "OK". An empty details list leaves errmsg null and counts as
            // failure.
            for (SmsMultiSenderResult.Detail msg : multiSenderResult.details) {
                // Keeps the first per-number error message that is not "OK"; success needs every
                // number to report "OK", and an empty details list leaves errmsg null, which
                // counts as failure.
                if(errmsg == null || errmsg.equals("OK")){
                    errmsg = msg.errmsg;
                }
            }
            if (errmsg != null && errmsg.equals("OK")) {
                log.info("腾讯短信服务商发送短息成功 ！！！");
                smsFlg = true;
            } else {
                log.info("腾讯短信服务商发送短息失败 ！！！");
            }
            // Logs the kept message, which is null when no details came back.
            log.info(errmsg);
        } catch (Exception e) {
            log.info("腾讯短信服务商发送短息失败 ！！！");
            log.error("异常错误");
            log.error(e.getMessage());
        }
        // Exceptions from the SDK or from parsing are caught above, so callers get false rather
        // than an exception.
        return smsFlg;
    }
}
