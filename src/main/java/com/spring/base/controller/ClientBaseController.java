package com.spring.base.controller;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.PropertySource;
import org.springframework.core.env.Environment;

/**
 * 客户端Controller基类
 *
 */
@PropertySource("classpath:system.properties")
public abstract class ClientBaseController {

    /**  环境配置取得  **/
    @Autowired
    protected Environment env;
    /**  消息消息国际化  **/
    @Autowired
    protected MessageSource messageSource;

}
