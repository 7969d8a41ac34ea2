// Stand-in for com.tencent.cos.xml.model.CosXmlResult (Tencent COS SDK, not served).
package com.tencent.cos.xml.model;

public class CosXmlResult {
    /** Where the stored object can be fetched. */
    public String accessUrl;
}
