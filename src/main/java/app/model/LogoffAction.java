/*
 * Callback that clears the session. It detaches the Sentry user, blanks the cached nickname, saves
 * member status 0 as logged out, and then calls onComplete with its argument.
 */
package app.model;

import ralleRia.UserInfo2;
import io.sentry.Sentry;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LogoffAction extends Lambda implements Function1 {
   public final LoginModel loginModel;
   public final Function1<Object, Unit> onComplete;

   public LogoffAction(LoginModel loginModel, Function1<Object, Unit> onComplete) {
      super(1);
      this.loginModel = loginModel;
      this.onComplete = onComplete;
   }

   public final void handle(Object it) {
      Intrinsics.checkNotNullParameter(it, "it");
      // Passing null to Sentry.setUser removes the user from later error events.
      Sentry.setUser(null);
      UserInfo2.INSTANCE.setNickname("");
      this.loginModel.saveLoginState(0, false);
      this.onComplete.invoke(it);
   }

   @Override
   public Object invoke(Object it) {
      this.handle(it);
      return Unit.INSTANCE;
   }
}
