package io.sentry.transport;

import java.util.ArrayList;
import java.util.Iterator;

import io.sentry.cache.IEnvelopeCache;
import sentry.Hint;
import sentry.SentryEnvelope;

/**
 * NoOp implementation of {@link IEnvelopeCache} that stores nothing and always iterates over an
 * empty list.
 */
public final class NoOpEnvelopeCache implements IEnvelopeCache {

  /**
   * Shared instance; the class keeps no state, so one is enough.
   */
  public static final NoOpEnvelopeCache instance = new NoOpEnvelopeCache();

  @Override
  public void store(final SentryEnvelope envelope, final Hint hint) {}

  @Override
  public void discard(final SentryEnvelope envelope) {}

  @Override
  public Iterator<SentryEnvelope> iterator() {
    // A fresh empty iterator on every call, since store and discard keep nothing.
    return new ArrayList<SentryEnvelope>(0).iterator();
  }
}
