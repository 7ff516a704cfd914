package com.jalrador.sdk2.inquiry.selfie

import com.squareup.workflow1.StatefulWorkflow

/**
 * The selfie step's workflow over [SelfieState]. Its render logic is in no file: the effects
 * beside it name only the workflow, its props and its output, so render, the initial state and
 * the snapshot stay abstract.
 */
internal abstract class SelfieWorkflow :
  StatefulWorkflow<SelfieWorkflow.RenderProps, SelfieState, SelfieWorkflow.Output, Any>() {

  /** What the step is rendered from. */
  class RenderProps

  /** What the step hands back when it ends. */
  sealed class Output
}
