/*
 * Install uses reflection to write a dynamic proxy into a static field of the maps library and to
 * set a static field of MapsInitializer to false; uninstall writes null back instead of the proxy.
 * Both clear the shared list of maps. Every delegate handed to the library is built by proxy(),
 * which answers the Object methods and asBinder itself and routes all other calls by method name
 * to a handler, turning a null result into the zero of a primitive return type. Each MapView the
 * library creates becomes a MapState that owns its camera, markers, listeners and settings. Idle,
 * load and finish callbacks are posted to the main looper.
 */
package com.talrador.drive.android.stubs.maps;

import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IMapViewDelegate;
import com.google.android.gms.maps.internal.IProjectionDelegate;
import com.google.android.gms.maps.internal.IUiSettingsDelegate;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the map renderer that Google Play services supplies to play-services-maps on a phone
 * (its maps module: the creator behind MapView, the map, projection, camera-update and marker delegates).
 * Without Play services the served MapView never gets a map; with this renderer installed the served
 * MapView, GoogleMap, Marker, Projection and CameraUpdateFactory run as on a phone, over a plain
 * Web-Mercator camera: a viewport the size of the map view (the screen when the view is not laid out),
 * camera moves that report move-started and idle, markers that keep what the app set, the marker and
 * map click listeners. Nothing is drawn. A test pans the map ({@link MapState#pan}) and taps markers
 * ({@link MapState#tapMarker}) as the driver's fingers would.
 */
public final class MapRendererStandIn {

    private static final List<MapState> MAPS = new ArrayList<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private MapRendererStandIn() {}

    /** Puts the renderer behind play-services-maps (where Play services' module would be loaded). */
    public static synchronized void install() {
        MAPS.clear();
        setStatic("com.google.android.gms.maps.internal.zzcc", "zzc", proxy(com.google.android.gms.maps.internal.zzf.class, MapRendererStandIn::creator));
        setStatic(MapsInitializer.class.getName(), "zzb", false);
    }

    /** Takes the renderer away again (maps stay without a map, as without Play services). */
    public static synchronized void uninstall() {
        MAPS.clear();
        setStatic("com.google.android.gms.maps.internal.zzcc", "zzc", null);
        setStatic(MapsInitializer.class.getName(), "zzb", false);
    }

    /** The maps made since install, oldest first (one per MapView created). */
    public static synchronized List<MapState> maps() {
        return new ArrayList<>(MAPS);
    }

    private static void setStatic(String className, String field, Object value) {
        try {
            Field f = Class.forName(className).getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, InvocationHandler handler) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, a) -> {
            switch (m.getName()) {
                case "asBinder":
                    return null;
                case "hashCode":
                    return System.identityHashCode(p);
                case "equals":
                    return p == a[0];
                case "toString":
                    return type.getSimpleName() + "@" + Integer.toHexString(System.identityHashCode(p));
                default:
                    Object result = handler.invoke(p, m, a);
                    return result != null ? result : defaultOf(m.getReturnType());
            }
        });
    }

    private static Object defaultOf(Class<?> type) {
        if (type == boolean.class) return false;
        if (type == int.class) return 0;
        if (type == float.class) return 0f;
        if (type == double.class) return 0d;
        if (type == long.class) return 0L;
        return null;
    }

    /** The module's creator: camera updates, bitmap descriptors and one map per MapView. */
    private static Object creator(Object p, Method m, Object[] a) {
        switch (m.getName()) {
            case "zzd":
                return 1; // the legacy renderer
            case "zze":
                return proxy(ICameraUpdateFactoryDelegate.class, (q, u, b) -> ObjectWrapper.wrap(cameraUpdate(u.getName(), b)));
            case "zzj":
                // Bitmap descriptors: the bitmap, resource, asset, path or hue they were made from.
                return proxy(com.google.android.gms.internal.maps.zzi.class, (q, u, b) -> ObjectWrapper.wrap(b == null ? "default" : b[0]));
            case "zzg":
                MapState map = new MapState((Context) ObjectWrapper.unwrap((IObjectWrapper) a[0]), (GoogleMapOptions) a[1]);
                synchronized (MapRendererStandIn.class) {
                    MAPS.add(map);
                }
                return map.viewDelegate;
            default:
                return null;
        }
    }

    /** A camera update as a change of the camera position, given the viewport it applies to. */
    interface CameraChange {
        CameraPosition apply(CameraPosition from, MapState map);
    }

    private static CameraChange cameraUpdate(String name, Object[] a) {
        switch (name) {
            case "newCameraPosition":
                return (c, map) -> (CameraPosition) a[0];
            case "newLatLng":
                return (c, map) -> new CameraPosition((LatLng) a[0], c.zoom, c.tilt, c.bearing);
            case "newLatLngZoom":
                return (c, map) -> new CameraPosition((LatLng) a[0], (Float) a[1], c.tilt, c.bearing);
            case "newLatLngBounds":
                return (c, map) -> map.fit((LatLngBounds) a[0], map.width(), map.height(), (Integer) a[1], c);
            case "newLatLngBoundsWithSize":
                return (c, map) -> map.fit((LatLngBounds) a[0], (Integer) a[1], (Integer) a[2], (Integer) a[3], c);
            case "scrollBy":
                return (c, map) -> new CameraPosition(map.fromScreen(c, map.width() / 2.0 + (Float) a[0], map.height() / 2.0 + (Float) a[1]), c.zoom, c.tilt, c.bearing);
            case "zoomBy":
            case "zoomByWithFocus":
                return (c, map) -> new CameraPosition(c.target, c.zoom + (Float) a[0], c.tilt, c.bearing);
            case "zoomIn":
                return (c, map) -> new CameraPosition(c.target, c.zoom + 1, c.tilt, c.bearing);
            case "zoomOut":
                return (c, map) -> new CameraPosition(c.target, c.zoom - 1, c.tilt, c.bearing);
            case "zoomTo":
                return (c, map) -> new CameraPosition(c.target, (Float) a[0], c.tilt, c.bearing);
            default:
                throw new UnsupportedOperationException(name);
        }
    }

    /** One map: its camera, markers and the listeners the app set. */
    public static final class MapState {
        private static final double TILE = 256.0;
        final Context context;
        final FrameLayout view;
        final IMapViewDelegate viewDelegate;
        final IGoogleMapDelegate mapDelegate;
        private CameraPosition camera;
        private float minZoom = 2f;
        private float maxZoom = 21f;
        private final List<MarkerState> markers = new ArrayList<>();
        private final Map<String, Object> listeners = new HashMap<>();
        private final Map<String, Boolean> uiSettings = new HashMap<>();
        private boolean myLocationEnabled;
        private int nextMarker;

        MapState(Context context, GoogleMapOptions options) {
            this.context = context;
            this.view = new FrameLayout(context);
            CameraPosition start = options == null ? null : options.getCamera();
            this.camera = start != null ? start : new CameraPosition(new LatLng(0, 0), minZoom, 0, 0);
            this.mapDelegate = proxy(IGoogleMapDelegate.class, this::map);
            this.viewDelegate = proxy(IMapViewDelegate.class, (p, m, a) -> {
                switch (m.getName()) {
                    case "getView":
                        return ObjectWrapper.wrap(view);
                    case "getMap":
                        return mapDelegate;
                    case "getMapAsync":
                        Object callback = a[0];
                        MAIN.post(() -> call(callback, "zzb", mapDelegate));
                        return null;
                    default:
                        return null;
                }
            });
        }

        /** The camera as the map shows it now. */
        public synchronized CameraPosition camera() {
            return camera;
        }

        /** The markers on the map (not removed), in the order added. */
        public synchronized List<MarkerState> markers() {
            return new ArrayList<>(markers);
        }

        /** The driver drags and pinches the map to [target] at [zoom]: move started by gesture, moved, idle. */
        public void pan(LatLng target, float zoom) {
            call(listeners.get("setOnCameraMoveStartedListener"), "zzb", 1);
            moveTo(new CameraPosition(target, zoom, camera.tilt, camera.bearing));
        }

        /** The driver taps [marker]: the marker click listener gets it. */
        public boolean tapMarker(MarkerState marker) {
            Object listener = listeners.get("setOnMarkerClickListener");
            return listener != null && (Boolean) call(listener, "zzb", marker.delegate);
        }

        /** The driver taps the map away from markers. */
        public void tapMap(LatLng point) {
            call(listeners.get("setOnMapClickListener"), "zzb", point);
        }

        /**
         * Before the view is laid out, width and height fall back to the display's size, so
         * newLatLngBounds without a size fits to the screen here. The library instead throws
         * IllegalStateException while the map has no size.
         */
        int width() {
            int w = view.getWidth();
            return w > 0 ? w : displayMetrics().widthPixels;
        }

        int height() {
            int h = view.getHeight();
            return h > 0 ? h : displayMetrics().heightPixels;
        }

        private DisplayMetrics displayMetrics() {
            return context.getResources().getDisplayMetrics();
        }

        private static double worldX(double lng, double world) {
            return (lng + 180.0) / 360.0 * world;
        }

        private static double worldY(double lat, double world) {
            double s = Math.sin(Math.toRadians(Math.max(-85.0511, Math.min(85.0511, lat))));
            return (0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * world;
        }

        private static LatLng fromWorld(double x, double y, double world) {
            double lng = x / world * 360.0 - 180.0;
            double n = Math.PI - 2.0 * Math.PI * y / world;
            return new LatLng(Math.toDegrees(Math.atan(Math.sinh(n))), lng);
        }

        /**
         * Points go onto a flat, north-up Web-Mercator plane that ignores the camera's tilt and
         * bearing, unlike the library, whose projection turns and tilts with the camera.
         */
        Point toScreen(CameraPosition c, LatLng point) {
            double world = TILE * Math.pow(2, c.zoom);
            double x = worldX(point.longitude, world) - worldX(c.target.longitude, world) + width() / 2.0;
            double y = worldY(point.latitude, world) - worldY(c.target.latitude, world) + height() / 2.0;
            return new Point((int) Math.round(x), (int) Math.round(y));
        }

        LatLng fromScreen(CameraPosition c, double x, double y) {
            double world = TILE * Math.pow(2, c.zoom);
            return fromWorld(worldX(c.target.longitude, world) + x - width() / 2.0, worldY(c.target.latitude, world) + y - height() / 2.0, world);
        }

        /** The camera that shows [bounds] inside a [w]x[h] box less [padding] on each side. */
        CameraPosition fit(LatLngBounds bounds, int w, int h, int padding, CameraPosition c) {
            double spanX = worldX(bounds.northeast.longitude, TILE) - worldX(bounds.southwest.longitude, TILE);
            if (spanX < 0) spanX += TILE;
            double spanY = worldY(bounds.southwest.latitude, TILE) - worldY(bounds.northeast.latitude, TILE);
            double zoomX = spanX <= 0 ? maxZoom : Math.log(Math.max(1, w - 2 * padding) / spanX) / Math.log(2);
            double zoomY = spanY <= 0 ? maxZoom : Math.log(Math.max(1, h - 2 * padding) / spanY) / Math.log(2);
            float zoom = (float) Math.max(minZoom, Math.min(maxZoom, Math.min(zoomX, zoomY)));
            return new CameraPosition(bounds.getCenter(), zoom, c.tilt, c.bearing);
        }

        /** A move to where the camera already is changes nothing and reports nothing. */
        private void moveTo(CameraPosition next) {
            CameraPosition moved = new CameraPosition(next.target, Math.max(minZoom, Math.min(maxZoom, next.zoom)), next.tilt, next.bearing);
            synchronized (this) {
                if (moved.equals(camera)) return;
                camera = moved;
            }
            call(listeners.get("setOnCameraMoveListener"), "zzb");
            MAIN.post(() -> call(listeners.get("setOnCameraIdleListener"), "zzb"));
        }

        private Object map(Object p, Method m, Object[] a) {
            String name = m.getName();
            if (name.startsWith("setOn") || name.equals("setInfoWindowAdapter")) {
                listeners.put(name, a[0]);
                if (name.equals("setOnMapLoadedCallback") && a[0] != null) {
                    MAIN.post(() -> call(a[0], "zzb"));
                }
                return null;
            }
            switch (name) {
                case "getCameraPosition":
                    return camera();
                case "moveCamera":
                    moveTo(((CameraChange) ObjectWrapper.unwrap((IObjectWrapper) a[0])).apply(camera(), this));
                    return null;
                case "animateCamera":
                case "animateCameraWithCallback":
                case "animateCameraWithDurationAndCallback":
                    // The camera jumps at once instead of animating over time as the library does.
                    // A callback given as the last argument is called on a later main-looper turn.
                    call(listeners.get("setOnCameraMoveStartedListener"), "zzb", 3);
                    moveTo(((CameraChange) ObjectWrapper.unwrap((IObjectWrapper) a[0])).apply(camera(), this));
                    Object done = a[a.length - 1];
                    if (a.length > 1 && done != null) MAIN.post(() -> call(done, "zzb"));
                    return null;
                case "getProjection":
                    CameraPosition c = camera();
                    return proxy(IProjectionDelegate.class, (q, u, b) -> projection(c, u.getName(), b));
                case "getUiSettings":
                    return proxy(IUiSettingsDelegate.class, (q, u, b) -> {
                        String setting = u.getName().replaceFirst("^(set|is)", "");
                        if (u.getName().startsWith("set")) {
                            uiSettings.put(setting, (Boolean) b[0]);
                            return null;
                        }
                        return uiSettings.getOrDefault(setting, true);
                    });
                case "addMarker":
                    MarkerState marker = new MarkerState(this, (MarkerOptions) a[0], "m" + nextMarker++);
                    synchronized (this) {
                        markers.add(marker);
                    }
                    return marker.delegate;
                case "clear":
                    synchronized (this) {
                        markers.clear();
                    }
                    return null;
                case "setMinZoomPreference":
                    minZoom = (Float) a[0];
                    return null;
                case "setMaxZoomPreference":
                    maxZoom = (Float) a[0];
                    return null;
                case "getMinZoomLevel":
                    return minZoom;
                case "getMaxZoomLevel":
                    return maxZoom;
                // No location permission is checked here, unlike the library, which throws
                // SecurityException when the app lacks it.
                case "setMyLocationEnabled":
                    myLocationEnabled = (Boolean) a[0];
                    return null;
                case "isMyLocationEnabled":
                    return myLocationEnabled;
                // Nothing is applied and true is always returned. For setMapStyle the library
                // returns false when it cannot parse the style.
                case "setMapStyle":
                case "setIndoorEnabled":
                    return true;
                // These shapes and overlays are proxies whose handler returns null, so they keep
                // nothing the app set. Their getters give null, zero or false rather than the
                // points, colours or options passed in.
                case "addPolyline":
                    return proxy(com.google.android.gms.internal.maps.zzap.class, (q, u, b) -> null);
                case "addPolygon":
                    return proxy(com.google.android.gms.internal.maps.zzam.class, (q, u, b) -> null);
                case "addCircle":
                    return proxy(com.google.android.gms.internal.maps.zzl.class, (q, u, b) -> null);
                case "addGroundOverlay":
                    return proxy(com.google.android.gms.internal.maps.zzv.class, (q, u, b) -> null);
                case "addTileOverlay":
                    return proxy(com.google.android.gms.internal.maps.zzau.class, (q, u, b) -> null);
                default:
                    return null;
            }
        }

        private Object projection(CameraPosition c, String name, Object[] a) {
            switch (name) {
                case "toScreenLocation":
                case "toScreenLocationWithAltitude":
                    return ObjectWrapper.wrap(toScreen(c, (LatLng) a[0]));
                case "fromScreenLocation":
                    Point point = (Point) ObjectWrapper.unwrap((IObjectWrapper) a[0]);
                    return fromScreen(c, point.x, point.y);
                case "getVisibleRegion":
                    LatLng nearLeft = fromScreen(c, 0, height());
                    LatLng nearRight = fromScreen(c, width(), height());
                    LatLng farLeft = fromScreen(c, 0, 0);
                    LatLng farRight = fromScreen(c, width(), 0);
                    return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, new LatLngBounds(nearLeft, farRight));
                default:
                    return null;
            }
        }

        private static Object call(Object target, String method, Object... args) {
            if (target == null) return null;
            for (Method m : target.getClass().getMethods()) {
                if (m.getName().equals(method) && m.getParameterCount() == args.length) {
                    try {
                        m.setAccessible(true);
                        return m.invoke(target, args);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e.getCause() != null ? e.getCause() : e);
                    }
                }
            }
            throw new IllegalStateException("no " + method + " on " + target.getClass());
        }
    }

    /** A marker as the app set it. */
    public static final class MarkerState {
        final com.google.android.gms.internal.maps.zzah delegate;
        private final MapState map;
        private final String id;
        private LatLng position;
        private String title;
        private String snippet;
        private Object tag;
        private Object icon;
        private boolean visible;
        private float zIndex;
        private float alpha;
        private float rotation;
        private boolean removed;

        MarkerState(MapState map, MarkerOptions options, String id) {
            this.map = map;
            this.id = id;
            this.position = options.getPosition();
            this.title = options.getTitle();
            this.snippet = options.getSnippet();
            this.icon = options.getIcon() == null ? null : ObjectWrapper.unwrap(options.getIcon().zza());
            this.visible = options.isVisible();
            this.zIndex = options.getZIndex();
            this.alpha = options.getAlpha();
            this.rotation = options.getRotation();
            this.delegate = proxy(com.google.android.gms.internal.maps.zzah.class, this::marker);
        }

        public LatLng position() {
            return position;
        }

        public String title() {
            return title;
        }

        /** The app's tag on the marker (Marker.setTag). */
        public Object tag() {
            return tag;
        }

        public boolean visible() {
            return visible;
        }

        /** What the marker's icon was made from (bitmap, resource id, asset name or hue). */
        public Object icon() {
            return icon;
        }

        private Object marker(Object p, Method m, Object[] a) {
            switch (m.getName()) {
                case "zzd": return alpha;
                case "zze": return rotation;
                case "zzf": return zIndex;
                case "zzg": return id.hashCode();
                case "zzi": return ObjectWrapper.wrap(tag);
                case "zzj": return position;
                case "zzk": return id;
                case "zzl": return snippet;
                case "zzm": return title;
                case "zzo":
                    removed = true;
                    synchronized (map) {
                        map.markers.remove(this);
                    }
                    return null;
                case "zzp": alpha = (Float) a[0]; return null;
                case "zzt": icon = ObjectWrapper.unwrap((IObjectWrapper) a[0]); return null;
                case "zzw": position = (LatLng) a[0]; return null;
                case "zzx": rotation = (Float) a[0]; return null;
                case "zzy": snippet = (String) a[0]; return null;
                case "zzz": tag = ObjectWrapper.unwrap((IObjectWrapper) a[0]); return null;
                case "zzA": title = (String) a[0]; return null;
                case "zzB": visible = (Boolean) a[0]; return null;
                case "zzC": zIndex = (Float) a[0]; return null;
                case "zzE": return a[0] == p;
                case "zzI": return visible && !removed;
                default: return null;
            }
        }
    }
}
