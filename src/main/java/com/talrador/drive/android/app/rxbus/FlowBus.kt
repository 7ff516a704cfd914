/*
 * Holds two replaying shared flows. One carries the latest list of banner notification events, or
 * null once cleared. The other carries commands for the service. Each keeps only its most recent
 * value for late collectors, and tryEmit never suspends because overflow drops the oldest entry.
 * Clearing banners first emits null, then sends CLEAR_NOTIFICATIONS on the command flow.
 */
package com.talrador.drive.android.app.rxbus

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Coroutine Flow bus for banner notification events and commands sent to the service.
 */
object FlowBus {
    private const val REPLAY_SIZE = 1

    /**
     * With replay 1, a new collector at once receives the last emitted list, or null after a
     * clear.
     */
    private val _bannerNotificationFlow = MutableSharedFlow<ArrayList<RxEvent.EventNotificationReceived>?>(
        replay = REPLAY_SIZE,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    
    val bannerNotificationFlow: SharedFlow<ArrayList<RxEvent.EventNotificationReceived>?> = _bannerNotificationFlow.asSharedFlow()

    fun clearBannerNotificationEvent() {
        // Null replaces the replayed list, so collectors that start later see no stale banners.
        _bannerNotificationFlow.tryEmit(null)

        _commandsToServiceFlow.tryEmit(ServiceFlowCommand.CLEAR_NOTIFICATIONS)
    }

    fun sendBannerNotificationEvent(events: ArrayList<RxEvent.EventNotificationReceived>) {
        _bannerNotificationFlow.tryEmit(events)
    }



    private val _commandsToServiceFlow = MutableSharedFlow<ServiceFlowCommand>(
        replay = REPLAY_SIZE,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val commandsToServiceFlow: SharedFlow<ServiceFlowCommand> = _commandsToServiceFlow.asSharedFlow()
    
    
    enum class ServiceFlowCommand{
        CLEAR_NOTIFICATIONS
    }

    fun sendCommandToService(command: ServiceFlowCommand){
        _commandsToServiceFlow.tryEmit(command)
    }
}
