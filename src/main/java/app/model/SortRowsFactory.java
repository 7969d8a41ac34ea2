/*
 * Returns a new empty mutable list of sort-video rows. SortRepository's lazy delegate invokes it
 * once, and SortPageCallback fills that list page by page.
 */
package app.model;

import com.eltatec.cn.model.bean.SortVideo;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class SortRowsFactory
        extends Lambda<List<SortVideo.Row>>
        implements Function0<List<SortVideo.Row>> {

    public static final SortRowsFactory INSTANCE = new SortRowsFactory();

    @Override
    public final List<SortVideo.Row> invoke() {
        return new ArrayList<>();
    }

    public SortRowsFactory() {
        super(0);
    }
}
