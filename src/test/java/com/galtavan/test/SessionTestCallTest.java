package com.galtavan.test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.rmi.CORBA.Util;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.omg.CORBA.ORB;

import com.ibm.ejs.container.EJSContainer;

import host.SessionTestServer;

/**
 * Calls SessionTest through the project's stubs and wrappers, joined as the
 * server and client examples join them.
 */
class SessionTestCallTest
{
    static ORB serverOrb;
    static ORB clientOrb;
    static String ior;

    @BeforeAll
    static void start() throws Exception
    {
        serverOrb = SessionTestServer.startOrb(new String[0]);
        ior = SessionTestServer.deploy(serverOrb, new EJSContainer(serverOrb));
        new Thread(serverOrb::run).start();
        clientOrb = ORB.init(new String[0], null);
    }

    @AfterAll
    static void stop()
    {
        clientOrb.destroy();
        serverOrb.shutdown(false);
    }

    @Test
    void clientInAnotherOrbCreatesSessionTestAndCallsIt() throws Exception
    {
        SessionTestHome home = SessionTestClient.home(clientOrb, ior);
        assertInstanceOf(_SessionTestHome_Stub.class, home);
        assertFalse(Util.isLocal((_SessionTestHome_Stub) home));
        SessionTest session = home.create();
        assertInstanceOf(_SessionTest_Stub.class, session);
        assertEquals("Andate a la chucha", session.andateALaChucha());
    }

    @Test
    void clientInTheServersOrbCallsColocated() throws Exception
    {
        SessionTestHome home = SessionTestClient.home(serverOrb, ior);
        assertTrue(Util.isLocal((_SessionTestHome_Stub) home));
        SessionTest session = home.create();
        assertTrue(Util.isLocal((_SessionTest_Stub) session));
        assertEquals("Andate a la chucha", session.andateALaChucha());
    }
}
