package com.lanlazo.misnap.barcode.events;

/** Changes the barcode scanner's speed level (posted on the default EventBus). */
public class SetBarcodeSpeedEvent {
    public final int speed;

    public SetBarcodeSpeedEvent(int speed) {
        this.speed = speed;
    }
}
