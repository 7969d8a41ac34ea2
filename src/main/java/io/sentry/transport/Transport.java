package io.sentry.transport;

import java.io.Closeable;

import io.sentry.Hint;
import io.sentry.SentryEnvelope;

/**
 * Extends Closeable, so the owner must close it when done; flush takes its timeout in
 * milliseconds.
 */
public interface Transport extends Closeable {

  /**
   * Sends the given SentryEnvelope.
   *
   * @param envelope the SentryEnvelope to send
   * @param hint extra information about the SentryEnvelope
   */
  void send(SentryEnvelope envelope, Hint hint);

  /**
   * Discards the given SentryEnvelope.
   *
   * @param envelope the SentryEnvelope to discard
   */
  void discard(SentryEnvelope envelope);

  /**
   * Flushes the transport.
   *
   * @param timeoutMillis the timeout
   */
  void flush(long timeoutMillis);
}
