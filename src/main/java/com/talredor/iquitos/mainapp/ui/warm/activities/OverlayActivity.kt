/*
 * Shows an animated hint screen for a device setting, picking its layout from the
 * DeviceSettingType code passed in the launch intent. onCreate looks up the views, sets up the
 * Xiaomi TextSwitcher when needed and then starts the loop. Each tick of repeatRunnable either
 * slides the Xiaomi option text or flips the two switches through updateSwitch. It then reposts
 * itself on a single Handler and inverts toggleState, the state shared by every tick. onDestroy
 * removes the pending tick, and the close button finishes the screen.
 */
package com.talredor.iquitos.mainapp.ui.warm.activities

import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Switch
import android.widget.TextSwitcher
import android.widget.TextView
import android.widget.ViewSwitcher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import com.talredor.iquitos.mainapp.settings.DeviceSettings.DeviceSettingType
import com.talredor.iquitos.whatswebscan.R

class OverlayActivity : AppCompatActivity() {

    private var switch1: Switch? = null
    private var switch2: Switch? = null
    private var descriptionView: TextView? = null

    /**
     * Inverted at the end of every tick, so during a tick it is the value updateSwitch writes into
     * the switches; it starts true, except that the Oppo battery saver type sets it false in
     * onCreate.
     */
    private var toggleState = true
    private lateinit var handler: Handler
    /**
     * Code of a DeviceSettingType read from the launch intent; -1 when the extra is absent, which
     * keeps the default layout and the switch animation.
     */
    private var overlayType = -1

    private var repeatRunnable: Runnable = object : Runnable {
        override fun run() {
            // Whether this tick shows the enabled state; inverted for the Oppo layout
            val turnOn = (!toggleState && overlayType == DeviceSettingType.OPPO_BATTERYSAVER.code)
                    || (toggleState && overlayType != DeviceSettingType.OPPO_BATTERYSAVER.code)

            if (overlayType == DeviceSettingType.XIAOMI_BATTERYSAVER.code) {
                // setText moves to the other child with the slide animations set in onCreate,
                // while setCurrentText replaces the shown text with no animation, so the option
                // slides in on enabled ticks and snaps back on disabled ones.
                if (turnOn) {
                    findViewById<TextSwitcher>(R.id.battery_saver_option)
                        ?.setText(getString(R.string.overlay_screen_battery_saver_option_xiomi_2))
                } else {
                    findViewById<TextSwitcher>(R.id.battery_saver_option)
                        ?.setCurrentText(getString(R.string.overlay_screen_battery_saver_option_xiomi_1))
                }
                // The colour goes on whichever child is shown after the change: accent when
                // enabled and grey otherwise, overriding the black set by textViewFactory.
                val textView =
                    findViewById<TextSwitcher>(R.id.battery_saver_option)?.currentView as TextView
                textView.setTextColor(
                    ContextCompat.getColor(
                        this@OverlayActivity,
                        if (turnOn) R.color.colorAccent else R.color.grey_600
                    )
                )
            } else {
                updateSwitch(this@OverlayActivity, switch1, turnOn)
                updateSwitch(this@OverlayActivity, switch2, turnOn)
            }

            if (!isFinishing) {
                // The enabled state is held 3000 ms, and the disabled state 750 ms for Xiaomi or
                // 500 ms otherwise; a switch screen therefore cycles 3 s on and 0.5 s off.
                val delayMillis =
                    if (turnOn) 3000L else if (overlayType == DeviceSettingType.XIAOMI_BATTERYSAVER.code) 750L else 500L
                handler.postDelayed(repeatRunnable, delayMillis)
            }

            // The flip comes after updateSwitch has read this tick's value. For a non-Oppo type,
            // tick 1 has toggleState true, so turnOn is true and the switches are checked. Tick 2
            // has false, so turnOn is false and the switches are unchecked. For Oppo, starting
            // false, tick 1 has turnOn true but leaves the switches unchecked.
            toggleState = !toggleState
        }
    }

    /**
     * Sets the views to the opposite of what the first tick shows, so that tick visibly changes
     * them. It must run after the views are looked up in onCreate, and it creates the handler that
     * onDestroy relies on.
     */
    private fun startToggleLoop() {
        if (overlayType == DeviceSettingType.XIAOMI_BATTERYSAVER.code) {
            findViewById<TextSwitcher>(R.id.battery_saver_option)
                ?.setCurrentText(getString(R.string.overlay_screen_battery_saver_option_xiomi_1))
        } else {
            switch1?.isChecked = !toggleState
            switch2?.isChecked = !toggleState
        }
        // A Handler built without a Looper uses the calling thread's looper, here the main thread,
        // so every tick touches the views on the UI thread.
        handler = Handler()
        handler.postDelayed(repeatRunnable, 500)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        overlayType = intent.getIntExtra(DeviceSettingType.extraKey.toString(), -1)

        // A missing or unknown type falls through to activity_overlay.
        var homeLayout = R.layout.activity_overlay
        if (overlayType == DeviceSettingType.NOTIFICATION_ACCESS.code) {
            homeLayout = R.layout.activity_overlay
        } else if (overlayType == DeviceSettingType.COMMON_DEVICE_ATUTO_START.code ||
            overlayType == DeviceSettingType.OPPO_AUTOSTART.code ||
            overlayType == DeviceSettingType.HUAWEI_PROTECTED_APP.code
        ) {
            homeLayout = R.layout.activity_overlay_common_device_settings
        } else if (overlayType == DeviceSettingType.XIAOMI_BATTERYSAVER.code) {
            homeLayout = R.layout.activity_overlay_xiaomi_battery_saver_settings
        } else if (overlayType == DeviceSettingType.OPPO_BATTERYSAVER.code) {
            homeLayout = R.layout.activity_overlay_oppo
            // Starting false makes the inverted turnOn expression true on the first tick, as it is
            // for the other types.
            toggleState = false
        } else if (overlayType == DeviceSettingType.COMMON_DEVICE_BATTERY_SAVER.code) {
            homeLayout = R.layout.activity_battery_optimisation_overlay
        }
        setContentView(homeLayout)

        // Not every layout has these ids, so the fields may be null and each use goes through a
        // safe call.
        switch1 = findViewById(R.id.switch_1)
        switch2 = findViewById(R.id.switch_2)
        descriptionView = findViewById(R.id.tvDesc)

        if (overlayType == DeviceSettingType.HUAWEI_PROTECTED_APP.code) {
            descriptionView?.text = getString(R.string.dialog_protected_app_title)
        } else if (overlayType == DeviceSettingType.XIAOMI_BATTERYSAVER.code) {
            findViewById<TextSwitcher>(R.id.battery_saver_option)?.setFactory(textViewFactory)
            val inAnim = AnimationUtils.loadAnimation(this, android.R.anim.slide_in_left)
            val outAnim = AnimationUtils.loadAnimation(this, android.R.anim.slide_out_right)
            findViewById<TextSwitcher>(R.id.battery_saver_option)?.inAnimation = inAnim
            findViewById<TextSwitcher>(R.id.battery_saver_option)?.outAnimation = outAnim
        }

        startToggleLoop()

        val closeBtn = findViewById<MaterialButton?>(R.id.btnNext)
        closeBtn?.setOnClickListener { finish() }

    }

    override fun onDestroy() {
        // A screen destroyed without finishing (rotation) stops its loop; the new one starts its own.
        handler.removeCallbacks(repeatRunnable)
        super.onDestroy()
    }

    /**
     * Builds the TextViews that the Xiaomi TextSwitcher alternates between; as a property
     * initialiser it already exists when onCreate passes it to setFactory.
     */
    private val textViewFactory: ViewSwitcher.ViewFactory = object : ViewSwitcher.ViewFactory {
        override fun makeView(): View? {
            val t = TextView(this@OverlayActivity)
            t.gravity = Gravity.END or Gravity.CENTER_VERTICAL
            t.setTextColor(ContextCompat.getColor(this@OverlayActivity, R.color.black))
            return t
        }
    }

    companion object {
        /**
         * Sits in the companion object, so it takes the activity explicitly in order to read the
         * current tick's toggleState.
         */
        private fun updateSwitch(
            overlayActivity: OverlayActivity,
            switchView: Switch?,
            turnOn: Boolean
        ) {
            // On disabled ticks the switch is made invisible before its checked state changes, so
            // that change is not seen; SwitchHider(switchView) runs 250 ms later.
            if (!turnOn) {
                switchView?.setVisibility(View.INVISIBLE)
                switchView?.setChecked(overlayActivity.toggleState)
                val hider = SwitchHider(switchView)
                Handler().postDelayed(hider, 250)
            } else {
                switchView?.setChecked(overlayActivity.toggleState)
            }
        }
    }

}
