package com.spring.common.result;

import lombok.Data;

/**
 * 返回信息Bean
 */
@Data
public class ResultBean<T> {

    // 会返回的信息bean
    private T formBean;

    // 判断成功或失败
    private String resultCode = "00";

    // 消息CODE
    private String messageCode;

    // 消息内容
    private String messageContext;

}
