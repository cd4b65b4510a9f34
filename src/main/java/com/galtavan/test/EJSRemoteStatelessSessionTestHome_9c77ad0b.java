/*
 * Exposes the SessionTestHome operations as a container wrapper that never does the work itself.
 * Each method builds a fresh EJSDeployedSupport and asks the container, through preInvoke, for the
 * home bean under a fixed method index. It then calls the matching method on that bean and hands
 * the same index and support object to postInvoke in a finally block. Indices 0 to 4 map to
 * create, getEJBMetaData, getHomeHandle and the two remove overloads, so within one method
 * preInvoke and postInvoke must always carry the same number. Declared application exceptions are
 * marked checked on the support object and rethrown unchanged. Any other Throwable is marked
 * unchecked and rethrown wrapped in a RemoteException.
 */
package com.galtavan.test;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;

public class EJSRemoteStatelessSessionTestHome_9c77ad0b
       extends EJSWrapper
       implements SessionTestHome
{

public EJSRemoteStatelessSessionTestHome_9c77ad0b()
	throws java.rmi.RemoteException
{
    super();
}

    /**
     * Create a remote reference to a SessionTest bean.
     */
    public SessionTest create() 
        throws javax.ejb.CreateException, java.rmi.RemoteException
    {
        SessionTest result = null;
        // A new support object per call keeps this invocation's exception outcome separate; the
        // catch blocks record into it before postInvoke receives it.
        EJSDeployedSupport s = new EJSDeployedSupport();
        try
        {
            // Notify the container
            EJSStatelessSessionTestHomeBean_9c77ad0b ejb = (EJSStatelessSessionTestHomeBean_9c77ad0b)
                     super.container.preInvoke(this, 0, s);

            // Call the business method
            result = ejb.create();

        }
        catch (javax.ejb.CreateException ex)
        {
            // CreateException is the declared application exception, so it is flagged as checked
            // and reaches the caller as is rather than wrapped.
            s.setCheckedException(ex);
            throw ex;
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
        } 
        catch (Throwable ex)
        {
            s.setUncheckedException(ex);
            // Runtime exceptions and errors are flagged unchecked and wrapped so callers only ever
            // see the declared RemoteException, with the original kept as the cause.
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            // Runs on every path, including when preInvoke itself throws, and must pass the same
            // index 0 that preInvoke received.
            super.container.postInvoke(this, 0, s);
        }
        return result;
    }

    /**
     * Obtain the meta data for the bean.
     */
    public javax.ejb.EJBMetaData getEJBMetaData()
        throws java.rmi.RemoteException
    {
        javax.ejb.EJBMetaData result = null;

        EJSDeployedSupport s = new EJSDeployedSupport();
        try
        {
            // Notify the container
            EJSStatelessSessionTestHomeBean_9c77ad0b ejb = (EJSStatelessSessionTestHomeBean_9c77ad0b) super.container.
                    preInvoke(this, 1, s);

            // Call the business method
            result = ejb.getEJBMetaData();
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch (Throwable ex)
        {
            // No application exception is declared here, so every other failure takes this path
            // and is wrapped.
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            // Index 1 pairs this call with the preInvoke above.
            super.container.postInvoke(this, 1, s);
        }
        return result;
    }

    /**
     * Obtain remote handle for the EJBHome
     */
    public javax.ejb.HomeHandle getHomeHandle()
        throws java.rmi.RemoteException
    {
        javax.ejb.HomeHandle result = null;
        EJSDeployedSupport s = new EJSDeployedSupport();
        try
        {
            // Notify the container
            EJSStatelessSessionTestHomeBean_9c77ad0b ejb = (EJSStatelessSessionTestHomeBean_9c77ad0b) super.container.
                    preInvoke(this, 2, s);

            // Call the business method
            result = ejb.getHomeHandle();
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch (Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            // Index 2 must match the preInvoke index in this method.
            super.container.postInvoke(this, 2, s);
        }
        return result;
    }

    /**
     * Remove the bean with the specified primary key. 
     */
    public void remove(Object primaryKey)
    	throws java.rmi.RemoteException, javax.ejb.RemoveException
    {
        // Index 3 identifies removal by primary key in both container calls below.
        EJSDeployedSupport s = new EJSDeployedSupport();
        try
        {
            // Notify the container
            EJSStatelessSessionTestHomeBean_9c77ad0b ejb = (EJSStatelessSessionTestHomeBean_9c77ad0b) super.container.
                    preInvoke(this, 3, s);

            // Call the remove method
            ejb.remove(primaryKey);
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch (javax.ejb.RemoveException ex)
        {
            // RemoveException is the declared application exception, so it is marked checked and
            // passed through unwrapped.
            s.setCheckedException(ex);
            throw ex;
        }
        catch (Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            super.container.postInvoke(this, 3, s);
        }
    }

    /**
     * Remove the bean with the specified handle.
     */
    public void remove(javax.ejb.Handle handle) 
        throws java.rmi.RemoteException, javax.ejb.RemoveException
    {
        // Index 4 distinguishes removal by handle from the primary-key overload.
        EJSDeployedSupport s = new EJSDeployedSupport();
        try
        {
            // Notify the container
            EJSStatelessSessionTestHomeBean_9c77ad0b ejb = (EJSStatelessSessionTestHomeBean_9c77ad0b) super.container.
                    preInvoke(this, 4, s);

            // Call the remove method
            ejb.remove(handle);
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch (javax.ejb.RemoveException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            // Same index 4 as preInvoke; runs whether removal succeeded or threw.
            super.container.postInvoke(this, 4, s);
        }
    }
}
