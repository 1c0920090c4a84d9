package com.spring.base.service;

import jp.terasoluna.fw.dao.QueryDAO;
import jp.terasoluna.fw.dao.UpdateDAO;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 后台服务器业务Service基类
 *
 */
public abstract class ServerBaseService {

    /** 数据查询操作  **/
    @Autowired
    protected QueryDAO queryDao;
    /** 数据更新操作  **/
    @Autowired
    protected UpdateDAO updateDao;

}
