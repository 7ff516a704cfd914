package com.jalrador.sdk2.inquiry

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import com.jalrador.sdk2.inquiry.nfc.NfcModule
import com.jalrador.sdk2.inquiry.nfc.MrzKey
import com.jalrador.sdk2.inquiry.nfc.NfcDataGroupType
import com.jalrador.sdk2.inquiry.nfc.NfcDependencyFactory
import com.jalrador.sdk2.inquiry.nfc.PassportNfcReaderConfig
import com.jalrador.sdk2.inquiry.nfc.PassportNfcReaderOutput
import com.jalrador.sdk2.inquiry.nfc.PassportNfcStrings
import com.jalrador.sdk2.inquiry.nfc.ScanNfcWorkerFactory
import com.jalrador.sdk2.inquiry.sandbox.SandboxFlags
import com.jalrador.sdk2.inquiry.steps.ui.components.GovernmentIdNfcScanComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.utils.GovernmentIdNfcData
import flows.ResultFlow
import android.net.Uri
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.IntentCompat
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetector
import com.google.mlkit.vision.face.FaceDetectorOptions
import com.jalrador.sdk2.camera.AutoCaptureRule
import com.jalrador.sdk2.camera.IdFieldResult
import com.jalrador.sdk2.camera.ParsedIdSideOrNone
import com.jalrador.sdk2.camera.SelfieProcessor
import com.jalrador.sdk2.camera.fromImageProxy
import androidx.lifecycle.lifecycleScope
import app.inquiry.ui.AssociatedComponentsView
import app.steps.image.HideableComponentState
import com.jalrador.sdk2.inquiry.document.DocumentFile
import com.jalrador.sdk2.inquiry.document.DocumentStringIds
import com.jalrador.sdk2.inquiry.document.network.DocumentCreateWorker
import com.jalrador.sdk2.inquiry.document.network.DocumentNetworkService
import com.jalrador.sdk2.inquiry.document.network.DocumentSubmitWorker
import com.jalrador.sdk2.inquiry.document.network.FileRequestBody
import com.jalrador.sdk2.inquiry.governmentid.CaptureConfig
import com.jalrador.sdk2.inquiry.governmentid.EnabledIdClass
import com.jalrador.sdk2.inquiry.governmentid.Frame
import com.jalrador.sdk2.inquiry.governmentid.GovernmentId
import com.jalrador.sdk2.inquiry.governmentid.IdConfig
import com.jalrador.sdk2.inquiry.governmentid.IdPart
import com.jalrador.sdk2.inquiry.governmentid.IdSideMapper
import com.jalrador.sdk2.inquiry.governmentid.getIdTypeName
import com.jalrador.sdk2.inquiry.governmentid.getSideConfig
import com.jalrador.sdk2.inquiry.governmentid.network.GovernmentIdNetworkService
import com.jalrador.sdk2.inquiry.governmentid.network.IdClass
import com.jalrador.sdk2.inquiry.governmentid.saveAsJpeg
import com.jalrador.sdk2.inquiry.governmentid.toRawExtraction
import com.jalrador.sdk2.inquiry.governmentid.toIdConfig
import com.jalrador.sdk2.inquiry.governmentid.toAutoClassificationConfig
import com.jalrador.sdk2.inquiry.internal.fallbackmode.FallbackModeManager
import com.jalrador.sdk2.inquiry.internal.network.InquiryService
import com.jalrador.sdk2.inquiry.shared.data_collection.DataCollector
import com.jalrador.sdk2.inquiry.internal.network.InquirySessionResult
import com.jalrador.sdk2.inquiry.network.core.InternalErrorInfo
import com.jalrador.sdk2.inquiry.network.core.toErrorInfo
import com.jalrador.sdk2.inquiry.shared.inquiry_session.InquirySessionConfig
import com.jalrador.sdk2.inquiry.network.dto.CheckInquiryResponse
import com.jalrador.sdk2.inquiry.permissions.Permission
import com.jalrador.sdk2.inquiry.permissions.PermissionRequestWorker
import com.jalrador.sdk2.inquiry.selfie.Selfie
import com.jalrador.sdk2.inquiry.selfie.network.SelfieNetworkService
import com.jalrador.sdk2.inquiry.shared.R
import com.jalrador.sdk2.camera.CameraProperties
import com.jalrador.sdk2.inquiry.governmentid.network.GovernmentIdRequestArguments
import com.jalrador.sdk2.inquiry.governmentid.network.SubmitVerificationWorker
import com.jalrador.sdk2.inquiry.governmentid.network.SubmitVerificationWorkerFactory
import com.jalrador.sdk2.inquiry.internal.TransitionWorker
import com.jalrador.sdk2.inquiry.internal.TransitionWorkerFactory
import com.jalrador.sdk2.inquiry.internal.UiStepSavedStateHelper
import com.jalrador.sdk2.inquiry.internal.network.InquiryApiResult
import dagger.internal.Provider
import repository.CameraRepository
import retry.RetryPolicy
import upload.UploadRepository
import verification.VerificationApi
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import results.PermissionResults
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.Locale
import files.FrameProcessor
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Runs one [Inquiry] against the inquiry server and returns its [InquiryResponse] as the activity
 * result: opens a session when the host gave no token, then checks the inquiry, polling while the
 * server processes it, until it reaches a final status. A server-described step ("ui": inputs and a
 * button) is shown and its fields are submitted as the transition to the next step. Back cancels
 * and tells the server.
 */
class InquiryActivity : ComponentActivity() {

  private lateinit var inquiry: Inquiry
  private lateinit var service: InquiryService
  private lateinit var documents: DocumentNetworkService
  private lateinit var selfies: SelfieNetworkService
  private lateinit var governmentIds: GovernmentIdNetworkService
  private val dataCollector = DataCollector()

  /** What the user does next on the document step shown; a picked file is added (nothing picked: the step stays). */
  private var documentAction: CompletableDeferred<DocumentAction>? = null
  private val pickFile = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
    uri?.let { documentAction?.complete(DocumentAction.Add(it)) }
  }

  /** The passport-chip reader; its answer (null: none) goes to the scan worker waiting for it. */
  private val readChip = registerForActivityResult(object : ActivityResultContract<PassportNfcReaderConfig, PassportNfcReaderOutput?>() {
    override fun createIntent(context: Context, input: PassportNfcReaderConfig): Intent =
      Intent(ACTION_READ_PASSPORT_CHIP).setPackage(context.packageName).putExtra(EXTRA_CHIP_CONFIG, input)

    override fun parseResult(resultCode: Int, intent: Intent?): PassportNfcReaderOutput? =
      intent?.let { IntentCompat.getParcelableExtra(it, EXTRA_CHIP_OUTPUT, PassportNfcReaderOutput::class.java) }
  }) { ResultFlow.publish(it) }

  /** The camera prompt; its answers go to the permission request waiting for them. */
  private val askCamera = registerForActivityResult(ActivityResultContracts.RequestPermission()) { PermissionResults.publish(it) }
  /** Runs the face check on the camera's frames, off the main thread. */
  private val analyzerExecutor by lazy { Executors.newSingleThreadExecutor() }

  /** The "ui" step shown last and its components' views. */
  private var shownStep: String? = null
  private var shownInputs: List<StepInput> = emptyList()
  /** The refusal line of the "ui" step shown last. */
  private var refusal: TextView? = null

  /** Authorization value of the running session ("Bearer …"), once there is one. */
  private var sessionToken: String? = null
  private var runJob: Job? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val given = IntentCompat.getParcelableExtra(intent, EXTRA_INQUIRY, Inquiry::class.java)
    if (given == null) {
      finishWith(InquiryResponse.Error("No inquiry to run."))
      return
    }
    inquiry = given
    setContentView(ProgressBar(this))
    val endpoint = inquiry.serverEndpoint
      ?: getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_SERVER_ENDPOINT, null)
      ?: getString(R.string.jalrador_inquiry_server_endpoint)
    val retrofit = Retrofit.Builder()
      .baseUrl(if (endpoint.endsWith("/")) endpoint else "$endpoint/")
      .addConverterFactory(GsonConverterFactory.create())
      .build()
    service = retrofit.create(InquiryService::class.java)
    documents = retrofit.create(DocumentNetworkService::class.java)
    selfies = retrofit.create(SelfieNetworkService::class.java)
    governmentIds = retrofit.create(GovernmentIdNetworkService::class.java)
    sessionToken = inquiry.sessionToken?.takeIf { it.isNotBlank() }?.let { bearer(it) }
    onBackPressedDispatcher.addCallback(this) { cancelInquiry() }
    runJob = lifecycleScope.launch { finishWith(runInquiry()) }
  }

  private suspend fun runInquiry(): InquiryResponse {
    try {
      if (sessionToken == null) {
        when (val session = createSession()) {
          is InquirySessionResult.Success -> sessionToken = session.sessionToken
          is InquirySessionResult.Error -> return error("creating a session", session.cause)
        }
      }
      val token = sessionToken!!
      var stepError: String? = null
      while (true) {
        val response = withContext(Dispatchers.IO) { service.checkInquiry(token, inquiry.inquiryId) }
        if (!response.isSuccessful) return error("checking inquiry ${inquiry.inquiryId}", response.toErrorInfo())
        val attributes = withContext(Dispatchers.IO) {
          CheckInquiryResponse.fromJson(response.body()!!.string()).data.attributes
        }
        when {
          attributes.nextStepType == STEP_COMPLETED || attributes.status in FINAL_STATUSES ->
            return InquiryResponse.Complete(inquiry.inquiryId, attributes.status, attributes.fields)
          // The server is still working on what was submitted: ask again.
          attributes.pollingMode != CheckInquiryResponse.PollingMode.None -> delay(POLL_INTERVAL_MS)
          attributes.nextStepType == STEP_UI -> {
            val data = TransitionWorker.TransitionData(attributes.nextStepName.orEmpty(), showStep(attributes, stepError).await())
            setContentView(ProgressBar(this))
            val worker = TransitionWorkerFactory(Provider { service }, Provider { RetryPolicy() }, Provider { UiStepSavedStateHelper(this) })
              .createWorker(token, inquiry.inquiryId, InquirySessionConfig.default, data)
            val failure = (withContext(Dispatchers.IO) { worker.run().first() } as? InquiryApiResult.Error)?.error
            // A refused submission (422: a required field is missing) shows the step again with the server's reason.
            stepError = failure?.takeIf { (it as? InternalErrorInfo.NetworkErrorInfo)?.code == 422 }?.message
            if (failure != null && stepError == null) return error("submitting step ${attributes.nextStepName}", failure)
          }
          attributes.nextStepType == STEP_DOCUMENT -> {
            val sent = runDocumentStep(token, attributes)
            if (sent is DocumentSubmitWorker.Output.ErrorOutput) return error("submitting step ${attributes.nextStepName}", sent.cause)
          }
          attributes.nextStepType == STEP_SELFIE -> {
            val sent = runSelfieStep(token, attributes)
            if (!sent.isSuccessful) return error("submitting step ${attributes.nextStepName}", sent.toErrorInfo())
            sent.body()?.close()
          }
          attributes.nextStepType == STEP_GOVERNMENT_ID -> {
            val sent = runGovernmentIdStep(token, attributes)
            if (sent is SubmitVerificationWorker.Output.ErrorOutput) return error("submitting step ${attributes.nextStepName}", sent.cause)
          }
          else -> return InquiryResponse.Error(
            "Step '${attributes.nextStepName}' (${attributes.nextStepType}) can't be shown by this build."
          )
        }
      }
    } catch (e: IOException) {
      return InquiryResponse.Error("There was a problem reaching the server: ${e.message}")
    }
  }

  /**
   * Shows a "ui" step's components and button; completes with the entered fields once the button is
   * tapped, unless a component its class holds required is left empty (said on the step).
   */
  private fun showStep(attributes: CheckInquiryResponse.Attributes, stepError: String?): CompletableDeferred<Map<String, Any?>> {
    val submitted = CompletableDeferred<Map<String, Any?>>()
    val layout = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
    val error = TextView(this).apply { text = stepError }.also { layout.addView(it); refusal = it }
    // A step shown again (its submission refused) keeps what was entered.
    val inputs = shownInputs.takeIf { shownStep == attributes.nextStepName } ?: attributes.nextStepComponents.mapNotNull { component ->
      component.config?.let { stepInput(it, component.label, ::scanChip) }
    }.also(::hideByRules)
    shownStep = attributes.nextStepName
    shownInputs = inputs
    inputs.forEach { (it.view.parent as? ViewGroup)?.removeView(it.view); layout.addView(it.view) }
    attributes.nextStepComponents.filter { it.type == COMPONENT_BUTTON }.forEach { component ->
      layout.addView(Button(this).apply {
        text = component.label ?: component.name
        setOnClickListener {
          val refused = inputs.filter { it.refused() }
          if (refused.isNotEmpty()) error.text = getString(R.string.jalrador_ui_required, refused.joinToString { it.label })
          else submitted.complete(inputs.associate { it.component.name to it.value() }.filterValues { it != null })
        }
      })
    }
    setContentView(ScrollView(this).apply { addView(layout) })
    return submitted
  }

  /**
   * Hides each of [inputs] whose component's hidden rule holds on the step's current values (through
   * an [AssociatedComponentsView] of the component), and works the rules out again after each change.
   */
  private fun hideByRules(inputs: List<StepInput>) {
    val rules = inputs.filter { (it.component as? HideableComponentState)?.hidden != null }
      .associateWith { input -> AssociatedComponentsView(this).apply { associatedComponents += WeakReference(input.component) } }
    if (rules.isEmpty()) return
    val update = {
      val values = inputs.mapNotNull { input -> input.value()?.let { input.component.name to it } }.toMap()
      rules.forEach { (input, rule) -> rule.updateVisibility(values, false); input.view.visibility = rule.visibility }
    }
    inputs.forEach { it.view.onInputChange(update) }
    update()
  }

  /**
   * Reads the passport's chip for [component] through [ScanNfcWorker] (the reader is the phone's NFC,
   * started by [readChip]) with the key its fields give, and keeps what the chip gave; [status] says
   * how the read went (a cancelled read leaves the component as it was).
   */
  private fun scanChip(component: GovernmentIdNfcScanComponent, status: TextView) {
    val key = runCatching {
      MrzKey(
        component.documentNumberController.textValue.ifEmpty { null }!!,
        DATE.parse(component.expirationDateController.value!!)!!,
        DATE.parse(component.dateOfBirthController.value!!)!!,
      )
    }.getOrElse { status.setText(R.string.jalrador_nfc_key_needed); return }
    status.text = null
    lifecycleScope.launch {
      val worker = ScanNfcWorkerFactory(NfcDependencyFactory(NfcModule(readChip)), Provider { this@InquiryActivity }, Provider { SandboxFlags() })
        .createWorker(component.cardAccessNumberController.textValue, key, PassportNfcStrings(), NfcDataGroupType.entries, null, null, component.config.styles)
      when (val read = worker.run().first()) {
        is PassportNfcReaderOutput.Success -> {
          component.nfcDataController.value = GovernmentIdNfcData(read.dg1Uri, read.dg2Uri, read.sodUri, read.chipAuthenticationStatus)
          status.setText(R.string.jalrador_nfc_read)
          refusal?.text = null
        }
        is PassportNfcReaderOutput.Error -> status.setText(R.string.jalrador_nfc_failed)
        PassportNfcReaderOutput.Cancel -> Unit
      }
    }
  }

  /**
   * A document step: creates the document on the server, then the user adds files (each uploaded at
   * once, up to the document's file limit) or removes them, and submits the step.
   */
  private suspend fun runDocumentStep(token: String, attributes: CheckInquiryResponse.Attributes): DocumentSubmitWorker.Output {
    val step = attributes.nextStepName.orEmpty()
    val document = attributes.nextStepComponents.first { it.type == COMPONENT_DOCUMENT }
    val submit = attributes.nextStepComponents.first { it.type == COMPONENT_BUTTON }
    val created = DocumentCreateWorker.Factory(documents).create(token, document.kind.orEmpty(), document.name, document.fileLimit).run().first()
    val documentId = when (created) {
      is DocumentCreateWorker.Result.Success -> created.documentId
      is DocumentCreateWorker.Result.Error -> return DocumentSubmitWorker.Output.ErrorOutput(created.cause)
    }
    val files = mutableListOf<DocumentFile.Remote>()
    var stepError: String? = null
    while (true) {
      val action = CompletableDeferred<DocumentAction>().also { documentAction = it }
      showDocumentStep(document, submit, files, stepError, action)
      val chosen = action.await()
      setContentView(ProgressBar(this))
      stepError = null
      when (chosen) {
        is DocumentAction.Remove -> {
          val deleted = withContext(Dispatchers.IO) { documents.deleteDocumentFile(token, chosen.file.documentFileId) }
          if (deleted.isSuccessful) files.remove(chosen.file) else stepError = deleted.toErrorInfo().message
        }
        is DocumentAction.Add -> {
          val file = copyPicked(chosen.uri)
          val part = MultipartBody.Part.createFormData(PART_FILE, file.name, FileRequestBody(file, contentResolver.getType(chosen.uri)?.toMediaTypeOrNull()))
          val uploaded = withContext(Dispatchers.IO) {
            documents.uploadDocumentFile(token, listOf(MultipartBody.Part.createFormData(PART_DOCUMENT_ID, documentId), part))
          }
          if (uploaded.isSuccessful) {
            val fileId = uploaded.body()!!.data.id
            files += DocumentFile.Remote(file.absolutePath, file.name, "$DOCUMENT_FILES_PATH$fileId", fileId)
          } else {
            stepError = uploaded.toErrorInfo().message
          }
        }
        DocumentAction.Submit -> return DocumentSubmitWorker.DocumentSubmitWorkerFactory(documents, FallbackModeManager.Off, dataCollector)
          .create(token, inquiry.inquiryId, step, submit.name, files).run().first()
      }
    }
  }

  /** What the user did on a document step. */
  private sealed class DocumentAction {
    class Add(val uri: Uri) : DocumentAction()
    class Remove(val file: DocumentFile.Remote) : DocumentAction()
    object Submit : DocumentAction()
  }

  /**
   * Shows a document step: its files, each with a remove button, an add button (the file picker)
   * while the document takes more files, and the step's submit button once it holds a file.
   */
  private fun showDocumentStep(
    document: CheckInquiryResponse.Component,
    submit: CheckInquiryResponse.Component,
    files: List<DocumentFile.Remote>,
    stepError: String?,
    action: CompletableDeferred<DocumentAction>,
  ) {
    val layout = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
    layout.addView(TextView(this).apply { setText(DocumentStringIds.documentTitle) })
    layout.addView(TextView(this).apply { text = document.label ?: document.kind })
    stepError?.let { layout.addView(TextView(this).apply { text = it }) }
    files.forEach { file ->
      layout.addView(TextView(this).apply { text = file.filename })
      layout.addView(Button(this).apply {
        text = getString(R.string.jalrador_document_remove_file, file.filename)
        setOnClickListener { action.complete(DocumentAction.Remove(file)) }
      })
    }
    if (files.size < document.fileLimit) {
      layout.addView(Button(this).apply {
        setText(R.string.jalrador_document_add_file)
        setOnClickListener { pickFile.launch("*/*") }
      })
    }
    layout.addView(Button(this).apply {
      text = submit.label ?: submit.name
      isEnabled = files.isNotEmpty()
      setOnClickListener { action.complete(DocumentAction.Submit) }
    })
    setContentView(layout)
  }

  /**
   * A selfie step: once the camera is allowed, the front camera's frames are checked for the user's
   * face; each pose the step asks for is taken when the face is held in it (auto) or, with a face in
   * the picture, by the capture button (manual), and the pictures are submitted with the step.
   */
  private suspend fun runSelfieStep(token: String, attributes: CheckInquiryResponse.Attributes): Response<ResponseBody> {
    val selfie = attributes.nextStepComponents.first { it.type == COMPONENT_SELFIE }
    awaitCamera(R.string.jalrador_selfie_camera_needed)
    val provider = withContext(Dispatchers.IO) { ProcessCameraProvider.getInstance(this@InquiryActivity).get() }
    val detector = FaceDetection.getClient(FaceDetectorOptions.Builder().build())
    val parts = mutableListOf(MultipartBody.Part.createFormData(PART_FROM_STEP, attributes.nextStepName.orEmpty()))
    try {
      selfie.poses.map { name -> Selfie.Pose.entries.first { it.name.equals(name, ignoreCase = true) } }.forEach { pose ->
        val (jpeg, method) = captureSelfie(provider, detector, pose)
        val key = pose.name.lowercase()
        parts += MultipartBody.Part.createFormData("data[selfies][$key]", "$key.jpg", jpeg.toRequestBody(JPEG))
        parts += MultipartBody.Part.createFormData("data[captureMethods][$key]", method.method)
      }
    } finally {
      provider.unbindAll()
      detector.close()
    }
    setContentView(ProgressBar(this))
    return withContext(Dispatchers.IO) { selfies.submitSelfies(token, inquiry.inquiryId, parts) }
  }

  /** Asks for the camera until it is allowed; after a refusal a button asks again (Back cancels meanwhile). */
  private suspend fun awaitCamera(needed: Int) {
    val camera = PermissionRequestWorker.PermissionRequestWorkerFactory(this, askCamera).create(Permission.Camera)
    while (camera.run().first() == PermissionRequestWorker.WorkerOutcome.Denied) {
      val again = CompletableDeferred<Unit>()
      setContentView(LinearLayout(this).apply {
        orientation = LinearLayout.VERTICAL
        addView(TextView(context).apply { setText(needed) })
        addView(Button(context).apply {
          setText(R.string.jalrador_selfie_camera_allow)
          setOnClickListener { again.complete(Unit) }
        })
      })
      again.await()
    }
  }

  /** Shows the pose's hint over the front camera's picture and takes the picture of [pose] from its frames (as a JPEG). */
  private suspend fun captureSelfie(provider: ProcessCameraProvider, detector: FaceDetector, pose: Selfie.Pose): Pair<ByteArray, Selfie.CaptureMethod> {
    val taken = CompletableDeferred<Pair<ByteArray, Selfie.CaptureMethod>>()
    val manual = AtomicBoolean(false)
    val capture = Button(this).apply {
      setText(R.string.jalrador_selfie_capture)
      isEnabled = false
      setOnClickListener { manual.set(true) }
    }
    val view = PreviewView(this)
    setContentView(LinearLayout(this).apply {
      orientation = LinearLayout.VERTICAL
      addView(TextView(context).apply { setText(POSE_HINTS.getValue(pose)) })
      addView(view, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
      addView(capture)
    })
    val preview = Preview.Builder().build().apply { setSurfaceProvider(view.surfaceProvider) }
    val analysis = ImageAnalysis.Builder().build()
    analysis.setAnalyzer(analyzerExecutor) { proxy ->
      proxy.use {
        val frame = if (taken.isCompleted) null else proxy.fromImageProxy()
        val face = frame?.let { runCatching { Tasks.await(detector.process(it.inputImage)) }.getOrNull()?.singleOrNull() }
        runOnUiThread { capture.isEnabled = face != null && !taken.isCompleted }
        val method = when {
          face == null -> null
          poseOf(face) == pose -> Selfie.CaptureMethod.AUTO
          manual.get() -> Selfie.CaptureMethod.MANUAL
          else -> null
        }
        val jpeg = method?.let { frame?.bitmap }?.let { bitmap ->
          ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, it) }.toByteArray()
        }
        if (jpeg != null && method != null) taken.complete(jpeg to method)
      }
    }
    provider.unbindAll()
    provider.bindToLifecycle(this, CameraSelector.DEFAULT_FRONT_CAMERA, preview, analysis)
    return taken.await().also { analysis.clearAnalyzer(); preview.setSurfaceProvider(null) }
  }

  /**
   * A government-ID step: the user picks one of the ID types the step accepts; once the camera is
   * allowed, each side that type needs is photographed with the back camera (by itself or by the
   * capture button), looked over and kept or taken again, and the pictures are submitted with the
   * step, with the type's class and what was read from them. When the step asks for
   * auto-classification, the front is taken first and the type is the one what was read from it
   * tells ([CLASSES_READ]); a type it can't tell or the step doesn't take is picked as without.
   */
  private suspend fun runGovernmentIdStep(token: String, attributes: CheckInquiryResponse.Attributes): SubmitVerificationWorker.Output {
    val component = attributes.nextStepComponents.first { it.type == COMPONENT_GOVERNMENT_ID }
    val accepted = component.ids.mapNotNull { id ->
      id.toIdConfig(Locale.getDefault().country, MANUAL_CAPTURE_DELAY_MS)?.let { EnabledIdClass(it.icon, it, getString(ID_CLASS_NAMES.getValue(it.idClass))) }
    }
    val auto = component.autoClassificationConfig?.takeIf { it.isEnabled == true }
      ?.let { CaptureConfig.AutoClassifyConfig(it.toAutoClassificationConfig(MANUAL_CAPTURE_DELAY_MS)) }
    val files = FrameProcessor(this)
    val images = linkedMapOf<String, GovernmentId.GovernmentIdImage>()
    val classified = auto?.let { config ->
      val front = captureIdSides(files, config, listOf(IdConfig.Side.Front)).values.single()
      accepted.firstOrNull { it.idConfig.idClass == CLASSES_READ[front.rawExtraction?.type] && IdPart.SideIdPart(IdConfig.Side.Front) in it.idConfig.parts }
        ?.also { images[IdConfig.Side.Front.key] = front.copy(idClassKey = it.idConfig.idTypeName) }
    }
    val capture = CaptureConfig.IdCaptureConfig((classified ?: chooseId(accepted, if (auto == null) R.string.jalrador_governmentid_choose else R.string.jalrador_governmentid_unclassified)).idConfig)
    images += captureIdSides(files, capture, capture.idConfig.parts.filterIsInstance<IdPart.SideIdPart>()
      .filter { it.sideKey !in images }.map { IdConfig.Side.fromKey(it.sideKey)!! })
    setContentView(ProgressBar(this))
    val submit = SubmitVerificationWorkerFactory(
      Provider { this }, Provider { governmentIds }, Provider { object : VerificationApi {} }, Provider { RetryPolicy() },
      Provider { object : UploadRepository {} }, Provider { object : CameraRepository {} },
    ).createWorker(token, inquiry.inquiryId, attributes.nextStepName.orEmpty(), component.name, GovernmentIdRequestArguments(capture.getIdTypeName(), images), null, CameraProperties())
    return withContext(Dispatchers.IO) { submit.run().first() }
  }

  /** Shows the ID types [accepted] under [title] until the user picks one. */
  private suspend fun chooseId(accepted: List<EnabledIdClass>, title: Int): EnabledIdClass {
    val chosen = CompletableDeferred<EnabledIdClass>()
    setContentView(LinearLayout(this).apply {
      orientation = LinearLayout.VERTICAL
      addView(TextView(context).apply { setText(title) })
      accepted.forEach { id -> addView(Button(context).apply { text = id.name; setOnClickListener { chosen.complete(id) } }) }
    })
    return chosen.await()
  }

  /** Once the camera is allowed, photographs each of [sides] of the ID [capture] is for (by side key). */
  private suspend fun captureIdSides(files: FrameProcessor, capture: CaptureConfig, sides: List<IdConfig.Side>): Map<String, GovernmentId.GovernmentIdImage> {
    awaitCamera(R.string.jalrador_governmentid_camera_needed)
    val provider = withContext(Dispatchers.IO) { ProcessCameraProvider.getInstance(this@InquiryActivity).get() }
    try {
      return sides.map { capture.getSideConfig(it) }.associate { side -> side.sideKey to captureIdSide(provider, files, capture, side) }
    } finally {
      provider.unbindAll()
    }
  }

  /**
   * Photographs one side of the ID until the user keeps the picture (saved as a JPEG in the inquiry's
   * files, with what was read from it).
   */
  private suspend fun captureIdSide(
    provider: ProcessCameraProvider,
    files: FrameProcessor,
    capture: CaptureConfig,
    side: IdConfig.IdSideConfig,
  ): GovernmentId.GovernmentIdImage {
    while (true) {
      val (picture, method, read) = takeIdPicture(provider, side)
      val kept = CompletableDeferred<Boolean>()
      setContentView(LinearLayout(this).apply {
        orientation = LinearLayout.VERTICAL
        addView(TextView(context).apply { setText(R.string.jalrador_governmentid_review) })
        addView(ImageView(context).apply { setImageBitmap(picture); adjustViewBounds = true })
        addView(Button(context).apply { setText(R.string.jalrador_governmentid_use); setOnClickListener { kept.complete(true) } })
        addView(Button(context).apply { setText(R.string.jalrador_governmentid_retake); setOnClickListener { kept.complete(false) } })
      })
      if (kept.await()) {
        val file = withContext(Dispatchers.IO) { picture.saveAsJpeg(files) }
        val parsedSide = if (IdSideMapper.toParsedSide(side.side) == ParsedIdSideOrNone.Side.Front) GovernmentId.Side.FRONT else GovernmentId.Side.BACK
        return GovernmentId.GovernmentIdImage(listOf(Frame(file.absolutePath)), parsedSide, capture.getIdTypeName(), method, read?.toRawExtraction())
      }
    }
  }

  /**
   * Shows the side's hint over the back camera's picture and takes the picture: by itself once a rule
   * of the side is met (a PDF417 barcode read from the picture), or by the capture button, which comes
   * once the side's capture delay has passed. Gives the picture, how it was taken and what was read from it.
   */
  private suspend fun takeIdPicture(provider: ProcessCameraProvider, side: IdConfig.IdSideConfig): Triple<Bitmap, GovernmentId.CaptureMethod, IdFieldResult?> {
    val taken = CompletableDeferred<Triple<Bitmap, GovernmentId.CaptureMethod, IdFieldResult?>>()
    val manual = AtomicBoolean(false)
    val ready = AtomicBoolean(false)
    val button = Button(this).apply {
      setText(R.string.jalrador_selfie_capture)
      isEnabled = false
      setOnClickListener { manual.set(true) }
    }
    val view = PreviewView(this)
    setContentView(LinearLayout(this).apply {
      orientation = LinearLayout.VERTICAL
      addView(TextView(context).apply { setText(SIDE_HINTS.getValue(side.side)) })
      addView(view, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
      if (side.manualCaptureConfig.enabled) addView(button)
    })
    val scanner = if (side.autoCaptureConfig.ruleSet.rules.none { it is AutoCaptureRule.BarcodePdf417Rule }) null
      else BarcodeScanning.getClient(BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_PDF417).build())
    val delayJob = lifecycleScope.launch { delay(side.manualCaptureConfig.manualCaptureDelayMs); ready.set(true) }
    val preview = Preview.Builder().build().apply { setSurfaceProvider(view.surfaceProvider) }
    val analysis = ImageAnalysis.Builder().build()
    analysis.setAnalyzer(analyzerExecutor) { proxy ->
      proxy.use {
        val frame = if (taken.isCompleted) null else proxy.fromImageProxy()
        val barcode = frame?.let { f -> scanner?.let { runCatching { Tasks.await(it.process(f.inputImage)) }.getOrNull()?.firstOrNull()?.rawValue } }
        runOnUiThread { button.isEnabled = frame != null && ready.get() && !taken.isCompleted }
        when {
          barcode != null -> frame?.bitmap?.let { taken.complete(Triple(it, GovernmentId.CaptureMethod.AUTO, IdFieldResult.Pdf417(barcode))) }
          ready.get() && manual.get() -> frame?.bitmap?.let { taken.complete(Triple(it, GovernmentId.CaptureMethod.MANUAL, null)) }
        }
      }
    }
    provider.unbindAll()
    provider.bindToLifecycle(this, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis)
    return try { taken.await() } finally { analysis.clearAnalyzer(); preview.setSurfaceProvider(null); delayJob.cancel(); scanner?.close() }
  }

  /** The pose of a face from its head's turn (the selfie feed's rule, [SelfieProcessor.poseOfYaw]). */
  private fun poseOf(face: Face): Selfie.Pose = Selfie.Pose.valueOf(SelfieProcessor.poseOfYaw(face.headEulerAngleY).name)

  override fun onDestroy() {
    super.onDestroy()
    analyzerExecutor.shutdown()
  }

  /** Copies the picked file into the inquiry's cache folder (the upload reads it from there). */
  private suspend fun copyPicked(uri: Uri): File = withContext(Dispatchers.IO) {
    val name = uri.lastPathSegment?.substringAfterLast('/')?.takeIf { it.isNotBlank() } ?: "document"
    val file = File(File(cacheDir, "inquiry_documents").apply { mkdirs() }, name)
    contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
    file
  }

  /** Opens a session for the inquiry; the device id the server gives is kept for the next one. */
  private suspend fun createSession(): InquirySessionResult {
    val prefs = getSharedPreferences(PREFS, Context.MODE_PRIVATE)
    val body = JSONObject().put("data", JSONObject().put("attributes", JSONObject().put("inquiryId", inquiry.inquiryId)))
      .toString().toRequestBody(JSON)
    val response = withContext(Dispatchers.IO) {
      service.createInquirySession(body, prefs.getString(KEY_DEVICE_ID, null))
    }
    if (!response.isSuccessful) return InquirySessionResult.Error(response.toErrorInfo())
    response.headers()["persona-device-id"]?.let { prefs.edit().putString(KEY_DEVICE_ID, it).apply() }
    val json = withContext(Dispatchers.IO) { JSONObject(response.body()!!.string()) }
    return InquirySessionResult.Success(
      sessionToken = bearer(json.getJSONObject("meta").getString("sessionToken")),
      inquirySessionConfig = InquirySessionConfig.default,
    )
  }

  private fun cancelInquiry() {
    runJob?.cancel()
    val token = sessionToken
    lifecycleScope.launch {
      if (token != null) {
        withContext(Dispatchers.IO) { runCatching { service.sendSessionCancelled(token) } }
      }
      finishWith(InquiryResponse.Cancel(inquiry.inquiryId, token?.removePrefix(BEARER)))
    }
  }

  private fun error(what: String, cause: InternalErrorInfo): InquiryResponse.Error = InquiryResponse.Error(
    when (cause) {
      is InternalErrorInfo.NetworkErrorInfo -> "The server answered ${cause.code} when $what: ${cause.message}"
      else -> "Failed when $what: ${cause.message}"
    }
  )

  private fun finishWith(response: InquiryResponse) {
    setResult(RESULT_OK, Intent().putExtra(EXTRA_RESPONSE, response))
    finish()
  }

  companion object {
    const val EXTRA_INQUIRY = "com.jalrador.sdk2.inquiry.INQUIRY"
    const val EXTRA_RESPONSE = "com.jalrador.sdk2.inquiry.RESPONSE"
    private const val PREFS = "com.jalrador.sdk2.inquiry"
    private const val KEY_DEVICE_ID = "device_id"
    /** Setting: the inquiry server's base URL on this device (the builder's serverEndpoint wins, the resource is the default). */
    const val KEY_SERVER_ENDPOINT = "server_endpoint"
    const val PREFERENCES = PREFS
    /** The passport-chip reader's intent: its [PassportNfcReaderConfig] in, its [PassportNfcReaderOutput] back. */
    const val ACTION_READ_PASSPORT_CHIP = "com.jalrador.sdk2.inquiry.nfc.READ_PASSPORT_CHIP"
    const val EXTRA_CHIP_CONFIG = "com.jalrador.sdk2.inquiry.nfc.CONFIG"
    const val EXTRA_CHIP_OUTPUT = "com.jalrador.sdk2.inquiry.nfc.OUTPUT"
    /** The dates of a "ui" step's date fields. */
    private val DATE = java.text.SimpleDateFormat("yyyy-MM-dd", Locale.US)
    private const val STEP_UI = "ui"
    private const val COMPONENT_BUTTON = "button"
    private const val STEP_DOCUMENT = "document"
    private const val COMPONENT_DOCUMENT = "document"
    private const val STEP_SELFIE = "selfie"
    private const val COMPONENT_SELFIE = "selfie"
    private const val PART_FROM_STEP = "meta[fromStep]"
    private const val STEP_GOVERNMENT_ID = "government_id"
    private const val COMPONENT_GOVERNMENT_ID = "government_id"
    /** The wait before an ID side's capture button comes, when the server sets none. */
    internal const val MANUAL_CAPTURE_DELAY_MS = 0L
    /** The ID class a format read from an ID's front tells: a PDF417 barcode is a driver license's, an MRZ a passport's. */
    private val CLASSES_READ = mapOf("pdf417" to IdClass.DriverLicense, "mrz" to IdClass.Passport)
    private val ID_CLASS_NAMES = mapOf(
      IdClass.DriverLicense to R.string.jalrador_governmentid_dl,
      IdClass.Passport to R.string.jalrador_governmentid_pp,
      IdClass.ResidencyPermit to R.string.jalrador_governmentid_rp,
      IdClass.StateID to R.string.jalrador_governmentid_id,
      IdClass.Visa to R.string.jalrador_governmentid_visa,
      IdClass.Unknown to R.string.jalrador_governmentid_other,
    )
    private val SIDE_HINTS = mapOf(
      IdConfig.Side.Front to R.string.jalrador_governmentid_hint_front,
      IdConfig.Side.Back to R.string.jalrador_governmentid_hint_back,
      IdConfig.Side.FrontOrBack to R.string.jalrador_governmentid_hint_front_or_back,
      IdConfig.Side.BarcodePdf417 to R.string.jalrador_governmentid_hint_barcode,
      IdConfig.Side.PassportSignature to R.string.jalrador_governmentid_hint_signature,
    )
    internal const val JPEG_QUALITY = 90
    private val POSE_HINTS = mapOf(
      Selfie.Pose.Center to R.string.jalrador_selfie_hint_center,
      Selfie.Pose.Left to R.string.jalrador_selfie_hint_left,
      Selfie.Pose.Right to R.string.jalrador_selfie_hint_right,
    )
    private val JPEG = "image/jpeg".toMediaType()
    private const val PART_DOCUMENT_ID = "data[documentId]"
    private const val PART_FILE = "data[originals][]"
    private const val DOCUMENT_FILES_PATH = "api/internal/verify/v1/document-files/"
    private const val BEARER = "Bearer "
    internal const val STEP_COMPLETED = "completed"
    internal val FINAL_STATUSES = setOf("completed", "approved", "declined", "failed")
    internal const val POLL_INTERVAL_MS = 1000L
    private val JSON = "application/json".toMediaType()

    private fun bearer(token: String) = if (token.startsWith(BEARER)) token else BEARER + token
  }
}
