/*
 * Names two failures of automatic ID classification: a rejected ID type and being unable to
 * classify.
 */
package com.jalrador.sdk2.inquiry.governmentid

internal enum class AutoClassificationErrorType {
  IdTypeRejected,
  UnableToClassify,
}
