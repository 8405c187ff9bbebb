package com.torranix.ui.presentation.preLoginSettings

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import com.torranix.ui.views.CustomSpinnerKt
import unnamed.Alignments
import unnamed.ColorIds
import unnamed.ColorOps
import unnamed.ColorResources
import unnamed.ColumnContentScope
import unnamed.ColumnContentScopeInstance
import unnamed.ComposableHelpers
import unnamed.ContentScales
import unnamed.DpConverter
import unnamed.DrawableIds
import unnamed.NodeApplier
import unnamed.NodeUpdater
import unnamed.Orientation
import unnamed.PainterResources
import unnamed.PreLoginSettingsState
import unnamed.RowContentScopeInstance
import unnamed.SkippableNodeUpdater
import unnamed.SpConverter
import unnamed.StringResourceIds
import unnamed.StringResources

/** Content of the orientation card: a title row, the orientation spinner and a hint text. */
internal class OrientationCardContent(
    private val data: PreLoginSettingsState,
    private val defaultOrientation: Orientation,
    private val activity: PreLoginSettingsActivity
) : Function3<ColumnContentScope, Composer, Int, Unit> {

    /**
     * Emits one column holding three rows: title, spinner and hint. Every start call below is
     * matched by an end call in reverse order, so the slot table lines up with the next
     * recomposition.
     */
    override fun invoke(card: ColumnContentScope, composer: Composer, changed: Int) {
        // When the change flags report nothing new and the composer allows skipping, the whole
        // group is skipped and the previous content stays.
        if ((changed and 81) == 16) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        // Tracing runs only while a trace is active. The key passed here must stay paired with
        // traceEventEnd at the bottom.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                -301019242,
                changed,
                -1,
                "com.torranix.ui.presentation.preLoginSettings.PreLoginSettingsActivity.OrientationLayout.<anonymous>.<anonymous>.<anonymous> (PreLoginSettingsActivity.kt:201)"
            )
        }
        // Copies of the constructor values, read by the rows below.
        val state = data
        val orientation = defaultOrientation
        val context = activity

        // Column holding the three rows
        composer.startReplaceableGroup(-483455358)
        val modifier = Modifier.Companion
        val verticalArrangement = Arrangement.Top
        val alignment = Alignments.Companion
        // The column stacks its rows from the top and aligns them to the start edge.
        val columnPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, alignment.start(), composer, 0)
        composer.startReplaceableGroup(-1323940314)
        val columnKeyHash = ComposableHelpers.currentKeyHash(composer, 0)
        val columnLocals = composer.currentCompositionLocalMap
        val columnFactory = ComposeUiNode.Constructor
        val columnContent = LayoutKt.materializerOf(modifier)
        // Layout nodes can only be inserted through a UI node applier. Any other applier is
        // reported before a node is created.
        if (composer.applier !is NodeApplier<*>) {
            ComposableHelpers.reportInvalidApplier()
        }
        composer.startReusableNode()
        // On first composition a new layout node is created. On recomposition the existing node at
        // this position is reused.
        if (composer.inserting) {
            composer.createNode(columnFactory)
        } else {
            composer.useNode()
        }
        val columnUpdater = NodeUpdater.of(composer)
        NodeUpdater.set(columnUpdater, columnPolicy, ComposeUiNode.SetMeasurePolicy)
        NodeUpdater.set(columnUpdater, columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
        val columnSetKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is written only on insert or when it differs from the remembered one, which
        // avoids a redundant node update.
        if (columnUpdater.inserting || columnUpdater.rememberedValue() != columnKeyHash) {
            columnUpdater.updateRememberedValue(columnKeyHash)
            columnUpdater.apply(columnKeyHash, columnSetKeyHash)
        }
        columnContent.invoke(SkippableNodeUpdater.box(SkippableNodeUpdater.create(composer)), composer, 0)
        composer.startReplaceableGroup(2058660585)
        val columnScope = ColumnContentScopeInstance.INSTANCE
        // The 20 and 16 values are shared by all three rows so their edges line up inside the
        // card.
        val horizontalPadding = 20f
        val titleStart = DpConverter.dp(horizontalPadding)
        val titleEnd = DpConverter.dp(horizontalPadding)
        val verticalPadding = 16f
        val titleRowModifier = PaddingKt.m(modifier, titleStart, DpConverter.dp(verticalPadding), titleEnd, 0.0f, 8, null)

        // Title row: icon and caption
        composer.startReplaceableGroup(693286680)
        val titleRowPolicy = RowKt.rowMeasurePolicy(Arrangement.Start, alignment.top(), composer, 0)
        composer.startReplaceableGroup(-1323940314)
        val titleRowKeyHash = ComposableHelpers.currentKeyHash(composer, 0)
        val titleRowLocals = composer.currentCompositionLocalMap
        val titleRowFactory = ComposeUiNode.Constructor
        val titleRowContent = LayoutKt.materializerOf(titleRowModifier)
        if (composer.applier !is NodeApplier<*>) {
            ComposableHelpers.reportInvalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(titleRowFactory)
        } else {
            composer.useNode()
        }
        val titleRowUpdater = NodeUpdater.of(composer)
        NodeUpdater.set(titleRowUpdater, titleRowPolicy, ComposeUiNode.SetMeasurePolicy)
        NodeUpdater.set(titleRowUpdater, titleRowLocals, ComposeUiNode.SetResolvedCompositionLocals)
        val titleRowSetKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (titleRowUpdater.inserting || titleRowUpdater.rememberedValue() != titleRowKeyHash) {
            titleRowUpdater.updateRememberedValue(titleRowKeyHash)
            titleRowUpdater.apply(titleRowKeyHash, titleRowSetKeyHash)
        }
        titleRowContent.invoke(SkippableNodeUpdater.box(SkippableNodeUpdater.create(composer)), composer, 0)
        composer.startReplaceableGroup(2058660585)
        val rowScope = RowContentScopeInstance.INSTANCE
        // The title row shows the orientation icon followed by the orientation caption.
        val icon = PainterResources.painterResource(DrawableIds.icon_orientation, composer, 0)
        val iconScale = ContentScales.Companion.fit()
        ImageKt.Image(
            icon,
            "orientation icon",
            rowScope.align(modifier, alignment.centerVertically()),
            null,
            iconScale,
            0.0f,
            null,
            composer,
            24632,
            104
        )
        val title = StringResources.stringResource(StringResourceIds.orientation, composer, 0)
        val titleColor = ColorResources.colorResource(ColorIds.WHITE_TEXT_COLOR, composer, 0)
        val titleSize = SpConverter.sp(16)
        TextKt.b(
            title,
            PaddingKt.m(rowScope.align(modifier, alignment.centerVertically()), DpConverter.dp(10f), 0.0f, 0.0f, 0.0f, 14, null),
            titleColor,
            titleSize,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composer,
            3072,
            0,
            131056
        )
        // Closes the title row in reverse order: content group, node, key-hash group, row group.
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()

        // Spinner row
        val spinnerStart = DpConverter.dp(horizontalPadding)
        val spinnerEnd = DpConverter.dp(horizontalPadding)
        val spinnerRowModifier = BackgroundKt.d(
            PaddingKt.m(modifier, spinnerStart, DpConverter.dp(verticalPadding), spinnerEnd, 0.0f, 8, null),
            ColorOps.Companion.background(),
            null,
            2,
            null
        )
        composer.startReplaceableGroup(693286680)
        val spinnerRowPolicy = RowKt.rowMeasurePolicy(Arrangement.Start, alignment.top(), composer, 0)
        composer.startReplaceableGroup(-1323940314)
        val spinnerRowKeyHash = ComposableHelpers.currentKeyHash(composer, 0)
        val spinnerRowLocals = composer.currentCompositionLocalMap
        val spinnerRowFactory = ComposeUiNode.Constructor
        val spinnerRowContent = LayoutKt.materializerOf(spinnerRowModifier)
        if (composer.applier !is NodeApplier<*>) {
            ComposableHelpers.reportInvalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(spinnerRowFactory)
        } else {
            composer.useNode()
        }
        val spinnerRowUpdater = NodeUpdater.of(composer)
        NodeUpdater.set(spinnerRowUpdater, spinnerRowPolicy, ComposeUiNode.SetMeasurePolicy)
        NodeUpdater.set(spinnerRowUpdater, spinnerRowLocals, ComposeUiNode.SetResolvedCompositionLocals)
        val spinnerRowSetKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (spinnerRowUpdater.inserting || spinnerRowUpdater.rememberedValue() != spinnerRowKeyHash) {
            spinnerRowUpdater.updateRememberedValue(spinnerRowKeyHash)
            spinnerRowUpdater.apply(spinnerRowKeyHash, spinnerRowSetKeyHash)
        }
        spinnerRowContent.invoke(SkippableNodeUpdater.box(SkippableNodeUpdater.create(composer)), composer, 0)
        composer.startReplaceableGroup(2058660585)
        // The spinner gets the orientation list from the state, the default orientation, and a
        // selection handler bound to the activity.
        CustomSpinnerKt.CustomSpinner(
            state.orientations,
            orientation,
            OrientationSelectionHandler(context),
            null,
            composer,
            8,
            8
        )
        // Closes the spinner row in the same reverse order as the title row.
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()

        // Hint row
        val messageStart = DpConverter.dp(horizontalPadding)
        val messageTop = DpConverter.dp(verticalPadding)
        val messageBottom = DpConverter.dp(verticalPadding)
        val messageRowModifier = PaddingKt.l(modifier, messageStart, messageTop, DpConverter.dp(horizontalPadding), messageBottom)
        val messageAlignment = alignment.centerVertically()
        composer.startReplaceableGroup(693286680)
        // Unlike the other two rows, this row centres its children vertically.
        val messageRowPolicy = RowKt.rowMeasurePolicy(Arrangement.Start, messageAlignment, composer, 48)
        composer.startReplaceableGroup(-1323940314)
        val messageRowKeyHash = ComposableHelpers.currentKeyHash(composer, 0)
        val messageRowLocals = composer.currentCompositionLocalMap
        val messageRowFactory = ComposeUiNode.Constructor
        val messageRowContent = LayoutKt.materializerOf(messageRowModifier)
        if (composer.applier !is NodeApplier<*>) {
            ComposableHelpers.reportInvalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(messageRowFactory)
        } else {
            composer.useNode()
        }
        val messageRowUpdater = NodeUpdater.of(composer)
        NodeUpdater.set(messageRowUpdater, messageRowPolicy, ComposeUiNode.SetMeasurePolicy)
        NodeUpdater.set(messageRowUpdater, messageRowLocals, ComposeUiNode.SetResolvedCompositionLocals)
        val messageRowSetKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (messageRowUpdater.inserting || messageRowUpdater.rememberedValue() != messageRowKeyHash) {
            messageRowUpdater.updateRememberedValue(messageRowKeyHash)
            messageRowUpdater.apply(messageRowKeyHash, messageRowSetKeyHash)
        }
        messageRowContent.invoke(SkippableNodeUpdater.box(SkippableNodeUpdater.create(composer)), composer, 0)
        composer.startReplaceableGroup(2058660585)
        val message = StringResources.stringResource(StringResourceIds.orientation_message, composer, 0)
        val messageColor = ColorResources.colorResource(ColorIds.GRAY_TEXT_COLOR, composer, 0)
        val messageSize = SpConverter.sp(14)
        TextKt.b(
            message,
            rowScope.align(modifier, alignment.centerVertically()),
            messageColor,
            messageSize,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composer,
            3072,
            0,
            131056
        )
        // Closes the hint row in the same reverse order as the title row.
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()

        // Close the column
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        // Ends the trace only when one was started.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
        }
    }
}
