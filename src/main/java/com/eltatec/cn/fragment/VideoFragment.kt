/*
 * Shows one feed video on a page. It plays the video, shows the collect, download and share
 * counts, and lets the user pause, collect, download or share the video. newInstance packs a
 * HomePageVideo and the isSingle flag into arguments, and onCreate reads them back. reset then
 * fills the views and copies the id, url and collect state into the VideoPresenter, which also
 * listens for the player's prepared and completion callbacks. isPaused and isStopped follow the
 * lifecycle, so EventBus play-state events resume playback or start a download only while this
 * page is live.
 */
package com.eltatec.cn.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.eltatec.cn.R
import com.eltatec.cn.base.BaseFragment
import com.eltatec.cn.model.bean.HomePageVideo
import com.eltatec.cn.model.bean.event.VideoPlayStateEvent
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXVideoObject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.image.ImageLoader
import java.text.DecimalFormat
import kotlinx.android.synthetic.main.fragment_video.*
import app.base.job.SoftRefHolder
import org.greenrobot.eventbus.ThreadMode
import app.model.collectVideo
import app.model.launch
import ralleRia.UserInfo2
import app.video.FavoriteToggleHandler
import app.video.NoOpPaymentListener
import app.video.VideoErrorCallback
import app.video.VideoPresenter
import app.http.ShareHelper

class VideoFragment : BaseFragment() {
    /**
     * Built in init with this fragment and returned by getPresenter; it holds the videoId,
     * videoUrl and isCollected values that the click handlers read.
     */
    private val viewModel: VideoPresenter
    lateinit var videoData: HomePageVideo
    /**
     * True when the video is shown on its own rather than in the feed; it hides the counter row
     * and makes onResume start playback on any tab.
     */
    private var isSingle = false

    /**
     * Set to true in onPause and false in onResume; a state 0 event resumes playback only while
     * this is false.
     */
    var isPaused = true

    private val screenWidth: Int by lazy {
        (context!!
            .getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.width
    }

    /**
     * Cleared in onResume and set in onStop; a state 1000 event starts a download only while this
     * is false.
     */
    private var isStopped = true

    init {
        viewModel = VideoPresenter(this)
    }

    override fun refresh() {
        video.setOnPreparedListener(viewModel)
        video.setOnCompletionListener(viewModel)
        // Pairs with the unregister in onDestroy; EventBus throws on a second register of the same
        // subscriber, so refresh should run once per instance.
        EventBus.getDefault().register(this)
        setClickListeners(fl_all, tv_collect, tv_download, tv_share)
    }

    override fun onClickId(id: Int?) {
        when (id) {
            R.id.fl_all -> {
                // A tap anywhere on the page toggles playback, and the pause icon is shown
                // whenever the tap has paused the video.
                if (video.isPlaying()) {
                    video.pause()
                    iv_pause.visibility = View.VISIBLE
                } else {
                    video.start()
                    iv_pause.visibility = View.INVISIBLE
                }
            }
            R.id.tv_collect -> {
                viewModel.checkReadyAndShowDialog().apply {
                    if (this) {
                        // Only memberStatus 1 sends the collect request; any other status opens
                        // the presenter's alert dialog, unless that dialog is already showing.
                        if (UserInfo2.INSTANCE.memberStatus == 1) {
                            val repository = viewModel.repository.value
                            val hostActivity = viewModel.ref.get()?.requireActivity()!!
                            val videoId = viewModel.videoId
                            // toggles the current collect state
                            val mark = !viewModel.isCollected
                            val onSuccess = FavoriteToggleHandler(viewModel) as (Any?) -> Unit
                            val onError = VideoErrorCallback(viewModel) as (Throwable) -> Unit
                            // The repository runs collectVideo with the negated flag;
                            // FavoriteToggleHandler receives the result and VideoErrorCallback
                            // receives any failure, and both are built on the presenter.
                            repository.launch(
                                { repository.collectVideo(videoId, mark, hostActivity) },
                                onError,
                                onSuccess
                            )
                        } else {
                            if (!viewModel.alertDialog.isShowing()) {
                                viewModel.alertDialog.show()
                            }
                        }
                    }
                }
            }
            R.id.tv_download -> {
                viewModel.startDownload()
            }
            R.id.tv_share -> {
                viewModel.checkReadyAndShowDialog().apply {
                    if (this) {
                        // the fragment has to be attached to an activity
                        viewModel.ref.get()?.requireActivity()!!
                        val url = viewModel.videoUrl
                        ShareHelper.callback = NoOpPaymentListener()
                        val videoObject = WXVideoObject()
                        videoObject.videoUrl = url
                        val message = WXMediaMessage(videoObject)
                        message.title = "视频舞蹈秀"
                        message.description = "视频舞蹈秀"
                        val req = SendMessageToWX.Req()
                        // The timestamp suffix gives each share request its own transaction
                        // string.
                        req.transaction = "video" + System.currentTimeMillis()
                        req.message = message
                        // share to a chat session
                        req.scene = SendMessageToWX.Req.WXSceneSession
                        ShareHelper.api.sendReq(req)
                    }
                }
            }
        }
    }

    // shows the collected or not collected icon above the collect count
    fun updateCollectIcon(isMarked: Boolean) {
        // Sets only the top drawable and leaves left, right and bottom empty; the two resource ids
        // pick the marked or unmarked icon.
        tv_collect
            .setCompoundDrawablesWithIntrinsicBounds(
                null, ContextCompat.getDrawable(
                    requireActivity(),
                    if (isMarked) 2131492912 else 2131492911
                ), null, null
            )
    }

    override fun reset() {
        if (isSingle) {
            ll_more.visibility = View.GONE
        } else {
            // counts above 10000 are shown in units of ten thousand ("w")
            val d = DecimalFormat("#.#");
            // With "#.#", 12345 becomes 1.2345 and is shown as "1.2w", and 20000 is shown as "2w"
            // because the trailing zero is dropped; exactly 10000 is not above the limit, so it
            // stays "10000".
            tv_collect
                .setText(if (videoData.markNum > 10000) (d.format(videoData.markNum / 10000f).toString() + "w") else videoData.markNum.toString())
            tv_download
                .setText(if (videoData.downloadNum > 10000) (d.format(videoData.downloadNum / 10000f).toString() + "w") else videoData.downloadNum.toString())
            tv_share
                .setText(if (videoData.transferNum > 10000) (d.format(videoData.transferNum / 10000f).toString() + "w") else videoData.transferNum.toString())
            updateCollectIcon(videoData.isMarked)
        }
        // reset reads the lateinit videoData, so it works only after onCreate has found arguments
        // such as newInstance supplies.
        viewModel.videoId = videoData.videoId
        viewModel.videoUrl = videoData.videoUrl
        // The tv_collect branch sends the negation of isCollected as the new mark, so it must be
        // set before any click.
        viewModel.isCollected = videoData.isMarked
        // The presenter, registered in refresh as the prepared listener, is called once this
        // source is ready.
        video.setVideoPath(videoData.videoUrl)
        ImageLoader.loadFragmentImage(
            this@VideoFragment,
            iv_cover,
            videoData.videoCoverUrl
        )
    }

    override fun getLayoutId(): Int {
        return 2131427401
    }

    override fun getPresenter(): SoftRefHolder<*> {
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, videoData stays uninitialized and isSingle stays false.
        if (arguments != null) {
            videoData = requireArguments().getSerializable("mode") as HomePageVideo
            isSingle = requireArguments().getBoolean("isSingle")
        }

    }

    override fun onDestroy() {
        // 注销
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onDestroyView() {
        // The synthetic view lookup can return null once the view is gone, so the player is
        // released through safe calls.
        video?.let {
            video?.release(false)
        }
        // Pauses this fragment's Glide loads, such as the cover image, as its view is destroyed.
        Glide.with(this).pauseRequests()
        super.onDestroyView()
    }

    override fun onPause() {
        // Also shows the pause icon, so the page looks paused when it comes back.
        isPaused = true
        video.pause()
        iv_pause.visibility = View.VISIBLE
        super.onPause()
    }

    override fun onResume() {
        isPaused = false
        isStopped = false
        // Playback starts automatically on the home tab (UserInfo.sequence 0) and on a single
        // video page, as onPrepared starts it; on another tab the feed is out of sight.
        if (UserInfo2.sequence == 0 || isSingle) {
            video.start()
        } else {
            video.pause()
        }
        iv_pause.visibility = View.INVISIBLE
        super.onResume()
    }

    override fun onStop() {
        isStopped = true
        super.onStop()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeFun(event: VideoPlayStateEvent) {
        if (video != null) {
            // State 1 always pauses. State 0 resumes only when the lifecycle has not paused the
            // page. State 1000 downloads only when the page is started, its menu is visible and
            // storage permission is held, so only the current page reacts.
            if (event.state == 1) {
                video.pause()
            } else if (event.state == 0 && !isPaused) {
                video.start()
            } else if (event.state == 1000 && !isStopped && isMenuVisible && viewModel.hasStoragePermissions()) {
                viewModel.startDownload()
            }
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0

        /**
         * The keys "mode" and "isSingle" must match the ones onCreate reads.
         */
        fun newInstance(
            videoData: HomePageVideo, isSingle: Boolean
        ): VideoFragment {
            val fragment = VideoFragment()
            val bundle = Bundle()
            bundle.putSerializable("mode", videoData)
            bundle.putBoolean("isSingle", isSingle)
            fragment.setArguments(bundle)
            return fragment
        }
    }
}
