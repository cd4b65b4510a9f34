/*
 * Starts a server ORB with a RecordingContainer and the SessionTest home deployed in it, serves
 * that ORB on its own thread and calls the home from a second, separate client ORB, or from the
 * server ORB itself for colocated calls. All tests share the static container and the home's IOR
 * that start() sets up. Tests that set servedBy or refusal reset them in finally, so later tests
 * get the container's default objects. Tests that check the recorded preInvoke and postInvoke
 * order clear the list first.
 */
package com.galtavan.test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.rmi.NoSuchObjectException;
import java.rmi.RemoteException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.ejb.CreateException;
import javax.ejb.EJBMetaData;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Util;
import javax.rmi.PortableRemoteObject;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;
import org.omg.CORBA.ORB;

import com.ibm.ejs.container.EJSContainer;
import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;

import host.SessionTestServer;

/**
 * Calls SessionTest through the project's stubs and wrappers, joined as the
 * server and client examples join them.
 */
class SessionTestCallTest
{
    /**
     * What SessionTestBean.andateALaChucha returns; every successful business call is compared
     * against it.
     */
    static final String ANSWER = "Andate a la chucha";
    static ORB serverOrb;
    static ORB clientOrb;
    static RecordingContainer container;
    static String ior;

    /**
     * The container, recording each preInvoke and postInvoke; a test may have it
     * refuse a call or hand out another object to serve it.
     */
    static class RecordingContainer extends EJSContainer
    {
        /**
         * The ORB's dispatch threads write to this list while the test thread reads it, so it
         * needs a thread-safe list.
         */
        final List<String> calls = new CopyOnWriteArrayList<>();
        /**
         * When set, preInvoke throws this before choosing any object, so the bean is never
         * reached.
         */
        volatile RemoteException refusal;
        /**
         * When set, this object serves the call in place of the one the base container picks: the
         * home bean for the home's wrapper, or a new bean instance for a session object.
         */
        volatile Object servedBy;

        RecordingContainer(ORB orb)
        {
            super(orb);
        }

        @Override
        public Object preInvoke(EJSWrapper wrapper, int methodId, EJSDeployedSupport s) throws RemoteException
        {
            // Recorded before the refusal check, so a refused call still leaves its preInvoke
            // entry.
            calls.add("preInvoke " + methodId);
            if (refusal != null)
            {
                throw refusal;
            }
            return servedBy != null ? servedBy : super.preInvoke(wrapper, methodId, s);
        }

        @Override
        public void postInvoke(EJSWrapper wrapper, int methodId, EJSDeployedSupport s) throws RemoteException
        {
            // Recorded before super, because super rethrows a flagged RemoteException and the
            // entry must still be kept.
            calls.add("postInvoke " + methodId);
            super.postInvoke(wrapper, methodId, s);
        }
    }

    @BeforeAll
    static void start() throws Exception
    {
        // startOrb turns dynamic stubs off and activates the RootPOA, so the exported wrappers can
        // serve calls.
        serverOrb = SessionTestServer.startOrb(new String[0]);
        container = new RecordingContainer(serverOrb);
        ior = SessionTestServer.deploy(serverOrb, container);
        // orb.run blocks until shutdown, so it runs on its own thread while the tests make calls.
        new Thread(serverOrb::run).start();
        clientOrb = ORB.init(new String[0], null);
    }

    @AfterAll
    static void stop()
    {
        clientOrb.destroy();
        serverOrb.shutdown(false);
    }

    static SessionTestHome home()
    {
        return SessionTestClient.home(clientOrb, ior);
    }

    static SessionTestHome narrowHome(Object home)
    {
        return (SessionTestHome) PortableRemoteObject.narrow(home, SessionTestHome.class);
    }

    @Test
    void clientInAnotherOrbCreatesSessionTestAndCallsIt() throws Exception
    {
        SessionTestHome home = home();
        assertInstanceOf(_SessionTestHome_Stub.class, home);
        // The client ORB is not the server's ORB, so the stub reports a remote call.
        assertFalse(Util.isLocal((_SessionTestHome_Stub) home));
        SessionTest session = home.create();
        assertInstanceOf(_SessionTest_Stub.class, session);
        assertEquals(ANSWER, session.andateALaChucha());
    }

    @Test
    void clientInTheServersOrbCallsColocated() throws Exception
    {
        SessionTestHome home = SessionTestClient.home(serverOrb, ior);
        // The server ORB allows local optimization, so a stub made in that ORB reports a local
        // call.
        assertTrue(Util.isLocal((_SessionTestHome_Stub) home));
        SessionTest session = home.create();
        assertTrue(Util.isLocal((_SessionTest_Stub) session));
        assertEquals(ANSWER, session.andateALaChucha());
    }

    @Test
    void metadataHandlesAndHomeLeadBackToTheBean() throws Exception
    {
        EJBMetaData metaData = home().getEJBMetaData();
        assertEquals(SessionTestHome.class, metaData.getHomeInterfaceClass());
        assertEquals(SessionTest.class, metaData.getRemoteInterfaceClass());
        assertTrue(metaData.isSession());
        assertTrue(metaData.isStatelessSession());
        assertEquals(ANSWER, narrowHome(metaData.getEJBHome()).create().andateALaChucha());

        assertEquals(ANSWER, narrowHome(home().getHomeHandle().getEJBHome()).create().andateALaChucha());

        SessionTest session = home().create();
        // The handle holds the session object itself, and the reference still has to be narrowed
        // before use.
        Object again = session.getHandle().getEJBObject();
        assertEquals(ANSWER, ((SessionTest) PortableRemoteObject.narrow(again, SessionTest.class)).andateALaChucha());

        SessionTestHome homeOfSession = narrowHome(session.getEJBHome());
        assertInstanceOf(_SessionTestHome_Stub.class, homeOfSession);
        assertEquals(ANSWER, homeOfSession.create().andateALaChucha());
    }

    @Test
    void sessionObjectsOfOneHomeAreIdenticalAndHaveNoPrimaryKey() throws Exception
    {
        SessionTest session = home().create();
        // isIdentical compares the other object's home with this object's home wrapper, so any two
        // sessions from one home are identical. A second deploy makes a new home wrapper, and its
        // sessions are not identical to this one.
        assertTrue(session.isIdentical(home().create()));
        SessionTestHome otherHome = SessionTestClient.home(clientOrb, SessionTestServer.deploy(serverOrb, container));
        assertFalse(session.isIdentical(otherHome.create()));

        assertThrows(RemoteException.class, session::getPrimaryKey);
    }

    @Test
    void removedSessionObjectsAreGone() throws Exception
    {
        SessionTest session = home().create();
        // remove unexports the wrapper, so the next call through the same stub fails with
        // NoSuchObjectException.
        session.remove();
        assertThrows(NoSuchObjectException.class, session::andateALaChucha);

        SessionTest byHandle = home().create();
        // remove(Handle) calls remove on the object the handle holds.
        home().remove(byHandle.getHandle());
        assertThrows(NoSuchObjectException.class, byHandle::andateALaChucha);

        container.calls.clear();
        // remove(Object) always throws RemoveException, yet the call is still bracketed once by
        // preInvoke and postInvoke with id 3.
        assertThrows(RemoveException.class, () -> home().remove("key"));
        assertEquals(List.of("preInvoke 3", "postInvoke 3"), container.calls);
    }

    @Test
    void failuresReachTheCallerAndPostInvokeAlwaysRuns() throws Exception
    {
        SessionTest session = home().create();
        IllegalStateException beanFault = new IllegalStateException("bean failed");
        assertWrapped(beanFault, 0, session::andateALaChucha, new SessionTestBean()
        {
            @Override
            public String andateALaChucha()
            {
                throw beanFault;
            }
        });
        IllegalStateException homeFault = new IllegalStateException("home bean failed");
        assertWrapped(homeFault, 0, home()::create, new EJSStatelessSessionTestHomeBean()
        {
            @Override
            public SessionTest create()
            {
                throw homeFault;
            }
        });

        // A checked CreateException declared by create reaches the client as itself, with its
        // message intact, rather than wrapped like the unchecked faults above.
        container.servedBy = new EJSStatelessSessionTestHomeBean()
        {
            @Override
            public SessionTest create() throws CreateException
            {
                throw new CreateException("no session");
            }
        };
        try
        {
            assertEquals("no session", assertThrows(CreateException.class, home()::create).getMessage());
        }
        finally
        {
            container.servedBy = null;
        }

        container.calls.clear();
        container.refusal = new RemoteException("container refused");
        try
        {
            RemoteException ex = assertThrows(RemoteException.class, session::andateALaChucha);
            // The container's own RemoteException arrives as the cause of the RemoteException the
            // client sees.
            assertEquals("container refused", ex.getCause().getMessage());
        }
        finally
        {
            container.refusal = null;
        }
        // postInvoke is expected to be recorded even though preInvoke threw.
        assertEquals(List.of("preInvoke 0", "postInvoke 0"), container.calls);
    }

    /**
     * Has the container hand out servedBy for one call, which must reach the
     * caller as the wrapper's RemoteException with the fault as its cause.
     */
    static void assertWrapped(Throwable fault, int methodId, Executable call, Object servedBy)
    {
        container.calls.clear();
        container.servedBy = servedBy;
        try
        {
            // The unchecked fault is wrapped twice: the RemoteException's cause carries the
            // wrapper's message prefix, and the original fault is that cause's cause.
            RemoteException ex = assertThrows(RemoteException.class, call);
            Throwable wrapped = ex.getCause();
            assertTrue(wrapped.getMessage().startsWith("bean method raised unchecked exception"));
            // Compared by toString because the fault comes back through the ORB as a copy, not as
            // the same object.
            assertEquals(fault.toString(), wrapped.getCause().toString());
        }
        finally
        {
            container.servedBy = null;
        }
        // Each call must be bracketed exactly once, with the given method id, even when it fails.
        assertEquals(List.of("preInvoke " + methodId, "postInvoke " + methodId), container.calls);
    }
}
