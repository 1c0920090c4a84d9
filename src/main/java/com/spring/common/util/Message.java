/*
 * Records a message row and its notification rows through named DAO statements, and the shorter
 * send overload forwards with an empty theme. Once content and creator are non-blank and a send
 * time is given, send fills one MessageInputBean, inserts it as the stored message, then inserts
 * notify rows: one for the given user or, when userId is blank, one for each name returned by the
 * name-list query run with that same bean. It returns true after issuing the inserts, and false
 * with nothing written when the check fails.
 */
package com.spring.common.util;

import com.spring.common.util.bean.ItemBean;
import com.spring.common.util.bean.MessageInputBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import jp.terasoluna.fw.dao.QueryDAO;
import jp.terasoluna.fw.dao.UpdateDAO;

import org.apache.commons.lang.StringUtils;

public class Message {
    // 消息发送
    public static boolean send(String roleId, String companyId, String userId,
                            String content, String createUser, Date sendTime, UpdateDAO updateDao,
                               QueryDAO queryDao) {
        return send(roleId, companyId, userId,"",content,createUser,sendTime,
                updateDao,queryDao);
    }
    // 消息发送
    public static boolean send(String roleId, String companyId, String userId, String theme,
                               String content, String createUser,  Date sendTime,
                               UpdateDAO updateDao, QueryDAO queryDao) {
        // 校验信息
        if (!StringUtils.isBlank(content) && !StringUtils.isBlank(createUser) && sendTime != null) {
            MessageInputBean messageInputBean = new MessageInputBean();

            messageInputBean.setReceiveRole(roleId);
            messageInputBean.setReceiveUnit(companyId);
            messageInputBean.setReceiveName(userId);
            messageInputBean.setTheme(theme);
            messageInputBean.setContent(content);
            messageInputBean.setCreateUser(createUser);
            // Send, create and update times share this one text format, and create and update use
            // the same instant.
            SimpleDateFormat format = new SimpleDateFormat ("yyyy/MM/dd HH:mm:ss");
            messageInputBean.setSentTime(format.format(sendTime));
            Date createTime = DateUtil.getCurrentDate();
            messageInputBean.setCreateTime(format.format(createTime));
            messageInputBean.setMessageId(UUID.randomUUID().toString());
            messageInputBean.setUpdateTime(format.format(createTime));
            messageInputBean.setUpdateUser(createUser);
            messageInputBean.setIsread(0);
            // New messages start unread and not deleted.
            messageInputBean.setDelFlag("0");
            updateDao.execute("FrameWork.insertMessageStore", messageInputBean);
            // 消息通知
            if (StringUtils.isBlank(messageInputBean.getReceiveName())) {
                // 取得消息通知名单
                List<ItemBean> nameList =
                        queryDao.executeForObjectList("FrameWork.selectNameList",messageInputBean);
                // 消息通知
                for (ItemBean item : nameList) {
                    // The same bean is changed and inserted again for each recipient, so every row
                    // gets that item's code as receiver and a fresh notify id while the message id
                    // stays shared; an empty list writes no notify rows but send still returns
                    // true.
                    messageInputBean.setReceiveName(item.getCode());
                    messageInputBean.setNotifyId(UUID.randomUUID().toString());
                    updateDao.execute("FrameWork.insertMessageNotify", messageInputBean);
                }
            } else {
                // A named receiver gets exactly one notify row and no name-list query is run.
                messageInputBean.setNotifyId(UUID.randomUUID().toString());
                updateDao.execute("FrameWork.insertMessageNotify", messageInputBean);
            }
            return true;
        }
        return false;
    }
}
