/*
 * Groups the event types sent through RxBus as nested classes. Because RxBus.listen filters by
 * class, most of these carry no data and signal by their type alone.
 */
package com.talrador.drive.android.app.rxbus

import com.talrador.drive.android.app.data.model.BasicLocation
import com.talrador.drive.android.app.data.model.StopDetail
import com.talrador.drive.android.app.service.FcmListenerService
import com.talrador.drive.android.app.views.ShipmentItemView
import com.talrador.drive.android.app.webview.WebViewFragment

class RxEvent {
    class LocationReceived(val location: BasicLocation)

    class ServerErrorRequest();

    /**
     * Path is optional and defaults to null when the publisher gives none.
     */
    class UnauthorizedRequest(val path: String? = null);

    class ServerInvalidHash(val path: String, val headers: String);

    /**
     * The defaults of -1, Type.NONE and false let a publisher pass only the fields it sets.
     */
    class UpdateVerifyItems(val position: Int = -1, val shipmentType: ShipmentItemView.Type = ShipmentItemView.Type.NONE, val allClicked: Boolean = false);

    class UpdateView();

    class UpdateMenu();

    class UpdateActiveRoute(val load: Boolean = false);

    class ActiveRouteFragmentClosed();

    class DebugOptionsUpdated();

    class PermissionRequest(val addPhoto: Boolean = false);

    class EtaPermission();

    class FinishIdvFlow();

    class FakeLocationDetected();

    class WebViewPage(val page: WebViewFragment.Page?);

    class ExtraItemReturnRequest(val bagIds: ArrayList<String>, val consolidationId: Int, val itemCount: Int, val stopDetail: StopDetail, val confirmDelivery: Boolean);
    
    class SubmitOfferFeedback(val consolidationId: Int);

    /**
     * Lists of this type are what FlowBus replays to banner collectors; title and message may be
     * null.
     */
    class EventNotificationReceived(val notificationId: String, val consolidationId: Int, val event: String, val tackOnNotification: FcmListenerService.TackOnNotification, val title: String?, val message: String?, val startTime:Long);

    class EnableChat();

    class GigDetailsUpdated();

}
