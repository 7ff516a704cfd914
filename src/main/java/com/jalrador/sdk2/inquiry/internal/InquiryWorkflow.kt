package com.jalrador.sdk2.inquiry.internal

import android.os.Parcelable
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action

/**
 * The inquiry's workflow over [InquiryState], written from the files that act on it
 * ([RenderSetup], [RenderCompleteOutput], [RenderUiStepStop], [ControllerEventCollector],
 * [InquiryComponent]): its input, its output and the cancel they send. Its render logic, initial
 * state and snapshot are in no file, so the workflow itself stays abstract.
 */
internal abstract class InquiryWorkflow :
  StatefulWorkflow<InquiryWorkflow.Input, InquiryState, InquiryWorkflow.Output, Any>() {

  /** What the inquiry is started from. */
  class Input

  /** What the inquiry hands back when it ends. */
  sealed class Output {
    /** The inquiry is complete with [inquiryStatus] and the fields it collected. */
    class Complete(
      val inquiryId: String,
      val inquiryStatus: String,
      val inquiryFields: Map<String, Parcelable?>,
      val sessionToken: String,
    ) : Output()

    /** The inquiry was cancelled; the state's inquiry id and session token, where it had them. */
    class Cancel(
      val inquiryId: String?,
      val sessionToken: String?,
    ) : Output()
  }
}

/**
 * Ends the inquiry as cancelled: sends [workflow] an action that emits [InquiryWorkflow.Output.Cancel].
 * Callers say whether the cancel is forced (a failed setup always is; an outside request says so
 * itself); no file says what an unforced cancel would wait for, so both end the inquiry.
 */
internal fun StatefulWorkflow<InquiryWorkflow.Input, InquiryState, InquiryWorkflow.Output, *>.RenderContext.cancelInquiry(
  workflow: InquiryWorkflow,
  force: Boolean,
) {
  actionSink.send(
    workflow.action {
      setOutput(InquiryWorkflow.Output.Cancel(state.inquiryId, state.sessionToken))
    }
  )
}
