package app.video;

import app.model.ApiResponseStub;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Creates the repository used by {@link DeepFacePresenter}. */
public final class ApiResponseFactory extends Lambda<ApiResponseStub> implements Function0<ApiResponseStub> {
    /**
     * Shared stateless instance; each invoke builds a new ApiResponseStub, so the Lazy using it
     * decides how many exist.
     */
    public static final ApiResponseFactory INSTANCE;

    static {
        ApiResponseFactory factory = new ApiResponseFactory();
        INSTANCE = factory;
    }

    public ApiResponseFactory() {
        super(0);
    }

    @Override
    public final ApiResponseStub invoke() {
        return new ApiResponseStub();
    }
}
