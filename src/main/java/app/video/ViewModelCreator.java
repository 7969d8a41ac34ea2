package app.video;

import app.model.TagViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * One shared instance. Each invoke builds a fresh TagViewModel, and the lazy delegate keeps the
 * first.
 */
public final class ViewModelCreator extends Lambda<TagViewModel> implements Function0<TagViewModel> {

    public static final ViewModelCreator INSTANCE = new ViewModelCreator();

    @Override
    public final TagViewModel invoke() {
        return new TagViewModel();
    }

    public ViewModelCreator() {
        super(0);
    }
}
