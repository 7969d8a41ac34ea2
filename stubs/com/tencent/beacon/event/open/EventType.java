// Stand-in for Tencent Beacon analytics (com.tencent.beacon.event.open.EventType).
package com.tencent.beacon.event.open;

public enum EventType {
    /**
     * Only NORMAL is defined here; Beacon's EventType also has REALTIME.
     */
    NORMAL
}
