/*
 * Replaces the HomePageModel's video list with a newly received list, then passes the received
 * list on to onComplete.
 */
package app.model;

import com.eltatec.cn.model.bean.HomePageVideo;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class HomePageVideoCallback extends Lambda implements Function1 {
    public final HomePageModel homePageModel;
    public final Function1<List<HomePageVideo>, Unit> $onComplete;

    public HomePageVideoCallback(HomePageModel homePageModel, Function1<? super List<HomePageVideo>, Unit> function1) {
        super(1);
        this.homePageModel = homePageModel;
        this.$onComplete = (Function1<List<HomePageVideo>, Unit>) function1;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((List<HomePageVideo>) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(List<HomePageVideo> list) {
        Intrinsics.checkNotNullParameter(list, "it");
        // Clearing first makes this a full replacement rather than an append.
        this.homePageModel.getVideoList().clear();
        this.homePageModel.getVideoList().addAll(list);
        // A single-video response is added twice, so [A] becomes [A, A]. An empty list stays empty
        // and [A, B] stays [A, B]. onComplete still receives the list as it arrived.
        if (this.homePageModel.getVideoList().size() == 1) {
            this.homePageModel.getVideoList().addAll(list);
        }
        this.$onComplete.invoke(list);
    }
}
