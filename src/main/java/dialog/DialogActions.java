/*
 * The callbacks a dialog implements; it also receives view clicks as a View.OnClickListener.
 */
package dialog;

import android.view.View;

/** Dialog contract: layout id, listener setup, data binding and click handling. */
public interface DialogActions extends View.OnClickListener {
    int getLayoutId();

    void setClickListeners();

    void reset();

    void onClickId(Integer id);
}
