/*
 * Returns a new Date holding the current time on every call.
 */
package com.spring.common.util;

import java.util.Date;

/**
 * 日期工具
 */
public class DateUtil {

    /**
     * 取得当前日期时间
     */
    public static Date getCurrentDate() {
        return new Date();
    }
}
