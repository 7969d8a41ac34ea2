/*
 * Replays cached events. It reads the file that CacheWriter writes, groups its lines into event
 * codes with their parameter maps, deletes the file, and then reports each event in file order
 * through the reporter's reportEvent. It runs on the thread pool and is queued by
 * CacheReporter.onEvent after initialization.
 */
package beacon.cache;

import beacon.common.CacheConfig;

import io.sentry.instrumentation.file.SentryFileInputStream;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CacheSender implements Runnable {

    public final CacheReporter reporter;

    public CacheSender(CacheReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public final void run() {
        final List<String> eventCodeList = new ArrayList<>();
        final List<Map<String, String>> eventParamsList = new ArrayList<>();

        if (reporter.context != null) {
            File file = new File(reporter.context.getExternalCacheDir() + File.separator + CacheConfig.cacheFileName);
            BufferedReader br = null;
            try {
                // The Sentry factory wraps the plain FileInputStream so that Sentry can instrument
                // the read.
                br = new BufferedReader(new InputStreamReader(SentryFileInputStream.Factory.create(new FileInputStream(file), file)));
                String line;
                Map<String, String> params = new HashMap<>();
                String eventCode = "";
                while ((line = br.readLine()) != null) {
                    if (line.startsWith("Event code: ")) {
                        // A new code line closes the previous event. On the first code line
                        // eventCode is still empty, so nothing is added.
                        if (!eventCode.isEmpty()) {
                            eventCodeList.add(eventCode);
                            eventParamsList.add(params);
                            params = new HashMap<>();
                        }

                        eventCode = line.substring("Event code: ".length());
                        continue;
                    }

                    // Parameter lines have the form "key: value", and the "Params: " header and
                    // blank separator lines are skipped. Splitting with limit 2 keeps any later ":
                    // " in the value, so "os: a: b" gives key "os" and value "a: b".
                    if (line.contains(": ") && !line.equals("Params: ")) {
                        String[] temp = line.split(": ", 2);
                        String key = temp[0];
                        String value = temp[1];
                        params.put(key, value);
                        continue;
                    }
                }

                // The last event has no code line after it, so it is added here. An IOException
                // skips this step, and that pending event is lost.
                if (!eventCode.isEmpty()) {
                    eventCodeList.add(eventCode);
                    eventParamsList.add(params);
                }
            } catch (IOException e) {
            } finally {
                if (br != null) {
                    try {
                        br.close();
                    } catch (IOException e) {
                    }
                }
                // The file is removed even when reading failed, so events parsed before an error
                // are still reported below and the rest of the file is dropped. Deleting it keeps
                // the same entries from being read on a later replay.
                if (file.exists())
                    file.delete();
            }
        }

        // Codes and maps are matched by index, and reporting starts only after the file has been
        // closed and deleted.
        for (int i = 0; i < eventCodeList.size(); i++) {
            reporter.reportEvent(eventCodeList.get(i), eventParamsList.get(i));
        }

    }
}
