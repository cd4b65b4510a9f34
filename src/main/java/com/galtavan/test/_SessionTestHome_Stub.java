/*
 * Client-side RMI-IIOP stub for the SessionTestHome home interface, so callers can reach the
 * home's methods either over the ORB or on a servant in the same process. Each method first asks
 * Util.isLocal which route to take. The remote route marshals the operation name and arguments
 * into a request, invokes it and unmarshals the reply. It maps declared exceptions by their
 * repository id and system exceptions through Util.mapSystemException. The local route gets the
 * servant from _servant_preinvoke, calls it with copied arguments and copies the result or
 * exception back. Class objects needed for unmarshalling are looked up lazily and cached in static
 * fields shared by every method and instance.
 */
package com.galtavan.test;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.CreateException;
import javax.ejb.EJBMetaData;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;

public class _SessionTestHome_Stub extends Stub implements SessionTestHome
{
    /**
     * Repository ids reported by _ids, most derived interface first, then its EJBHome parent; the
     * ORB matches these against the target's type.
     */
    private static final String[] _type_ids = {
        "RMI:com.galtavan.test.SessionTestHome:0000000000000000",
        "RMI:javax.ejb.EJBHome:0000000000000000"
    };
    
    @Override
    public String[] _ids ()
    { 
        // Returns the shared static array itself, so any caller that writes into it changes the
        // ids for every stub of this class.
        return _type_ids;
    }

    /**
     * The remote route reads the reply as a valuetype of EJBMetaData; the local route calls the
     * servant and returns a copy of its result.
     */
    public EJBMetaData getEJBMetaData()
        throws RemoteException
    {
        // Decides the route per call, so one stub can switch between remote and local dispatch as
        // colocation changes.
        if (!Util.isLocal(this))
        {
            try 
            {
                InputStream in = null;
                try
                {
                    // The getter is sent as the attribute-style operation "_get_EJBMetaData"; true
                    // asks the ORB to expect a response.
                    OutputStream out = this._request("_get_EJBMetaData", true);
                    in = ((InputStream)this._invoke(out));
                    // Lazy cache: two threads racing here each call Class.forName for the same
                    // name and store the same result, so the race only repeats the lookup.
                    Class c = ejbMetaDataClass;
                    if (c == null) {
                        try {
                            c = Class.forName("javax.ejb.EJBMetaData");
                        } catch(java.lang.ClassNotFoundException e) {
                            // A missing class becomes an Error, which escapes the declared
                            // RemoteException contract instead of being mapped.
                            throw new NoClassDefFoundError(e.getMessage());
                        }
                        ejbMetaDataClass = c;
                    }
                    return (EJBMetaData)in.read_value(c);
                }
                catch (ApplicationException e)
                {
                    in = (InputStream)e.getInputStream();
                    // The exception body starts with its repository id; this operation declares no
                    // application exception, so every id ends up as UnexpectedException.
                    String id = in.read_string();
                    throw new UnexpectedException(id);
                }
                catch (RemarshalException e)
                {
                    // The ORB asks for the request to be sent again, as after a location forward;
                    // the method restarts from the top, so repeated remarshals recurse.
                    return getEJBMetaData();
                }
                finally
                {
                    // Runs on success, exception and retry alike; in is still null if no reply or
                    // exception stream was obtained.
                    this._releaseReply(in);
                }
            }
            catch(SystemException ex)
            {
                // Wraps the whole exchange, including reading an exception body, so any CORBA
                // system exception surfaces as a RemoteException subtype.
                throw Util.mapSystemException(ex);
            }
        }
        else
        {
            // The local route passes the home interface class to _servant_preinvoke, which is what
            // makes the later cast of so.servant valid.
            Class c = homeClass;
            if (c == null) {
                try {
                    c = Class.forName("com.galtavan.test.SessionTestHome");
                } catch(java.lang.ClassNotFoundException e) {
                    throw new NoClassDefFoundError(e.getMessage());
                }
                homeClass = c;
            }

            ServantObject so = this._servant_preinvoke("_get_EJBMetaData", c);
            // A null servant means local dispatch is not available now; calling the method again
            // re-checks isLocal and may take the remote route instead.
            if (so == null)
            {
                return getEJBMetaData();
            }

            try
            {
                EJBMetaData result = ((SessionTestHome)so.servant).getEJBMetaData();
                // Copying through the stub's ORB keeps pass-by-value behaviour, so the caller
                // never shares a mutable result object with the servant.
                return (EJBMetaData)Util.copyObject(result, this._orb());
            }
            catch(Throwable ex)
            {
                // Exceptions are copied for the same reason; wrapException then turns the copy
                // into something this method can throw.
                Throwable exCopy = (Throwable)Util.copyObject(ex, this._orb());
                throw Util.wrapException(exCopy);
            }
            finally
            {
                // Every successful preinvoke is paired with a postinvoke here, even when the
                // servant throws.
                this._servant_postinvoke(so);
            }
        }
    }

    /**
     * Shared by the local route of every method in this stub.
     */
    static Class homeClass;
    /**
     * Same two-route pattern as getEJBMetaData, but the remote reply is read as an abstract
     * interface, because a HomeHandle may arrive either as a value or as an object reference.
     */
    public HomeHandle getHomeHandle()
        throws RemoteException
    {
        if (!Util.isLocal(this))
        {
            try 
            {
                InputStream in = null;
                try
                {
                    OutputStream out = this._request("_get_homeHandle", true);
                    in = ((InputStream)this._invoke(out));
                    Class c = homeHandleClass;
                    if (c == null) {
                        try {
                            c = Class.forName("javax.ejb.HomeHandle");
                        } catch(java.lang.ClassNotFoundException e) {
                            throw new NoClassDefFoundError(e.getMessage());
                        }
                        homeHandleClass = c;
                    }
                    return (HomeHandle)in.read_abstract_interface(c);
                }
                catch (ApplicationException e)
                {
                    in = (InputStream)e.getInputStream();
                    String id = in.read_string();
                    throw new UnexpectedException(id);
                }
                catch (RemarshalException e)
                {
                    return getHomeHandle();
                }
                finally
                {
                    this._releaseReply(in);
                }
            }
            catch(SystemException ex)
            {
                throw Util.mapSystemException(ex);
            }
        }
        else
        {
            Class c = homeClass;
            if (c == null) {
                try {
                    c = Class.forName("com.galtavan.test.SessionTestHome");
                } catch(java.lang.ClassNotFoundException e) {
                    throw new NoClassDefFoundError(e.getMessage());
                }
                homeClass = c;
            }

            ServantObject so = this._servant_preinvoke("_get_homeHandle", c);
            if (so == null)
            {
                return getHomeHandle();
            }

            try
            {
                HomeHandle result = ((SessionTestHome)so.servant).getHomeHandle();
                return (HomeHandle)Util.copyObject(result, this._orb());
            }
            catch(Throwable ex)
            {
                Throwable exCopy = (Throwable)Util.copyObject(ex, this._orb());
                throw Util.wrapException(exCopy);
            }
            finally
            {
                this._servant_postinvoke(so);
            }
        }
    }

    /**
     * The operation name carries the parameter type so the two remove overloads stay distinct on
     * the wire.
     */
    public void remove(java.lang.Object primaryKey)
        throws RemoteException, RemoveException
    {
        if (!Util.isLocal(this))
        {
            try 
            {
                InputStream in = null;
                try
                {
                    OutputStream out = this._request("remove__java_lang_Object", true);
                    // The key is written as a CORBA any, so its runtime type travels with it and
                    // the server can rebuild whatever object was passed.
                    Util.writeAny(out, primaryKey);
                    // No reply body is read, so in stays null unless an exception stream arrives.
                    this._invoke(out);
                    return;
                }
                catch (ApplicationException e)
                {
                    in = (InputStream)e.getInputStream();
                    String id = in.read_string();
                    // RemoveException is the only declared application exception; its body is read
                    // as a valuetype and thrown as is.
                    if (id.equals("IDL:javax/ejb/RemoveEx:1.0"))
                    {
                        Class c = removeExceptionClass;
                        if (c == null) {
                            try {
                                c = Class.forName("javax.ejb.RemoveException");
                            } catch(java.lang.ClassNotFoundException e2) {
                                throw new NoClassDefFoundError(e2.getMessage());
                            }
                            removeExceptionClass = c;
                        }
                        throw (RemoveException)in.read_value(c);
                    }
                    throw new UnexpectedException(id);
                }
                catch (RemarshalException e)
                {
                    // Retries with the same key; once the retry returns, control passes through
                    // finally and the method ends normally.
                    remove(primaryKey);
                }
                finally
                {
                    this._releaseReply(in);
                }
            }
            catch(SystemException ex)
            {
                throw Util.mapSystemException(ex);
            }
        }
        else
        {
            Class c = homeClass;
            if (c == null) {
                try {
                    c = Class.forName("com.galtavan.test.SessionTestHome");
                } catch(java.lang.ClassNotFoundException e) {
                    throw new NoClassDefFoundError(e.getMessage());
                }
                homeClass = c;
            }

            ServantObject so = this._servant_preinvoke("remove__java_lang_Object", c);
            if (so == null)
            {
                remove(primaryKey);
                // The return stops control from reaching the servant call with a null so.
                return;
            }

            try
            {
                // The key is copied first so the servant cannot change the caller's object.
                java.lang.Object primaryKeyCopy = Util.copyObject(primaryKey, this._orb());
                ((SessionTestHome)so.servant).remove(primaryKeyCopy);
            }
            catch(Throwable ex)
            {
                Throwable exCopy = (Throwable)Util.copyObject(ex, this._orb());
                // The declared RemoveException is rethrown unchanged; anything else goes through
                // wrapException.
                if (exCopy instanceof RemoveException)
                {
                    throw (RemoveException)exCopy;
                }
                throw Util.wrapException(exCopy);
            }
            finally
            {
                this._servant_postinvoke(so);
            }
        }
    }

    /**
     * Caches for the HomeHandle and RemoveException classes, filled on first use.
     */
    static Class homeHandleClass;
    static Class removeExceptionClass;
    /**
     * Same as remove(Object) except for how the argument is marshalled and copied.
     */
    public void remove(javax.ejb.Handle handle)
        throws RemoteException, RemoveException
    {
        if (!Util.isLocal(this))
        {
            try 
            {
                InputStream in = null;
                try
                {
                    OutputStream out = this._request("remove__javax_ejb_Handle", true);
                    // A Handle is sent as an abstract object, written either as an object
                    // reference or as a value depending on what the handle is at run time.
                    Util.writeAbstractObject(out, handle);
                    this._invoke(out);
                    return;
                }
                catch (ApplicationException e)
                {
                    in = (InputStream)e.getInputStream();
                    String id = in.read_string();
                    if (id.equals("IDL:javax/ejb/RemoveEx:1.0"))
                    {
                        Class c = removeExceptionClass;
                        if (c == null) {
                            try {
                                c = Class.forName("javax.ejb.RemoveException");
                            } catch(java.lang.ClassNotFoundException e2) {
                                throw new NoClassDefFoundError(e2.getMessage());
                            }
                            removeExceptionClass = c;
                        }
                        throw (RemoveException)in.read_value(c);
                    }
                    throw new UnexpectedException(id);
                }
                catch (RemarshalException e)
                {
                    // Retry that, like remove(Object), falls through to a normal return once it
                    // completes.
                    remove(handle);
                }
                finally
                {
                    this._releaseReply(in);
                }
            }
            catch(SystemException ex)
            {
                throw Util.mapSystemException(ex);
            }
        }
        else
        {
            Class c = homeClass;
            if (c == null) {
                try {
                    c = Class.forName("com.galtavan.test.SessionTestHome");
                } catch(java.lang.ClassNotFoundException e) {
                    throw new NoClassDefFoundError(e.getMessage());
                }
                homeClass = c;
            }

            ServantObject so = this._servant_preinvoke("remove__javax_ejb_Handle", c);
            if (so == null)
            {
                remove(handle);
                return;
            }

            try
            {
                javax.ejb.Handle handleCopy = (javax.ejb.Handle)Util.copyObject(handle, this._orb());
                ((SessionTestHome)so.servant).remove(handleCopy);
            }
            catch(Throwable ex)
            {
                Throwable exCopy = (Throwable)Util.copyObject(ex, this._orb());
                // Only the declared checked exception keeps its type; all other throwables are
                // wrapped.
                if (exCopy instanceof RemoveException)
                {
                    throw (RemoveException)exCopy;
                }
                throw Util.wrapException(exCopy);
            }
            finally
            {
                this._servant_postinvoke(so);
            }
        }
    }

    /**
     * Caches for the SessionTest and CreateException classes, used only by create.
     */
    static Class sessionTestClass;
    static Class createExceptionClass;
    /**
     * Returns a remote SessionTest reference; CreateException is the declared application
     * exception.
     */
    public SessionTest create()
        throws CreateException, RemoteException
    {
        if (!Util.isLocal(this))
        {
            try 
            {
                InputStream in = null;
                try
                {
                    OutputStream out = this._request("create", true);
                    in = ((InputStream)this._invoke(out));
                    Class c = sessionTestClass;
                    if (c == null) {
                        try {
                            c = Class.forName("com.galtavan.test.SessionTest");
                        } catch(java.lang.ClassNotFoundException e) {
                            throw new NoClassDefFoundError(e.getMessage());
                        }
                        sessionTestClass = c;
                    }
                    // read_Object with a class builds the returned reference as an instance of
                    // that class, so the cast to SessionTest holds.
                    return (SessionTest)in.read_Object(c);
                }
                catch (ApplicationException e)
                {
                    in = (InputStream)e.getInputStream();
                    String id = in.read_string();
                    // A CreateException from the server is rebuilt from its valuetype body; any
                    // other id becomes UnexpectedException.
                    if (id.equals("IDL:javax/ejb/CreateEx:1.0"))
                    {
                        Class c = createExceptionClass;
                        if (c == null) {
                            try {
                                c = Class.forName("javax.ejb.CreateException");
                            } catch(java.lang.ClassNotFoundException e2) {
                                throw new NoClassDefFoundError(e2.getMessage());
                            }
                            createExceptionClass = c;
                        }
                        throw (CreateException)in.read_value(c);
                    }
                    throw new UnexpectedException(id);
                }
                catch (RemarshalException e)
                {
                    // Same retry-by-recursion as the other remote routes.
                    return create();
                }
                finally
                {
                    this._releaseReply(in);
                }
            }
            catch(SystemException ex)
            {
                throw Util.mapSystemException(ex);
            }
        }
        else
        {
            Class c = homeClass;
            if (c == null) {
                try {
                    c = Class.forName("com.galtavan.test.SessionTestHome");
                } catch(java.lang.ClassNotFoundException e) {
                    throw new NoClassDefFoundError(e.getMessage());
                }
                homeClass = c;
            }

            ServantObject so = this._servant_preinvoke("create", c);
            if (so == null)
            {
                return create();
            }

            try
            {
                SessionTest result = ((SessionTestHome)so.servant).create();
                // The returned reference is copied like the other results before it leaves the
                // local route.
                return (SessionTest)Util.copyObject(result, this._orb());
            }
            catch(Throwable ex)
            {
                Throwable exCopy = (Throwable)Util.copyObject(ex, this._orb());
                // CreateException keeps its declared type so callers can catch it directly.
                if (exCopy instanceof CreateException)
                {
                    throw (CreateException)exCopy;
                }
                throw Util.wrapException(exCopy);
            }
            finally
            {
                this._servant_postinvoke(so);
            }
        }
    }

    /**
     * Used by getEJBMetaData; its position in the class does not affect when it is initialized.
     */
    static Class ejbMetaDataClass;

}
