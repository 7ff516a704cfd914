package com.jalrador.sdk2.inquiry.document.network

/** The server's answer to creating (or reading) a document: the document's id. */
internal class CreateDocumentResponse(val data: Data) {
    class Data(val id: String)
}
