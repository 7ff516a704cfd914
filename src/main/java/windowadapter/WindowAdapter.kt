package windowadapter

import android.view.Window

/**
 * The inquiry's window as the UI module hands it on (UiModule.windowAdapter); written from
 * WindowAdapterFactory. No file calls its members yet.
 */
class WindowAdapter(val window: Window)
