/*
 * Builds the peer-to-peer QR screen, which switches between showing the user's own QR code and
 * scanning another one. qrScannerScreen reads state from a Koin view model and turns each UI
 * callback into a QrCodeScannerAction dispatch, some only under a condition. p2pScreen is the
 * layout: it picks the main content by section and draws the app bar and mode tabs over it.
 * p2pScreen also holds the frame offset and size: myQrContent writes them from the measured QR
 * card, and scannerFrame reads them to cut its camera window in the same place. Sharing goes
 * through one CaptureController, which both the top bar's share button and the Capturable around
 * the QR image receive.
 */
package app.dialog

import android.graphics.Bitmap
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import coil.compose.rememberImagePainter
import com.lanbetor.R
import com.lanbetor.common.util.OnLifecycleEvent
import app.ui.components2.AppBar
import app.ui.components2.BackButton
import app.ui.components2.BarcodeAnalyzer
import app.ui.components2.CameraPreview
import app.ui.components2.HorizontalSpacer
import app.ui.components2.IconColors
import app.ui.components2.LoadingIndicator
import app.ui.components2.TintedIcon
import app.ui.components2.VerticalSpacer
import dev.shreyaspatil.capturable.Capturable
import dev.shreyaspatil.capturable.controller.CaptureController
import dev.shreyaspatil.capturable.controller.rememberCaptureController
import image.QrImage
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named
import app.payment.QrCode
import qrcode.QrCodeScannerStartingFlow
import qrcode.scanner.QrCodeScannerAction
import app.payreceive.QrCodePayReceiveViewModel
import qrcode.scanner.QrCodeScannerState as QrScanResult
import theme.AppColors
import theme.buttonStyle
import app.ui.theme.labelStyle
import app.ui.modifiers.thenIf

/**
 * Clickable pill that reports taps through onCopy and copies nothing itself. The background is
 * painted before clip and clickable so the ripple stays inside the 8dp rounded shape. Padding
 * comes last, so the whole padded area takes taps.
 */
@Composable
fun copyAddressRow(
  onCopy: () -> Unit,
) {
  // One accent colour drives the 16% tinted background, the label colour and the icon tint.
  val tint = AppColors.accent
  Row(
    modifier = Modifier
      .background(tint.copy(alpha = 0.16f), RoundedCornerShape(8.dp))
      .clip(RoundedCornerShape(8.dp))
      .clickable { onCopy() }
      .padding(horizontal = 16.dp, vertical = 8.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    Text(
      text = stringResource(R.string.P2P_My_QR_Copy_Address_Label),
      style = MaterialTheme.typography.labelStyle.copy(color = tint),
    )
    HorizontalSpacer(10.dp)
    Image(
      painter = painterResource(id = R.drawable.ic_copy),
      contentDescription = "Copy to clipboard icon",
      colorFilter = ColorFilter.tint(tint),
    )
  }
}

/**
 * Lays out the user's QR card and reports the card's root position and pixel size upward, so
 * p2pScreen can place the scanner window over the same square. The share bitmap comes from
 * capturing the QR image alone, not the whole column.
 */
@Composable
fun myQrContent(
  qrCode: QrCode?,
  onCopyAddress: () -> Unit,
  onQrPositioned: (LayoutCoordinates) -> Unit,
  onQrSize: (IntSize) -> Unit,
  onShare: (Bitmap) -> Unit,
  captureController: CaptureController,
) {
  // The bottom padding leaves room for the mode tabs, which p2pScreen draws over this column at
  // the bottom of the screen.
  Column(
    modifier = Modifier
      .fillMaxSize()
      .background(AppColors.background)
      .navigationBarsPadding()
      .padding(bottom = 120.dp)
      .verticalScroll(rememberScrollState()),
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    // The 144dp gap and the card's 40dp side padding are also hard-coded in p2pScreen's initial
    // frame offset and size, so change them together or the scanner window will sit elsewhere
    // until a card is measured.
    VerticalSpacer(144.dp)
    // The position and size callbacks sit after the outer padding and before the 20dp inner
    // padding, so both measure the white card itself. For example, a 360dp-wide screen gives a
    // 280dp card.
    Box(
      modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 40.dp)
        .onGloballyPositioned { onQrPositioned(it) }
        .onSizeChanged { onQrSize(it) }
        .background(AppColors.onBackground, RoundedCornerShape(32.dp))
        .padding(20.dp),
    ) {
      // Drawn before the Capturable, so the QR image is layered above the indicator.
      LoadingIndicator(
        modifier = Modifier.align(Alignment.Center).size(32.dp),
        strokeWidth = 6.dp,
      )
      // Capture failures are dropped: the bitmap reaches onShare only when one exists and no error
      // was reported.
      Capturable(
        controller = captureController,
        onCaptured = { bitmap, error ->
          if (bitmap != null && error == null) {
            onShare(bitmap.asAndroidBitmap())
          }
        },
      ) {
        // Coil is told not to use hardware bitmaps, so the drawn image can be read back into a
        // bitmap when the card is captured.
        QrImage(
          painter = rememberImagePainter(
            data = qrCode?.payload,
            builder = { allowHardware(false) },
          ),
        )
      }
    }
    VerticalSpacer(40.dp)
    Column(
      modifier = Modifier.padding(horizontal = 56.dp),
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      Text(
        text = stringResource(id = R.string.P2P_My_QR_Title),
        style = MaterialTheme.typography.h3.copy(color = AppColors.onBackground),
        textAlign = TextAlign.Center,
      )
      VerticalSpacer(16.dp)
      Text(
        text = stringResource(id = R.string.P2P_My_QR_Description_Label),
        style = MaterialTheme.typography.body2.copy(color = AppColors.onBackground),
        textAlign = TextAlign.Center,
      )
      VerticalSpacer(16.dp)
      copyAddressRow(onCopy = onCopyAddress)
    }
  }
}

/**
 * Shown in SCAN mode when camera permission is missing. Its one action is the settings button,
 * which calls onOpenSettings.
 */
@Composable
fun scanPermissionPrompt(
  onOpenSettings: () -> Unit,
) {
  Box(
    modifier = Modifier
      .fillMaxSize()
      .background(AppColors.background),
  ) {
    Column(
      modifier = Modifier
        .align(Alignment.Center)
        .padding(horizontal = 48.dp),
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      TintedIcon(
        colors = IconColors.Tertiary,
        iconRes = R.drawable.ic_no_camera,
      )
      VerticalSpacer(32.dp)
      Text(
        text = stringResource(R.string.P2P_QR_Scanning_Title),
        style = MaterialTheme.typography.h3.copy(color = AppColors.onBackground),
        textAlign = TextAlign.Center,
      )
      VerticalSpacer(16.dp)
      Text(
        text = stringResource(id = R.string.P2P_QR_Scanning_Subtitle),
        style = MaterialTheme.typography.body2.copy(color = AppColors.onBackground),
        textAlign = TextAlign.Center,
      )
      VerticalSpacer(32.dp)
      // The button is a styled Text. Clip comes before clickable so the ripple is bounded by the
      // 12dp shape, and the trailing padding widens the tap area.
      Text(
        text = stringResource(R.string.P2P_QR_Scanning_Camera_Permission_Settings_Label),
        modifier = Modifier
          .background(AppColors.onBackground, RoundedCornerShape(12.dp))
          .clip(RoundedCornerShape(12.dp))
          .clickable { onOpenSettings() }
          .padding(horizontal = 24.dp, vertical = 12.dp),
        style = MaterialTheme.typography.buttonStyle.copy(color = AppColors.background),
      )
      VerticalSpacer(32.dp)
    }
  }
}

/**
 * Connects the view model to p2pScreen: state fields feed the layout, and callbacks become
 * dispatches. The named qualifier selects the scanner-specific binding from Koin. The effects
 * below react to section changes and to lifecycle resumes.
 */
@Composable
fun qrScannerScreen(
  viewModel: QrCodePayReceiveViewModel<QrScanResult> = koinViewModel(qualifier = named("qr-code-scanner")),
) {
  // Each new state recomposes this function, so the lambdas below capture the state as of that
  // recomposition.
  val state = viewModel.state.collectAsState().value
  // Remembered without keys, so one analyzer, together with the viewModel it captured, lives as
  // long as this composable stays in composition. resumeScanning receives that same instance.
  val analyzer = remember {
    // AddressMapper turns the analyzer's string result into a QrCode before QrCodeScanned is
    // dispatched.
    BarcodeAnalyzer(AddressMapper, onComplete = { qrCode: QrCode ->
      viewModel.dispatch(QrCodeScannerAction.QrCodeScanned(qrCode))
    })
  }

  p2pScreen(
    section = state.section,
    userQrCode = state.userQrCode,
    isCameraPermissionGranted = state.isCameraPermissionGranted,
    analyzer = analyzer,
    onClose = { viewModel.dispatch(QrCodeScannerAction.ScannerClosed) },
    onShare = { viewModel.dispatch(QrCodeScannerAction.ShareClicked(it)) },
    onCopyAddress = {
      val address = state.walletAddress
      if (address != null) {
        // Reached only when the state holds a wallet address; without one the tap does nothing.
        viewModel.dispatch(QrCodeScannerAction.CopyHash(address))
      }
    },
    onModeSelected = {
      if (it != state.section) {
        // Taps on the tab that is already active are filtered out here as well, although modeTab
        // already gives the selected tab no click handler.
        viewModel.dispatch(
          when (it) {
            // This when is an expression over the enum, so it must cover every
            // QrCodeScannerStartingFlow value to compile. Both branches build the same action from
            // the chosen mode and the state's starting flow.
            QrCodeScannerStartingFlow.SCAN -> QrCodeScannerAction.StartQrCodeScannerFlow(it, state.qrCodeScannerStartingFlow)
            QrCodeScannerStartingFlow.SHOW_QR_CODE -> QrCodeScannerAction.StartQrCodeScannerFlow(it, state.qrCodeScannerStartingFlow)
          },
        )
      }
    },
    onOpenSettings = { viewModel.dispatch(QrCodeScannerAction.PermissionRequested) },
    onCameraError = { viewModel.dispatch(QrCodeScannerAction.CameraCreationError(it)) },
  )

  // Keyed on section only. On entering SHOW_QR_CODE without a user QR code, it dispatches
  // ScanReset. A later change to userQrCode alone does not rerun it.
  LaunchedEffect(state.section) {
    when {
      state.section == QrCodeScannerStartingFlow.SHOW_QR_CODE && state.userQrCode == null -> {
        viewModel.dispatch(QrCodeScannerAction.ScanReset)
      }
    }
  }

  when (state.section) {
    // LaunchedEffect(Unit) inside this branch runs once each time the SCAN branch enters
    // composition and dispatches CameraStopped. Leaving SCAN removes it, and returning runs it
    // again.
    QrCodeScannerStartingFlow.SCAN -> LaunchedEffect(Unit) {
      viewModel.dispatch(QrCodeScannerAction.CameraStopped)
    }
    else -> Unit
  }

  // Scanning restarts on ON_RESUME events that arrive while in SCAN mode. resumeScanning is
  // launched in the owner's lifecycleScope with the remembered analyzer.
  OnLifecycleEvent { owner, event ->
    if (event == Lifecycle.Event.ON_RESUME &&
      state.section == QrCodeScannerStartingFlow.SCAN
    ) {
      owner.lifecycleScope.launch {
        resumeScanning(owner, analyzer, viewModel)
      }
    }
  }
}

/**
 * Two-tab switcher pinned to the bottom centre of the parent Box. AnimatedContent crossfades the
 * whole Row with ContentTransition whenever section changes, and taps go straight to
 * onModeSelected.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun BoxScope.modeTabs(
  section: QrCodeScannerStartingFlow,
  onModeSelected: (QrCodeScannerStartingFlow) -> Unit,
) {
  AnimatedContent(
    targetState = section,
    modifier = Modifier
      .align(Alignment.BottomCenter)
      .navigationBarsPadding()
      .padding(bottom = 56.dp),
    transitionSpec = ContentTransition,
  ) { targetSection ->
    Row(
      modifier = Modifier
        .width(220.dp)
        .background(AppColors.surface, RoundedCornerShape(12.dp))
        .padding(2.dp),
    ) {
      // Tabs read targetSection rather than section, so the outgoing and incoming copies each keep
      // their own highlight during the fade. With 2dp of inner padding, each weighted tab gets
      // (220 - 4) / 2 = 108dp.
      modeTab(
        label = stringResource(id = R.string.P2P_My_QR_Label),
        selected = targetSection == QrCodeScannerStartingFlow.SHOW_QR_CODE,
        mode = QrCodeScannerStartingFlow.SHOW_QR_CODE,
        onModeSelected = onModeSelected,
      )

      modeTab(
        label = stringResource(id = R.string.P2P_QR_Scanning_Label),
        selected = targetSection == QrCodeScannerStartingFlow.SCAN,
        mode = QrCodeScannerStartingFlow.SCAN,
        onModeSelected = onModeSelected,
      )
    }
  }
}

/**
 * Draws the live camera under a dim overlay that has a rounded square hole and corner brackets,
 * with the title text below. offset and size describe the square in pixels, and the hole is inset
 * by 10% on each side. Example: size 560 gives padding of about 56 and a 448px hole at offset +
 * (56, 56).
 */
@Composable
fun scannerFrame(
  offset: Offset,
  size: Int,
  analyzer: BarcodeAnalyzer<QrCode>,
  onError: (Exception) -> Unit,
) {
  val screenSize = size.toFloat()
  // (1 - 0.8) / 2 of the size on each side of the frame
  val padding = screenSize * 0.099999994f
  val frameSize = screenSize * 0.8f
  // Corner radius of the cut-out in pixels, for example 52px at density 2.
  val cornerRadiusInterior = with(LocalDensity.current) { 26.dp.toPx() }

  Box(modifier = Modifier.fillMaxSize()) {
    // The preview is composed first, so the Canvas overlay is drawn above it.
    CameraPreview(analyzer = analyzer, scanning = true, onCameraCreationError = onError)
    // ScaleDownLayer gives the Canvas its own layer, so the Clear blend below erases only the dim
    // overlay and the camera shows through the hole.
    Canvas(
      modifier = Modifier
        .fillMaxSize()
        .graphicsLayer(ScaleDownLayer),
    ) {
      // Dims the full canvas with the background colour at 70% alpha before the hole is cut.
      drawRect(color = AppColors.background.copy(alpha = 0.7f))
      drawRoundRect(
        color = AppColors.transparent,
        topLeft = offset + Offset(padding, padding),
        size = Size(frameSize, frameSize),
        cornerRadius = CornerRadius(cornerRadiusInterior, cornerRadiusInterior),
        blendMode = BlendMode.Clear,
      )

      val left = offset.x + padding
      val top = offset.y + padding
      val right = offset.x + padding + frameSize
      val bottom = offset.y + padding + frameSize
      // Example at density 2: a 52px radius gives 104 + 8 = 112px, so halfArc is 56.
      val arcSize = cornerRadiusInterior * 2 + 4.dp.toPx()
      // Each straight bracket arm is one eighth of the hole, for example 56px for a 448px hole.
      val lineLength = frameSize / 8
      val strokeWidth = 4.dp.toPx()
      val halfArc = arcSize / 2f

      // The arc's ends lie halfArc in from the corner along each edge, so the arms start at
      // topHalf and leftHalf to meet them.
      val topHalf = top + halfArc
      val leftHalf = left + halfArc
      // Top-left: the arc sweeps clockwise from 180° (left side) to 270° (top side), between a
      // downward left arm and a rightward top arm.
      drawCornerBrackets(
        arcTopLeft = Offset(left, top),
        startAngle = 180f,
        arcSize = arcSize,
        strokeWidth = strokeWidth,
        firstLineStart = Offset(left, topHalf),
        firstLineEnd = Offset(left, topHalf + lineLength),
        secondLineStart = Offset(leftHalf, top),
        secondLineEnd = Offset(leftHalf + lineLength, top),
      )

      val arcRight = right - arcSize
      val rightHalf = right - halfArc
      // Top-right repeats the pattern from 270° to 360°, with the arc box shifted left by arcSize
      // so that it ends at right.
      drawCornerBrackets(
        arcTopLeft = Offset(arcRight, top),
        startAngle = 270f,
        arcSize = arcSize,
        strokeWidth = strokeWidth,
        firstLineStart = Offset(rightHalf - lineLength, top),
        firstLineEnd = Offset(rightHalf, top),
        secondLineStart = Offset(right, topHalf),
        secondLineEnd = Offset(right, topHalf + lineLength),
      )

      val arcBottom = bottom - arcSize
      val bottomHalf = bottom - halfArc
      // Bottom-right sweeps from 0° to 90°, and its box is shifted both up and left by arcSize.
      drawCornerBrackets(
        arcTopLeft = Offset(arcRight, arcBottom),
        startAngle = 0f,
        arcSize = arcSize,
        strokeWidth = strokeWidth,
        firstLineStart = Offset(right, bottomHalf - lineLength),
        firstLineEnd = Offset(right, bottomHalf),
        secondLineStart = Offset(rightHalf, bottom),
        secondLineEnd = Offset(rightHalf - lineLength, bottom),
      )

      // Bottom-left sweeps from 90° to 180°, with the box shifted up only.
      drawCornerBrackets(
        arcTopLeft = Offset(left, arcBottom),
        startAngle = 90f,
        arcSize = arcSize,
        strokeWidth = strokeWidth,
        firstLineStart = Offset(leftHalf + lineLength, bottom),
        firstLineEnd = Offset(leftHalf, bottom),
        secondLineStart = Offset(left, bottomHalf),
        secondLineEnd = Offset(left, bottomHalf - lineLength),
      )
    }

    // padding * 2 + frameSize is about size, so the text starts at the bottom of the frame square.
    // For example, 288 + 560 = 848px becomes 424dp at density 2.
    val topOffset = with(LocalDensity.current) { (padding * 2 + offset.y + frameSize).toDp() }
    Column(
      modifier = Modifier
        .padding(top = topOffset)
        .padding(horizontal = 56.dp),
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      VerticalSpacer(40.dp)
      Text(
        text = stringResource(R.string.P2P_QR_Scanning_Title),
        style = MaterialTheme.typography.h3.copy(color = AppColors.onBackground),
        textAlign = TextAlign.Center,
      )
      VerticalSpacer(16.dp)
      Text(
        text = stringResource(R.string.P2P_QR_Scanning_Subtitle),
        style = MaterialTheme.typography.body2.copy(color = AppColors.onBackground),
        textAlign = TextAlign.Center,
      )
    }
  }
}

/**
 * The camera preview is composed only when permission is granted. Otherwise the prompt's button
 * calls onRequestPermission.
 */
@Composable
fun scannerOrPermission(
  offset: Offset,
  size: Int,
  showScanner: Boolean,
  analyzer: BarcodeAnalyzer<QrCode>,
  onRequestPermission: () -> Unit,
  onError: (Exception) -> Unit,
) {
  if (showScanner) {
    scannerFrame(offset, size, analyzer, onError)
  } else {
    scanPermissionPrompt(onOpenSettings = onRequestPermission)
  }
}

/**
 * Holds no state of its own apart from the remembered frame geometry and capture controller.
 * section picks the main content, and the app bar and mode tabs come later in the same Box, so
 * they are layered above it.
 */
@Composable
fun p2pScreen(
  section: QrCodeScannerStartingFlow,
  userQrCode: QrCode?,
  isCameraPermissionGranted: Boolean,
  analyzer: BarcodeAnalyzer<QrCode>,
  onClose: () -> Unit,
  onShare: (Bitmap) -> Unit,
  onCopyAddress: () -> Unit,
  onModeSelected: (QrCodeScannerStartingFlow) -> Unit,
  onOpenSettings: () -> Unit,
  onCameraError: (Exception) -> Unit,
) {
  val density = LocalDensity.current
  // These initial values mirror myQrContent's layout, a 40dp side padding and a 144dp spacer, so
  // the scanner frame is placed even before any QR card has been measured.
  val initialFrameOffset = Offset(with(density) { 40.dp.toPx() }, with(density) { 144.dp.toPx() })
  // Screen width minus both 40dp paddings, truncated to whole pixels. A 360dp screen at density 2
  // gives 560.
  val initialFrameSize = with(LocalDensity.current) {
    (LocalConfiguration.current.screenWidthDp.dp - 80.dp).toPx()
  }.toInt()
  // These states persist across section switches, so the scanner reuses the last measured position
  // and width of the QR card.
  val frameOffset = remember { mutableStateOf(initialFrameOffset) }
  val frameSize = remember { mutableStateOf(initialFrameSize) }
  // The same controller goes to myQrContent's Capturable and to the top bar's share button.
  val captureController = rememberCaptureController()

  Box(modifier = Modifier.fillMaxSize()) {
    when (section) {
      QrCodeScannerStartingFlow.SCAN -> scannerOrPermission(
        offset = frameOffset.value,
        size = frameSize.value,
        showScanner = isCameraPermissionGranted,
        analyzer = analyzer,
        onRequestPermission = onOpenSettings,
        onError = onCameraError,
      )
      // Writing the frame states while SHOW_QR_CODE is shown is what later places the scanner
      // window. positionInRoot gives root-relative pixels, which scannerFrame uses directly as
      // canvas coordinates.
      QrCodeScannerStartingFlow.SHOW_QR_CODE -> myQrContent(
        qrCode = userQrCode,
        onCopyAddress = onCopyAddress,
        onQrPositioned = { frameOffset.value = it.positionInRoot() },
        onQrSize = { frameSize.value = it.width },
        onShare = onShare,
        captureController = captureController,
      )
      else -> Unit
    }
    AppBar(
      modifier = Modifier.align(Alignment.TopCenter),
      backgroundColor = AppColors.transparent,
    ) {
      // The share button appears in SHOW_QR_CODE mode and is hidden in every other section.
      closeTopBar(
        showQr = section == QrCodeScannerStartingFlow.SHOW_QR_CODE,
        onClose = onClose,
        captureController = captureController,
      )
    }
    modeTabs(
      section = section,
      onModeSelected = onModeSelected,
    )
  }
}

/**
 * The close button stays at the start at all times. The share button at the end fades in and out
 * over 400 ms as showQr changes.
 */
@Composable
fun closeTopBar(
  showQr: Boolean,
  onClose: () -> Unit,
  captureController: CaptureController,
) {
  Box(modifier = Modifier.fillMaxWidth()) {
    BackButton(
      backgroundColor = AppColors.background,
      iconColor = AppColors.icon,
      onClick = onClose,
      iconRes = R.drawable.ic_close_white,
    )
    AnimatedVisibility(
      visible = showQr,
      modifier = Modifier.align(Alignment.CenterEnd),
      enter = fadeIn(animationSpec = tween(durationMillis = 400, easing = FastOutLinearInEasing)),
      exit = fadeOut(animationSpec = tween(durationMillis = 400, easing = FastOutLinearInEasing)),
    ) {
      ShareQrButton(captureController = captureController)
    }
  }
}

/**
 * Equal-width tab. The two thenIf calls take opposite conditions: an unselected tab gets a
 * ripple-free click handler, and a selected one gets the 10dp highlight instead.
 */
@Composable
fun RowScope.modeTab(
  label: String,
  selected: Boolean,
  mode: QrCodeScannerStartingFlow,
  onModeSelected: (QrCodeScannerStartingFlow) -> Unit,
) {
  // Remembered so the clickable keeps one interaction source across recompositions.
  val interactionSource = remember { MutableInteractionSource() }
  // An unspecified lineHeight drops the style's line height, so the font metrics and the 12dp
  // vertical padding set the tab height.
  Text(
    text = label,
    modifier = Modifier
      .weight(1f, fill = true)
      .thenIf(!selected) {
        clickable(interactionSource = interactionSource, indication = null) { onModeSelected(mode) }
      }
      .thenIf(selected) {
        background(AppColors.onBackground, RoundedCornerShape(10.dp))
      }
      .padding(vertical = 12.dp),
    style = MaterialTheme.typography.buttonStyle.copy(
      color = if (selected) AppColors.background else AppColors.onBackground,
      lineHeight = TextUnit.Unspecified,
    ),
    textAlign = TextAlign.Center,
  )
}

/**
 * Draws one corner bracket as a line, a quarter arc and a second line, all in one colour and
 * stroke width. Callers pass points so that each line meets one end of the arc. The lines get
 * round caps, while the arc keeps Stroke's default cap.
 */
fun DrawScope.drawCornerBrackets(
  arcTopLeft: Offset,
  startAngle: Float,
  arcSize: Float,
  strokeWidth: Float,
  firstLineStart: Offset,
  firstLineEnd: Offset,
  secondLineStart: Offset,
  secondLineEnd: Offset,
) {
  val color = AppColors.onBackground

  drawLine(
    color = color,
    start = firstLineStart,
    end = firstLineEnd,
    strokeWidth = strokeWidth,
    cap = StrokeCap.Round,
  )

  drawArc(
    color = color,
    startAngle = startAngle,
    sweepAngle = 90f,
    useCenter = false,
    topLeft = arcTopLeft,
    size = Size(arcSize, arcSize),
    style = Stroke(width = strokeWidth),
  )

  drawLine(
    color = color,
    start = secondLineStart,
    end = secondLineEnd,
    strokeWidth = strokeWidth,
    cap = StrokeCap.Round,
  )
}
