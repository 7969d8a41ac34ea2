// Stand-in for com.tencent.cos.xml.exception.CosXmlServiceException (Tencent COS SDK, not served):
// the storage server refused the request.
package com.tencent.cos.xml.exception;

public class CosXmlServiceException extends Exception {
    public CosXmlServiceException(String message) {
        // Message only; the SDK's exception also carries status and error codes.
        super(message);
    }
}
