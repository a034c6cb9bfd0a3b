/* Stand-in for the MATLAB Runtime's javabuilder, which can't be had here. */
package com.mathworks.toolbox.javabuilder;

import java.io.File;

/**
 * A folder to scan for the component's archive, a file whose name ends in <code>.ctf</code>.
 */
public class MWCtfDirectorySource
{
    private final File fDirectory;

    public MWCtfDirectorySource(String path) {
        fDirectory = new File(path);
    }

    /**
     * @return The archives in the folder; none when it does not exist.
     */
    public File[] findCtfFiles() {
        File[] files = fDirectory.listFiles((dir, name) -> name.endsWith(".ctf"));
        return files == null ? new File[0] : files;
    }
}
