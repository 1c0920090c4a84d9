/*
 * Wraps an intercepted call in one database transaction: it opens or joins a transaction, logs the
 * target class, the method and each argument, proceeds, and commits on success. Any Exception is
 * turned into a ResultBean error that is returned in place of the call's own value, after the
 * transaction is rolled back. The finally block rolls back whatever is still open, which covers
 * Errors and other Throwables that the catch does not take.
 */
package com.spring.common.aop;

import com.spring.common.exception.BusinessException;
import com.spring.common.result.ResultBean;

import java.util.Arrays;

import org.aspectj.lang.ProceedingJoinPoint;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;

/**
 * 在事务中执行被切入的方法，异常时回滚并返回错误结果
 */
public class AopAroundServer {

    private static final Logger log = LoggerFactory.getLogger(AopAroundServer.class);

    /**
     * Injected manager that begins, commits and rolls back every transaction this advice opens.
     */
    @Autowired
    DataSourceTransactionManager transactionManager;

    /**
     * Used as around advice; call.proceed() must run after getTransaction so that the target's
     * database work happens inside the transaction opened here.
     */
    public Object aopPreExecute(ProceedingJoinPoint call) throws Throwable {
        TransactionStatus status = null;
        try {
        	log.info("controller前处理的切面");
            // With PROPAGATION_REQUIRED, a call made while a transaction is already active joins
            // it, and the outer owner of that transaction decides the real commit.
            DefaultTransactionDefinition td = new DefaultTransactionDefinition(TransactionDefinition.PROPAGATION_REQUIRED);
            td.setIsolationLevel(TransactionDefinition.ISOLATION_SERIALIZABLE);
            td.setTimeout(30000);
            status = transactionManager.getTransaction(td);
            // These two setters change the manager itself, not td, so they also apply to later
            // transactions from the same manager; the default timeout only counts when a
            // definition sets none, and td already sets one.
            transactionManager.setRollbackOnCommitFailure(true);
            transactionManager.setDefaultTimeout(30000);

            log.info("This class will begin:" + call.getSignature().getDeclaringTypeName());
            log.info("This method will begin:" + call.getSignature().getName());
            for (Object arg : call.getArgs()) {
                log.info(String.valueOf(arg));
            }
            Object obj = call.proceed();
            log.info("commit");
            transactionManager.commit(status);
            log.info("This method was end:" + call.getSignature().getName());
            log.info("This class was end:" + call.getSignature().getDeclaringTypeName());
            return obj;
        } catch (Exception ex) {
            ResultBean<Object> result = new ResultBean<>();
            // BusinessException is the expected failure: result code "01", and the exception's own
            // message code and text reach the caller.
            if (ex instanceof BusinessException) {
                BusinessException businessException = (BusinessException) ex;
                result.setResultCode("01");
                result.setMessageCode(businessException.getMessageCode());
                result.setMessageContext(businessException.getMessageContext());
            } else {
                // Any other Exception gets code "99" and a fixed message code, and its stack trace
                // is written both to stderr and to the log.
                result.setResultCode("99");
                result.setMessageCode("COM0000_001");
                result.setMessageContext("后台崩溃!");
                ex.printStackTrace();
                log.error(ex.toString());
                log.error(Arrays.toString(ex.getStackTrace()));
                log.error(ex.getMessage());
            }
            log.info("rollback");
            // Roll back before the error result is returned, so no partial writes from the failed
            // call remain; a failed commit has already ended the transaction.
            if (status != null && !status.isCompleted()) {
                transactionManager.rollback(status);
            }
            log.info("This method was end:" + call.getSignature().getName());
            log.info("This class was end:" + call.getSignature().getDeclaringTypeName());
            return result;
        } finally {
            // After a commit or after the catch's rollback the status is completed, so this acts
            // only when getTransaction succeeded and a non-Exception Throwable escaped; a null
            // status means no transaction was opened.
            if (status != null && !status.isCompleted()) {
                transactionManager.rollback(status);
            }
        }
    }
}
