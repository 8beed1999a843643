/*
 * Pairs a list of named per-list percentages with one overall PercentHelper.
 */
package me.brivoto.checklisthorizonzerodawn.helpers

data class DashboardHelper (
    val listPercentHelpers : ArrayList<ListItemPercentHelper>,
    val totalPercentHelper: PercentHelper
)
