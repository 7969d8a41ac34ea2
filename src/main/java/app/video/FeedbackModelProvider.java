/*
 * Supplies a new FeedbackModel each time it is invoked; FeedbackPresenter passes it to lazy so the
 * model is created on first use.
 */
package app.video;

import app.model.FeedbackModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FeedbackModelProvider extends Lambda<FeedbackModel> implements Function0<FeedbackModel> {
   /**
    * It has no state, so one shared instance serves every caller.
    */
   public static final FeedbackModelProvider INSTANCE = new FeedbackModelProvider();

   public final FeedbackModel invoke() {
      return new FeedbackModel();
   }

   public FeedbackModelProvider() {
      super(0);
   }
}
