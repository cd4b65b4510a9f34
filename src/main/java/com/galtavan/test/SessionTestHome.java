package com.galtavan.test;

/**
 * This is the Home interface for the SessionTest bean. It extends the javax.ejb.EJBHome interface. 
 * Used by a client to create a SessionTest.
 */
public interface SessionTestHome
    extends javax.ejb.EJBHome
{

    /**
     * Home method for create 
     */
    public SessionTest create() 
        throws javax.ejb.CreateException, java.rmi.RemoteException;
}
