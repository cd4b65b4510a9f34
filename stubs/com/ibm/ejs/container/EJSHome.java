/*
 * Stand-in for the application server's EJB container, which is not rebuilt here: the base of a
 * deployed home bean. It knows its bean class, makes the session objects that the home creates
 * and serves the EJBHome calls that the home's wrapper hands on. It serves stateless session
 * beans only.
 */
package com.ibm.ejs.container;

import java.rmi.RemoteException;

public abstract class EJSHome
{
    EJSContainer container;
    EJSWrapper wrapper;
    private final Class<?> beanClass;

    protected EJSHome(Class<?> beanClass)
    {
        this.beanClass = beanClass;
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

    public javax.ejb.EJBMetaData getEJBMetaData() throws RemoteException
    {
        throw new RemoteException("not served yet");
    }

    public javax.ejb.HomeHandle getHomeHandle() throws RemoteException
    {
        throw new RemoteException("not served yet");
    }

    public void remove(Object primaryKey) throws RemoteException, javax.ejb.RemoveException
    {
        throw new RemoteException("not served yet");
    }

    public void remove(javax.ejb.Handle handle) throws RemoteException, javax.ejb.RemoveException
    {
        throw new RemoteException("not served yet");
    }
}
