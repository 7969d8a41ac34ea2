/*
 * Contract for a clickable view that supplies its layout id and presenter holder and supports
 * refresh and reset.
 */
package ralleRia;

import android.view.View;

import app.base.job.SoftRefHolder;

public interface UserInfoView  extends View.OnClickListener {
    public abstract void refresh();

    public abstract void onClickId(Integer id);

    public int getLayoutId();

    public void reset();

    public SoftRefHolder<?> getPresenter();

}
