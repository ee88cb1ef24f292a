package app.ui.host2

import android.app.Activity
import android.view.ViewGroup

fun ofGroup(group: ViewGroup) = GroupHost(group)

fun ofActivity(activity: Activity) = ActivityHost(activity)
