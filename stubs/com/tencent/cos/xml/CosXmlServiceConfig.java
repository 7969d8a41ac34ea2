// Stand-in for com.tencent.cos.xml.CosXmlServiceConfig (Tencent COS SDK cos-android, not served).
// The stand-in uploads to the stand-in server, so region and protocol are not needed: the config
// holds nothing.
package com.tencent.cos.xml;

public class CosXmlServiceConfig {
    public static class Builder {
        public Builder setRegion(String region) {
            return this;
        }

        public Builder isHttps(boolean https) {
            return this;
        }

        public CosXmlServiceConfig builder() {
            return new CosXmlServiceConfig();
        }
    }
}
