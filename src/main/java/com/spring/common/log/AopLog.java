/*
 * Prints a fixed console line before and after an intercepted method call.
 */
package com.spring.common.log;

public class AopLog {
    public void before()
    {
        System.out.println("被拦截方法调用之前调用此方法，输出此语句");
    }

    public void after()
    {
        System.out.println("被拦截方法调用之后调用此方法，输出此语句");
    }
}
