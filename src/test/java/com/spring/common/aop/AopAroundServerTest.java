/*
 * Exercises the advice that the host's aop configuration puts around service calls, with
 * SampleService as the advised bean and the row count of message_store showing whether work was
 * kept. A successful call returns its own value, is logged before and after, and keeps its row. A
 * BusinessException becomes a ResultBean with code 01 and the exception's code and text. Any other
 * exception becomes code 99 with COM0000_001. In both failure cases the row is rolled back.
 */
package com.spring.common.aop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.spring.base.service.ServerBaseService;
import com.spring.common.exception.BusinessException;
import com.spring.common.result.ResultBean;
import com.spring.common.util.Message;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringRunner;

/**
 * A service advised by AopAroundServer and AopLog through the host's aop config.
 */
@RunWith(SpringRunner.class)
@ContextConfiguration("classpath:test-context.xml")
public class AopAroundServerTest {

    /** A host service: writes a message, then fails with the given exception, if any. */
    public static class SampleService extends ServerBaseService {
        /**
         * Message.send writes a row before the optional throw, so the row count shows whether the
         * advice rolled that write back.
         */
        public Object send(String content, Exception failure) throws Exception {
            Message.send("r1", "c1", "u1", content, "admin", new Date(), updateDao, queryDao);
            if (failure != null) {
                throw failure;
            }
            return "sent";
        }

        /** Writes a message, then has the next advised service send, which may fail. */
        public Object forward(SampleService next, Exception failure) throws Exception {
            send("outer", null);
            // next is the injected bean itself, so the inner send is a separately advised call
            // that runs after the outer row has been written.
            return next.send("inner", failure);
        }
    }

    @Autowired
    private SampleService sampleService;

    @Autowired
    private JdbcTemplate jdbc;

    @Before
    public void clean() {
        // Emptying both tables before each test makes the message_store count start at 0 in every
        // case.
        jdbc.update("DELETE FROM message_store");
        jdbc.update("DELETE FROM message_notify");
    }

    private int messages() {
        return jdbc.queryForObject("SELECT COUNT(*) FROM message_store", Integer.class);
    }

    @Test
    public void successIsCommittedAndLoggedAroundTheCall() throws Exception {
        // System.out is swapped for a buffer to capture the advice's log lines, and the finally
        // block restores it even if the call throws.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        Object result;
        try {
            result = sampleService.send("hello", null);
        } finally {
            System.setOut(out);
        }
        assertEquals("sent", result);
        assertEquals(1, messages());
        String log = printed.toString("UTF-8");
        int before = log.indexOf("被拦截方法调用之前调用此方法，输出此语句");
        int after = log.indexOf("被拦截方法调用之后调用此方法，输出此语句");
        // The before line must be present, and the after line must come later in the output.
        assertTrue(log, before >= 0 && after > before);
    }

    @Test
    public void businessExceptionGivesCode01AndRollsBack() throws Exception {
        ResultBean<?> result = (ResultBean<?>) sampleService.send("hello",
                new BusinessException("BIZ0001_001", "余额不足"));
        // The BusinessException's code and message come back in a ResultBean with result code 01
        // rather than the exception reaching the caller.
        assertEquals("01", result.getResultCode());
        assertEquals("BIZ0001_001", result.getMessageCode());
        assertEquals("余额不足", result.getMessageContext());
        // 0 rows means the message written before the throw was rolled back.
        assertEquals(0, messages());
    }

    @Test
    public void otherExceptionGivesCode99AndRollsBack() throws Exception {
        ResultBean<?> result = (ResultBean<?>) sampleService.send("hello", new IllegalStateException("boom"));
        assertEquals("99", result.getResultCode());
        // Any exception other than BusinessException maps to 99 with the generic message code
        // COM0000_001.
        assertEquals("COM0000_001", result.getMessageCode());
        assertEquals(0, messages());
    }

    @Test
    public void failedInnerCallRollsTheOuterCallBackWithCode99() throws Exception {
        ResultBean<?> result = (ResultBean<?>) sampleService.forward(sampleService,
                new BusinessException("BIZ0001_001", "余额不足"));
        // Even though the inner failure is a BusinessException, the outer call reports 99, and the
        // outer row written before the inner call is gone too.
        assertEquals("99", result.getResultCode());
        assertEquals(0, messages());
    }
}
