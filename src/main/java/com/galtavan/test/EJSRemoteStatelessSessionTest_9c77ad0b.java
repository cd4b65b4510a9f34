/*
 * Wraps SessionTestBean for remote callers: andateALaChucha runs between container preInvoke and
 * postInvoke under method index 0. Any failure other than RemoteException is flagged unchecked on
 * the support object and rethrown as a RemoteException.
 */
package com.galtavan.test;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;

public class EJSRemoteStatelessSessionTest_9c77ad0b
       extends EJSWrapper
       implements SessionTest
{

public EJSRemoteStatelessSessionTest_9c77ad0b()
	throws java.rmi.RemoteException
{
    super();
}

    /**
     * Method for EJB SessionTestBean
     */
    public String andateALaChucha()
        throws java.rmi.RemoteException
    {
        String result = null;

        EJSDeployedSupport s = new EJSDeployedSupport();
        try
        {
            // Notify the container
            SessionTestBean ejb = (SessionTestBean) super.container.preInvoke(this, 0, s);

            // Call the business method
            result = ejb.andateALaChucha();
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
            // Index 0 must match the preInvoke call; this runs even when the bean method throws.
            super.container.postInvoke(this, 0, s);
        }
        return result;
    }
}
