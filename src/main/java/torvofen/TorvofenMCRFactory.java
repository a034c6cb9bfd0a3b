package torvofen;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

/**
 * Creates the MCR instances on which the Torvofen component runs.
 */
public class TorvofenMCRFactory
{
    /**
     * Creates an MCR instance with the default options: the archive that comes with the
     * component, so no folder to scan.
     */
    public static MWMCR newInstance() throws MWException {
        return newInstance(new MWComponentOptions());
    }

    /**
     * Creates an MCR instance with the given options.
     *
     * @param componentOptions MWComponentOptions object which specifies options for
     * the initialization of the MCR.
     */
    public static MWMCR newInstance(MWComponentOptions componentOptions) throws MWException {
        return new MWMCR(componentOptions);
    }
}
