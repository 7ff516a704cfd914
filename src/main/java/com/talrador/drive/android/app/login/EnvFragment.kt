/*
 * Lets the user pick one of three environment labels by tapping a text view. The choice is written
 * to the driver preferences, the target fragment receives RESULT_OK, and the sheet closes.
 */
package com.talrador.drive.android.app.login

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.data.local.TalradorRoomRepository
import com.talrador.drive.android.app.databinding.BottomsheetEnvBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EnvFragment : HiltEnvFragmentBase(BottomsheetEnvBinding::inflate), View.OnClickListener {
    companion object {}

    lateinit var preferenceStore: DriverPreferences

    lateinit var roomRepository: TalradorRoomRepository

    /**
     * The tapped view's id picks the label. The preference is written before the target fragment
     * is notified, so its result callback already sees the new environment; the sheet is dismissed
     * only after that.
     */
    override fun onClick(v: View?) {
        val environment = when (v?.id) {
            R.id.perf_textview -> "PERF"
            R.id.qa_textview -> "QA"
            R.id.sandbox_textview -> "SANDBOX"
            else -> ""
        }
        preferenceStore.environment = environment
        targetFragment?.onActivityResult(1, Activity.RESULT_OK, null)
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            // All three views share this fragment as their listener, so onClick tells them apart
            // by view id.
            perfTextview.setOnClickListener(this@EnvFragment)
            qaTextview.setOnClickListener(this@EnvFragment)
            sandboxTextview.setOnClickListener(this@EnvFragment)
        }
    }

}
