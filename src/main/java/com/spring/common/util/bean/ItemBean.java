package com.spring.common.util.bean;

import lombok.Data;

/**
 * 项目Bean
 */
@Data
public class ItemBean {

    // 代码
    private String code;

}
