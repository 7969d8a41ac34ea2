/*
 * Appends one event to the cache file on a pool thread, queued by CacheReporter.onEvent before
 * init. Each record is a code line, a "Params: " header, one "key: value" line per parameter and a
 * blank line, which is the format CacheSender parses. A missing context, a directory or file that
 * cannot be created, an oversized file or any IOException silently drops the event.
 */
package beacon.cache;

import beacon.common.CacheConfig;

import io.sentry.instrumentation.file.SentryFileOutputStream;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.Map;

public final class CacheWriter implements Runnable {
    public final CacheReporter reporter;
    public final String eventCode;
    public final Map<String, String> params;

    public CacheWriter(CacheReporter reporter, String eventCode, Map<String, String> params) {
        this.reporter = reporter;
        this.eventCode = eventCode;
        this.params = params;
    }

    @Override
    public final void run() {
        // 写入文件
        if (reporter.context != null) {
            File cacheFile = new File(reporter.context.getExternalCacheDir() + File.separator + CacheConfig.cacheFileName);
            File parentFile = cacheFile.getParentFile();
            // Stops when the cache directory is missing and cannot be created. A null parent needs
            // no directory.
            if (!(parentFile == null || parentFile.exists() || parentFile.mkdirs())) {
                return;
            }

            try {
                // Creates the file on the first write. If creation fails, the event is dropped.
                if (cacheFile.exists() || cacheFile.createNewFile()) {
                    // Uses integer division in MiB. A file of 11,000,000 bytes gives 10 and is
                    // still appended, so writes stop only from 11,534,336 bytes (11 × 1,048,576).
                    // Events beyond that are dropped rather than truncating the file.
                    if (cacheFile.length() / (1024 * 1024) <= 10) {
                        // 文件不超过 10MB 时追加写入
                        OutputStreamWriter outputStreamWriter = null;
                        try {
                            // Append mode keeps earlier records, and the Sentry wrapper
                            // instruments the write.
                            outputStreamWriter = new OutputStreamWriter(SentryFileOutputStream.Factory.create(new FileOutputStream(cacheFile, true), cacheFile, true));
                            StringBuilder builder = new StringBuilder();
                            // The whole record is built first and written in one call. Keys must
                            // not contain ": ", because the reader splits each line at the first
                            // one.
                            builder.append("Event code: ").append(eventCode).append("\n");
                            builder.append("Params: ").append("\n");
                            for (Map.Entry<String, String> entry : params.entrySet()) {
                                builder.append(entry.getKey()).append(": ").append(entry.getValue()).append("\n");
                            }
                            builder.append("\n");

                            outputStreamWriter.write(builder.toString());
                            outputStreamWriter.flush();
                        } catch (IOException e) {
                        } finally {
                            if (outputStreamWriter != null) {
                                try {
                                    outputStreamWriter.close();
                                } catch (IOException e) {
                                }
                            }
                        }
                    }
                }
            } catch (IOException e) {
            }
        }
    }
}
