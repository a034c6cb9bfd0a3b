/* Stand-in for the MATLAB Runtime's javabuilder, which can't be had here. */
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.Disposable;

/**
 * Base of a component: the functions it wraps run on its runtime instance.
 */
public class MWComponentInstance<T> implements Disposable
{
    /** The runtime instance the component runs on. */
    protected final MWMCR fMCR;

    protected MWComponentInstance(MWMCR mcr) {
        fMCR = mcr;
    }

    /**
     * Disposes the runtime instance.
     */
    public void dispose() {
        fMCR.dispose();
    }
}
