/*
 * Reads a whole file into one string as UTF-8 through Commons IO, letting any IOException
 * propagate.
 */
package com.fenvoza.framework.utility;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;

public class FileUtil {

    private FileUtil() {
    }

    /**
     * The whole file as UTF-8 text.
     */
    public static String readText(File file) throws IOException {
        return FileUtils.readFileToString(file, "UTF-8");
    }
}
