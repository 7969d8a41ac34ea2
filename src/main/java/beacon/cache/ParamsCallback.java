/*
 * Implements the producer Callback and keeps the map passed to its constructor in a public field.
 */
package beacon.cache;

import com.tencentcloudapi.cls.android.producer.Callback;

import java.util.Map;

/**
 * 可接收参数的回调类
 */
public final class ParamsCallback implements Callback {

    public final Map params;

    public ParamsCallback(Map params) {
        this.params = params;
    }
}
