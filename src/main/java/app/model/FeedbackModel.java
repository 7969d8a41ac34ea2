package app.model;

// An Empty class with no methods.
public final class FeedbackModel extends BaseRepository {
}
