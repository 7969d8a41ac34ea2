/*
 * Screen where a user picks edit options for a video and submits an edit task. reset() reads the
 * video URL from the launching intent and asks the presenter's repository for tag groups.
 * updateTabList() moves the process-type group into its own two-column multi-select grid and shows
 * the remaining groups as single-select rows. Tapping create either opens the pay dialog or copies
 * the URL and every selected choice into the repository params and launches the create request.
 * onResume refreshes user info for logged-in users.
 */
package com.eltatec.cn.activity

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.getVideoEditTabList
import app.model.createVideoEdit
import app.model.launch
import app.model.VideoTagsSelectAction
import app.base.job.SoftRefHolder
import app.pay2.RemainPayDialog
import ralleRia.UserInfo2
import app.video.VideoEditErrorHandler
import app.video.VideoEditSubmitHandler
import app.video.LoadErrorHandler
import app.video.NoOpErrorHandler
import app.video.VideoEditPresenter
import app.video.VideoTagsHandler
import app.video.VipInfoHandler
import com.github.ybq.android.spinkit.SpinKitView
import com.eltatec.cn.R
import com.eltatec.cn.adapter.ProcessTypeAdapter
import com.eltatec.cn.adapter.VideoEditAdapter
import com.eltatec.cn.base.BaseActivity
import com.eltatec.cn.model.bean.Choice
import com.eltatec.cn.model.bean.VideoTags

class VideoEditActivity : BaseActivity() {
    /**
     * Stays empty until reset() reads the intent extra, and submit sends whatever value is here at
     * that moment.
     */
    private var videoUrl = ""
    @JvmField val presenter = VideoEditPresenter(this)
    override fun getPresenter(): SoftRefHolder<*> = presenter
    private val remainPayDialog by lazy { RemainPayDialog(this) }

    // layout resource id
    override fun getLayoutId(): Int {
        return 2131427367
    }

    override fun refresh() {
        setClickListeners(findViewById(R.id.ll_create), findViewById(R.id.ib_back))
    }

    override fun onClickId(id: Int?) {
        when (id) {
            R.id.ib_back -> {
                finish()
            }
            R.id.ll_create -> {
                // A remaining count of zero or less opens the pay dialog instead of submitting.
                if (UserInfo2.INSTANCE.remainNum <= 0) {
                    remainPayDialog.show()
                } else {
                    presenter.showLoading("")
                    // the submitted task gets a 120 second window
                    presenter.startTime = (System.currentTimeMillis() / 1000).toInt()
                    presenter.endTime = presenter.startTime + 120
                    val model = presenter.repository
                    // The !! throws if the presenter's reference has already been cleared.
                    val context: Context = presenter.ref.get()!!
                    val onSuccess = VideoEditSubmitHandler(presenter)
                    val onError = VideoEditErrorHandler(presenter)
                    // Clearing first stops keys from an earlier submit from carrying over into
                    // this request.
                    model.params.clear()
                    model.params["videoUrl"] = videoUrl
                    for (tags in model.tags) {
                        for (choice in tags.choiceList) {
                            if (choice.isSelect) {
                                // The key is the tagKey with the prefix removed, so
                                // "apps.dance-show.ghost-cut.style" becomes "style". If several
                                // choices in one tag are selected, the last one in the list
                                // overwrites the others.
                                model.params[tags.tagKey.replace("apps.dance-show.ghost-cut.", "")] = choice.value
                            }
                        }
                    }
                    val processTypes = ArrayList<Int>()
                    for (choice in processTypeChoices) {
                        if (choice.isSelect) {
                            processTypes.add(choice.value)
                        }
                    }
                    // The processTypes key is left out entirely when no process type is selected.
                    if (processTypes.isNotEmpty()) {
                        model.params["processTypes"] = processTypes
                    }
                    // launch takes the request first, then the error handler, then the success
                    // handler.
                    model.launch({ model.createVideoEdit(context) }, { onError(it) }, { onSuccess(it) })
                }

            }

        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateTabList(tabList: MutableList<VideoTags>) {
        findViewById<SpinKitView>(R.id.sk_load)!!.visibility = View.GONE
        // Each match clears and refills processTypeChoices, so with duplicate keys the last
        // matching tag wins, and only its index is removed.
        tabList.forEachIndexed { index, videoTags ->
            if (videoTags.tagKey == "apps.dance-show.ghost-cut.processType") {
                processTypeIndex = index
                findViewById<LinearLayout>(R.id.ll_processType)!!.visibility = View.VISIBLE
                processTypeChoices.clear()
                processTypeChoices.addAll(videoTags.choiceList)
                findViewById<RecyclerView>(R.id.rv_processType)!!.layoutManager =
                    GridLayoutManager(findViewById<RecyclerView>(R.id.rv_processType)!!.context, 2)
                findViewById<RecyclerView>(R.id.rv_processType)!!.adapter =
                    ProcessTypeAdapter(processTypeChoices) { _, state, position ->
                        processTypeChoices[position].isSelect = state == 1
                    }
            }
        }
        if (processTypeIndex != -1) {
            // This mutates the caller's list. When called with repository.tags, the process-type
            // group is removed from the repository as well.
            tabList.removeAt(processTypeIndex)

        }
        // Reset so the next call does not remove a stale index.
        processTypeIndex = -1
        // The adapter is built only once, around the first list it receives. Later calls only
        // notify it, so changes show only if they mutate that same list object.
        if (findViewById<RecyclerView>(R.id.rv_make)!!.getAdapter() == null) {
            findViewById<RecyclerView>(R.id.rv_make)!!.layoutManager = LinearLayoutManager(this)

            findViewById<RecyclerView>(R.id.rv_make)!!.setAdapter(
                VideoEditAdapter(
                    tabList
                ) { view, tagIndex, choiceIndex ->
                    // the "\u66f4\u591a" entry expands the tag's full choice list
                    if ((view as TextView).text.toString() == "\u66f4\u591a") {
                        presenter.repository.tags[tagIndex].showAll = true
                    } else {
                        val size = presenter.repository.tags[tagIndex].choiceList.size
                        for (i in 0 until size) {
                            // Single selection per tag: with 3 choices and choiceIndex 1, the
                            // flags become false, true, false.
                            presenter.repository.tags[tagIndex].choiceList[i].isSelect = i == choiceIndex
                        }
                    }
                    // Redraws from repository tags; if the reference is gone, nothing is redrawn.
                    presenter.ref.get()?.updateTabList(presenter.repository.tags)
                })
        } else {
            findViewById<RecyclerView>(R.id.rv_make)!!.getAdapter()?.notifyDataSetChanged()
        }
    }

    var processTypeIndex = -1
    private val processTypeChoices = ArrayList<Choice>()
    override fun reset() {
        // A missing extra becomes an empty string.
        videoUrl = intent.getStringExtra("videoUrl") ?: ""
        val model = presenter.repository
        val context: Context = presenter.ref.get()!!
        val onTags = VideoTagsHandler(presenter)
        val onError = NoOpErrorHandler.INSTANCE
        // A successful result passes through VideoTagsSelectAction before reaching
        // VideoTagsHandler, and errors go to NoOpErrorHandler.
        model.launch({ model.getVideoEditTabList(context) }, { onError(it) }, { VideoTagsSelectAction(model) { onTags(it) }(it) })
    }

    override fun onResume() {
        super.onResume()
        // Only logged-in users trigger the loading indicator and the user info refresh.
        if (UserInfo2.INSTANCE.isLogin) {
            presenter.showLoading("")
            presenter.loginModel.getUserInfo(
                presenter.ref.get()!!,
                VipInfoHandler(presenter)::invoke,
                LoadErrorHandler(presenter)::invoke
            )
        }
    }

}
