package com.spring.common.util.bean;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import lombok.Data;

/**
 * 阿里或腾讯短信发送Bean
 */
@Data
public class SmsByTencentAliInputBean {

    // 短信ID
    private String smsId;

    // 短信类型
    private String smsType;

    // 手机号
    private ArrayList<String> phoneNumbers;

    // 模板参数
    private Map<String, String> params;

    // 发送方
    private String smsSendName;

    // 发送状态
    private String smsStatus;

    // 删除标志
    private String delFlag;

    // 创建时间
    private Date createTime;

}
