/*
 * Stand-in for the application server's EJB container, which is not rebuilt here: the base of the
 * deployed wrappers. It holds the container that brackets each call and the home that made the
 * object, and serves the EJBObject calls that a session object's wrapper inherits.
 */
package com.ibm.ejs.container;

import java.rmi.RemoteException;

public class EJSWrapper implements java.rmi.Remote
{
    protected EJSContainer container;
    EJSHome home;

    public javax.ejb.EJBHome getEJBHome() throws RemoteException
    {
        throw new RemoteException("not served yet");
    }

    public javax.ejb.Handle getHandle() throws RemoteException
    {
        throw new RemoteException("not served yet");
    }

    public Object getPrimaryKey() throws RemoteException
    {
        throw new RemoteException("not served yet");
    }

    public boolean isIdentical(javax.ejb.EJBObject other) throws RemoteException
    {
        throw new RemoteException("not served yet");
    }

    public void remove() throws RemoteException, javax.ejb.RemoveException
    {
        throw new RemoteException("not served yet");
    }
}
