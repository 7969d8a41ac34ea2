/*
 * Completion callback for a paged sort-video load. On page 1 it clears the repository's rows
 * first, so a new first page replaces old results while later pages are appended. It then forwards
 * the response to onComplete.
 */
package app.model;

import com.eltatec.cn.model.bean.SortVideo;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class SortPageCallback extends Lambda
        implements Function1 {

    public final int page;
    public final SortRepository repository;
    public final Function1<SortVideo, Unit> onComplete;

    @Override
    public Object invoke(Object it) {
        this.invoke((SortVideo)it);
        return Unit.INSTANCE;
    }

    public final void invoke(SortVideo it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Example: pages 1, 2 and 3 of 10 rows each give 30 rows; requesting page 1 again drops
        // those and keeps only its 10.
        if (this.page == 1) {
            this.repository.getRows().clear();
        }

        this.repository.getRows().addAll(it.getRows());
        this.onComplete.invoke(it);
    }

    public SortPageCallback(int page, SortRepository repository, Function1<? super SortVideo, Unit> onComplete) {
        super(1);
        this.page = page;
        this.repository = repository;
        this.onComplete = (Function1<SortVideo, Unit>)onComplete;
    }
}
