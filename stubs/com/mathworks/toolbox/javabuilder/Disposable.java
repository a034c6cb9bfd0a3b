/* Stand-in for the MATLAB Runtime's javabuilder, which can't be had here. */
package com.mathworks.toolbox.javabuilder;

/**
 * An object that holds resources until it is disposed.
 */
public interface Disposable
{
    /**
     * Frees the resources of this object.
     */
    void dispose();
}
