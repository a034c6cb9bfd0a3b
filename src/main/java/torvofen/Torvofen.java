package torvofen;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfDirectorySource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWComponentInstance;
import com.mathworks.toolbox.javabuilder.internal.MWFunctionSignature;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * The Torvofen class wraps a MATLAB component and provides Java
 * methods for calling the MATLAB functions contained within the component.
 */

public class Torvofen extends MWComponentInstance<Torvofen>
{
    /**
     * Keep track of all instances of this class so that native resources can be
     * freed before clearing the class.
     */
    private static Set<Disposable> sInstances = new HashSet<Disposable>();
    
    /** 
     * Shutdown hook which disposes all remaining instances when the JVM exits.
     */
    static {
        // At JVM exit, the hook disposes any instance the caller left undisposed.
        Runtime.getRuntime().addShutdownHook(
            new Thread() {
                public void run() {
                    disposeAllInstances();
                }
            }
        );
    }
    
    /**
     * Constructor: creates the component using the default MCR instance.
     */
    public Torvofen() throws MWException {
        super(TorvofenMCRFactory.newInstance());
        
        synchronized (sInstances) {
            // Registration happens only after super returns. If creating the MCR throws, the
            // object is never tracked and the hook will not dispose it.
            sInstances.add(this);
        }
    }
    
    private static MWComponentOptions getPathToComponentOptions(String path) {
        // The same path serves as both the CTF source directory and the extract location.
        return new MWComponentOptions(new Object[]{new MWCtfExtractLocation(path), new MWCtfDirectorySource(path)});
    }
    
    /**
     * Constructor: creates the component using the CTF archive found at the given path.
     * 
     * @param path Path used both as CTF source directory and extract location
     */
    public Torvofen(String path) throws MWException {
        super(TorvofenMCRFactory.newInstance(getPathToComponentOptions(path)));

        synchronized ( sInstances ) {
            sInstances.add(this);
        }
    }

    /**
     * Constructor: creates the component using the given options.
     * 
     * @param componentOptions MWComponentOptions object which specifies options for 
     * the initialization of the MCR. 
     */
    public Torvofen(MWComponentOptions componentOptions) throws MWException {
        super(TorvofenMCRFactory.newInstance(componentOptions));
        
        synchronized (sInstances) {
            sInstances.add(this);
        }
    }
    
    /**
     * Frees native resources associated with this object
     */
    public void dispose() {
        // Native resources are freed first, then the entry is removed. A second call finds nothing
        // to remove.
        super.dispose();
        synchronized (sInstances) {
            sInstances.remove(this);
        }
    }
    
    /**
     * Runs <code>procesuj_wrapper</code> as the main function with the command line arguments.
     * @param args  Command line arguments
     */
    public static void main(String[] args) {
        try {
            
            MWMCR mcr = TorvofenMCRFactory.newInstance();
            mcr.runMain( sProcesuj_wrapperSignature, args);
            mcr.dispose();
            
        } catch (Throwable t) {
            // Every Throwable is caught and printed, so main never throws to its caller.
            t.printStackTrace();
        }
    }
    
    /**
     * Pops an instance for disposal
     */
    private static Torvofen popInstance() {
        Torvofen instance = null;
        synchronized ( sInstances ) {
            Iterator<Disposable> itr = sInstances.iterator();
            if (itr.hasNext()) {
                // The cast holds because every add in this class registers `this`, which is always
                // a Torvofen.
                instance = (Torvofen)itr.next();
                // The instance is removed before it is disposed, so each one is popped and
                // disposed only once.
                sInstances.remove(instance);
            }
        }
        return instance;
    }
    
    /**
     * Disposes of and unregisters all undisposed instances of this class
     */
    public static void disposeAllInstances() {
        if (null == sInstances) {
            return;
        }
        
        // The lock is reentrant, so the nested locks in popInstance and dispose do not block here.
        // Holding it for the whole loop stops new registrations from slipping in between pops.
        synchronized (sInstances) {
            Torvofen instance = popInstance();
            while (null != instance) {
                // popInstance has already removed this instance, so the remove inside dispose does
                // nothing. The loop ends once the set is empty.
                instance.dispose();
                instance = popInstance();
            }
        }
    }
        
    /**
     * procesuj_wrapper takes at most 7 inputs and gives at most 1 output, with no varargin or
     * varargout.
     */
    private static final MWFunctionSignature sProcesuj_wrapperSignature =
        new MWFunctionSignature(/* max outputs = */           1,
                                /* has varargout = */        false,
                                /* function name = */        "procesuj_wrapper",
                                /* max inputs = */           7,
                                /* has varargin = */         false);
    
    /**
     * Calls the <code>procesuj_wrapper</code> MATLAB function. Outputs are
     * placed in lhs, inputs are taken from rhs.
     * @param   lhs   List in which to return outputs.
     * @param   rhs   List of inputs to the function.
     * @exception   MWException   An error has occurred during the function call.
     */
    public void procesuj_wrapper(List lhs, List rhs) throws MWException {
        fMCR.invoke(lhs, rhs, sProcesuj_wrapperSignature);
    }
    
    /**
     * Calls the <code>procesuj_wrapper</code> MATLAB function. Outputs are
     * placed in lhs, inputs are taken from rhs.
     * @param   lhs   Array in which to return outputs.
     * @param   rhs   Array of inputs to the function.
     * @exception   MWException   An error has occurred during the function call.
     */
    public void procesuj_wrapper(Object[] lhs, Object[] rhs) throws MWException {
        // Arrays.asList gives a view backed by the array, so outputs written to the list end up in
        // the caller's lhs array.
        fMCR.invoke(Arrays.asList(lhs), 
                    Arrays.asList(rhs),
                    sProcesuj_wrapperSignature);
    }
    
    /**
     * Calls the <code>procesuj_wrapper</code> MATLAB function with the given
     * number of expected outputs and the input arguments.
     * @param   nargout   Number of outputs expected.
     * @param   args     Input arguments.
     * @return  Array of length nargout containing the function outputs.
     * @exception   MWException   An error has occurred during the function call.
     */
    public Object[] procesuj_wrapper(int nargout, Object... args) throws MWException {
        // nargout sets the array length, so a negative value throws NegativeArraySizeException.
        // The signature allows at most 1 output.
        Object[] lhs = new Object[nargout];
        // getRhsCompat prepares args using this function's signature before the call.
        fMCR.invoke(Arrays.asList(lhs),
                    MWMCR.getRhsCompat(args, sProcesuj_wrapperSignature),
                    sProcesuj_wrapperSignature);
        return lhs;
    }
    
    /**
     * taguj_wrapper takes at most 9 inputs and gives no outputs.
     */
    private static final MWFunctionSignature sTaguj_wrapperSignature =
        new MWFunctionSignature(/* max outputs = */           0,
                                /* has varargout = */        false,
                                /* function name = */        "taguj_wrapper",
                                /* max inputs = */           9,
                                /* has varargin = */         false);
    
    /**
     * Calls the <code>taguj_wrapper</code> MATLAB function. Outputs are
     * placed in lhs, inputs are taken from rhs.
     * @param   lhs   List in which to return outputs.
     * @param   rhs   List of inputs to the function.
     * @exception   MWException   An error has occurred during the function call.
     */
    public void taguj_wrapper(List lhs, List rhs) throws MWException {
        fMCR.invoke(lhs, rhs, sTaguj_wrapperSignature);
    }
    
    /**
     * Calls the <code>taguj_wrapper</code> MATLAB function. Outputs are
     * placed in lhs, inputs are taken from rhs.
     * @param   lhs   Array in which to return outputs.
     * @param   rhs   Array of inputs to the function.
     * @exception   MWException   An error has occurred during the function call.
     */
    public void taguj_wrapper(Object[] lhs, Object[] rhs) throws MWException {
        fMCR.invoke(Arrays.asList(lhs), 
                    Arrays.asList(rhs),
                    sTaguj_wrapperSignature);
    }
    
    /**
     * Calls the <code>taguj_wrapper</code> MATLAB function with the given
     * input arguments. The function has no outputs.
     * @param   args     Input arguments.
     * @return  Empty array.
     * @exception   MWException   An error has occurred during the function call.
     */
    public Object[] taguj_wrapper(Object... args) throws MWException {
        // The length is zero because the signature declares no outputs, so this always returns an
        // empty array.
        Object[] lhs = new Object[0];
        fMCR.invoke(Arrays.asList(lhs),
                    MWMCR.getRhsCompat(args, sTaguj_wrapperSignature),
                    sTaguj_wrapperSignature);
        return lhs;
    }
}
