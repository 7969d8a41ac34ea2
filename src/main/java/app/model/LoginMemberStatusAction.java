/*
 * Callback for a login result. It copies the nickname into the shared user-info singleton, saves
 * the member status as logged in, and then forwards the login to onComplete.
 */
package app.model;

import com.eltatec.cn.model.bean.Login;

import ralleRia.UserInfo2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoginMemberStatusAction extends Lambda implements Function1 {
   public final LoginModel loginModel;
   public final Function1<Login, Unit> onComplete;

   public LoginMemberStatusAction(LoginModel loginModel, Function1<? super Login, Unit> onComplete) {
      super(1);
      this.loginModel = loginModel;
      this.onComplete = (Function1)onComplete;
   }

   public final void invoke(Login it) {
      Intrinsics.checkNotNullParameter(it, "it");
      UserInfo2.INSTANCE.setNickname(it.getUserInfo().getNickname());
      // Login state is saved before onComplete runs, so the callback already sees the user as
      // logged in with the new member status.
      this.loginModel.saveLoginState(it.getUserInfo().getMemberStatus(), true);
      this.onComplete.invoke(it);
   }

   @Override
   public Object invoke(Object it) {
      this.invoke((Login)it);
      return Unit.INSTANCE;
   }
}
