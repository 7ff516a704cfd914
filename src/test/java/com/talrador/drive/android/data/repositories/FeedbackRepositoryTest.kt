/*
 * MockWebServer answers a Retrofit FeedbackApi that parses JSON with kotlinx serialization, and
 * FeedbackRepository wraps that API. Each test queues canned bodies, which the server hands out in
 * queue order. It then calls the repository inside runBlocking and reads what the server recorded.
 */
package com.talrador.drive.android.data.repositories

import android.app.Application
import com.talrador.drive.android.data.remote.api.FeedbackApi
import com.talrador.drive.android.data.remote.request.feedback.FeedbackBody
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * Feedback over HTTP: options come back ordered by index, and a submission the server refuses
 * is a failure even though the call itself succeeded.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeedbackRepositoryTest {

    /**
     * Started on construction; JUnit builds a new instance per test, so each test gets its own
     * server, shut down after it.
     */
    private val server = MockWebServer().apply { start() }
    /**
     * ignoreUnknownKeys lets replies carry fields the response models lack without failing the
     * parse.
     */
    private val repository = FeedbackRepository(
        Retrofit.Builder()
            .baseUrl(server.url("/"))
            .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
            .build()
            .create(FeedbackApi::class.java)
    )

    @After
    fun stop() = server.shutdown()

    private fun body() = FeedbackBody(subjectId = 31, subjectType = "Gig", driverId = 7, optionIds = listOf(2),
        feedbackType = "delivery", comment = "gate locked", subjectStage = "delivery", positive = false)

    @Test
    fun optionsAreFetchedForTheTypeAndOrderedByIndex() = runBlocking {
        // The options arrive with indices 2, 0, 1, so the order checked below comes from the
        // repository.
        server.enqueue(MockResponse().setBody(
            """{"feedbackOptions":[{"id":3,"index":2,"positive":false,"title":"Late"},{"id":1,"index":0,"positive":false,"title":"Damaged"},{"id":2,"index":1,"positive":false,"title":"Wrong address"}]}"""))
        val options = repository.getFeedbackOptions("delivery").getOrThrow()
        assertEquals(listOf(0, 1, 2), options.map { it.index })
        assertEquals("/feedback_options?feedback_type=delivery", server.takeRequest().path)
    }

    @Test
    fun refusedSubmissionIsAFailureWithTheServersReason() = runBlocking {
        // The first submission gets the refusal and the second gets the success, served in queue
        // order.
        server.enqueue(MockResponse().setBody("""{"data":{"success":false,"message":"duplicate"}}"""))
        server.enqueue(MockResponse().setBody("""{"data":{"success":true}}"""))
        val refused = repository.submitFeedback(body())
        assertTrue(refused.isFailure)
        assertTrue(refused.exceptionOrNull()!!.message!!.contains("duplicate"))
        assertTrue(repository.submitFeedback(body()).isSuccess)
        // takeRequest returns the first recorded request, the refused one; both submissions send
        // the same body.
        val sent = server.takeRequest().body.readUtf8()
        assertTrue(sent, sent.contains("\"optionIds\":[2]") && sent.contains("\"comment\":\"gate locked\""))
    }
}
