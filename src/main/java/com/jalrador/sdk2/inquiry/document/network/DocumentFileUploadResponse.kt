package com.jalrador.sdk2.inquiry.document.network

/** The server's answer to a document file upload: the stored file. */
internal class DocumentFileUploadResponse(val data: DocumentFileData)

/** A stored document file: its id and attributes (read by DocumentFileDataJsonAdapter). */
internal class DocumentFileData(val id: String, val attributes: Attributes?) {
    class Attributes
}
