/*
 * Single-method contract that produces a GovernmentIdState selected by a useWorker flag.
 */
package com.jalrador.sdk2.inquiry.governmentid;

public interface GovernmentIdStateCreator {
  GovernmentIdState createState(boolean useWorker);
}
