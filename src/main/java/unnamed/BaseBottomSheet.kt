/*
 * The bottom sheet base that the manual entry sheet names: the app's binding bottom sheet
 * (BaseBottomSheetFragment) over any ViewBinding, which the sheet casts to its own.
 */
package unnamed

import androidx.viewbinding.ViewBinding
import com.talrador.drive.android.app.views.BaseBottomSheetFragment

typealias BaseBottomSheet = BaseBottomSheetFragment<ViewBinding>
