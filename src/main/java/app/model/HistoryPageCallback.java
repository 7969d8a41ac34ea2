/*
 * Completion callback for a paged history load. When page is 1 it empties the repository's row
 * list before appending, so the first page replaces earlier results while later pages extend them,
 * then it hands the response to onComplete.
 */
package app.model;

import com.eltatec.cn.model.bean.HistoryVideo;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class HistoryPageCallback extends Lambda
        implements Function1 {

    public final int page;
    public final HistoryRepository repository;
    public final Function1<HistoryVideo, Unit> onComplete;

    @Override
    public Object invoke(Object it) {
        this.invoke((HistoryVideo)it);
        return Unit.INSTANCE;
    }

    public final void invoke(HistoryVideo it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Example: page 1 with 20 rows, then page 2 with 20 rows, leaves 40 rows; another page 1
        // resets the list to its own rows.
        if (this.page == 1) {
            this.repository.getRows().clear();
        }

        this.repository.getRows().addAll(it.getRows());
        this.onComplete.invoke(it);
    }

    public HistoryPageCallback(int page, HistoryRepository repository, Function1<? super HistoryVideo, Unit> onComplete) {
        super(1);
        this.page = page;
        this.repository = repository;
        this.onComplete = (Function1<HistoryVideo, Unit>)onComplete;
    }
}
