/*
 * Stand-in for the generic EJBHome stub that an EJB client runtime ships; none is served. The ORB's
 * static stub factory loads it for a reference read as a plain EJBHome, which a client narrows to
 * the bean's own home interface. Its EJBHome calls are handed on to a dynamic stub of the ORB that
 * shares this stub's delegate.
 */
package org.omg.stub.javax.ejb;

import java.rmi.RemoteException;

import javax.ejb.EJBHome;
import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Stub;

import com.sun.corba.ee.impl.presentation.rmi.proxy.StubFactoryFactoryProxyImpl;
import com.sun.corba.ee.spi.presentation.rmi.StubAdapter;

public class _EJBHome_Stub extends Stub implements EJBHome
{
    private static final String[] _type_ids = { "RMI:javax.ejb.EJBHome:0000000000000000" };

    public String[] _ids()
    {
        return _type_ids;
    }

    private EJBHome home()
    {
        org.omg.CORBA.Object stub = new StubFactoryFactoryProxyImpl()
            .createStubFactory(EJBHome.class.getName(), false, null, EJBHome.class, EJBHome.class.getClassLoader())
            .makeStub();
        StubAdapter.setDelegate(stub, _get_delegate());
        return (EJBHome) stub;
    }

    public EJBMetaData getEJBMetaData() throws RemoteException
    {
        return home().getEJBMetaData();
    }

    public HomeHandle getHomeHandle() throws RemoteException
    {
        return home().getHomeHandle();
    }

    public void remove(Object primaryKey) throws RemoteException, RemoveException
    {
        home().remove(primaryKey);
    }

    public void remove(Handle handle) throws RemoteException, RemoveException
    {
        home().remove(handle);
    }
}
