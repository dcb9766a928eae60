package com.branotro.nrskmp.ui

import androidx.compose.b.d.aG
import androidx.compose.b.d.q
import androidx.compose.b.k.w
import androidx.compose.d.g.A
import androidx.compose.d.g.D
import androidx.compose.d.p.h
import androidx.compose.d.q_2
import androidx.compose.d.x.b.I
import androidx.compose.d.x.b.o
import androidx.compose.d.x.b.r
import androidx.compose.d.x.b.v
import androidx.compose.d.y.g
import androidx.compose.d.y.u
import androidx.compose.material3.bw
import androidx.compose.material3.cF
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.currentCompositeKeyHashCode
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.remember
import com.branotro.nrskmp.components.ActionButton
import com.branotro.nrskmp.components.CustomOutlinedTextField
import kotlinx.coroutines.CoroutineScope
import theme.ColorPalette

@Composable
private fun PasswordVisibilityButton(
    passwordVisible: MutableState<Boolean>
) {
    androidx.compose.material3.aG.a(
        onClick = { toggleVisibility(passwordVisible) },
        content = { loginPasswordIcon(passwordVisible) }
    )
}

@Composable
private fun LoginUserDialogSection(
    loginScope: CoroutineScope,
    errorText: MutableState<String?>,
    onLogin: suspend (String) -> String?,
    password: MutableState<String>
) {
    ActionButton(
        onClick = { submitLogin(loginScope, onLogin, password, errorText) },
        enabled = password.value.isNotBlank(),
        content = AppComposableSingletons.loginButtonLabel
    )
}

@Composable
private fun LoginUserDialogContent(
    password: MutableState<String>,
    loginScope: CoroutineScope,
    errorText: MutableState<String?>,
    onLogin: suspend (String) -> String?,
    passwordVisible: MutableState<Boolean>
) {
    // Remembered so the modifier and the effect share one requester across recompositions.
    val focusRequester = remember {
        A()
    }
    // Keyed on Unit, so the effect runs once when this content enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit, FocusRequestEffect(focusRequester, null))
    CustomOutlinedTextField(
        value = password.value,
        onValueChange = { updated -> updatePassword(password, updated) },
        modifier = D.a(q_2.b, focusRequester),
        label = AppComposableSingletons.passwordFieldLabel,
        trailingIcon = { PasswordVisibilityButton(passwordVisible) },
        supportingText = if (errorText.value != null) {
            { loginErrorText(errorText) }
        } else {
            null
        },
        isError = errorText.value != null,
        visualTransformation = if (passwordVisible.value) {
            I.a.a()
        } else {
            v()
        },
        keyboardOptions = w(keyboardType = r.g(), imeAction = o.j()),
        onDone = { submitLoginOnDone(loginScope, onLogin, password, errorText) }
    )
}

private fun emptyCallback() {
}

@Composable
private fun LoadingText(
    text: String
) {
    cF.a(
        text = text,
        modifier = aG.a(q_2.b),
        fontSize = u.a(18),
        textAlign = androidx.compose.d.x.f.h.d()
    )
}

@Composable
private fun LoadingScreenLayout(
    content: (@Composable () -> Unit)?
) {
    val composer = currentComposer

    // Column node: optional content above the progress indicator
    val columnPolicy = q.a(androidx.compose.b.d.d.e(), androidx.compose.d.d.a.n())
    val columnKeyHash = currentCompositeKeyHashCode.hashCode()
    val columnLocals = composer.currentCompositionLocalMap
    val columnModifier = androidx.compose.d.l.a(composer, q_2.b)
    val columnFactory = h.a.a()
    // Nodes can only be emitted when the composer's applier is an Applier; otherwise
    // invalidApplier is called before any node is started.
    if (composer.applier !is Applier<*>) {
        invalidApplier()
    }
    composer.startReusableNode()
    // A new node is created only while inserting; on recomposition the node already in this slot
    // is reused.
    if (composer.inserting) {
        composer.createNode(columnFactory)
    } else {
        composer.useNode()
    }
    Updater<h>(composer).apply {
        set(columnPolicy, h.a.e())
        set(columnLocals, h.a.d())
        // init applies the key hash only when the node is first inserted, while reconcile runs on
        // every recomposition.
        init(columnKeyHash, h.a.f())
        reconcile(h.a.g())
        set(columnModifier, h.a.c())
    }
    // Content is emitted inside the column before the box, so it sits above the indicator; when
    // null, only the indicator is shown.
    content?.invoke()

    // Full-width box node holding the progress indicator
    val boxModifierBase = aG.a(q_2.b)
    val boxPolicy = androidx.compose.b.d.j.a(androidx.compose.d.d.a.e(), false)
    val boxKeyHash = currentCompositeKeyHashCode.hashCode()
    val boxLocals = composer.currentCompositionLocalMap
    val boxModifier = androidx.compose.d.l.a(composer, boxModifierBase)
    val boxFactory = h.a.a()
    if (composer.applier !is Applier<*>) {
        invalidApplier()
    }
    composer.startReusableNode()
    if (composer.inserting) {
        composer.createNode(boxFactory)
    } else {
        composer.useNode()
    }
    Updater<h>(composer).apply {
        set(boxPolicy, h.a.e())
        set(boxLocals, h.a.d())
        init(boxKeyHash, h.a.f())
        reconcile(h.a.g())
        set(boxModifier, h.a.c())
    }
    bw.a(
        modifier = aG.c(q_2.b, g(48.0f)),
        color = ColorPalette.onSecondaryContainer,
        strokeWidth = g(5.0f)
    )
    // Closes the box node first, then the column node, so the indicator box stays nested inside
    // the column after any content.
    composer.endNode()
    composer.endNode()
}

private fun noOp() {
}

private fun passThrough(value: Float): Float {
    return value
}
