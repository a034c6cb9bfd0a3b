package torvofen;

import com.mathworks.toolbox.javabuilder.pooling.Poolable;

import java.rmi.RemoteException;

/**
 * Remote interface of the Torvofen component, extending the
 * com.mathworks.toolbox.javabuilder.pooling.Poolable interface.
 */
public interface TorvofenRemote extends Poolable{
        
    /**
     * Calls the <code>procesuj_wrapper</code> MATLAB function with the given
     * number of expected outputs and the input arguments.
     * @param   nargout   Number of outputs expected.
     * @param   args     Input arguments.
     * @return  Array of length nargout containing the function outputs.
     * @exception   RemoteException   An error has occurred while trying to communicate with the server
     */
    public Object[] procesuj_wrapper(int nargout, Object... args) throws RemoteException;
    
    /**
     * Calls the <code>taguj_wrapper</code> MATLAB function with the given
     * input arguments.
     * @param   args     Input arguments.
     * @return  Array containing the function outputs.
     * @exception   RemoteException   An error has occurred while trying to communicate with the server
     */
    public Object[] taguj_wrapper(Object... args) throws RemoteException;
    
    /**
     * Frees native resources associated with a remote Torvofen object
     *
     * @exception   RemoteException   An error has occurred while trying to communicate with the server
     */
    public void dispose() throws RemoteException; 
}
