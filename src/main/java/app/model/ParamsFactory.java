/*
 * Returns a new empty LinkedHashMap for request parameters. The lazy params delegate calls it once
 * per repository, and its insertion order sets the key order of the serialized JSON.
 */
package app.model;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ParamsFactory
        extends Lambda<Map<String, Object>>
        implements Function0<Map<String, Object>> {

    public static final ParamsFactory INSTANCE = new ParamsFactory();

    @Override
    public final Map<String, Object> invoke() {
        return new LinkedHashMap<>();
    }

    public ParamsFactory() {
        super(0);
    }
}
