/*
 * Stand-in for the navigation SDK's description of one notification channel (named RatingDetailEntity
 * in the SDK sources of the tree): its id, name and description strings, importance, sound and
 * vibration, and the older channel it replaces. Read by channels/NotificationChannels.
 */
package com.google.android.libraries.navigation.internal.model;

import com.google.common.base.Optional;

public final class RatingDetailEntity {
    private final String channelId;
    private final int nameResId;
    private final Optional<Integer> descriptionResId;
    private final int importance;
    private final boolean sound;
    private final boolean vibrate;
    private final Optional<MessagesWebService> legacyChannel;

    public RatingDetailEntity(String channelId, int nameResId, Optional<Integer> descriptionResId,
            int importance, boolean sound, boolean vibrate, Optional<MessagesWebService> legacyChannel) {
        this.channelId = channelId;
        this.nameResId = nameResId;
        this.descriptionResId = descriptionResId;
        this.importance = importance;
        this.sound = sound;
        this.vibrate = vibrate;
        this.legacyChannel = legacyChannel;
    }

    public String getChannelId() {
        return channelId;
    }

    public int getNameResId() {
        return nameResId;
    }

    public Optional<Integer> getDescriptionResId() {
        return descriptionResId;
    }

    public int getImportance() {
        return importance;
    }

    public boolean hasSound() {
        return sound;
    }

    public boolean shouldVibrate() {
        return vibrate;
    }

    public Optional<MessagesWebService> getLegacyChannel() {
        return legacyChannel;
    }
}
