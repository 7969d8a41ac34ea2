/*
 * Returns a new empty org.json JSONObject on each invocation; BaseRepository's constructor wraps
 * it in a lazy delegate.
 */
package app.model;

import org.json.JSONObject;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class JsonObjectFactory extends Lambda<JSONObject>
        implements Function0<JSONObject> {

    public static final JsonObjectFactory INSTANCE = new JsonObjectFactory();

    @Override
    public final JSONObject invoke() {
        return new JSONObject();
    }

    public JsonObjectFactory() {
        super(0);
    }
}
