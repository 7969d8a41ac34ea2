package app.video;

import app.model.VideoTagsRepository;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * One shared instance. Each invoke builds a fresh VideoTagsRepository, and the lazy delegate
 * keeps the first.
 */
public final class ViewModelCreator extends Lambda<VideoTagsRepository> implements Function0<VideoTagsRepository> {

    public static final ViewModelCreator INSTANCE = new ViewModelCreator();

    @Override
    public final VideoTagsRepository invoke() {
        return new VideoTagsRepository();
    }

    public ViewModelCreator() {
        super(0);
    }
}
