/*
 * Drives a profile screen's fragment, which it holds only through a soft reference so the
 * presenter does not keep the fragment alive. It lazily builds a loading dialog, a login dialog
 * and three tips dialogs, each bound to the fragment's activity the first time it is read.
 * refreshUserInfo asks LoginModel for the user's details, copies the VIP fields into the shared
 * UserInfo2 store and fills the profile views. If that request fails, showLoggedOutState resets
 * the views, posts a LoginStateEvent and clears the login fields in UserInfo2.
 */
package app.video

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.base.job.SoftRefHolder
import org.greenrobot.eventbus.EventBus
import app.model.LoginModel
import app.pay2.LoginDialog
import app.pay2.LoadingDialog
import app.pay2.TipsDialog
import ralleRia.UserInfo2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.eltatec.cn.R
import com.eltatec.cn.fragment.MyFragment
import com.eltatec.cn.model.bean.event.LoginStateEvent
import java.text.SimpleDateFormat
import java.util.Date

class MinePresenter(v:MyFragment):SoftRefHolder<MyFragment>(v) {

    /**
     * Built on first read, which needs the fragment still referenced and attached, or the !!
     * throws; setCancelable(false) keeps the user from dismissing it.
     */
    val progressDialog by lazy {
        val x = ref.get()!!.requireActivity()
        LoadingDialog(x).apply {
            setCancelable(false)
        }
    }

    private val viewModel by lazy {
        val model =LoginModel()
        model
    }

    /**
     * One dialog per presenter, so the isShowing check below sees the same instance each time.
     */
    private val loginDialog:LoginDialog by lazy {
        val x = ref.get()!!.requireActivity()
        LoginDialog(x)
    }

    fun showLoginDialog()
    {
        // Both conditions must hold, so repeated taps never open a second dialog and a logged-in
        // user never sees it.
        if (!UserInfo2.INSTANCE.isLogin && !loginDialog.isShowing )
            loginDialog.show()
    }

    fun refreshUserInfo() {

        // When logged out nothing happens here; resetting the views is left to showLoggedOutState.
        if(UserInfo2.INSTANCE.isLogin)
        {
            viewModel.getUserInfo(ref.get()!!.requireActivity(), {

                // The callback can arrive after the fragment is gone; then ref.get() is null and
                // nothing is updated, but requireView still needs the fragment's view to exist.
                ref.get()?.let { mine ->
                    UserInfo2.INSTANCE.also { store ->
                        store.vipLevel = it.vipLevel
                        store.isForeverVip = it.isForeverVip
                    }

                    val avatar = it.avatar
                    // An empty avatar leaves whatever image the ImageView already shows.
                    if (avatar.isNotEmpty()) {
                        val imageView = mine.requireView().findViewById<ImageView>(R.id.iv_user)!!
                        Glide.with(mine).asDrawable().load(avatar)
                            .diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false)
                            .centerCrop()
                            .apply(RequestOptions.bitmapTransform(CircleCrop()))
                            .dontAnimate()
                            .into(imageView)
                    }
                    (mine.requireView().findViewById<TextView>(R.id.tv_name)!!).text = it.nickname
                    (mine.requireView().findViewById<TextView>(R.id.tv_nameId)!!).text =
                        "${it.userId}"
                    val tv = mine.requireView().findViewById<TextView>(R.id.tv_vip_tips)!!
                    // Any memberStatus other than 1 shows the upsell text; for 1, a forever VIP
                    // gets fixed text and anyone else gets the expiry date.
                    if (it.memberStatus != 1) {
                        tv.text = "开通会员，解锁会员权益"
                    } else {
                        if (it.isForeverVip) {
                            tv.text = "您已经是永久会员"
                        } else {
                            // Date reads the value as epoch milliseconds in the default time zone,
                            // e.g. 86400000 formats as 1970-01-02 under UTC.
                            val expire = it.memberExpireTime
                            val date =
                                SimpleDateFormat("yyyy-MM-dd").format(Date(expire))
                            tv.text = "$date"
                        }
                    }
                    (mine.requireView().findViewById<TextView>(R.id.tv_vip)!!).visibility = if (it.memberStatus == 1 && it.isForeverVip) View.GONE else View.VISIBLE
                    (mine.requireView().findViewById<CardView>(R.id.cv_logout)!!).visibility = View.VISIBLE
                    (mine.requireView().findViewById<LinearLayout>(R.id.ll_remainNum)!!).visibility = View.VISIBLE
                    (mine.requireView().findViewById<TextView>(R.id.tv_remainNum)!!).text = "${it.remainNum}"
                }
            }, {
                ref.get()?.showToast(it.localizedMessage)
                // A failed fetch is treated as logged out, which also clears the login state in
                // UserInfo2.
                showLoggedOutState(this)
            })
        }
    }

    /**
     * Exposed as the Lazy itself rather than a delegated property, so callers read .value; the
     * listener gets this presenter.
     */
    @JvmField val logoffDialog = lazy {
        val x = ref.get()!!.requireActivity()
        TipsDialog(x, TipDialogListener(this@MinePresenter))
    }
    @JvmField val logoutDialog = lazy {
        val x = ref.get()!!.requireActivity()
        TipsDialog(x, ConfirmDialogListener(this@MinePresenter))
    }

    private val pendingDialog by lazy {
        val x = ref.get()!!.requireActivity()
        TipsDialog(x, PendingDialogListener(this@MinePresenter))
    }

    companion object{

        /**
         * Static so listeners and Java callers can reset the screen for a given presenter.
         */
        @JvmStatic
        fun showLoggedOutState(presenter: MinePresenter) {
            presenter.ref.get()?.let { mine ->
                (mine.requireView().findViewById<TextView>(R.id.tv_name)!!).text = "请点击头像登录"
                (mine.requireView().findViewById<TextView>(R.id.tv_nameId)!!).text = ""
                (mine.requireView().findViewById<TextView>(R.id.tv_vip_tips)!!).text = "开通会员，解锁会员权益"
                (mine.requireView().findViewById<TextView>(R.id.tv_vip)!!).visibility = View.VISIBLE
                (mine.requireView().findViewById<CardView>(R.id.cv_logout)!!).visibility = View.GONE
                (mine.requireView().findViewById<LinearLayout>(R.id.ll_remainNum)!!).visibility = View.GONE
                (mine.requireView().findViewById<ImageView>(R.id.iv_user)!!).setImageResource(2131492908)
            }
            // The event is only posted while the fragment is still referenced.
            presenter.ref.get()?.let {
                val logout = LoginStateEvent(1)
                EventBus.getDefault().post(logout)
            }
            // Runs even when the fragment is gone, so the shared store is always reset.
            UserInfo2.INSTANCE.let {
                it.isLogin = false
                it.isForeverVip = false
                it.authorization = ""
            }

        }
    }

}
