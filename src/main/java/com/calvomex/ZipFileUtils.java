package com.calvomex;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;

public class ZipFileUtils {

    /**
     * Giải nén file zip
     *
     * @param zipFile:   đường dẫn file zip
     * @param extraPath: đường dẫn file cần giải nén
     */
    public static void zipFile(String zipFile, String extraPath) {
        try {
            // Failures are only printed, so callers cannot tell whether anything was extracted.
            ZipFile zipFiles = new ZipFile(zipFile);
            zipFiles.extractAll(extraPath);
        } catch (ZipException e) {
            e.printStackTrace();
        }
    }

    /**
     * Extracts every entry of the archive at zipPath into outZipPath, and on a ZipException only
     * prints the trace.
     */
    public static void extractAllZipFile(String zipPath, String outZipPath) {
        try {
            ZipFile rawZipFile = new ZipFile(zipPath);
            rawZipFile.extractAll(outZipPath);
        } catch (ZipException e) {
            e.printStackTrace();
        }
    }
}
