package me.brivoto.checklisthorizonzerodawn.helpers

data class DashboardHelper (
    val arrayList : ArrayList<ListItemPercentHelper>,
    val totalPercentHelper: PercentHelper
)
