/*
 * Repository for history data that adds a row list to BaseRepository; the list is created empty on
 * first access.
 */
package app.model;

import com.eltatec.cn.model.bean.HistoryVideo;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.List;

public final class HistoryRepository extends BaseRepository {
    public final Lazy rows$delegate = LazyKt.lazy(HistoryRowsFactory.INSTANCE);

    public final List<HistoryVideo.Row> getRows() {
        return (List) rows$delegate.getValue();
    }
}
