/*
 * Lets a user enter feedback and a contact, shows a live character count against 500, and on
 * submit sends the text twice. One copy goes to Sentry as UserFeedback tied to a captured message,
 * and the other goes through the presenter's FeedbackModel. The counter updates only after refresh
 * has attached its TextWatcher to the input. onClickId then dispatches submit, clear and close by
 * view id, and the clear action resets the input and the counter together.
 */
package com.eltatec.cn.activity;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.Resources;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import io.sentry.protocol.SentryId;

import app.base.job.SoftRefHolder;
import app.model.AnyResultCallback;
import app.model.AddUserFeedbackContinuationKt;
import app.model.FeedbackModel;
import app.pay2.LoadingDialog;
import app.video.FeedbackErrorHandler;
import app.video.FeedbackPresenter;
import app.video.FeedbackSuccessHandler;

import com.eltatec.cn.R;
import com.eltatec.cn.base.BaseActivity;

import java.util.LinkedHashMap;

import ralleRia.UserInfo2;

import io.sentry.Sentry;
import io.sentry.UserFeedback;

public final class FeedbackActivity extends BaseActivity {
    public LinkedHashMap viewCache = new LinkedHashMap();
    public final FeedbackPresenter presenter = new FeedbackPresenter(this);

    @Override // com.eltatec.cn.base.BaseActivity
    public int getLayoutId() {
        return 2131427360;
    }

    @Override // com.eltatec.cn.base.BaseActivity
    public SoftRefHolder getPresenter() {
        return this.presenter;
    }

    @Override // com.eltatec.cn.base.BaseActivity
    public void refresh() {
        TextView textView = (TextView) findCachedView(R.id.tv_create);
        Intrinsics.checkNotNullExpressionValue(textView, "tv_create");
        ImageButton imageButton = (ImageButton) findCachedView(R.id.ib_back);
        Intrinsics.checkNotNullExpressionValue(imageButton, "ib_back");
        // The third clickable view is looked up by raw id, and that same id selects the clear
        // branch in onClickId.
        setClickListeners(textView, imageButton, findCachedView(2131231237));
        ((AppCompatEditText) findCachedView(R.id.et_input)).addTextChangedListener(new TextWatcher() {
            @Override // android.text.TextWatcher
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override // android.text.TextWatcher
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            // Shows the text length over 500. For example, 42 typed characters display "42/500",
            // and empty text gives "0/500" from either branch.
            @Override // android.text.TextWatcher
            public void afterTextChanged(Editable editable) {
                ((AppCompatTextView) FeedbackActivity.this.findCachedView(R.id.tv_total)).setText(String.valueOf(editable).length() == 0 ? "0/500" : String.valueOf(editable).length() + "/500");
            }
        });
    }

    @Override // com.eltatec.cn.base.BaseActivity
    public void reset() {
    }

    @Override // com.eltatec.cn.base.BaseActivity
    public void onClickId(Integer num) {
        if (num != null && num.intValue() == 2131231242) {
            String feedbackText = String.valueOf(((AppCompatEditText) findCachedView(R.id.et_input)).getText());
            String contactText = String.valueOf(((AppCompatEditText) findCachedView(R.id.et_contactWay)).getText());
            // The feedback text is checked before the contact, so when both are empty only the
            // first message is shown.
            if (feedbackText.length() == 0) {
                showToast(getString(2131689573));
                return;
            } else if (contactText.length() == 0) {
                showToast(getString(2131689571));
                return;
            } else {
                FeedbackPresenter feedbackPresenter = this.presenter;
                ((LoadingDialog) feedbackPresenter.loadingDialog.getValue()).show();
                FeedbackModel model = (FeedbackModel) feedbackPresenter.model.getValue();
                // The presenter must still hold the activity, because checkNotNull throws before
                // any report or request is sent otherwise.
                Object activity = feedbackPresenter.ref.get();
                Intrinsics.checkNotNull(activity);
                Context context = (Context) activity;
                FeedbackSuccessHandler successHandler = new FeedbackSuccessHandler(feedbackPresenter);
                FeedbackErrorHandler errorHandler = new FeedbackErrorHandler(feedbackPresenter);
                Resources resources = context.getResources();
                String string;
                SentryId eventId;
                // A message is captured on the current Sentry hub only when the resource string
                // resolves. Its event id links the user feedback to that event, and the id stays
                // null otherwise.
                if (resources != null && (string = resources.getString(2131689501)) != null) {
                    eventId = Sentry.getCurrentHub().captureMessage(string);
                } else {
                    eventId = null;
                }
                // The comments field takes the feedback text and the email field takes the contact
                // text, with no format check. The name comes from the UserInfo2 nickname.
                UserFeedback feedback = new UserFeedback(eventId, null, null, null);
                feedback.setComments(feedbackText);
                feedback.setEmail(contactText);
                UserInfo2 userInfo = UserInfo2.INSTANCE;
                feedback.setName(userInfo.getNickname());
                // The Sentry report is sent before the model request is issued, so it goes out
                // regardless of that request's outcome.
                Sentry.captureUserFeedback(feedback);
                // The lambda passes the contact before the feedback to addUserFeedback.
                // FeedbackSuccessHandler is wrapped in AnyResultCallback and passed alongside
                // FeedbackErrorHandler.
                model.request((scope, cont) -> AddUserFeedbackContinuationKt.addUserFeedback(model, contactText, feedbackText, context, cont), errorHandler,
                        new AnyResultCallback(successHandler));
                return;
            }
        }
        // This branch is reached only when the id is not the submit id. Setting empty text also
        // fires the TextWatcher, and the counter is then written directly as well.
        if (num != null && num.intValue() == 2131231237) {
            ((AppCompatEditText) findCachedView(R.id.et_input)).setText("");
            ((AppCompatTextView) findCachedView(R.id.tv_total)).setText("0/500");
        } else if (num != null && num.intValue() == 2131230970) {
            finish();
        }
    }

    // Looks up a view by id, caching the result.
    public View findCachedView(int i) {
        // Returns a cached view when present, otherwise looks it up and caches only non-null
        // results.
        LinkedHashMap linkedHashMap = this.viewCache;
        View view = (View) linkedHashMap.get(Integer.valueOf(i));
        if (view == null) {
            View findViewById = findViewById(i);
            if (findViewById != null) {
                linkedHashMap.put(Integer.valueOf(i), findViewById);
                return findViewById;
            }
            return null;
        }
        return view;
    }
}
