/*
 * Stand-in for the application server's EJB container, which is not rebuilt here: the record of
 * one call that a deployed wrapper hands to preInvoke and postInvoke. It keeps what the wrapper
 * flags, so that postInvoke can act on the outcome.
 */
package com.ibm.ejs.container;

public class EJSDeployedSupport
{
    private Exception checkedException;
    private Throwable uncheckedException;

    public void setCheckedException(Exception ex)
    {
        checkedException = ex;
    }

    public void setUncheckedException(Throwable ex)
    {
        uncheckedException = ex;
    }

    public Throwable getUncheckedException()
    {
        return uncheckedException;
    }
}
