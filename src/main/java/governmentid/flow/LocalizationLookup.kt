/*
 * Returns the text of the first localization override that matches the country, id class and page,
 * or null if none matches.
 */
package governmentid.flow

import com.jalrador.sdk2.inquiry.network.dto.NextStep.GovernmentId.LocalizationOverride

internal fun lookupLocalizedText(
  localizationList: List<LocalizationOverride>,
  countryCode: String?,
  idClass: String?,
  pageName: String
): String? {
  return localizationList.findLocalizedOverride(
    countryCode,
    idClass,
    pageName = pageName
  )?.text
}

private fun List<LocalizationOverride>.findLocalizedOverride(
  countryCode: String?,
  idClass: String?,
  pageName: String?
): LocalizationOverride? {
  return this
    .filter {
      // Country matches ignoring case, and two nulls count as equal. An override with a null
      // idClass still applies, but its key must equal idClass.
      it.countryCode.equals(countryCode, ignoreCase = true) &&
        it.page == pageName &&
        (it.idClass == idClass || it.idClass == null) &&
        it.key == idClass
    }
    .firstOrNull()
}
