package com.velrinex.main.entity.v2;

import com.velrinex.main.entity.CommonResult;

import java.util.List;

/**
 * URLs of the files uploaded to the storage service. Built on the client, not parsed from JSON.
 */
public class OSSUploadResult extends CommonResult {
    /**
     * Full URLs of the uploaded files, in upload order.
     */
    private List<String> fileNames;

    public List<String> getFileNames() {
        return fileNames;
    }

    public void setFileNames(List<String> fileNames) {
        this.fileNames = fileNames;
    }
}
