package com.galtavan.test;

/**
 * This is the Remote interface for the SessionTest bean. It exposes the 
 * Remote business methods of a Enterprise Bean. It extends the javax.ejb.EJBObject
 * interface.
 */
public interface SessionTest
    extends javax.ejb.EJBObject
{
    /**
     * Remote business method andateALaChucha
     */
    public String andateALaChucha() 
        throws java.rmi.RemoteException;
}
