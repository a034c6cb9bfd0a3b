/* Stand-in for the MATLAB Runtime's javabuilder, which can't be had here. */
package com.mathworks.toolbox.javabuilder;

/**
 * Where the component's archive would be extracted. The stand-in extracts nothing, so the path
 * is not kept.
 */
public class MWCtfExtractLocation
{
    public MWCtfExtractLocation(String path) {
    }
}
