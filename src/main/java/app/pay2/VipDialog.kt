/*
 * Shows a dialog whose root layout, when tapped, opens VipActivity and dismisses the dialog. reset
 * sizes the root and close image from the display width using a 375-wide design, then loads two
 * drawables into the badge and close images.
 */
package app.pay2

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.view.WindowManager
import app.crypto.AppUtils
import app.image.ImageLoader
import com.eltatec.cn.R
import com.eltatec.cn.activity.VipActivity
import com.eltatec.cn.databinding.DialogVipBinding

class VipDialog(activity: Activity) :
    BaseBindingDialog<DialogVipBinding>(activity) {
    val activity : Activity
    init {
        this.activity = activity
    }
    override fun configureWindow(window: Window?) {
        if (window != null) {
            // ColorDrawable(0) is fully transparent, so only the bound layout's own background
            // shows.
            window.setBackgroundDrawable(ColorDrawable(0));
        }
        if (window != null) {
            window.attributes = window.attributes;
        }
    }
    override fun initData() {
        binding.rootLayout.setOnClickListener(this)
    }
    override fun setClickListeners() {}
    /**
     * Every click routed here opens VipActivity and then dismisses the dialog, whatever its id.
     */
    override fun onClickId(id: Int?) {
        AppUtils.startActivity(VipActivity::class.java)
        dismiss()
    }
    override fun getLayoutId() = R.layout.dialog_vip
    override fun reset() {
        var wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager;
        var width = wm.defaultDisplay.width;

        // Sizes scaled from a 375-wide design
        var rootParams = binding.rootLayout.layoutParams;
        // Integer division truncates: a 1080-px display gives a width of 866 and then a height of
        // 989, keeping the 301:344 ratio.
        rootParams.width = width * 301 / 375;
        rootParams.height = rootParams.width * 344 / 301;

        var bottomParams = binding.closeImage.layoutParams;
        bottomParams.width = rootParams.width * 125 / 301;
        bottomParams.height = bottomParams.width * 91 / 125;

        ImageLoader.loadResourceImage(activity, binding.badgeImage, R.drawable.wz_2)
        ImageLoader.loadResourceImage(activity, binding.closeImage, R.drawable.wz_3)
    }
}
