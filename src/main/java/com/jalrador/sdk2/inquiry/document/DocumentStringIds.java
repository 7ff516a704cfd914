package com.jalrador.sdk2.inquiry.document;

import com.jalrador.sdk2.inquiry.shared.R;

/**
 * String resource ids used by the document step.
 */
public abstract class DocumentStringIds {
  /**
   * Aliases of R.string ids, so they follow the resource definitions.
   */
  public static final int documentTitle = R.string.personaDocumentTitle;

  public static final int documentSubtitle = R.string.personaDocumentSubtitle;
}
