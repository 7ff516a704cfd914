/*
 * Keeps one notification channel in step with a RatingDetailEntity, which supplies the channel ID,
 * string resource IDs for name and description, importance, sound and vibration flags and an
 * optional legacy channel. createOrUpdateChannel resolves the strings and takes one of three
 * paths: rebuild an existing channel whose text changed, move a surviving legacy channel to the
 * new ID, or create one from the entity's values. Each path builds through buildChannel, via
 * copyChannel or newChannel.
 */
package com.google.android.libraries.navigation.internal.channels;

import android.annotation.TargetApi;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;

import com.google.android.libraries.navigation.internal.model.MessagesWebService;
import com.google.android.libraries.navigation.internal.model.RatingDetailEntity;
import com.google.common.base.Objects;

/** Creates and updates notification channels. */
@TargetApi(26)
public final class NotificationChannels {
  /**
   * Used with AUDIO_ATTRIBUTES only when the entity has sound; otherwise newChannel passes null
   * for both.
   */
  static final Uri SOUND_URI =
      RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

  static final AudioAttributes AUDIO_ATTRIBUTES =
      new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build();

  /**
   * Creates or updates one notification channel associated with the given {@code RatingDetailEntity}
   * object.
   */
  public static void createOrUpdateChannel(
      Application application, RatingDetailEntity ratingDetailEntity,
      NotificationManager notificationManager) {
    NotificationChannel channel =
      notificationManager.getNotificationChannel(ratingDetailEntity.getChannelId());
    String name = application.getString(ratingDetailEntity.getNameResId());
    // Null without a description resource; Objects.equal is null-safe, so an absent description on
    // both sides counts as no change.
    String description =
      ratingDetailEntity.getDescriptionResId().isPresent()
        ? application.getString((Integer) ratingDetailEntity.getDescriptionResId().get())
        : null;

    // A channel whose name and description both match passes every branch and is left as is.
    if (channel != null && (!Objects.equal(channel.getName(), name)
        || !Objects.equal(channel.getDescription(), description))) {
      // Update only the user visible name or description.
      notificationManager.createNotificationChannel(
          copyChannel(channel.getId(), name, description, channel));
    } else if (channel == null && ratingDetailEntity.getLegacyChannel().isPresent()) {
      // Migrate user settings from the legacy channel.
      NotificationChannel legacyChannel =
        notificationManager.getNotificationChannel(
              ((MessagesWebService) ratingDetailEntity.getLegacyChannel().get()).channelId);
      if (legacyChannel != null) {
        int importance = ((MessagesWebService) ratingDetailEntity.getLegacyChannel().get()).importance;
        // Example: the legacy entry declares importance 3 and the live legacy channel reports 4,
        // so copyChannel keeps 4 and the legacy sound and vibration under the new ID; if it
        // reports 3, the entity's values are used.
        channel =
          legacyChannel.getImportance() != importance
            ? copyChannel(
              ratingDetailEntity.getChannelId(), name, description, legacyChannel)
            : newChannel(name, description, ratingDetailEntity);
        // Deleting before creating and returning early skips the default creation below; a missing
        // legacy channel instead falls through to it.
        notificationManager.deleteNotificationChannel(legacyChannel.getId());
        notificationManager.createNotificationChannel(channel);
        return;
      }
    }
    if (channel == null) {
      // Create a new channel with default settings.
      notificationManager.createNotificationChannel(
          newChannel(name, description, ratingDetailEntity));
    }
  }

  /**
   * Badge display is always off, whatever the copied channel had.
   */
  private static NotificationChannel buildChannel(String id, String name, String description,
      int importance, Uri sound, AudioAttributes audioAttributes, boolean shouldVibrate) {
    NotificationChannel channel = new NotificationChannel(id, name, importance);
    if (description != null) {
      channel.setDescription(description);
    }
    channel.setSound(sound, audioAttributes);
    channel.setShowBadge(false);
    channel.enableVibration(shouldVibrate);
    return channel;
  }

  /**
   * Only importance, sound, audio attributes and vibration are carried over from the source
   * channel.
   */
  private static NotificationChannel copyChannel(
      String id, String name, String description, NotificationChannel channel) {
    return buildChannel(
        id,
        name,
        description,
        channel.getImportance(),
        channel.getSound(),
        channel.getAudioAttributes(),
        channel.shouldVibrate());
  }

  private static NotificationChannel newChannel(
      String name, String description, RatingDetailEntity ratingDetailEntity) {
    return buildChannel(
        ratingDetailEntity.getChannelId(),
        name,
        description,
        ratingDetailEntity.getImportance(),
        ratingDetailEntity.hasSound() ? SOUND_URI : null,
        ratingDetailEntity.hasSound() ? AUDIO_ATTRIBUTES : null,
        ratingDetailEntity.shouldVibrate());
  }
}
