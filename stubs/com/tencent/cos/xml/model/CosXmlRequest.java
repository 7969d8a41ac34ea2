// Stand-in for com.tencent.cos.xml.model.CosXmlRequest (Tencent COS SDK, not served): the object
// key of one request.
package com.tencent.cos.xml.model;

public class CosXmlRequest {
    private final String cosPath;

    public CosXmlRequest(String cosPath) {
        this.cosPath = cosPath;
    }

    public String getCosPath() {
        return cosPath;
    }
}
