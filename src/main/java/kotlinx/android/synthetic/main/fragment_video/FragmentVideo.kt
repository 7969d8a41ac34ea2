// Stands for the kotlin-android-extensions synthetic views of layout fragment_video (no such plugin in
// Kotlin 2): only the views VideoFragment and VideoPresenter read, each a findViewById with the id of
// the same name. Like the plugin's, they are platform-typed and null while the fragment has no view.
package kotlinx.android.synthetic.main.fragment_video

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.eltatec.cn.R
import com.eltatec.cn.widget.IjkVideoView

/**
 * Each property asks FragmentVideoViews.find on every read. It therefore gives the current view's
 * child, or null before onCreateView and after onDestroyView. Kotlin sees a platform type, so a
 * caller that dereferences without a null check throws while the fragment has no view.
 */
val Fragment.video get() = FragmentVideoViews.find<IjkVideoView>(this, R.id.video)

/**
 * The type argument only fixes the declared type; find casts unchecked, so a wrong class fails
 * where the value is used, not here.
 */
val Fragment.fl_all get() = FragmentVideoViews.find<FrameLayout>(this, R.id.fl_all)

val Fragment.tv_collect get() = FragmentVideoViews.find<TextView>(this, R.id.tv_collect)

val Fragment.tv_download get() = FragmentVideoViews.find<TextView>(this, R.id.tv_download)

val Fragment.tv_share get() = FragmentVideoViews.find<TextView>(this, R.id.tv_share)

val Fragment.iv_pause get() = FragmentVideoViews.find<ImageView>(this, R.id.iv_pause)

val Fragment.ll_more get() = FragmentVideoViews.find<LinearLayout>(this, R.id.ll_more)

val Fragment.iv_cover get() = FragmentVideoViews.find<ImageView>(this, R.id.iv_cover)
