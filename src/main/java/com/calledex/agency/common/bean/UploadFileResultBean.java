package com.calledex.agency.common.bean;

/**
 * One uploaded file as the upload calls answer it: the id that later calls send as a
 * fileRelationId.
 */
public class UploadFileResultBean {
    private String fileId;

    public String getFileId() {
        return fileId;
    }
}
