/*
 * The dialog a bottom sheet fragment shows: Material's BottomSheetDialog (its behavior is the
 * sheet's BottomSheetBehavior).
 */
package unnamed

typealias AppBottomSheetDialog = com.google.android.material.bottomsheet.BottomSheetDialog
