package com.spring.common.util.bean;

import lombok.Data;

/**
 * 消息发送Bean
 */
@Data
public class MessageInputBean {

    // 消息ID
    private String messageId;

    // 通知ID
    private String notifyId;

    // 接收角色
    private String receiveRole;

    // 接收单位
    private String receiveUnit;

    // 接收用户
    private String receiveName;

    // 主题
    private String theme;

    // 内容
    private String content;

    // 发送时间
    private String sentTime;

    // 已读标志
    private int isread;

    // 删除标志
    private String delFlag;

    // 创建者
    private String createUser;

    // 创建时间
    private String createTime;

    // 更新者
    private String updateUser;

    // 更新时间
    private String updateTime;

}
