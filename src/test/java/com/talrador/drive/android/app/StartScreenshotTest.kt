/*
 * Before each test the backend is started and its URL is written to the app's backend setting in
 * DriverPreferences, so the app talks to it once it is built. The test then launches the launcher
 * activity, lets the looper run for 1 s per screen, captures it, and follows the intent that
 * activity started, for at most five screens. When no launcher activity exists, the assumption
 * skips the test instead of failing it.
 */
package com.talrador.drive.android.app

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.utils.JsonConfig
import com.talrador.drive.android.stubs.backend.BackendStandIn
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start command (README "Starting the app"): does the host's part, as a phone would. It starts
 * the backend stand-in, launches the manifest's launcher activity, follows each activity the app
 * starts, writes a PNG of every screen to target/screenshots/ and prints the screen's visible texts.
 */
@RunWith(PhoneTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartScreenshotTest {

    private val backend = BackendStandIn()

    @Before
    fun startBackend() {
        backend.start()
        // The app reaches the stand-in through its own backend setting (the environment picker's test backend).
        DriverPreferences(RuntimeEnvironment.getApplication(), JsonConfig.json).backendTestEnv = backend.baseUrl()
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    @Test
    fun startFromLauncher() {
        val context = RuntimeEnvironment.getApplication()
        // Looks up launcher activities in this package and uses the first match.
        val launcher = context.packageManager.queryIntentActivities(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName), 0
        ).firstOrNull()
        assumeTrue("the manifest names no launcher activity yet", launcher != null)

        var intent: Intent? = Intent(Intent.ACTION_MAIN).setClassName(context, launcher!!.activityInfo.name)
        var screens = 0
        // The cap of five screens ends the loop even if activities keep starting each other.
        while (intent != null && screens < 5) {
            // The class comes from the intent's component, so only explicit intents can be
            // followed; component!! fails on an implicit one.
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            // setup takes the activity through create, start and resume and makes it visible, so
            // its views are laid out before drawing.
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            // Splash waits 0.5 s before it moves on.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            screens++
            save(activity, "$screens-${type.simpleName}")
            // The intent this activity started, or null, which ends the chain.
            intent = shadowOf(activity).nextStartedActivity
        }
        println("backend calls: ${backend.requests()}")
        // Passes once at least one screen has been captured.
        assertTrue(screens > 0)
    }

    private fun save(activity: Activity, name: String) {
        val root = activity.window.decorView
        // Each size is at least 1 because createBitmap rejects a width or height of 0, which a
        // view that has not been laid out reports.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File("target/screenshots/$name.png")
        // target/screenshots is created relative to the working directory.
        out.parentFile.mkdirs()
        // PNG is lossless, so the quality value of 100 has no effect.
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen $name: ${out.path}")
        texts(root).forEach { println("  text: $it") }
    }

    /**
     * Walks the views depth first in child order; a view that isn't shown hides its whole subtree,
     * and blank texts are dropped.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
