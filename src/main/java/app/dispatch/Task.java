/*
 * Base for schedulable work: a Runnable with a public, mutable submission time and blocking flag.
 */
package app.dispatch;

public abstract class Task implements Runnable {
  public long submissionTime;
  public boolean isBlocking;

  public Task(long submissionTime, boolean isBlocking) {
    this.submissionTime = submissionTime;
    this.isBlocking = isBlocking;
  }

  /**
   * Defaults to submission time 0 and non-blocking.
   */
  public Task() {
    this(0, false);
  }
}
