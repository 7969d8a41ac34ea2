// Stand-in for the device-id SDK's init state: set once Setup.init has run (checked under a lock).
package app.deviceid;

public final class Init {
    public static volatile boolean initialized;
}
