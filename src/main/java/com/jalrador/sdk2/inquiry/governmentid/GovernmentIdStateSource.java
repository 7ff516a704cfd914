/*
 * Single-method contract that returns a GovernmentIdState for a given useWorker flag.
 */
package com.jalrador.sdk2.inquiry.governmentid;

public interface GovernmentIdStateSource {
  GovernmentIdState getState(boolean useWorker);
}
