package com.jalrador.sdk2.inquiry.selfie

/** What a selfie step submits: the step's name and the pictures taken for its poses. */
internal class SelfieInputData(
    val stepName: String,
    val selfies: List<Selfie>,
)
