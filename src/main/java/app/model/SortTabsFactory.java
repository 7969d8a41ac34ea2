/*
 * Returns a new empty mutable list of sort tabs. SortRepository's lazy tabs delegate invokes it
 * once, on the first call to getTabs.
 */
package app.model;

import com.eltatec.cn.model.bean.SortTab;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class SortTabsFactory extends Lambda<List<SortTab>> implements Function0<List<SortTab>> {

    public static final SortTabsFactory INSTANCE = new SortTabsFactory();

    @Override
    public final List<SortTab> invoke() {
        return new ArrayList<>();
    }

    public SortTabsFactory() {
        super(0);
    }
}
