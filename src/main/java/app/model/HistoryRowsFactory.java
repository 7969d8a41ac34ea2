/*
 * Returns a new empty mutable list of history rows. HistoryRepository's lazy delegate invokes it
 * once, and HistoryPageCallback then clears and fills that list page by page.
 */
package app.model;

import com.eltatec.cn.model.bean.HistoryVideo;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class HistoryRowsFactory
        extends Lambda<List<HistoryVideo.Row>>
        implements Function0<List<HistoryVideo.Row>> {

    public static final HistoryRowsFactory INSTANCE = new HistoryRowsFactory();

    @Override
    public final List<HistoryVideo.Row> invoke() {
        return new ArrayList<>();
    }

    public HistoryRowsFactory() {
        super(0);
    }
}
