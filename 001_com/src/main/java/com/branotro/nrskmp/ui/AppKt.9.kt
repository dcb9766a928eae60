package com.branotro.nrskmp.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.DropdownMenuGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.fastForEachIndexed
import com.branotro.nrskmp.core.models.dataClasses.Users
import com.branotro.nrskmp.core.models.enumClasses.PaymentMethod
import com.branotro.nrskmp.core.models.sealedClasses.UiState
import com.branotro.nrskmp.core.viewmodel.AppViewModel
import com.branotro.nrskmp.navigation.Navigator
import app.resources.Res
import app.resources.logo_dark
import app.resources.logo_light
import org.jetbrains.compose.resources.painterResource

// Navigation slot of DefaultTopAppBar: animates between the two states of the back navigation.
@Composable
private fun TopAppBarNavigationIcon(navigator: Navigator) {
    // The content animates only when canNavigateBack changes value.
    AnimatedContent(targetState = navigator.canNavigateBack) { canNavigateBack ->
        NavigationIconContent(navigator, canNavigateBack)
    }
}

// Title slot of DefaultTopAppBar: scrolling title text followed by the clickable logo.
@Composable
private fun TopAppBarTitle(navigator: Navigator, viewModel: AppViewModel) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = navigator.title.stringResource(),
            modifier = Modifier
                .weight(1f)
                .basicMarquee(iterations = Int.MAX_VALUE),
            fontSize = MaterialTheme.typography.titleLarge.fontSize,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        Image(
            painter = painterResource(
                if (viewModel.isDarkTheme) Res.drawable.logo_dark else Res.drawable.logo_light
            ),
            contentDescription = "Logo",
            modifier = Modifier
                .weight(1f, fill = false)
                .height(50.dp)
                .graphicsLayer { clip = true }
                .clickable(onClick = viewModel::onLogoClick),
            contentScale = ContentScale.Fit
        )
    }
}

// Menu content of DefaultTopAppBar: one shaped group per section, separated by the group spacing.
@Composable
private fun ColumnScope.TopAppBarMenuSections(
    interactionSource: MutableInteractionSource,
    selectedIndex: Int,
    navigator: Navigator,
    viewModel: AppViewModel,
    statusState: State<UiState>,
    userState: State<Users>
) {
    PaymentMethod.entries.fastForEachIndexed { index, section ->
        val sectionItems = derivedStateOf { menuItemsFor(section) }
        // The group shape depends on the section's position within all the sections, so the first,
        // middle and last groups get matching edge shapes.
        DropdownMenuGroup(
            shapes = MenuDefaults.groupShape(index = index, count = PaymentMethod.entries.size),
            interactionSource = interactionSource
        ) {
            TopAppBarMenuSection(
                section,
                selectedIndex,
                navigator,
                viewModel,
                statusState,
                sectionItems,
                userState
            )
        }
        // The spacer goes only between groups and never after the last one, so three sections give
        // two spacers.
        if (index != PaymentMethod.entries.size - 1) {
            Spacer(Modifier.height(MenuDefaults.GroupSpacing))
        }
    }
}
