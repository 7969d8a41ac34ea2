/*
 * Presenter for the guide page activity. It also serves as the MediaPlayer's prepared and
 * completion listener, starting playback when the player is ready and keeping it playing after it
 * ends. It also creates an agreement dialog bound to the activity on first use.
 */
package app.video;

import android.content.Context;
import android.media.MediaPlayer;

import app.base.job.SoftRefHolder;
import app.pay2.AgreementDialog;
import com.eltatec.cn.activity.GuidePageActivity;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GuidePagePresenter extends SoftRefHolder<GuidePageActivity> implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {
   public boolean prepared;
   public final Lazy agreementDialog;

   /**
    * Turns on looping and restarts playback at the first completion. With looping set, later
    * passes repeat without reaching this callback again.
    */
   public final void onCompletion(MediaPlayer it) {
      if (it != null) {
         it.setLooping(true);
      }

      if (it != null) {
         it.start();
      }

   }

   /**
    * A null player is ignored; otherwise playback starts as soon as preparation completes.
    */
   public final void onPrepared(MediaPlayer mediaPlayer) {
      if (mediaPlayer != null) {
         mediaPlayer.start();
      }

   }

   public GuidePagePresenter(GuidePageActivity v) {
      super(v);
      Intrinsics.checkNotNullParameter(v, "v");
      // Runs on first access to agreementDialog; checkNotNull throws if the activity is no longer
      // held.
      final class AgreementDialogFactory extends Lambda<AgreementDialog> implements Function0<AgreementDialog> {
         public final AgreementDialog invoke() {
            Object activity = GuidePagePresenter.this.ref.get();
            Intrinsics.checkNotNull(activity);
            return new AgreementDialog((Context)activity);
         }

         AgreementDialogFactory() {
            super(0);
         }
      }
      this.agreementDialog = LazyKt.lazy(new AgreementDialogFactory());
   }
}
