/*
 * Stand-in for the application server's EJB container, which is not rebuilt here: the base of a
 * deployed home bean. It knows its bean class, makes the session objects that the home creates
 * and serves the EJBHome calls that the home's wrapper hands on. It serves stateless session
 * beans only.
 */
package com.ibm.ejs.container;

import java.io.Serializable;
import java.rmi.RemoteException;

import javax.ejb.EJBHome;
import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;

public abstract class EJSHome
{
    EJSContainer container;
    EJSWrapper wrapper;
    private final Class<?> beanClass;
    private final Class<?> homeInterface;
    private final Class<?> remoteInterface;

    protected EJSHome(Class<?> beanClass, Class<?> homeInterface, Class<?> remoteInterface)
    {
        this.beanClass = beanClass;
        this.homeInterface = homeInterface;
        this.remoteInterface = remoteInterface;
    }

    /**
     * Joins a new session object's wrapper to this home's container and exports it.
     */
    protected EJSWrapper createWrapper(EJSWrapper wrapper)
    {
        container.join(wrapper, this);
        return wrapper;
    }

    Object createBean() throws RemoteException
    {
        try
        {
            return beanClass.getDeclaredConstructor().newInstance();
        }
        catch (ReflectiveOperationException ex)
        {
            throw new RemoteException("cannot create " + beanClass.getName(), ex);
        }
    }

    public EJBMetaData getEJBMetaData() throws RemoteException
    {
        return new SessionMetaData((EJBHome) wrapper, homeInterface, remoteInterface);
    }

    public HomeHandle getHomeHandle() throws RemoteException
    {
        return new SessionHomeHandle((EJBHome) wrapper);
    }

    public void remove(Object primaryKey) throws RemoteException, RemoveException
    {
        throw new RemoveException("a session bean has no primary key");
    }

    public void remove(Handle handle) throws RemoteException, RemoveException
    {
        handle.getEJBObject().remove();
    }

    /**
     * The metadata of a stateless session bean; it travels by value.
     */
    static class SessionMetaData implements EJBMetaData, Serializable
    {
        private final EJBHome home;
        private final Class<?> homeInterface;
        private final Class<?> remoteInterface;

        SessionMetaData(EJBHome home, Class<?> homeInterface, Class<?> remoteInterface)
        {
            this.home = home;
            this.homeInterface = homeInterface;
            this.remoteInterface = remoteInterface;
        }

        public EJBHome getEJBHome()
        {
            return home;
        }

        public Class getHomeInterfaceClass()
        {
            return homeInterface;
        }

        public Class getRemoteInterfaceClass()
        {
            return remoteInterface;
        }

        public Class getPrimaryKeyClass()
        {
            throw new UnsupportedOperationException("a session bean has no primary key");
        }

        public boolean isSession()
        {
            return true;
        }

        public boolean isStatelessSession()
        {
            return true;
        }
    }

    static class SessionHomeHandle implements HomeHandle
    {
        private final EJBHome home;

        SessionHomeHandle(EJBHome home)
        {
            this.home = home;
        }

        public EJBHome getEJBHome()
        {
            return home;
        }
    }
}
