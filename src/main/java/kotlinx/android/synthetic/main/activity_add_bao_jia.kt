/*
 * Stand-in for the retired kotlin-android-extensions synthetic properties of layout
 * activity_add_bao_jia: one property per view that AddBaoJiaActivity uses, looked up by id.
 */
package kotlinx.android.synthetic.main.activity_add_bao_jia

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import com.galnovex.dms.cyx.widget.DoublePrecisionEditText
import com.galnovex.dms.cyx.widget.HeadGenderView
import com.galnovex.dms.cyx.widget.IntentLevelTextView
import com.galnovex.dms.cyx.R

/**
 * Every read calls findViewById again with no caching, so in a loop it should be read once into a
 * local. !! throws NullPointerException when the id isn't in the current content view, for example
 * before setContentView.
 */
val Activity.abja_tv_back: TextView get() = findViewById<TextView>(R.id.abja_tv_back)!!
/**
 * A view of another class under this id fails with ClassCastException on read, since the declared
 * type is checked at the call site.
 */
val Activity.abja_iv_userImg: HeadGenderView get() = findViewById<HeadGenderView>(R.id.abja_iv_userImg)!!
val Activity.abja_tv_userName: TextView get() = findViewById<TextView>(R.id.abja_tv_userName)!!
val Activity.abja_iv_gender: HeadGenderView get() = findViewById<HeadGenderView>(R.id.abja_iv_gender)!!
/**
 * Declared as IntentLevelTextView so callers can reach setIntentLevel without a cast.
 */
val Activity.abja_tv_intentLevel: IntentLevelTextView get() = findViewById<IntentLevelTextView>(R.id.abja_tv_intentLevel)!!
val Activity.abja_tv_mobilePhone: TextView get() = findViewById<TextView>(R.id.abja_tv_mobilePhone)!!
val Activity.abja_tv_carModel: TextView get() = findViewById<TextView>(R.id.abja_tv_carModel)!!
/**
 * Typed as TextView, unlike the DoublePrecisionEditText fields beside it, so only TextView members
 * are reachable through this property.
 */
val Activity.abja_et_zdj: TextView get() = findViewById<TextView>(R.id.abja_et_zdj)!!
/**
 * The properties from here to abja_et_jrf share the DoublePrecisionEditText type, so callers can
 * use that widget's own methods on each without a cast.
 */
val Activity.abja_et_lcj: DoublePrecisionEditText get() = findViewById<DoublePrecisionEditText>(R.id.abja_et_lcj)!!
val Activity.abja_et_yhje: DoublePrecisionEditText get() = findViewById<DoublePrecisionEditText>(R.id.abja_et_yhje)!!
val Activity.abja_et_gzs: DoublePrecisionEditText get() = findViewById<DoublePrecisionEditText>(R.id.abja_et_gzs)!!
val Activity.abja_et_bxf: DoublePrecisionEditText get() = findViewById<DoublePrecisionEditText>(R.id.abja_et_bxf)!!
val Activity.abja_et_spf: DoublePrecisionEditText get() = findViewById<DoublePrecisionEditText>(R.id.abja_et_spf)!!
val Activity.abja_et_jpzh: DoublePrecisionEditText get() = findViewById<DoublePrecisionEditText>(R.id.abja_et_jpzh)!!
val Activity.abja_et_qtfy: DoublePrecisionEditText get() = findViewById<DoublePrecisionEditText>(R.id.abja_et_qtfy)!!
val Activity.abja_et_jrf: DoublePrecisionEditText get() = findViewById<DoublePrecisionEditText>(R.id.abja_et_jrf)!!
/**
 * The RadioGroup, with the layout below it, is reached through separate properties; this file
 * links nothing, so any showing or hiding between them is done by the activity.
 */
val Activity.abja_rg_group: RadioGroup get() = findViewById<RadioGroup>(R.id.abja_rg_group)!!
val Activity.abja_ll_fqLayout: LinearLayout get() = findViewById<LinearLayout>(R.id.abja_ll_fqLayout)!!
val Activity.abja_et_sfje: DoublePrecisionEditText get() = findViewById<DoublePrecisionEditText>(R.id.abja_et_sfje)!!
val Activity.abja_et_dke: DoublePrecisionEditText get() = findViewById<DoublePrecisionEditText>(R.id.abja_et_dke)!!
/**
 * A plain EditText, unlike the money fields around it, so no DoublePrecisionEditText methods are
 * available on it.
 */
val Activity.abja_et_fqqs: EditText get() = findViewById<EditText>(R.id.abja_et_fqqs)!!
val Activity.abja_et_dkll: DoublePrecisionEditText get() = findViewById<DoublePrecisionEditText>(R.id.abja_et_dkll)!!
val Activity.abja_et_mqhk: DoublePrecisionEditText get() = findViewById<DoublePrecisionEditText>(R.id.abja_et_mqhk)!!
/**
 * Typed as TextView because callers only write text to it here.
 */
val Activity.abja_tv_sum: TextView get() = findViewById<TextView>(R.id.abja_tv_sum)!!
val Activity.abja_tv_qkje: TextView get() = findViewById<TextView>(R.id.abja_tv_qkje)!!
val Activity.abja_tv_upload: TextView get() = findViewById<TextView>(R.id.abja_tv_upload)!!
/**
 * The RecyclerView still needs its adapter and layout manager set by the caller; this property
 * only finds it.
 */
val Activity.abja_recyclerView: RecyclerView get() = findViewById<RecyclerView>(R.id.abja_recyclerView)!!
val Activity.abja_et_remark: EditText get() = findViewById<EditText>(R.id.abja_et_remark)!!
val Activity.abja_tv_remark_voice: TextView get() = findViewById<TextView>(R.id.abja_tv_remark_voice)!!
/**
 * The confirm button is a TextView; any click handling is attached by the caller.
 */
val Activity.abja_btn_confirm: TextView get() = findViewById<TextView>(R.id.abja_btn_confirm)!!
