/*
 * Checked exception that carries a message code and a message context as two separately settable
 * strings; the implicit no-argument superclass constructor runs, so the inherited exception
 * message stays null.
 */
package com.spring.common.exception;

public class BusinessException extends Exception {
    private static final long serialVersionUID = -1851514830398707310L;

    public String getMessageCode() {
        return this.messageCode;
    }

    public void setMessageCode(String messageCode) {
        this.messageCode = messageCode;
    }

    public String getMessageContext() {
        return this.messageContext;
    }

    public void setMessageContext(String messageContext) {
        this.messageContext = messageContext;
    }

    private String messageCode;
    private String messageContext;


    public BusinessException(String messageCode, String messageContext) {
        setMessageCode(messageCode);
        setMessageContext(messageContext);
    }
}
