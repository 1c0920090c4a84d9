/*
 * Loads test-context.xml and checks that empty subclasses of the four base classes, declared here
 * as nested beans, receive their inherited fields by injection. Controllers must end up with an
 * Environment that resolves eBusiness.MMW_NO and with the context's own MessageSource. Services
 * must hold the very QueryDAO and UpdateDAO beans the context exposes. Fields are read by name
 * through ReflectionTestUtils, so renaming env, messageSource, queryDao or updateDao in the base
 * classes breaks this test.
 */
package com.spring.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.springframework.test.util.ReflectionTestUtils.getField;

import com.spring.base.controller.ClientBaseController;
import com.spring.base.controller.ServerBaseController;
import com.spring.base.service.CilentBaseService;
import com.spring.base.service.ServerBaseService;

import jp.terasoluna.fw.dao.QueryDAO;
import jp.terasoluna.fw.dao.UpdateDAO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Controller;
import org.springframework.stereotype.Service;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringRunner;

/**
 * Subclasses of the base controllers and services as beans of a host's context.
 */
@RunWith(SpringRunner.class)
@ContextConfiguration("classpath:test-context.xml")
public class BaseClassesTest {

    /**
     * The empty bodies mean that only what the base class declares can be injected.
     */
    @Controller
    public static class ClientController extends ClientBaseController {
    }

    @Controller
    public static class ServerController extends ServerBaseController {
    }

    @Service
    public static class ClientService extends CilentBaseService {
    }

    @Service
    public static class ServerService extends ServerBaseService {
    }

    @Autowired
    private ClientController clientController;
    @Autowired
    private ServerController serverController;
    @Autowired
    private ClientService clientService;
    @Autowired
    private ServerService serverService;
    @Autowired
    private MessageSource messageSource;
    @Autowired
    private QueryDAO queryDao;
    @Autowired
    private UpdateDAO updateDao;

    @Test
    public void subclassesGetEnvironmentMessageSourceAndDaos() {
        for (Object controller : new Object[] { clientController, serverController }) {
            Environment env = (Environment) getField(controller, "env");
            // The property must resolve to MMW000001 from whatever properties the test context
            // loads.
            assertEquals("MMW000001", env.getProperty("eBusiness.MMW_NO"));
            // assertSame requires the identical bean instance, not merely an equal one.
            assertSame(messageSource, getField(controller, "messageSource"));
        }
        // Both service subclasses are checked against the same two DAO beans, so each must receive
        // the shared instances.
        for (Object service : new Object[] { clientService, serverService }) {
            assertSame(queryDao, getField(service, "queryDao"));
            assertSame(updateDao, getField(service, "updateDao"));
        }
    }
}
