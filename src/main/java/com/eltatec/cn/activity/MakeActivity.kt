/*
 * Screen that loads video tag choices into a list, lets the user pick one choice per tag, and
 * submits the picks to create a video. reset fetches the tags with getTabList and passes them
 * through VideoTagsLoadAction to TagsLoadedHandler. Tapping create rebuilds the request parameters
 * from the selected choices and launches CreateVideoCoroutine. The presenter holds the view model
 * and the reference back to this activity that the callbacks use.
 */
package com.eltatec.cn.activity

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.eltatec.cn.R
import com.eltatec.cn.adapter.MakeAdapter
import com.eltatec.cn.base.BaseActivity
import com.eltatec.cn.model.bean.VideoTags

import kotlinx.android.synthetic.main.activity_make.*

import app.base.job.SoftRefHolder

import app.video.ProgressErrorHandler
import app.video.GenerateRowConsumer
import app.video.SwallowThrowable
import app.video.TagsLoadedHandler
import app.video.VideoProgressPresenter

import app.model.CreateVideoCoroutine
import app.model.getTabList
import app.model.launch
import app.model.VideoTagsLoadAction

class MakeActivity : BaseActivity() {
    @JvmField
    val presenter = VideoProgressPresenter(this)

    override fun getPresenter(): SoftRefHolder<*> = presenter

    override fun refresh() {
        setClickListeners(tv_create, ib_back)
    }

    override fun onClickId(integer: Int?) {
        when (integer) {
            R.id.ib_back -> finish()
            R.id.tv_create -> {
                presenter.showLoading("")
                val model = presenter.viewModel
                // The !! throws if the presenter no longer holds the activity.
                val context: Context = presenter.ref.get()!!
                val onSuccess = GenerateRowConsumer(presenter)
                val onError = ProgressErrorHandler(presenter)
                // Collect the selected choice of every tag, keyed by the tag key without its prefix
                model.params.clear()
                for (tags in model.tags) {
                    for (choice in tags.choiceList) {
                        if (choice.isSelect) {
                            // If a tag has several selected choices, the last one wins; a key
                            // "apps.dance-show.x" is stored as "x".
                            model.params[tags.tagKey.replace("apps.dance-show.", "")] = choice.value
                        }
                    }
                }
                model.launch({ CreateVideoCoroutine(context, model)() }, { onError(it) }, { onSuccess(it) })
            }
        }
    }

    fun showTabs(tabList: List<VideoTags>) {
        sk_load.visibility = View.GONE
        // The adapter is built only once with the first list; later calls only notify it, so
        // changes must be made to that same list to show.
        if (rv_make.adapter == null) {
            rv_make.layoutManager = LinearLayoutManager(this)
            rv_make.adapter = MakeAdapter(tabList) { view, tabPosition, itemPosition ->
                val showText = (view as TextView).text
                // Tapping this item expands the tag instead of selecting it.
                if (showText.toString() == "更多") {
                    presenter.viewModel.tags[tabPosition].showAll = true
                } else {
                    val size = presenter.viewModel.tags[tabPosition].choiceList.size
                    // Single selection per tag: with 4 choices and itemPosition 2, only index 2
                    // ends up selected.
                    for (index in 0 until size) {
                        presenter.viewModel.tags[tabPosition].choiceList[index].isSelect = index == itemPosition
                    }
                }
                // Re-renders through the presenter's reference; this is skipped if it has been
                // cleared.
                presenter.ref.get()?.showTabs(presenter.viewModel.tags)
            }
        } else {
            rv_make.adapter?.notifyDataSetChanged()
        }
    }

    override fun reset() {
        val model = presenter.viewModel
        val context: Context = presenter.ref.get()!!
        val onTagsLoaded = TagsLoadedHandler(presenter)
        val onError = SwallowThrowable.INSTANCE
        // Load errors are swallowed, so a failed load leaves the screen unchanged.
        model.launch({ model.getTabList(context) }, { onError(it) }, { VideoTagsLoadAction(model) { onTagsLoaded(it) }(it) })
    }

    override fun getLayoutId(): Int
        = R.layout.activity_make
}
