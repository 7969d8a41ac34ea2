/*
 * Accepts a TLS peer only when the requested hostname and the session's peer host both equal
 * "api.example"; any other hostname fails at once, and a null session leaves host null, so it
 * fails too.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

public final class ApiHostnameVerifier implements HostnameVerifier {
    @Override
    public final boolean verify(String hostname, SSLSession session) {
        String host = null;
        if (!Intrinsics.areEqual("api.example", hostname)) {
            return false;
        } else {
            if (session != null) {
                host = session.getPeerHost();
            }

            return Intrinsics.areEqual("api.example", host);
        }
    }
}
