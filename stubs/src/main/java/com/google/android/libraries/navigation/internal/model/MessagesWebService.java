/*
 * Stand-in for the navigation SDK's record of a legacy notification channel (named MessagesWebService
 * in the SDK sources of the tree): the channel's id and the importance it was created with.
 */
package com.google.android.libraries.navigation.internal.model;

public final class MessagesWebService {
    public final String channelId;
    public final int importance;

    public MessagesWebService(String channelId, int importance) {
        this.channelId = channelId;
        this.importance = importance;
    }
}
