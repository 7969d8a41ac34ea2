/*
 * Reports events through BeaconReport and buffers them in a cache file until init has run. Before
 * initialization, each onEvent hands a CacheWriter to the shared thread pool, which appends the
 * event to the file. After initialization, onEvent queues a CacheSender when caching is enabled
 * and the cache file exists, then reports the current event directly. CacheSender replays cached
 * events through reportEvent. context must be assigned before any cache work can happen, because
 * both tasks and the existence check skip the file when it is null.
 */
package beacon.cache;

import android.content.Context;

import beacon.common.CacheConfig;
import beacon.common.ThreadPool;

import com.tencent.beacon.event.open.BeaconEvent;
import com.tencent.beacon.event.open.BeaconReport;
import com.tencent.beacon.event.open.EventResult;
import com.tencent.beacon.event.open.EventType;

import java.io.File;
import java.util.Map;

/**
 * 使用缓存上报事件
 */
public final class CacheReporter extends BaseReporter {

    public Context context;
    public String appKey;

    /**
     * 初始化参数，只生效一次
     *
     * @param appKey 业务 appKey
     */
    public final void init(String appKey) {
        // init takes effect only once, and later calls keep the first appKey. The initialized flag
        // is also what switches onEvent from caching to direct reporting.
        if (!initialized) {
            initialized = true;
            this.appKey = appKey;
            // Passes the logEnabled value held at init time to the SDK. Later changes to the field
            // reach BeaconReport only through disableLog.
            BeaconReport.getInstance().setLogAble(logEnabled);
        }
    }

    /**
     * 上报事件
     * <p>
     * 未初始化时先把事件写入缓存文件，初始化后补报缓存中的事件并直接上报
     *
     * @param eventCode 事件码
     * @param params    事件的参数
     */
    @Override
    public final void onEvent(String eventCode, Map<String, String> params) {
        // 这边是专门的一个写入模块，只负责接收写入的请求，然后写入文件，不要空等文件写入，导致 onEvent 速度过慢
        if (!initialized && !"".equals(appKey))
            ThreadPool.executor.execute(new CacheWriter(this, eventCode, params));

        if (initialized) {
            // The file check runs on the caller thread, so a sender task is queued only when there
            // is a file to replay. Without a context the check is false and nothing is replayed.
            if (!cacheDisabled && !"".equals(appKey) && (context != null ? new File(context.getExternalCacheDir() + File.separator + CacheConfig.cacheFileName).exists() : false)) {
                // 打开文件看看要不要读取
                ThreadPool.executor.execute(new CacheSender(this));
            }

            // The current event is reported at once rather than after the queued replay, so it can
            // reach the SDK before older cached events.
            reportEvent(eventCode, params);
        }
    }

    /**
     * Builds a NORMAL event with the stored appKey and sends it synchronously. CacheSender also
     * calls this for replayed events, on a pool thread.
     */
    public final void reportEvent(String eventCode, Map<String, String> params) {
        BeaconEvent.Builder builder = BeaconEvent.builder().withAppKey(appKey).withCode(eventCode).withType(EventType.NORMAL).withParams(params);
        BeaconEvent event = builder.build();
        EventResult result = BeaconReport.getInstance().report(event);
        if (logEnabled) {
            StringBuilder paramsStr = new StringBuilder("{");
            for (String k : params.keySet()) {
                paramsStr.append(new StringBuilder(k).append("").append(params.get(k)).append(", ").toString());
            }
            // 去掉末尾多余的 ", "
            if (paramsStr.length() > 1) {
                // Trims only when at least one entry was appended, so an empty map yields "{}".
                paramsStr.delete(paramsStr.length() - 2, paramsStr.length());
            }
            paramsStr.append("}");

            String.format("beaconKey: %s, eventCode: %s, params: %s => result{ eventID: %s, errorCode: %d, errorMsg: %s}", appKey, eventCode, paramsStr, result.eventID, result.errorCode, result.errMsg);
        }
    }

    /**
     * 禁用日志，取消日志打印功能
     */
    @Override
    public final void disableLog() {
        logEnabled = false;
        BeaconReport.getInstance().setLogAble(false);
    }
}
