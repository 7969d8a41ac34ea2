// Stand-in for Tencent Cloud CLS Android producer's send callback (com.tencentcloudapi.cls.android.producer.Callback).
// The only implementer (beacon.cache.ParamsCallback) overrides nothing, so no member is declared.
package com.tencentcloudapi.cls.android.producer;

public interface Callback {
}
