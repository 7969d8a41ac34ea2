/*
 * Callback for a successful login. It tags Sentry reports with the user's id and nickname, copies
 * the nickname, forever-VIP flag and VIP level into the shared user-info singleton, and records
 * the member status as logged in. It then forwards the login to onComplete.
 */
package app.model;

import com.eltatec.cn.model.bean.Login;

import ralleRia.UserInfo2;
import io.sentry.protocol.User;
import io.sentry.Sentry;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoginSuccessAction extends Lambda implements Function1 {
   public final LoginModel loginModel;
   public final Function1<Login, Unit> onComplete;

   public LoginSuccessAction(LoginModel loginModel, Function1<? super Login, Unit> onComplete) {
      super(1);
      this.loginModel = loginModel;
      this.onComplete = (Function1)onComplete;
   }

   public final void invoke(Login it) {
      Intrinsics.checkNotNullParameter(it, "it");
      User user = new User();
      user.setId(it.getUserInfo().getUserId());
      user.setEmail("");
      user.setUsername(it.getUserInfo().getNickname());
      // Sentry.setUser attaches this user to every event captured afterwards, until it is replaced
      // or cleared.
      Sentry.setUser(user);
      UserInfo2.INSTANCE.setNickname(it.getUserInfo().getNickname());
      UserInfo2.INSTANCE.setForeverVip(it.getUserInfo().isForeverVip());
      UserInfo2.INSTANCE.setVipLevel(it.getUserInfo().getVipLevel());
      // Saving the login state is the last step before the callback, so onComplete sees both the
      // Sentry user and the singleton already updated.
      this.loginModel.saveLoginState(it.getUserInfo().getMemberStatus(), true);
      this.onComplete.invoke(it);
   }

   @Override
   public Object invoke(Object it) {
      this.invoke((Login)it);
      return Unit.INSTANCE;
   }
}
