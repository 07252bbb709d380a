package com.velrinex.main.entity;

/**
 * Where the server stored an uploaded action data file.
 */
public class UploadCsvResult extends CommonResult {
    private String filePath;

    public String getFilePath() {
        return filePath == null ? "" : filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
