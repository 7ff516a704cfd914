/*
 * Tags each message kind with a distinct integer code, numbered one to fourteen in declaration
 * order.
 */
package com.talrador.drive.android.app.messaging.data

enum class MessageType(val type:Int) {
    ROSIE(1),
    SALES_FORCE(2),
    DRIVER(3),
    ERROR(4),
    LEGAL_START_TIME(5),
    ESCALATE(6),
    FEEDBACK(7),
    JOIN_LEFT(8),
    UPLOAD(9),
    SALES_FORCE_LINK(10),
    SALES_FORCE_IMAGE(11),
    PDF(12),
    SALES_FORCE_THINKING(13),
    GENERIC_BOX_INFO(14)
}
