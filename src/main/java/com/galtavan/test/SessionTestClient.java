package com.galtavan.test;

import java.nio.file.Files;
import java.nio.file.Path;

import javax.rmi.PortableRemoteObject;

import org.omg.CORBA.ORB;

/**
 * Client of the SessionTest bean: reads the home's IOR from the file named on
 * the command line, creates a SessionTest and prints what andateALaChucha answers.
 */
public class SessionTestClient
{
    public static void main(String[] args) throws Exception
    {
        // The project's static stubs are used only when the ORB makes no dynamic ones.
        System.setProperty("com.sun.corba.ee.ORBUseDynamicStub", "false");
        ORB orb = ORB.init(args, null);
        SessionTest session = home(orb, Files.readString(Path.of(args[0])).trim()).create();
        System.out.println(session.andateALaChucha());
        orb.destroy();
    }

    /**
     * Narrows the home's reference to SessionTestHome, which gives its stub.
     */
    public static SessionTestHome home(ORB orb, String ior)
    {
        return (SessionTestHome) PortableRemoteObject.narrow(orb.string_to_object(ior), SessionTestHome.class);
    }
}
