package com.spring.common.util.bean;

import java.util.Date;

import lombok.Data;

/**
 * 短信发送Bean
 */
@Data
public class SMSInputBean {

    // 短信ID
    private String smsId;

    // 短信类型
    private String smsType;

    // 手机号
    private String phoneNumbers;

    // 短信内容
    private String smsContent;

    // 发送方
    private String smsSendName;

    // 产品编号
    private String productNo;

    // 发送状态
    private String smsStatus;

    // 删除标志
    private String delFlag;

    // 创建时间
    private Date createTime;

}
