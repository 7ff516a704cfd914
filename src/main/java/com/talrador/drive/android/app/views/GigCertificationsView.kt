/*
 * Shows delivery certifications as child views inside an inflated layout's content container, and
 * tracks each child it adds so it can later remove one or all of them. The binding is inflated in
 * init, so it exists before any other call. Removal touches only tracked children, never other
 * views in the container.
 */
package com.talrador.drive.android.app.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.data.local.ProfileStore
import com.talrador.drive.android.app.data.model.DeliveryCertification
import app.binding.LinearTextBinding

class GigCertificationsView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {
    lateinit var binding: LinearTextBinding

    private val addedViews = ArrayList<GigCertificationView>()

    init {
        inflateBinding()
    }

    fun showCertifications(certs: List<DeliveryCertification>, profileStore: ProfileStore, preferenceStore: DriverPreferences) {
        certs.forEach { cert ->
            val inProfile = profileStore.hasCertification(cert)
            // A vehicle-with-VIN certification is skipped only when the saved vehicle has a
            // non-empty VIN. A null vehicle, null details or an empty VIN still show it.
            if (cert == DeliveryCertification.VEHICLE_WITH_VIN && preferenceStore.getVehicle()?.details?.vin.isNullOrEmpty().not()) return@forEach
            GigCertificationView(context).apply {
                // The second argument is true when the profile lacks this certification.
                setCertification(cert, !inProfile)
                this@GigCertificationsView.binding.content.addView(this)
                addedViews.add(this)
            }
        }
    }

    fun removeAllCertifications(){
        addedViews.forEach {
            binding.content.removeView(it)
        }
        addedViews.clear()
    }

    fun inflateBinding() {
        binding = LinearTextBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    fun removeCertification(cert: DeliveryCertification) {
        // first throws NoSuchElementException when no tracked view's tag equals cert.
        addedViews.first { it.tag == cert }.let {
            binding.content.removeView(it)
            addedViews.remove(it)
        }
    }
}
