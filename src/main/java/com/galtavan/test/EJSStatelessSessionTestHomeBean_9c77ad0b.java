/*
 * Home bean of SessionTest: the container hands it each call that the home wrapper receives.
 * create makes a new session object, an EJSRemoteStatelessSessionTest joined to the container.
 */
package com.galtavan.test;

import com.ibm.ejs.container.EJSHome;

public class EJSStatelessSessionTestHomeBean_9c77ad0b
       extends EJSHome
{

public EJSStatelessSessionTestHomeBean_9c77ad0b()
	throws java.rmi.RemoteException
{
    super(SessionTestBean.class, SessionTestHome.class, SessionTest.class);
}

    /**
     * Create a new SessionTest session object.
     */
    public SessionTest create()
        throws javax.ejb.CreateException, java.rmi.RemoteException
    {
        return (SessionTest) super.createWrapper(new EJSRemoteStatelessSessionTest());
    }
}
