import torvofen.Torvofen;
import torvofen.TorvofenRemote;

import java.lang.reflect.Proxy;
import java.rmi.server.UnicastRemoteObject;
import java.util.Arrays;

/**
 * Calls the Torvofen component in this JVM, then through its remote interface TorvofenRemote.
 */
public class TorvofenExample
{
    public static void main(String[] args) throws Exception {
        Torvofen local = new Torvofen();
        Object[] result = local.procesuj_wrapper(1, 42, "text", new double[]{1.5, 2.5});
        System.out.println("local procesuj_wrapper: " + Arrays.toString(result));
        System.out.println("local taguj_wrapper: " + Arrays.toString(local.taguj_wrapper("tag", 7)));
        local.dispose();

        // The component server's part: serve a Torvofen as a TorvofenRemote on this machine.
        System.setProperty("java.rmi.server.hostname", "localhost");
        Torvofen served = new Torvofen();
        TorvofenRemote impl = (TorvofenRemote) Proxy.newProxyInstance(
            TorvofenRemote.class.getClassLoader(), new Class<?>[]{TorvofenRemote.class},
            (proxy, method, methodArgs) -> Torvofen.class
                .getMethod(method.getName(), method.getParameterTypes()).invoke(served, methodArgs));
        TorvofenRemote remote = (TorvofenRemote) UnicastRemoteObject.exportObject(impl, 0);

        // The remote caller's part, through the exported stub.
        result = remote.procesuj_wrapper(1, 7, "remote", new double[]{3.0});
        System.out.println("remote procesuj_wrapper: " + Arrays.toString(result));
        System.out.println("remote taguj_wrapper: " + Arrays.toString(remote.taguj_wrapper("tag")));
        remote.dispose();
        UnicastRemoteObject.unexportObject(impl, true);
    }
}
