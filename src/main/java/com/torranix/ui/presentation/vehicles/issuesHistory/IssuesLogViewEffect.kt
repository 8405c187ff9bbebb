/*
 * Declares the one-off effect signalling that the issues log's vehicle could not be found.
 */
package com.torranix.ui.presentation.vehicles.issuesHistory

import unnamed.ViewEffect

sealed class IssuesLogViewEffect : ViewEffect {
    object NotFound : IssuesLogViewEffect()
}
