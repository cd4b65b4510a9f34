/*
 * Stand-in for the application server's EJB container, which is not rebuilt here. It deploys a
 * home behind its wrapper, exports wrappers to the ORB with the ORB's reflective tie, and brackets
 * every wrapper call: preInvoke hands back the object that serves the call, postInvoke ends it.
 * It serves stateless session beans only.
 */
package com.ibm.ejs.container;

import java.rmi.RemoteException;

import javax.rmi.CORBA.Tie;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.ORB;

public class EJSContainer
{
    private final ORB orb;

    public EJSContainer(ORB orb)
    {
        this.orb = orb;
    }

    /**
     * Joins the home bean to this container behind its wrapper and exports the wrapper.
     */
    public EJSWrapper deploy(EJSHome home, EJSWrapper homeWrapper)
    {
        home.container = this;
        home.wrapper = homeWrapper;
        join(homeWrapper, home);
        return homeWrapper;
    }

    void join(EJSWrapper wrapper, EJSHome home)
    {
        wrapper.container = this;
        wrapper.home = home;
        Tie tie = com.sun.corba.ee.spi.orb.ORB.getPresentationManager().getTie();
        Util.registerTarget(tie, wrapper);
        tie.orb(orb);
    }

    /**
     * Returns the object that serves the call: the home bean for a home's wrapper, a new bean
     * instance for a session object, since a stateless bean keeps nothing between calls.
     */
    public Object preInvoke(EJSWrapper wrapper, int methodId, EJSDeployedSupport s)
        throws RemoteException
    {
        return wrapper == wrapper.home.wrapper ? wrapper.home : wrapper.home.createBean();
    }

    /**
     * Ends the call. The wrappers only flag a RemoteException, so it is thrown on from here.
     */
    public void postInvoke(EJSWrapper wrapper, int methodId, EJSDeployedSupport s)
        throws RemoteException
    {
        if (s.getUncheckedException() instanceof RemoteException)
        {
            throw (RemoteException) s.getUncheckedException();
        }
    }
}
