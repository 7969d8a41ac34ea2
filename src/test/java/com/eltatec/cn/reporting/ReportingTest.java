/*
 * Checks two reporting paths. Both Sentry options configurers take their DSN from RequestConfig
 * and attach neither screenshots nor view hierarchies. CacheReporter writes Beacon events to a
 * cache file until init, then replays them to BeaconReport and deletes the file. Its work runs on
 * ThreadPool.executor, so drain submits an empty task and blocks until it has run before anything
 * cached or sent is checked.
 */
package com.eltatec.cn.reporting;

import android.app.Application;

import com.tencent.beacon.event.open.BeaconEvent;
import com.tencent.beacon.event.open.BeaconReport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.network.config.RequestConfig;
import app.pay2.SentryOptionsConfigurer;
import app.sentry.SentryOptionsInitializer;
import beacon.cache.CacheReporter;
import beacon.common.CacheConfig;
import beacon.common.ThreadPool;
import io.sentry.Sentry;
import io.sentry.android.core.AndroidLogger;
import io.sentry.android.core.SentryAndroid;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class ReportingTest {

    @Test
    public void crashReportingTakesTheSettingsDsnAndSendsNothingOutside() {
        Application app = RuntimeEnvironment.getApplication();
        List<String> dsns = new ArrayList<>();
        List<Boolean> screensAttached = new ArrayList<>();
        // Each configurer is applied inside SentryAndroid.init's callback, and the options it
        // leaves are recorded for the assertions below.
        SentryAndroid.init(app, new AndroidLogger(), options -> {
            new SentryOptionsInitializer().configure(options);
            dsns.add(options.getDsn());
            screensAttached.add(options.isAttachScreenshot() || options.isAttachViewHierarchy());
        });
        SentryAndroid.init(app, new AndroidLogger(), options -> {
            new SentryOptionsConfigurer().configure(options);
            dsns.add(options.getDsn());
            screensAttached.add(options.isAttachScreenshot() || options.isAttachViewHierarchy());
        });
        // Both recorded DSNs equal RequestConfig's; the test also pins that value to the empty
        // string and expects Sentry to end disabled after both inits.
        assertEquals(List.of(RequestConfig.getSentryDsn(), RequestConfig.getSentryDsn()), dsns);
        assertEquals(List.of(false, false), screensAttached); // no payment or account screen goes out in a report
        assertEquals("", RequestConfig.getSentryDsn());
        assertFalse(Sentry.isEnabled());
    }

    private static void drain() throws Exception {
        ThreadPool.executor.submit(() -> { }).get();
    }

    @Test
    public void eventsBeforeInitAreCachedAndReplayedAfterInit() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The cache file and the list of reported events are cleared first, so only this test's
        // events are counted.
        File cache = new File(app.getExternalCacheDir(), CacheConfig.cacheFileName);
        cache.delete();
        BeaconReport.getInstance().reported.clear();
        CacheReporter reporter = new CacheReporter();
        // The context is set as a field rather than passed in.
        reporter.context = app;

        // Before init the event only reaches the cache file, written as text containing its code.
        reporter.onEvent("app_open", Map.of("channel", "test"));
        drain();
        assertTrue(BeaconReport.getInstance().reported.isEmpty());
        assertTrue(Files.readString(cache.toPath()).contains("Event code: app_open"));

        // init with the key replays the cached event, which then carries that app key, and a new
        // event now goes out at once.
        reporter.init("appkey");
        reporter.onEvent("video_play", Map.of("videoId", "101"));
        drain();
        List<BeaconEvent> sent = BeaconReport.getInstance().reported;
        assertEquals(2, sent.size());
        // the replay runs on the cache thread, so the two may arrive in either order
        BeaconEvent now = sent.get(sent.get(0).code.equals("video_play") ? 0 : 1);
        BeaconEvent replayed = sent.get(sent.get(0).code.equals("video_play") ? 1 : 0);
        assertEquals("video_play", now.code);
        assertEquals(Map.of("videoId", "101"), now.params);
        assertEquals("app_open", replayed.code);
        assertEquals("appkey", replayed.appKey);
        assertEquals(Map.of("channel", "test"), replayed.params);
        // The cache file is deleted once it has been replayed.
        assertFalse(cache.exists());

        // with the cache off, an event after init still goes out, directly
        sent.clear();
        CacheReporter direct = new CacheReporter();
        direct.context = app;
        // With cacheDisabled set, this reporter is checked to send only the event made after init.
        direct.cacheDisabled = true;
        direct.init("appkey");
        direct.onEvent("video_share", Map.of("videoId", "102"));
        drain();
        assertEquals(List.of("video_share"), sent.stream().map(e -> e.code).toList());
    }
}
