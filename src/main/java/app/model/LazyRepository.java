/*
 * Repository with no additions; all of its behaviour comes from BaseRepository.
 */
package app.model;

public final class LazyRepository extends BaseRepository {}
