/*
 * Supplies fixed pieces of settings-screen content as composable lambdas that other composables
 * can pass into their slots. Each public field holds a lambda that only forwards to one private
 * render function below, so callers reach those functions only through the fields. Most render
 * functions emit a single text from a string resource, and three emit a Material icon. Three of
 * them wrap their text, or an icon, spacer and text row, in a centred box. Nothing here keeps
 * state or takes input, so what appears depends only on the resources and the current composition.
 */
package com.branotro.nrskmp.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.b.d.aG
import androidx.compose.b.d.aI
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Folder
import androidx.compose.ui.Modifier
import androidx.compose.material3.aH
import androidx.compose.material3.cF
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.currentCompositeKeyHashCode
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.Alignment
import app.resources.Res
import app.resources.fifteenthBlockIcon
import app.resources.fifteenthBlockText
import app.resources.fifthLabelText
import app.resources.firstLabelText
import app.resources.fourteenthBlockText
import app.resources.fourthLabelText
import app.resources.nineteenthItemText
import app.resources.ninthLabelText
import app.resources.secondLabelText
import app.resources.seventeenthLabelText
import app.resources.seventhLabelText
import app.resources.sixteenthLabelText
import app.resources.tenthLabelText
import app.resources.thirdLabelText
import app.resources.thirteenthBlockText
import app.resources.twelfthLabelText
import app.resources.twentiethItemText
import org.jetbrains.a.a.C
import org.jetbrains.a.a.i
import androidx.compose.d.a
import androidx.compose.material3.Icon
import androidx.compose.d.k
import androidx.compose.d.x.f.b
import androidx.compose.d.x.f.d
import androidx.compose.d.y.c
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp

object SettingsComposableSingletons {

  /**
   * Because these are vals of an object, each lambda is created once, when the object is first
   * used. Every reference then returns that same instance rather than a new lambda.
   */
  val generalLabel: @Composable () -> Unit = { renderGeneralLabel() }
  val appearanceLabel: @Composable () -> Unit = { renderAppearanceLabel() }
  val cashRegisterLabel: @Composable () -> Unit = { renderCashRegisterLabel() }
  /**
   * Lambdas with the RowScope receiver can only be passed where the caller supplies that receiver. The
   * plain ones fit any content slot that takes no arguments.
   */
  val lastModifiedLabel: @Composable RowScope.() -> Unit = { renderLastModifiedLabel() }
  val printerLabel: @Composable () -> Unit = { renderPrinterLabel() }
  val lastModifiedLabelCopy: @Composable RowScope.() -> Unit = { renderLastModifiedLabelCopy() }
  val darkThemeLabel: @Composable () -> Unit = { renderDarkThemeLabel() }
  val folderIcon: @Composable () -> Unit = { renderFolderIcon() }
  val scaleLabel: @Composable RowScope.() -> Unit = { renderScaleLabel() }
  val customerDisplayLabel: @Composable () -> Unit = { renderCustomerDisplayLabel() }
  val secondFolderIcon: @Composable () -> Unit = { renderSecondFolderIcon() }
  val backupLabel: @Composable RowScope.() -> Unit = { renderBackupLabel() }
  val savedLocallyNote: @Composable RowScope.() -> Unit = { renderSavedLocallyNote() }
  val restartNote: @Composable RowScope.() -> Unit = { renderRestartNote() }
  val licenceHeading: @Composable RowScope.() -> Unit = { renderLicenceHeading() }
  val aboutLabel: @Composable () -> Unit = { renderAboutLabel() }
  val versionLabel: @Composable () -> Unit = { renderVersionLabel() }
  /**
   * downloadIcon takes its icon from Icons.Default, which in the Material icons library is the
   * same set as the Icons.Filled used by the two folder icons.
   */
  val downloadIcon: @Composable () -> Unit = { renderDownloadIcon() }
  val usersLabel: @Composable RowScope.() -> Unit = { renderUsersLabel() }
  val eftLabel: @Composable RowScope.() -> Unit = { renderEftLabel() }

  @Composable
  private fun renderGeneralLabel() {
    // The string resource is passed to C.a with the current composer, and the result is the first
    // argument of cF.a. Every other argument is a fixed value. The appearance, cash register,
    // printer, scale, backup, users and EFT labels repeat this exact call with only the resource
    // changed.
    cF.a(
      C.a(Res.string.firstLabelText, currentComposer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null,
      0L, 0, false, 0, 0, null, null, currentComposer, 0, 0, 262142,
    )
  }

  @Composable
  private fun renderAppearanceLabel() {
    cF.a(
      C.a(Res.string.secondLabelText, currentComposer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null,
      0L, 0, false, 0, 0, null, null, currentComposer, 0, 0, 262142,
    )
  }

  @Composable
  private fun renderCashRegisterLabel() {
    cF.a(
      C.a(Res.string.thirdLabelText, currentComposer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null,
      0L, 0, false, 0, 0, null, null, currentComposer, 0, 0, 262142,
    )
  }

  @Composable
  private fun RowScope.renderLastModifiedLabel() {
    // This call differs from renderGeneralLabel's only in two places. It passes
    // TextAlign.d(TextAlign.d()) as the eleventh argument and 261118 as the last one.
    cF.a(
      C.a(Res.string.fourthLabelText, currentComposer, 0), null, 0L, null, 0L, null, null, null, 0L, null,
      TextAlign.d(TextAlign.d()), 0L, 0, false, 0, 0, null, null, currentComposer,
      0, 0, 261118,
    )
  }

  @Composable
  private fun renderPrinterLabel() {
    cF.a(
      C.a(Res.string.fifthLabelText, currentComposer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null,
      0L, 0, false, 0, 0, null, null, currentComposer, 0, 0, 262142,
    )
  }

  /**
   * This reads fourthLabelText, the same resource as renderLastModifiedLabel, so both entries show the
   * same text. Editing that resource changes both.
   */
  @Composable
  private fun RowScope.renderLastModifiedLabelCopy() {
    cF.a(
      C.a(Res.string.fourthLabelText, currentComposer, 0), null, 0L, null, 0L, null, null, null, 0L, null,
      TextAlign.d(TextAlign.d()), 0L, 0, false, 0, 0, null, null, currentComposer,
      0, 0, 261118,
    )
  }

  @Composable
  private fun renderDarkThemeLabel() {
    // This call differs from renderGeneralLabel's in four places: TextOverflow.b() replaces the
    // first 0 after 0L, 1 replaces the 0 after false, and the last two integers are 24960 and
    // 241662. The customer display, about and version labels make this same call with their own
    // resources.
    cF.a(
      C.a(Res.string.seventhLabelText, currentComposer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null,
      0L, TextOverflow.b(), false, 1, 0, null, null, currentComposer, 0, 24960, 241662,
    )
  }

  @Composable
  private fun renderFolderIcon() {
    // Passing contentDescription = null marks the icon as decorative, so accessibility services do
    // not announce it.
    Icon(Icons.Filled.Folder, contentDescription = null)
  }

  @Composable
  private fun RowScope.renderScaleLabel() {
    cF.a(
      C.a(Res.string.ninthLabelText, currentComposer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null,
      0L, 0, false, 0, 0, null, null, currentComposer, 0, 0, 262142,
    )
  }

  @Composable
  private fun renderCustomerDisplayLabel() {
    cF.a(
      C.a(Res.string.tenthLabelText, currentComposer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null,
      0L, TextOverflow.b(), false, 1, 0, null, null, currentComposer, 0, 24960, 241662,
    )
  }

  @Composable
  private fun renderSecondFolderIcon() {
    // This makes the same call as renderFolderIcon, but editing one function does not change the
    // other.
    Icon(Icons.Filled.Folder, contentDescription = null)
  }

  @Composable
  private fun RowScope.renderBackupLabel() {
    cF.a(
      C.a(Res.string.twelfthLabelText, currentComposer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null,
      0L, 0, false, 0, 0, null, null, currentComposer, 0, 0, 262142,
    )
  }

  @Composable
  private fun RowScope.renderSavedLocallyNote() {
    // Full-width box holding the text
    val modifier = aG.c(Modifier, 0.0f, 1)
    val compositeKeyHash = currentCompositeKeyHashCode.hashCode()
    val localMap = currentComposer.currentCompositionLocalMap
    val materialized = androidx.compose.d.l.a(currentComposer, modifier)
    // The box centres its text; its modifier is materialized in this composition.
    Box(materialized, Alignment.Center) {
      // Like renderLastModifiedLabel's call, this one passes TextAlign.d(TextAlign.d()). It also
      // passes 3 after false and ends with 24576 and 244734. The restart note and the licence
      // heading make the same call but pass 2 in that place.
      cF.a(
        C.a(Res.string.thirteenthBlockText, currentComposer, 0), null, 0L, null, 0L, null, null, null, 0L, null,
        TextAlign.d(TextAlign.d()), 0L, 0, false, 3, 0, null, null, currentComposer,
        0, 24576, 244734,
      )
    }
  }

  @Composable
  private fun RowScope.renderRestartNote() {
    // Full-width box holding the text
    val modifier = aG.c(Modifier, 0.0f, 1)
    val compositeKeyHash = currentCompositeKeyHashCode.hashCode()
    val localMap = currentComposer.currentCompositionLocalMap
    val materialized = androidx.compose.d.l.a(currentComposer, modifier)
    // The same box as renderSavedLocallyNote. Keep the two in step if one changes.
    Box(materialized, Alignment.Center) {
      cF.a(
        C.a(Res.string.fourteenthBlockText, currentComposer, 0), null, 0L, null, 0L, null, null, null, 0L, null,
        TextAlign.d(TextAlign.d()), 0L, 0, false, 2, 0, null, null, currentComposer,
        0, 24576, 244734,
      )
    }
  }

  @Composable
  private fun RowScope.renderLicenceHeading() {
    // Full-width box holding a row of icon, spacer and text
    val modifier = aG.c(Modifier, 0.0f, 1)
    val compositeKeyHash = currentCompositeKeyHashCode.hashCode()
    val localMap = currentComposer.currentCompositionLocalMap
    val materialized = androidx.compose.d.l.a(currentComposer, modifier)
    Box(materialized, Alignment.Center) {
      val verticalAlignment = Alignment.a.k()
      // The row gets a plain Modifier, so it takes the size of its content. The surrounding
      // centred box therefore places the icon, spacer and text as one group.
      val rowModifier = Modifier
      val rowKeyHash = currentCompositeKeyHashCode.hashCode()
      val rowLocalMap = currentComposer.currentCompositionLocalMap
      val rowMaterialized = androidx.compose.d.l.a(currentComposer, rowModifier)
      // This row becomes a child of the box because it is emitted inside the box's content
      // lambda.
      Row(rowMaterialized, verticalAlignment = verticalAlignment) {
        // Row places its children from start to end in the order they are emitted, so this icon
        // comes first, the aI.a element next and the text last. Reordering these three calls
        // reorders them on screen.
        aH.a(i.b(Res.drawable.fifteenthBlockIcon, currentComposer, 0), null, null, 0L, currentComposer, 48, 12)
        aI.a(aG.a(Modifier, Dp.c(8.0f)), currentComposer, 6)
        cF.a(
          C.a(Res.string.fifteenthBlockText, currentComposer, 0), null, 0L, null, 0L, null, null, null, 0L, null,
          TextAlign.d(TextAlign.d()), 0L, 0, false, 2, 0, null, null,
          currentComposer, 0, 24576, 244734,
        )
      }
    }
  }

  @Composable
  private fun renderAboutLabel() {
    cF.a(
      C.a(Res.string.sixteenthLabelText, currentComposer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null,
      0L, TextOverflow.b(), false, 1, 0, null, null, currentComposer, 0, 24960, 241662,
    )
  }

  @Composable
  private fun renderVersionLabel() {
    cF.a(
      C.a(Res.string.seventeenthLabelText, currentComposer, 0), null, 0L, null, 0L, null, null, null, 0L, null,
      null, 0L, TextOverflow.b(), false, 1, 0, null, null, currentComposer, 0, 24960, 241662,
    )
  }

  @Composable
  private fun renderDownloadIcon() {
    Icon(Icons.Default.Download, contentDescription = null)
  }

  @Composable
  private fun RowScope.renderUsersLabel() {
    // Like renderEftLabel below, this is a RowScope extension so that its RowScope lambda field
    // can call it. Apart from the resource, its call matches renderGeneralLabel's.
    cF.a(
      C.a(Res.string.nineteenthItemText, currentComposer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null,
      0L, 0, false, 0, 0, null, null, currentComposer, 0, 0, 262142,
    )
  }

  @Composable
  private fun RowScope.renderEftLabel() {
    cF.a(
      C.a(Res.string.twentiethItemText, currentComposer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null,
      0L, 0, false, 0, 0, null, null, currentComposer, 0, 0, 262142,
    )
  }
}
