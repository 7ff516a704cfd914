/*
 * Models a government ID NFC scan step whose values come from the prefill attributes of a
 * GovernmentIdNfcScan config, plus optional NFC read results. Each value field seeds a controller
 * that is left out of parceling and JSON. Every with* method returns a data-class copy with one
 * field changed, then hands over this instance's five controllers. Because copy() runs the primary
 * constructor, skipping that hand-off would give the copy fresh controllers seeded from its field
 * values.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import app.steps.image.Disableable
import app.steps.image.HideableComponentState
import app.steps.image.ToggleListener

import com.squareup.moshi.Json
import com.squareup.workflow1.ui.TextController
import com.jalrador.sdk2.inquiry.network.dto.TalnoTiaBoolean
import com.jalrador.sdk2.inquiry.network.dto.ui.components.GovernmentIdNfcScan
import com.jalrador.sdk2.inquiry.steps.ui.components.utils.DateController
import com.jalrador.sdk2.inquiry.steps.ui.components.utils.GovernmentIdNfcData
import com.jalrador.sdk2.inquiry.steps.ui.components.utils.NfcDataController

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class GovernmentIdNfcScanComponent(
    override val name: String,
    val config: GovernmentIdNfcScan,
    val documentNumber: String,
    val dateOfBirth: String?,
    val expirationDate: String?,
    val cardAccessNumber: String,
    override val hidden: TalnoTiaBoolean?,
    override val disabled: TalnoTiaBoolean?,
    val governmentIdNfcData: GovernmentIdNfcData? = null,
) : UiComponent, Disableable, HideableComponentState, ToggleListener {
    /**
     * Not parceled and not passed on by copy(), so it is false after unparceling and after every
     * with* call until onToggled sets it.
     */
    @IgnoredOnParcel
    var isFocused: Boolean = false

    override fun onToggled(state: Boolean) {
        isFocused = state
    }

    /**
     * Starts empty in every instance and is not written to the parcel; nothing here adds to it.
     */
    @IgnoredOnParcel
    override val children: MutableList<UiComponent> = mutableListOf()

    /**
     * Because parceling and JSON both ignore it, the controller is rebuilt from cardAccessNumber
     * whenever an instance is constructed, including by createFromParcel.
     */
    @IgnoredOnParcel
    @Json(ignore = true)
    var cardAccessNumberController: TextController = TextController(cardAccessNumber)
        /**
         * The private setter means only the with* methods below can swap in an earlier instance's
         * controller.
         */
        private set
    @IgnoredOnParcel
    @Json(ignore = true)
    var documentNumberController: TextController = TextController(documentNumber)
        private set
    @IgnoredOnParcel
    @Json(ignore = true)
    var dateOfBirthController: DateController = DateController(
        dateOfBirth,
        null,
        GovernmentIdNfcScan.generateTextMonths()
    )
        private set
    @IgnoredOnParcel
    @Json(ignore = true)
    var expirationDateController: DateController = DateController(
        expirationDate,
        null,
        GovernmentIdNfcScan.generateTextMonths()
    )
        private set
    @IgnoredOnParcel
    @Json(ignore = true)
    var nfcDataController: NfcDataController = NfcDataController(governmentIdNfcData)
        private set

    /**
     * A missing prefill document number or card access number becomes an empty string, missing
     * prefill dates stay null, and NFC data starts null; with no attributes at all, hidden and
     * disabled are null as well.
     */
    internal constructor(config: GovernmentIdNfcScan) : this(
        name = config.name,
        config = config,
        documentNumber = config.attributes?.prefillDocumentNumber ?: "",
        dateOfBirth = config.attributes?.prefillDateOfBirth,
        expirationDate = config.attributes?.prefillExpirationDate,
        cardAccessNumber = config.attributes?.prefillCardAccessNumber ?: "",
        hidden = config.attributes?.hidden,
        disabled = config.attributes?.disabled,
    )

    // The copy takes over the existing controller instances.
    fun withCardAccessNumber(newValue: String): GovernmentIdNfcScanComponent =
        copy(cardAccessNumber = newValue)
            .also { newComponent ->
                newComponent.cardAccessNumberController = cardAccessNumberController
                // For example, withCardAccessNumber("123456") gives a copy whose field is "123456"
                // but whose cardAccessNumberController is the same object as this one's, so the
                // controller's text is not reset from the new field.
                newComponent.documentNumberController = documentNumberController
                newComponent.dateOfBirthController = dateOfBirthController
                newComponent.expirationDateController = expirationDateController
                newComponent.nfcDataController = nfcDataController
            }

    fun withDateOfBirth(newDate: String?): GovernmentIdNfcScanComponent =
        copy(dateOfBirth = newDate)
            .also { newComponent ->
                newComponent.cardAccessNumberController = cardAccessNumberController
                newComponent.documentNumberController = documentNumberController
                newComponent.dateOfBirthController = dateOfBirthController
                newComponent.expirationDateController = expirationDateController
                newComponent.nfcDataController = nfcDataController
            }

    fun withDocumentNumber(newValue: String): GovernmentIdNfcScanComponent =
        copy(documentNumber = newValue)
            .also { newComponent ->
                newComponent.cardAccessNumberController = cardAccessNumberController
                newComponent.documentNumberController = documentNumberController
                newComponent.dateOfBirthController = dateOfBirthController
                newComponent.expirationDateController = expirationDateController
                newComponent.nfcDataController = nfcDataController
            }


    fun withExpirationDate(newDate: String?): GovernmentIdNfcScanComponent =
        copy(expirationDate = newDate)
            .also { newComponent ->
                newComponent.cardAccessNumberController = cardAccessNumberController
                newComponent.documentNumberController = documentNumberController
                newComponent.dateOfBirthController = dateOfBirthController
                newComponent.expirationDateController = expirationDateController
                newComponent.nfcDataController = nfcDataController
            }

    /**
     * The copy keeps the old nfcDataController rather than one built from newValue, so the copy's
     * controller is not constructed from the new NFC data.
     */
    fun withNfcData(newValue: GovernmentIdNfcData?): GovernmentIdNfcScanComponent =
        copy(governmentIdNfcData = newValue)
            .also { newComponent ->
                newComponent.cardAccessNumberController = cardAccessNumberController
                newComponent.documentNumberController = documentNumberController
                newComponent.dateOfBirthController = dateOfBirthController
                newComponent.expirationDateController = expirationDateController
                newComponent.nfcDataController = nfcDataController
            }
}
