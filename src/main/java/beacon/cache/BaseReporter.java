/*
 * Holds the flags that reporters share (logging, cache disabling and initialization) and declares
 * onEvent, which each subclass implements.
 */
package beacon.cache;

import java.util.Map;

/**
 * 事件上报的基类
 */
public abstract class BaseReporter {

    public boolean logEnabled = false;
    public boolean cacheDisabled = false;
    public boolean initialized = false;

    /**
     * 上报事件
     *
     * @param eventCode 事件码
     * @param params    事件的参数
     */
    public abstract void onEvent(String eventCode, Map<String, String> params);

    /**
     * 禁用日志，取消日志打印功能
     */
    public void disableLog() {
        this.logEnabled = false;
    }

}
