/* Stand-in for the MATLAB Runtime's javabuilder, which can't be had here. */
package com.mathworks.toolbox.javabuilder.pooling;

import java.rmi.Remote;

/**
 * Base of the remote interfaces of components, so that they can be served over RMI.
 */
public interface Poolable extends Remote
{
}
