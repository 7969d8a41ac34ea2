/*
 * Receives a fetched text body, or a failure with no details.
 */
package app.http;

public interface LoadCallback {
    void onLoaded(String body);
    void onFailure();
}
