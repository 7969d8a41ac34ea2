package mimeTro;

import ooo0u207ooo0u90fu207.oooO0u20aoooO0uebcu20a_2;

/**
 * Declares no members, so every interface method must come from defaults.
 */
public final class EmptyListener implements oooO0u20aoooO0uebcu20a_2.O0O0ou166O0O0ou8bcu166_2 {
}
