/*
 * Sends messages through Message.send with the Spring-wired DAOs over H2, then inspects
 * message_store and message_notify directly. Each test starts from four users: u1 and u2 are sales
 * in c1, u3 is sales in c2, and u4 is admin in c1. Each send is expected to store one message row
 * and one notify row per recipient.
 */
package com.spring.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Date;

import jp.terasoluna.fw.dao.QueryDAO;
import jp.terasoluna.fw.dao.UpdateDAO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringRunner;

/**
 * Message.send through the FrameWork statements on H2.
 */
@RunWith(SpringRunner.class)
@ContextConfiguration("classpath:test-context.xml")
public class MessageTest {

    @Autowired
    private UpdateDAO updateDao;

    @Autowired
    private QueryDAO queryDao;

    @Autowired
    private JdbcTemplate jdbc;

    @Before
    public void clean() {
        // The Spring context and its H2 database are shared across tests, so the tables are
        // emptied and the users re-seeded before each one.
        jdbc.update("DELETE FROM message_store");
        jdbc.update("DELETE FROM message_notify");
        jdbc.update("DELETE FROM users");
        jdbc.update("INSERT INTO users (user_id, role_id, company_id) VALUES "
                + "('u1', 'sales', 'c1'), ('u2', 'sales', 'c1'), ('u3', 'sales', 'c2'), ('u4', 'admin', 'c1')");
    }

    private int count(String table) {
        // The table name is concatenated into the SQL, so only the fixed names used here are
        // passed.
        return jdbc.queryForObject("SELECT COUNT(*) FROM " + table, Integer.class);
    }

    @Test
    public void namedUserGetsOneMessageAndOneNotification() {
        // The named user u4 gets the message even though the role passed in is sales and u4 is
        // admin.
        assertTrue(Message.send("sales", "c1", "u4", "主题", "请查收", "admin", new Date(), updateDao, queryDao));
        assertEquals(1, count("message_store"));
        assertEquals("u4", jdbc.queryForObject("SELECT receive_name FROM message_notify", String.class));
        assertEquals("主题", jdbc.queryForObject("SELECT theme FROM message_store", String.class));
    }

    @Test
    public void withoutUserEveryUserOfRoleAndCompanyIsNotified() {
        // This overload takes no theme; with user null the recipients are the sales users of c1,
        // u1 and u2, while u3 (another company) and u4 (another role) are left out.
        assertTrue(Message.send("sales", "c1", null, "请查收", "admin", new Date(), updateDao, queryDao));
        assertEquals(1, count("message_store"));
        assertEquals(Arrays.asList("u1", "u2"), jdbc.queryForList(
                "SELECT n.receive_name FROM message_notify n JOIN message_store m ON n.message_id = m.message_id"
                        + " ORDER BY n.receive_name", String.class));
    }

    @Test
    public void missingContentSendsNothing() {
        // Content of a single space counts as missing: the call returns false and neither table
        // gets a row.
        assertFalse(Message.send("sales", "c1", "u1", " ", "admin", new Date(), updateDao, queryDao));
        assertEquals(0, count("message_store") + count("message_notify"));
    }
}
