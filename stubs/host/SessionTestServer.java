/*
 * Stand-in for the application server that hosts SessionTest, which is not rebuilt here. It does
 * the host's part and no more: starts the ORB, creates the container stand-in, deploys the
 * SessionTest home, writes the home's IOR to the file named on the command line and serves until
 * stopped.
 */
package host;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import javax.rmi.PortableRemoteObject;

import org.omg.CORBA.ORB;
import org.omg.PortableServer.POAHelper;

import com.galtavan.test.EJSRemoteStatelessSessionTestHome;
import com.galtavan.test.EJSStatelessSessionTestHomeBean;
import com.ibm.ejs.container.EJSContainer;
import com.ibm.ejs.container.EJSWrapper;

public class SessionTestServer
{
    public static void main(String[] args) throws Exception
    {
        ORB orb = startOrb(args);
        Files.writeString(Path.of(args[0]), deploy(orb, new EJSContainer(orb)));
        System.out.println("SessionTest home published in " + args[0]);
        orb.run();
    }

    public static ORB startOrb(String[] args) throws Exception
    {
        // The project's static stubs are used only when the ORB makes no dynamic ones.
        System.setProperty("com.sun.corba.ee.ORBUseDynamicStub", "false");
        Properties props = new Properties();
        props.setProperty("com.sun.corba.ee.ORBAllowLocalOptimization", "true");
        ORB orb = ORB.init(args, props);
        POAHelper.narrow(orb.resolve_initial_references("RootPOA")).the_POAManager().activate();
        return orb;
    }

    /**
     * Deploys the SessionTest home in the container and returns the IOR of its wrapper.
     */
    public static String deploy(ORB orb, EJSContainer container) throws Exception
    {
        EJSWrapper home = container.deploy(new EJSStatelessSessionTestHomeBean(),
                                           new EJSRemoteStatelessSessionTestHome());
        return orb.object_to_string((org.omg.CORBA.Object) PortableRemoteObject.toStub(home));
    }
}
