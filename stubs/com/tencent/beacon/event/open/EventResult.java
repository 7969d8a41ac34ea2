// Stand-in for Tencent Beacon analytics (com.tencent.beacon.event.open.EventResult): outcome of a report.
package com.tencent.beacon.event.open;

public final class EventResult {
    public final long eventID;
    public final int errorCode;
    public final String errMsg;

    public EventResult(long eventID, int errorCode, String errMsg) {
        this.eventID = eventID;
        this.errorCode = errorCode;
        this.errMsg = errMsg;
    }
}
