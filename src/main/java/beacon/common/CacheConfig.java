package beacon.common;

/**
 * Where CacheReporter keeps events reported before init (a file in the external cache dir).
 */
public final class CacheConfig {
    public static final String cacheFileName = "beacon_event_cache.txt";
}
