package com.telbelix.base.util;

public class FileUtils {

    /**
     * The extension of the file's name with its dot (".jpg"), "" when it has none.
     */
    public static String getFileExtWithPoint(String filePath) {
        if (filePath == null) {
            return "";
        }
        int slash = filePath.lastIndexOf('/');
        int dot = filePath.lastIndexOf('.');
        return dot > slash ? filePath.substring(dot) : "";
    }
}
