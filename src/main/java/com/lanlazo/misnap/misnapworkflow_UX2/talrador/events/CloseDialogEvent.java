/*
 * An empty class whose instances carry no data; only their type matters.
 */
package com.lanlazo.misnap.misnapworkflow_UX2.talrador.events;

public class CloseDialogEvent {
}
