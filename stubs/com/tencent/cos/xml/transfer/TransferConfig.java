// Stand-in for com.tencent.cos.xml.transfer.TransferConfig (Tencent COS SDK, not served): the
// stand-in always uploads in one request, so the config holds nothing.
package com.tencent.cos.xml.transfer;

public class TransferConfig {
    public static class Builder {
        /**
         * Always builds an empty config; the SDK's builder also takes upload slice sizes and the
         * size at which an upload is split.
         */
        public TransferConfig build() {
            return new TransferConfig();
        }
    }
}
