package com.talrador.drive.android.app.support

import android.view.View
import com.talrador.drive.android.app.data.model.SupportItem

private suspend fun SupportFragment.itemClick(items: List<SupportItem>, v: View) {
    // The view's tag is the index into items; an out-of-range tag throws.
    val item = items[v.tag as Int]
    // The separator goes in only when history exists, so the first entry has no leading " > ".
    if (!historyName.isNullOrEmpty()) {
        historyName = historyName + " > "
    }
    historyName = historyName + item.name
    if (item.name.isNotEmpty()) {
        titleName = item.name
    }

    // A null or empty code keeps the previous selectedCode.
    if (item.code?.isNotEmpty() == true) {
        selectedCode = item.code
    }

    when {
        item.type == SupportItem.Type.VIEW -> {
            continueShowView(item.views.get(0))
        }
        item.path == null -> {
            continueShowView(item.views.get(0))
        }
        else -> {
            val path = (item.path)!!
            // "current_path" keeps the path that is already being shown
            if (path.name == "current_path") {
                continueShowViews(viewPath)
            } else {
                // Stored so later "current_path" items and resets replay this path.
                viewPath = getPathsForName(item.path!!)
                continueShowViews(viewPath)
            }
        }
    }
}
