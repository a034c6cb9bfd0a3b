/* Stand-in for the MATLAB Runtime's javabuilder, which can't be had here. */
package com.mathworks.toolbox.javabuilder;

/**
 * Options with which a runtime instance is created.
 */
public class MWComponentOptions
{
    private final Object[] fOptions;

    public MWComponentOptions(Object... options) {
        fOptions = options;
    }

    /**
     * @return The options this object was given.
     */
    public Object[] getOptions() {
        return fOptions;
    }
}
