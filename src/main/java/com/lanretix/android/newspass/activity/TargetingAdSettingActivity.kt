/*
 * Shows the targeting ad switch, writes each toggle straight to the TARGETING_AD_ENABLED flag and
 * logs view and click events through TargetingAdSettingViewModel. The switch starts from the
 * pre_setting extra (true when absent), not from the stored flag. clickTarget records which
 * control caused the exit: the toolbar handler sets it before calling onBackPressed, which logs it
 * and then resets it.
 */
package com.lanretix.android.newspass.activity

import android.os.Bundle
import android.view.MenuItem
import android.widget.CompoundButton

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat

import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.util.Environment
import com.lanretix.android.newspass.viewmodel.TargetingAdSettingViewModel

class TargetingAdSettingActivity : AppCompatActivity() {

    companion object {
        const val BACK_KEY_TARGET = "android_return_button"
        const val TOOLBAR_BACK_KEY_TARGET = "return_button"
        const val SWITCH_TARGET = "ad_targeting_enable_button"
        const val PRE_SETTING = "pre_setting"
    }

    private val preSettingExtra = lazy {
        intent.getBooleanExtra(PRE_SETTING, true)
    }

    private val preSetting by preSettingExtra

    /**
     * Only the toolbar path changes this value, and onBackPressed restores it after each log, so a
     * later hardware back press is logged under its own target.
     */
    private var clickTarget = BACK_KEY_TARGET

    /**
     * Created in onCreate, which runs before onStart, so sendViewLog always finds it set.
     */
    private lateinit var viewModel: TargetingAdSettingViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_targeting_ad_settings)
        setTitle(getString(R.string.targeting_ad_setting))

        viewModel = TargetingAdSettingViewModel()

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        setUpSwitch()
    }

    private fun setUpSwitch() {
        // The checked state is set before the listener is attached, so the initial value is not
        // written back to the flag.
        findViewById<SwitchCompat>(R.id.switchCompat)!!.isChecked = preSetting
        findViewById<SwitchCompat>(R.id.switchCompat)!!.setOnCheckedChangeListener { buttonView, isChecked ->
            onSwitchChanged(buttonView, isChecked)
        }

        // On opening, logs the caller's value beside the flag as currently stored, under the
        // switch target.
        viewModel.sendClickLog(preSetting, Environment.Flag.TARGETING_AD_ENABLED.check(this, true), SWITCH_TARGET)
    }

    private fun onSwitchChanged(button: CompoundButton, checked: Boolean) {
        Environment.Flag.TARGETING_AD_ENABLED.setFlag(this, checked)
    }

    /**
     * super finishes the activity first; the click log is sent afterward with whichever target is
     * current.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        viewModel.sendClickLog(target = clickTarget)
        clickTarget = BACK_KEY_TARGET
    }

    /**
     * Runs on every start, so a return from the background logs another view.
     */
    override fun onStart() {
        super.onStart()
        viewModel.sendViewLog()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            clickTarget = TOOLBAR_BACK_KEY_TARGET
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
