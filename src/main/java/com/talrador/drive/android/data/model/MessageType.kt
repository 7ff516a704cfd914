/*
 * Tags each kind of message with a fixed integer code, numbered from 1 to 15 without gaps.
 */
package com.talrador.drive.android.data.model

enum class MessageType(val type: Int) {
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

    GENERIC_BOX_INFO(14),

    ESTIMATED_WAIT_TIME(15),
}
