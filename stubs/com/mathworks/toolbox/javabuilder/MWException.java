/* Stand-in for the MATLAB Runtime's javabuilder, which can't be had here. */
package com.mathworks.toolbox.javabuilder;

/**
 * An error from the runtime or from a function call on it.
 */
public class MWException extends Exception
{
    public MWException(String message) {
        super(message);
    }
}
