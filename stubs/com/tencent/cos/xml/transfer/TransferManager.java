// Stand-in for com.tencent.cos.xml.transfer.TransferManager (Tencent COS SDK cos-android, not served):
// upload() starts a COSXMLUploadTask that sends the file to the stand-in server instead of COS.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlService;

public class TransferManager {
    private final CosXmlService service;

    /**
     * The config is ignored; in the SDK it decides when an upload is sent in parts.
     */
    public TransferManager(CosXmlService service, TransferConfig config) {
        this.service = service;
    }

    /** uploadId (resuming a multipart upload) is not supported: the file always goes up whole. */
    public COSXMLUploadTask upload(String bucket, String cosPath, String srcPath, String uploadId) {
        COSXMLUploadTask task = new COSXMLUploadTask(service, bucket, cosPath, srcPath);
        task.start();
        return task;
    }
}
