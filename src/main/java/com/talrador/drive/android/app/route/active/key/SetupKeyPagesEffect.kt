/*
 * A thin wrapper whose only work is one setupKeyPages call on the view model, passing the list
 * unchanged.
 */
package com.talrador.drive.android.app.route.active.key

import unnamed.KeyPageData

// Hands the pager's pages to the view model, which loads them in its own scope.
fun setupKeyPagesEffect(
    viewModel: AccessKeyCardViewModel,
    pages: List<KeyPageData>
) {
    viewModel.setupKeyPages(pages)
}
