/*
 * Shapes a Slack message body as a list of section blocks that hold markdown text.
 */
package com.torranix.domain.model.local

class DriverEmergencySlackModel(
    val blocks: List<Section>
) {
    class Section(
        val type: String = "section",
        val text: Text
    )

    class Text(
        val type: String = "mrkdwn",
        val text: String
    )
}
