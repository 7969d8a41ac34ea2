// Stand-in for Tencent Beacon analytics (com.tencent.beacon.event.open.BeaconReport): there is no
// Beacon server here, so reported events are kept in memory (readable by tests) and logged when enabled.
package com.tencent.beacon.event.open;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BeaconReport {
    private static final BeaconReport INSTANCE = new BeaconReport();

    public final List<BeaconEvent> reported = Collections.synchronizedList(new ArrayList<>());
    private boolean logAble;
    private long nextId = 1;

    public static BeaconReport getInstance() {
        return INSTANCE;
    }

    public void setLogAble(boolean logAble) {
        this.logAble = logAble;
    }

    public synchronized EventResult report(BeaconEvent event) {
        if (event == null || event.code == null || event.code.isEmpty()) {
            return new EventResult(-1, 101, "event code is empty");
        }
        reported.add(event);
        if (logAble) {
            Log.d("beacon", event.code + " " + event.params);
        }
        return new EventResult(nextId++, 0, "");
    }
}
