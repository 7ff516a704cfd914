/*
 * Declares six accessors through which callers obtain the error reporting manager, the image
 * loader, the inquiry workflow, the remote font loader, a ServiceSession via getWorkflowRunner,
 * and the workflow registry.
 */
package com.jalrador.sdk2.inquiry.internal;

import coil3.ImageLoader;

import com.jalrador.sdk2.inquiry.internal.workflows.WorkflowComponents.WorkflowRegistry;
import com.jalrador.sdk2.inquiry.steps.ui.styling.remoteFonts.RemoteFontLoader;

import app.identity.ServiceSession;

public interface InquiryComponent {
  ErrorReportingManager getErrorReportingManager();

  ImageLoader getImageLoader();

  InquiryWorkflow getInquiryWorkflow();

  RemoteFontLoader getRemoteFontLoader();

  ServiceSession getWorkflowRunner();

  WorkflowRegistry getWorkflowRegistry();
}
