/*
 * Handles a loaded list of sort tabs for the SortRepository it holds, filling the repository's tab
 * list before notifying the caller.
 */
package app.model;

import com.eltatec.cn.model.bean.SortTab;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SortTabCallback extends Lambda implements Function1 {
    public final Function1<List<SortTab>, Unit> $onComplete;
    public final SortRepository this$0;

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object o) {
        invoke((List) o);
        return Unit.INSTANCE;
    }

    public SortTabCallback(SortRepository sortRepository, Function1<? super List<SortTab>, Unit> onComplete) {
        super(1);
        this.this$0 = sortRepository;
        this.$onComplete = (Function1<List<SortTab>, Unit>) onComplete;
    }

    public final void invoke(List<SortTab> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // A fixed tab built from 0, -1000, a literal label and true goes into the list first,
        // ahead of the loaded tabs.
        this.this$0.getTabs().add(new SortTab(0, -1000, "全部", true));
        this.this$0.getTabs().addAll(it);
        // The caller gets the loaded list as received, without the fixed tab.
        this.$onComplete.invoke(it);
    }
}
