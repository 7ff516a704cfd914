package com.jalrador.sdk2.inquiry.internal.workflows

/** The parts of the inquiry's workflows that its component hands out. */
object WorkflowComponents {
  /** The workflows the inquiry's steps run, as the component hands them out; no file calls a member of it yet. */
  interface WorkflowRegistry
}
