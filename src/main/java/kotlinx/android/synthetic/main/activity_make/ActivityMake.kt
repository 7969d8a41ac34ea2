// Stands for the kotlin-android-extensions synthetic views of layout activity_make (no such plugin in
// Kotlin 2): only the views MakeActivity reads, each a findViewById with the id of the same name.
package kotlinx.android.synthetic.main.activity_make

import android.app.Activity
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.eltatec.cn.R
import com.github.ybq.android.spinkit.SpinKitView

/**
 * Each property here calls findViewById on every read and keeps nothing; the !! turns a missing
 * id, as before setContentView, into a NullPointerException instead of a null.
 */
val Activity.tv_create: TextView
    get() = findViewById<TextView>(R.id.tv_create)!!

/**
 * Like the other lookups, it throws rather than returning null when the current content view lacks
 * the id.
 */
val Activity.ib_back: ImageButton
    get() = findViewById<ImageButton>(R.id.ib_back)!!

val Activity.sk_load: SpinKitView
    get() = findViewById<SpinKitView>(R.id.sk_load)!!

/**
 * The same per-read lookup, so a reference kept past the content view's replacement still points
 * at the old RecyclerView.
 */
val Activity.rv_make: RecyclerView
    get() = findViewById<RecyclerView>(R.id.rv_make)!!
