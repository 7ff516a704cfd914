package layout;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installed on FragmentComponent, matching the cast in the Hilt base of GigRequirementsBottomsheet.
 */
@OriginatingElement(
    topLevelClass = GigRequirementsBottomsheet.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface GigRequirementsBottomsheetInjector {
  void injectGigRequirementsBottomsheet(GigRequirementsBottomsheet gigRequirementsBottomsheet);
}
