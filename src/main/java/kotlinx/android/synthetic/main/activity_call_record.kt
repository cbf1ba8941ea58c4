/*
 * Stand-in for the retired kotlin-android-extensions synthetic properties of layout
 * activity_call_record: one property per view that CallRecordActivity uses, looked up by id.
 */
package kotlinx.android.synthetic.main.activity_call_record

import android.app.Activity
import android.support.v7.widget.Toolbar
import android.widget.TextView
import com.galnovex.dms.cyx.widget.HeadGenderView
import com.galnovex.dms.cyx.widget.IntentLevelTextView
import com.galnovex.dms.cyx.R

/**
 * Every property here is a getter, so each read runs findViewById again on the activity's current
 * content view, and the !! makes an id missing from that view throw NullPointerException at the
 * read instead of yielding null.
 */
val Activity.common_toolbar: Toolbar get() = findViewById<Toolbar>(R.id.common_toolbar)!!
val Activity.common_toolbar_title_tv: TextView get() = findViewById<TextView>(R.id.common_toolbar_title_tv)!!
val Activity.cra_tv_customerName: TextView get() = findViewById<TextView>(R.id.cra_tv_customerName)!!
/**
 * Head portrait and gender share the HeadGenderView type but have separate ids, so each property
 * reads its own view.
 */
val Activity.cra_iv_headPortrait: HeadGenderView get() = findViewById<HeadGenderView>(R.id.cra_iv_headPortrait)!!
val Activity.cra_iv_gender: HeadGenderView get() = findViewById<HeadGenderView>(R.id.cra_iv_gender)!!
/**
 * Typed as IntentLevelTextView, so callers reach that widget's own members without a cast.
 */
val Activity.cra_tv_intentLevel: IntentLevelTextView get() = findViewById<IntentLevelTextView>(R.id.cra_tv_intentLevel)!!
val Activity.cra_tv_customerType: TextView get() = findViewById<TextView>(R.id.cra_tv_customerType)!!
val Activity.cra_tv_intentCarModel: TextView get() = findViewById<TextView>(R.id.cra_tv_intentCarModel)!!
