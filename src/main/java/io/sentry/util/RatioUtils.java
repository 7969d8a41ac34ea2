package io.sentry.util;

import org.jetbrains.annotations.ApiStatus;

@ApiStatus.Internal
public final class RatioUtils {

  /**
   * Checks if the ratio lies between 0 and 1; a null ratio yields the given default.
   *
   * @return true if valid, false otherwise.
   */
  public static boolean isValidRatio(Double ratio, final boolean isTracing) {
    // An unset ratio counts as valid only when tracing.
    if (ratio == null) {
      return isTracing;
    }

    // NaN fails every comparison, so it needs its own check.
    if (ratio.isNaN() || ratio < 0.0 || ratio > 1.0) {
      return false;
    }

    return true;
  }
}
