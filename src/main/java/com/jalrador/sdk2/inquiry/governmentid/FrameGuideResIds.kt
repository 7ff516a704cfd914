package com.jalrador.sdk2.inquiry.governmentid

/**
 * The guide frame drawn over a side's camera picture: its drawable and the style it is drawn with
 * (written from FrameStyleFactory).
 */
data class FrameGuideResIds(
  val frame: Int,
  val frameStyle: Int,
)
