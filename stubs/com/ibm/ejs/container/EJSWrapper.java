/*
 * Stand-in for the application server's EJB container, which is not rebuilt here: the base of the
 * deployed wrappers. It holds the container that brackets each call and the home that made the
 * object, and serves the EJBObject calls that a session object's wrapper inherits.
 */
package com.ibm.ejs.container;

import java.rmi.RemoteException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Util;
import javax.rmi.PortableRemoteObject;

public class EJSWrapper implements java.rmi.Remote
{
    protected EJSContainer container;
    EJSHome home;

    public EJBHome getEJBHome() throws RemoteException
    {
        return (EJBHome) home.wrapper;
    }

    public Handle getHandle() throws RemoteException
    {
        return new SessionHandle((EJBObject) this);
    }

    public Object getPrimaryKey() throws RemoteException
    {
        throw new RemoteException("a session object has no primary key");
    }

    /**
     * Session objects of the same stateless session home are identical.
     */
    public boolean isIdentical(EJBObject other) throws RemoteException
    {
        org.omg.CORBA.Object homeOfOther = (org.omg.CORBA.Object) other.getEJBHome();
        return homeOfOther._is_equivalent((org.omg.CORBA.Object) PortableRemoteObject.toStub(home.wrapper));
    }

    public void remove() throws RemoteException, RemoveException
    {
        Util.unexportObject(this);
    }

    static class SessionHandle implements Handle
    {
        private final EJBObject object;

        SessionHandle(EJBObject object)
        {
            this.object = object;
        }

        public EJBObject getEJBObject()
        {
            return object;
        }
    }
}
