/*
 * Concrete home bean class that adds no behaviour to its superclass.
 */
package com.galtavan.test;

public class EJSStatelessSessionTestHomeBean
       extends EJSStatelessSessionTestHomeBean_9c77ad0b
{

public EJSStatelessSessionTestHomeBean()
	throws java.rmi.RemoteException
{
    super();
}
}
