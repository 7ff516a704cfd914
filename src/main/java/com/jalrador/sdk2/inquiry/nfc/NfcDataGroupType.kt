/*
 * Lists the chip data groups that can be selected, which other code parcels by constant name.
 */
package com.jalrador.sdk2.inquiry.nfc

public enum class NfcDataGroupType {
  Dg1, Dg2, Dg14, Sod
}
