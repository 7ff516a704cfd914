package files

import android.content.Context
import java.io.File

/**
 * The inquiry's file store for captured frames and picked documents: each call makes a new, empty
 * file with the given extension in the app's cache folder for the inquiry.
 */
class FrameProcessor(context: Context) {
  private val dir = File(context.cacheDir, "inquiry_files")

  fun createFile(extension: String): File {
    dir.mkdirs()
    return File.createTempFile("capture_", ".$extension", dir)
  }
}
