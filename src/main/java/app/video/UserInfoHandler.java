/*
 * Receives a UserInfo and does nothing with it beyond a null check; INSTANCE is one shared handler
 * with no state.
 */
package app.video;

import com.eltatec.cn.model.bean.UserInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UserInfoHandler extends Lambda implements Function1 {
   public static final UserInfoHandler INSTANCE = new UserInfoHandler();

   public Object invoke(Object value) {
      invoke((UserInfo) value);
      return Unit.INSTANCE;
   }

   public UserInfoHandler() {
      super(1);
   }

   /**
    * checkNotNullParameter throws on null; a non-null value is simply discarded.
    */
   public final void invoke(UserInfo it) {
      Intrinsics.checkNotNullParameter(it, "it");
   }
}
