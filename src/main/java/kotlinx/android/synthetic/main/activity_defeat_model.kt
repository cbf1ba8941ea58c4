/*
 * Stand-in for the retired kotlin-android-extensions synthetic properties of layout
 * activity_defeat_model: one property per view that WslDefeatCarActivity uses, looked up by id.
 */
package kotlinx.android.synthetic.main.activity_defeat_model

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.widget.TextView
import com.galnovex.dms.cyx.R

val Activity.common_toolbar: Toolbar get() = findViewById<Toolbar>(R.id.common_toolbar)!!
val Activity.common_toolbar_title_tv: TextView get() = findViewById<TextView>(R.id.common_toolbar_title_tv)!!
val Activity.mRecyclerView: RecyclerView get() = findViewById<RecyclerView>(R.id.mRecyclerView)!!
