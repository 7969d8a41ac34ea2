package app.video;

import app.model.AppRepository;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless supplier, so one shared INSTANCE is enough. Each call builds a new FeedbackModel.
 */
public final class FeedbackModelProvider extends Lambda<AppRepository> implements Function0<AppRepository> {
   public static final FeedbackModelProvider INSTANCE = new FeedbackModelProvider();

   public final AppRepository invoke() {
      return new AppRepository();
   }

   public FeedbackModelProvider() {
      super(0);
   }
}
