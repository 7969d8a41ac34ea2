/*
 * Repository that adds two lists to BaseRepository, tabs and video rows, each created empty on
 * first access. SortPageCallback resets and extends the rows page by page.
 */
package app.model;

import com.eltatec.cn.model.bean.SortTab;
import com.eltatec.cn.model.bean.SortVideo;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.List;

public final class SortRepository extends BaseRepository {

    public final Lazy tabs$delegate = LazyKt.lazy(SortTabsFactory.INSTANCE);
    public final Lazy rows$delegate = LazyKt.lazy(SortRowsFactory.INSTANCE);

    public final List<SortVideo.Row> getRows() {
        return (List) rows$delegate.getValue();
    }

    public final List<SortTab> getTabs() {
        return (List) tabs$delegate.getValue();
    }
}
