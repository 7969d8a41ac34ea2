/*
 * Returns a new Gson on each invocation; each repository's lazy delegate calls it once to get its
 * serializer.
 */
package app.model;

import com.google.gson.Gson;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class GsonFactory extends Lambda<Gson>
        implements Function0<Gson> {

    public static final GsonFactory INSTANCE = new GsonFactory();

    @Override
    public final Gson invoke() {
        return new Gson();
    }

    public GsonFactory() {
        super(0);
    }
}
