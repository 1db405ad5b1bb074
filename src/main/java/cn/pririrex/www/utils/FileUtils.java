package cn.pririrex.www.utils;

import android.os.Environment;

import java.io.File;

/**
 * The folder where the send screen stores the photos it takes with the camera.
 */
public class FileUtils {
    public static final String SDPATH = Environment.getExternalStorageDirectory() + "/vipc_temp/";

    /**
     * Deletes the photos in SDPATH and the folder itself, once the post they were taken for is
     * done with.
     */
    public static void deleteDir() {
        File dir = new File(SDPATH);
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
        dir.delete();
    }
}
