package app.map;

import com.google.android.libraries.navigation.R_2;

public abstract class StyleableResourceIds {
  /**
   * This is the attribute array used to obtain styled attributes. The other constants are indexes
   * into it, not resource ids.
   */
  public static final int[] mapAttrs = R_2.styleable.MapAttrs;
  /**
   * Each index is valid only for an array obtained with mapAttrs. R_2 fixes the numbers, so they
   * must not be hard-coded. The names follow fields read by GoogleMapOptionsCreator, such as
   * liteMode and mapId.
   */
  public static final int ambientEnabled = R_2.styleable.MapAttrs_ambientEnabled;
  public static final int backgroundColor = R_2.styleable.MapAttrs_backgroundColor;
  public static final int cameraBearing = R_2.styleable.MapAttrs_cameraBearing;
  public static final int cameraMaxZoomPreference = R_2.styleable.MapAttrs_cameraMaxZoomPreference;
  public static final int cameraMinZoomPreference = R_2.styleable.MapAttrs_cameraMinZoomPreference;
  public static final int cameraTargetLat = R_2.styleable.MapAttrs_cameraTargetLat;
  public static final int cameraTargetLng = R_2.styleable.MapAttrs_cameraTargetLng;
  public static final int cameraTilt = R_2.styleable.MapAttrs_cameraTilt;
  public static final int cameraZoom = R_2.styleable.MapAttrs_cameraZoom;
  public static final int latLngBoundsNorthEastLatitude = R_2.styleable.MapAttrs_latLngBoundsNorthEastLatitude;
  public static final int latLngBoundsNorthEastLongitude = R_2.styleable.MapAttrs_latLngBoundsNorthEastLongitude;
  public static final int latLngBoundsSouthWestLatitude = R_2.styleable.MapAttrs_latLngBoundsSouthWestLatitude;
  public static final int latLngBoundsSouthWestLongitude = R_2.styleable.MapAttrs_latLngBoundsSouthWestLongitude;
  public static final int liteMode = R_2.styleable.MapAttrs_liteMode;
  public static final int mapColorScheme = R_2.styleable.MapAttrs_mapColorScheme;
  public static final int mapId = R_2.styleable.MapAttrs_mapId;
  public static final int mapType = R_2.styleable.MapAttrs_mapType;
  public static final int uiCompass = R_2.styleable.MapAttrs_uiCompass;
  public static final int uiMapToolbar = R_2.styleable.MapAttrs_uiMapToolbar;
  public static final int uiRotateGestures = R_2.styleable.MapAttrs_uiRotateGestures;
  public static final int uiScrollGestures = R_2.styleable.MapAttrs_uiScrollGestures;
  public static final int uiScrollGesturesDuringRotateOrZoom = R_2.styleable.MapAttrs_uiScrollGesturesDuringRotateOrZoom;
  public static final int uiTiltGestures = R_2.styleable.MapAttrs_uiTiltGestures;
  public static final int uiZoomControls = R_2.styleable.MapAttrs_uiZoomControls;
  public static final int uiZoomGestures = R_2.styleable.MapAttrs_uiZoomGestures;
  public static final int useViewLifecycle = R_2.styleable.MapAttrs_useViewLifecycle;
  public static final int zOrderOnTop = R_2.styleable.MapAttrs_zOrderOnTop;
}
