/*
 * Shows a logout screen whose button logs the user out through LoginUtil and then closes the
 * activity, and reports the screen to Google Analytics whenever it starts. Views, toolbar and tab
 * bar are set up in onCreateCalled.
 */
package jp.co.galrezo.ui

import android.os.Bundle

import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil

import jp.co.galrezo.tobupointapp.R
import jp.co.galrezo.tobupointapp.databinding.ActivityLogoutBinding
import jp.co.galrezo.util.LoginUtil

class LogoutActivity : MAActivity() {

    companion object {
        private const val SCREEN_NAME: String = "ログアウト画面"
    }

    private lateinit var binding: ActivityLogoutBinding

    override fun onCreateCalled(savedInstanceState: Bundle?) {
        binding = ActivityLogoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Set toolbar title
        setToolbarTitleTextColor()
        binding.toolBar.setTitle(R.string.logout_text)
        setSupportActionBar(binding.toolBar)

        // Add tab bar
        addTabBar()

        binding.logoutButton.setOnClickListener {
            LoginUtil.logout(this)
            // finish runs only after LoginUtil.logout has returned, so the screen closes once
            // logout is done.
            finish()
        }
    }

    override fun onStart() {
        super.onStart()
        // Sent from onStart, so the screen is reported again each time the activity returns to
        // view.
        GoogleAnalyticsUtil.sendScreen(this, SCREEN_NAME)
    }
}
