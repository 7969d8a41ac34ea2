// Stand-in for Tencent Beacon analytics (com.tencent.beacon.event.open.BeaconEvent): an event to report.
package com.tencent.beacon.event.open;

import java.util.HashMap;
import java.util.Map;

public final class BeaconEvent {
    public final String appKey;
    public final String code;
    public final Map<String, String> params;

    private BeaconEvent(Builder b) {
        this.appKey = b.appKey;
        this.code = b.code;
        this.params = b.params;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String appKey;
        private String code;
        private Map<String, String> params = new HashMap<>();

        public Builder withAppKey(String appKey) { this.appKey = appKey; return this; }

        public Builder withCode(String code) { this.code = code; return this; }

        /** The stand-in keeps no upload queue, so normal and real-time events are alike. */
        public Builder withType(EventType type) { return this; }

        public Builder withParams(Map<String, String> params) {
            this.params = params == null ? new HashMap<>() : new HashMap<>(params);
            return this;
        }

        public BeaconEvent build() { return new BeaconEvent(this); }
    }
}
