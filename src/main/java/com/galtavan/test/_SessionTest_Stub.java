/*
 * Client-side RMI-IIOP proxy for the SessionTest remote interface: each method either marshals a
 * CORBA request naming the operation, sends it through the ORB and unmarshals the reply, or, when
 * the target lives in the same ORB, calls that servant directly. Remote calls loop until the ORB
 * stops asking for remarshalling, release each reply stream in a finally block, and turn ORB
 * system exceptions into RemoteException. Colocated calls bracket the servant call between
 * _servant_preinvoke and _servant_postinvoke and pass object results, arguments and exceptions
 * through Util.copyObject. The static Class fields are loaded by name on first use and reused
 * afterwards.
 */
package com.galtavan.test;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * Extends javax.rmi.CORBA.Stub, so the ORB delegate, _request, _invoke and the servant pre/post
 * hooks all come from ObjectImpl; the stub needs a delegate before any method is called.
 */
public class _SessionTest_Stub extends Stub implements SessionTest {
   /**
    * Repository ids the ORB uses for type checks such as is_a; the most derived interface comes
    * first, followed by EJBObject.
    */
   private static final String[] _type_ids = new String[]{"RMI:com.galtavan.test.SessionTest:0000000000000000", "RMI:javax.ejb.EJBObject:0000000000000000"};
   /**
    * Class objects resolved by name on first use and cached for later calls; null means not loaded
    * yet.
    */
   static Class ejbHomeClass;
   static Class sessionTestClass;
   static Class handleClass;
   static Class removeExceptionClass;
   static Class stringClass;

   /**
    * Returns the shared array itself, not a copy.
    */
   public String[] _ids() {
      return _type_ids;
   }

   public EJBHome getEJBHome() throws RemoteException {
      // Util.isLocal is true only when the target is served in this ORB, which selects the
      // direct-call branch below.
      if (!Util.isLocal(this)) {
         try {
            // The loop exists only for RemarshalException: each pass builds a fresh request, and
            // every other outcome returns or throws out of it.
            while(true) {
               InputStream in = null;
               EJBHome home;
               try {
                  // Getters follow the Java-to-IDL attribute mapping, so getEJBHome travels as
                  // _get_EJBHome; true asks for a reply.
                  OutputStream out = this._request("_get_EJBHome", true);
                  in = this._invoke(out);
                  Class type = ejbHomeClass;
                  if (type == null) {
                     try {
                        type = Class.forName("javax.ejb.EJBHome");
                     } catch (ClassNotFoundException e) {
                        // A missing class surfaces as NoClassDefFoundError, an unchecked error the
                        // interface does not need to declare.
                        throw new NoClassDefFoundError(e.getMessage());
                     }

                     ejbHomeClass = type;
                  }

                  // The home is a remote reference, so it is read as a CORBA object narrowed to
                  // the EJBHome class.
                  home = (EJBHome)in.read_Object(type);
               } catch (ApplicationException ex) {
                  in = ex.getInputStream();
                  // The reply carries a user exception; its repository id comes first, and since
                  // this operation declares none, any id becomes UnexpectedException.
                  String id = in.read_string();
                  throw new UnexpectedException(id);
               } catch (RemarshalException ex) {
                  // the ORB asks for the request to be sent again
                  continue;
               } finally {
                  // Runs on every exit, including the retry, so each reply stream goes back to the
                  // ORB; in is still null if no reply arrived.
                  this._releaseReply(in);
               }

               return home;
            }
         } catch (SystemException ex) {
            // Converts CORBA system exceptions, such as a communication failure, into the matching
            // RemoteException subclass.
            throw Util.mapSystemException(ex);
         }
      } else {
         Class type = sessionTestClass;
         if (type == null) {
            try {
               type = Class.forName("com.galtavan.test.SessionTest");
            } catch (ClassNotFoundException e) {
               throw new NoClassDefFoundError(e.getMessage());
            }

            sessionTestClass = type;
         }

         // Asks the ORB for the colocated servant, checked against the SessionTest class.
         ServantObject so = this._servant_preinvoke("_get_EJBHome", type);
         if (so == null) {
            // A null servant means the ORB declined the local call; calling again re-checks
            // Util.isLocal and may take the remote path.
            return this.getEJBHome();
         }

         // colocated servant: call it directly and copy the result
         try {
            SessionTest servant = (SessionTest)so.servant;
            EJBHome result = servant.getEJBHome();
            // Copying keeps pass-by-value rules, so the caller never shares the result object with
            // the servant.
            return (EJBHome)Util.copyObject(result, this._orb());
         } catch (Throwable ex) {
            // Exceptions are copied for the same reason, then wrapException turns the copy into
            // the client-side exception that is thrown.
            Throwable exCopy = (Throwable)Util.copyObject(ex, this._orb());
            throw Util.wrapException(exCopy);
         } finally {
            // Pairs with the successful preinvoke so the ORB can release the servant on every
            // exit.
            this._servant_postinvoke(so);
         }
      }
   }

   public Handle getHandle() throws RemoteException {
      if (!Util.isLocal(this)) {
         try {
            while(true) {
               // Handle is read through read_abstract_interface, which only the CORBA 2.3 stream
               // offers, hence the cast here and on the exception stream.
               org.omg.CORBA_2_3.portable.InputStream in = null;
               Handle handle;
               try {
                  OutputStream out = this._request("_get_handle", true);
                  in = (org.omg.CORBA_2_3.portable.InputStream)this._invoke(out);
                  Class type = handleClass;
                  if (type == null) {
                     try {
                        type = Class.forName("javax.ejb.Handle");
                     } catch (ClassNotFoundException e) {
                        throw new NoClassDefFoundError(e.getMessage());
                     }

                     handleClass = type;
                  }

                  // The reply may hold either an object reference or a value, and
                  // read_abstract_interface resolves whichever arrived into a Handle.
                  handle = (Handle)in.read_abstract_interface(type);
               } catch (ApplicationException ex) {
                  in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                  String id = in.read_string();
                  throw new UnexpectedException(id);
               } catch (RemarshalException ex) {
                  // the ORB asks for the request to be sent again
                  continue;
               } finally {
                  this._releaseReply(in);
               }

               return handle;
            }
         } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
         }
      } else {
         Class type = sessionTestClass;
         if (type == null) {
            try {
               type = Class.forName("com.galtavan.test.SessionTest");
            } catch (ClassNotFoundException e) {
               throw new NoClassDefFoundError(e.getMessage());
            }

            sessionTestClass = type;
         }

         ServantObject so = this._servant_preinvoke("_get_handle", type);
         if (so == null) {
            return this.getHandle();
         }

         try {
            SessionTest servant = (SessionTest)so.servant;
            Handle result = servant.getHandle();
            // The handle is copied like any other result before it leaves the colocated call.
            return (Handle)Util.copyObject(result, this._orb());
         } catch (Throwable ex) {
            Throwable exCopy = (Throwable)Util.copyObject(ex, this._orb());
            throw Util.wrapException(exCopy);
         } finally {
            this._servant_postinvoke(so);
         }
      }
   }

   public Object getPrimaryKey() throws RemoteException {
      if (!Util.isLocal(this)) {
         try {
            while(true) {
               InputStream in = null;
               Object key;
               try {
                  OutputStream out = this._request("_get_primaryKey", true);
                  in = this._invoke(out);
                  // The return type is Object, so the key travels as a CORBA any and Util.readAny
                  // recovers its Java value whatever its type.
                  key = Util.readAny(in);
               } catch (ApplicationException ex) {
                  in = ex.getInputStream();
                  String id = in.read_string();
                  throw new UnexpectedException(id);
               } catch (RemarshalException ex) {
                  // the ORB asks for the request to be sent again
                  continue;
               } finally {
                  this._releaseReply(in);
               }

               return key;
            }
         } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
         }
      } else {
         Class type = sessionTestClass;
         if (type == null) {
            try {
               type = Class.forName("com.galtavan.test.SessionTest");
            } catch (ClassNotFoundException e) {
               throw new NoClassDefFoundError(e.getMessage());
            }

            sessionTestClass = type;
         }

         ServantObject so = this._servant_preinvoke("_get_primaryKey", type);
         if (so == null) {
            return this.getPrimaryKey();
         }

         try {
            SessionTest servant = (SessionTest)so.servant;
            Object result = servant.getPrimaryKey();
            // No cast is needed because the declared return type is already Object.
            return Util.copyObject(result, this._orb());
         } catch (Throwable ex) {
            Throwable exCopy = (Throwable)Util.copyObject(ex, this._orb());
            throw Util.wrapException(exCopy);
         } finally {
            this._servant_postinvoke(so);
         }
      }
   }

   public boolean isIdentical(EJBObject other) throws RemoteException {
      if (!Util.isLocal(this)) {
         try {
            while(true) {
               InputStream in = null;
               boolean identical;
               try {
                  OutputStream out = this._request("isIdentical", true);
                  // The argument is written before invoking, as a CORBA object reference.
                  Util.writeRemoteObject(out, other);
                  in = this._invoke(out);
                  // The reply body is a single boolean.
                  identical = in.read_boolean();
               } catch (ApplicationException ex) {
                  in = ex.getInputStream();
                  String id = in.read_string();
                  throw new UnexpectedException(id);
               } catch (RemarshalException ex) {
                  // the ORB asks for the request to be sent again
                  continue;
               } finally {
                  this._releaseReply(in);
               }

               return identical;
            }
         } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
         }
      } else {
         Class type = sessionTestClass;
         if (type == null) {
            try {
               type = Class.forName("com.galtavan.test.SessionTest");
            } catch (ClassNotFoundException e) {
               throw new NoClassDefFoundError(e.getMessage());
            }

            sessionTestClass = type;
         }

         ServantObject so = this._servant_preinvoke("isIdentical", type);
         if (so == null) {
            return this.isIdentical(other);
         }

         try {
            // The argument is copied before the servant sees it, so the servant cannot alter the
            // caller's object.
            EJBObject otherCopy = (EJBObject)Util.copyObject(other, this._orb());
            SessionTest servant = (SessionTest)so.servant;
            return servant.isIdentical(otherCopy);
         } catch (Throwable ex) {
            Throwable exCopy = (Throwable)Util.copyObject(ex, this._orb());
            throw Util.wrapException(exCopy);
         } finally {
            this._servant_postinvoke(so);
         }
      }
   }

   public void remove() throws RemoteException, RemoveException {
      if (!Util.isLocal(this)) {
         try {
            while(true) {
               org.omg.CORBA_2_3.portable.InputStream in = null;
               try {
                  OutputStream out = this._request("remove", true);
                  // No result is read; a normal reply means the removal completed and the loop
                  // returns.
                  this._invoke(out);
               } catch (ApplicationException ex) {
                  in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                  String id = in.read_string();
                  // RemoveException is the one user exception this operation declares; its IDL
                  // repository id is matched here and the exception value is unmarshalled from the
                  // rest of the stream.
                  if (id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                     Class type = removeExceptionClass;
                     if (type == null) {
                        try {
                           type = Class.forName("javax.ejb.RemoveException");
                        } catch (ClassNotFoundException e) {
                           throw new NoClassDefFoundError(e.getMessage());
                        }

                        removeExceptionClass = type;
                     }

                     // Thrown from inside the try, so the finally block still releases the reply.
                     throw (RemoveException)in.read_value(type);
                  }

                  // Any other id is unexpected for this operation.
                  throw new UnexpectedException(id);
               } catch (RemarshalException ex) {
                  // the ORB asks for the request to be sent again
                  continue;
               } finally {
                  this._releaseReply(in);
               }

               return;
            }
         } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
         }
      } else {
         Class type = sessionTestClass;
         if (type == null) {
            try {
               type = Class.forName("com.galtavan.test.SessionTest");
            } catch (ClassNotFoundException e) {
               throw new NoClassDefFoundError(e.getMessage());
            }

            sessionTestClass = type;
         }

         ServantObject so = this._servant_preinvoke("remove", type);
         if (so == null) {
            // Same re-entry as the other methods; the void result needs no return.
            this.remove();
         } else {
            try {
               SessionTest servant = (SessionTest)so.servant;
               servant.remove();
            } catch (Throwable ex) {
               Throwable exCopy = (Throwable)Util.copyObject(ex, this._orb());
               // RemoveException is declared by remove, so its copy is rethrown unchanged rather
               // than wrapped.
               if (exCopy instanceof RemoveException) {
                  throw (RemoveException)exCopy;
               }

               throw Util.wrapException(exCopy);
            } finally {
               this._servant_postinvoke(so);
            }
         }
      }
   }

   public String andateALaChucha() throws RemoteException {
      if (!Util.isLocal(this)) {
         try {
            while(true) {
               org.omg.CORBA_2_3.portable.InputStream in = null;
               String result;
               try {
                  OutputStream out = this._request("andateALaChucha", true);
                  in = (org.omg.CORBA_2_3.portable.InputStream)this._invoke(out);
                  Class type = stringClass;
                  if (type == null) {
                     try {
                        type = Class.forName("java.lang.String");
                     } catch (ClassNotFoundException e) {
                        throw new NoClassDefFoundError(e.getMessage());
                     }

                     stringClass = type;
                  }

                  // String is a value type in RMI-IIOP, so it is unmarshalled with read_value
                  // against the cached String class; a null string reads back as null.
                  result = (String)in.read_value(type);
               } catch (ApplicationException ex) {
                  in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                  String id = in.read_string();
                  throw new UnexpectedException(id);
               } catch (RemarshalException ex) {
                  // the ORB asks for the request to be sent again
                  continue;
               } finally {
                  this._releaseReply(in);
               }

               return result;
            }
         } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
         }
      } else {
         Class type = sessionTestClass;
         if (type == null) {
            try {
               type = Class.forName("com.galtavan.test.SessionTest");
            } catch (ClassNotFoundException e) {
               throw new NoClassDefFoundError(e.getMessage());
            }

            sessionTestClass = type;
         }

         ServantObject so = this._servant_preinvoke("andateALaChucha", type);
         if (so == null) {
            return this.andateALaChucha();
         }

         try {
            SessionTest servant = (SessionTest)so.servant;
            // The returned String is passed back without Util.copyObject, unlike the object
            // results of the other methods.
            return servant.andateALaChucha();
         } catch (Throwable ex) {
            Throwable exCopy = (Throwable)Util.copyObject(ex, this._orb());
            throw Util.wrapException(exCopy);
         } finally {
            this._servant_postinvoke(so);
         }
      }
   }
}
