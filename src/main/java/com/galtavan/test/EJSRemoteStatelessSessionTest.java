/*
 * Concrete SessionTest wrapper; all invocation logic is inherited from its superclass unchanged.
 */
package com.galtavan.test;

public class EJSRemoteStatelessSessionTest
       extends EJSRemoteStatelessSessionTest_9c77ad0b
       implements SessionTest
{

public EJSRemoteStatelessSessionTest()
	throws java.rmi.RemoteException
{
    super();
}
}
