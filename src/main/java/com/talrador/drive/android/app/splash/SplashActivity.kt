/*
 * Hosts the splash screen: sets the splash layout and places a SplashFragment in its container on
 * each creation.
 */
package com.talrador.drive.android.app.splash

import android.annotation.SuppressLint
import android.os.Bundle
import com.talrador.drive.android.app.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
@SuppressLint("CustomSplashScreen")
class SplashActivity : SplashActivityBase() {

    @Inject
    lateinit var presenter: SplashPresenter

    @Inject
    lateinit var splashFragment: SplashFragment

    private fun attachSplashFragment() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, supportFragmentManager.findFragmentByTag(TAG) ?: splashFragment, TAG)
            .commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        attachSplashFragment()
    }

    companion object {
        const val TAG = "SplashFragment"
    }
}
