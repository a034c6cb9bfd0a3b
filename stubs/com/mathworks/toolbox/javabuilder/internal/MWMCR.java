/* Stand-in for the MATLAB Runtime's javabuilder, which can't be had here. */
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfDirectorySource;
import com.mathworks.toolbox.javabuilder.MWException;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A runtime instance. It runs no MATLAB code: a call checks its argument counts against the
 * function's signature, prints the text of the call and gives that text as every output.
 */
public class MWMCR
{
    private boolean fDisposed;

    /**
     * Creates the instance from the given options.
     * @exception   MWException   A folder to scan holds no <code>.ctf</code> file.
     */
    public MWMCR(MWComponentOptions componentOptions) throws MWException {
        for (Object option : componentOptions.getOptions()) {
            if (option instanceof MWCtfDirectorySource
                    && ((MWCtfDirectorySource) option).findCtfFiles().length == 0) {
                throw new MWException("No .ctf file found in the component's source folder");
            }
        }
    }

    /**
     * Calls a function. Outputs are placed in lhs, inputs are taken from rhs.
     */
    public void invoke(List lhs, List rhs, MWFunctionSignature signature) throws MWException {
        if (fDisposed) {
            throw new MWException("The runtime instance has been disposed");
        }
        if (rhs.size() > signature.fMaxInputs && !signature.fHasVarargin) {
            throw new MWException("Too many input arguments");
        }
        if (lhs.size() > signature.fMaxOutputs && !signature.fHasVarargout) {
            throw new MWException("Too many output arguments");
        }
        String inputs = Arrays.deepToString(rhs.toArray());
        String call = signature.fName + "(" + inputs.substring(1, inputs.length() - 1) + ")";
        System.out.println(call);
        Collections.fill(lhs, call);
    }

    /**
     * Runs a function with the command line arguments as its inputs and no outputs.
     */
    public void runMain(MWFunctionSignature signature, String[] args) throws MWException {
        invoke(Collections.emptyList(), Arrays.asList(args), signature);
    }

    /**
     * @return The inputs of a call as a list.
     */
    public static List getRhsCompat(Object[] args, MWFunctionSignature signature) {
        return Arrays.asList(args);
    }

    /**
     * Ends this instance; its later calls fail. Calling it again does no harm.
     */
    public void dispose() {
        fDisposed = true;
    }
}
