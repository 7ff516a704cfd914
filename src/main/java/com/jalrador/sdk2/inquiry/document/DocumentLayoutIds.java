package com.jalrador.sdk2.inquiry.document;

/**
 * Layout resource ids used by the document step.
 */
public abstract class DocumentLayoutIds {
  /**
   * Fixed numeric resource ids; they must stay in step with the generated resource table.
   */
  public static final int documentFrontLayout = 2131558727;

  public static final int documentBackLayout = 2131558728;

  public static final int documentPassportLayout = 2131558729;

  public static final int documentOtherLayout = 2131558730;
}
