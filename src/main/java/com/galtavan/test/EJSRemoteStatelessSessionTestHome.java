/*
 * Concrete SessionTestHome wrapper; every container-mediated home call is inherited from the
 * superclass.
 */
package com.galtavan.test;

public class EJSRemoteStatelessSessionTestHome
       extends EJSRemoteStatelessSessionTestHome_9c77ad0b
       implements SessionTestHome
{

public EJSRemoteStatelessSessionTestHome()
	throws java.rmi.RemoteException
{
    super();
}
}
