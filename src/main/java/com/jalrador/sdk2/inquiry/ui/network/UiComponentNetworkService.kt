package com.jalrador.sdk2.inquiry.ui.network

import com.jalrador.sdk2.inquiry.steps.ui.network.AddressAutocompleteResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The inquiry server's calls made by the components of a UI step. sessionToken is the full
 * Authorization value ("Bearer …").
 */
internal interface UiComponentNetworkService {

  /** The address suggestions for the text typed into an address component. */
  @POST("api/internal/verify/v1/address-autocomplete")
  suspend fun addressAutocomplete(
    @Header("Authorization") sessionToken: String,
    @Body request: AddressAutocompleteRequest,
  ): Response<AddressAutocompleteResponse>
}
