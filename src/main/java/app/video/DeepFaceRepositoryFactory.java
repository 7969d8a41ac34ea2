package app.video;

import app.model.DeepFaceRepository;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Creates the repository used by {@link DeepFacePresenter}. */
public final class DeepFaceRepositoryFactory extends Lambda<DeepFaceRepository> implements Function0<DeepFaceRepository> {
    /**
     * Shared stateless instance; each invoke builds a new DeepFaceRepository, so the Lazy using it
     * decides how many exist.
     */
    public static final DeepFaceRepositoryFactory INSTANCE = new DeepFaceRepositoryFactory();

    public DeepFaceRepositoryFactory() {
        super(0);
    }

    @Override
    public final DeepFaceRepository invoke() {
        return new DeepFaceRepository();
    }
}
