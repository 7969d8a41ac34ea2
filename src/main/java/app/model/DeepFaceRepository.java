package app.model;

// An Empty class with no methods.
public final class DeepFaceRepository extends BaseRepository {
}
