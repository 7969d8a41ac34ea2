package com.eltatec.cn.activity;

import android.content.Intent;
import android.net.Uri;
import android.widget.VideoView;

import app.base.job.SoftRefHolder;
import app.pay2.AgreementDialog;
import app.video.GuidePagePresenter;

import com.eltatec.cn.R;
import com.eltatec.cn.base.BaseActivity;

import ralleRia.UserInfo2;

/**
 * Launcher: plays the guide clip in a loop; on the first run the user must accept the agreement
 * before entering the home screen.
 */
public final class GuidePageActivity extends BaseActivity {
    public final GuidePagePresenter presenter = new GuidePagePresenter(this);

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide_page;
    }

    @Override
    public SoftRefHolder getPresenter() {
        return this.presenter;
    }

    @Override
    public void refresh() {
        VideoView video = findViewById(R.id.video);
        video.setOnPreparedListener(presenter);
        video.setOnCompletionListener(presenter);
        video.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.vip_video));
        setClickListeners(findViewById(R.id.tv_enter));
    }

    @Override
    public void reset() {
        if (UserInfo2.INSTANCE.isFirst()) {
            ((AgreementDialog) presenter.agreementDialog.getValue()).show();
        }
    }

    @Override
    public void onClickId(Integer id) {
        if (id == null || id != R.id.tv_enter) {
            return;
        }
        if (UserInfo2.INSTANCE.isFirst()) {
            ((AgreementDialog) presenter.agreementDialog.getValue()).show();
            return;
        }
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
