package app.steps.image

import com.jalrador.sdk2.inquiry.network.dto.TalnoTiaBoolean

/**
 * Exposes the disabled flag as a TalnoTiaBoolean rather than a plain boolean.
 */
interface Disableable {
    val disabled: TalnoTiaBoolean?
}
