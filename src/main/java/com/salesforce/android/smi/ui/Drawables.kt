/*
 * Maps each icon to a drawable resource id from this module's R class, as one object with one
 * read-only Int property per icon, so callers pick a drawable by property name rather than by
 * resource name. The values are set once, when the object is first used, and never change after
 * that.
 */
package com.salesforce.android.smi.ui

import androidx.annotation.DrawableRes

/**
 * The drawables SMIIcons draws, one per icon of the same name.
 */
internal object Drawables {
    @DrawableRes val send: Int = R.drawable.smi_icon_send
    @DrawableRes val userAvatar: Int = R.drawable.smi_icon_user_avatar
    @DrawableRes val add: Int = R.drawable.smi_icon_add
    @DrawableRes val botAvatar: Int = R.drawable.smi_icon_bot_avatar
    @DrawableRes val preChatCard: Int = R.drawable.smi_icon_pre_chat_card
    @DrawableRes val form: Int = R.drawable.smi_icon_form
    @DrawableRes val chevronEnd: Int = R.drawable.smi_icon_chevron_end
    @DrawableRes val chevronDown: Int = R.drawable.smi_icon_chevron_down
    @DrawableRes val placeholderImage: Int = R.drawable.smi_icon_placeholder_image
    @DrawableRes val error: Int = R.drawable.smi_icon_error
    @DrawableRes val share: Int = R.drawable.smi_icon_share
    @DrawableRes val download: Int = R.drawable.smi_icon_download
    @DrawableRes val jumpTo: Int = R.drawable.smi_icon_jump_to
    @DrawableRes val search: Int = R.drawable.smi_icon_search
    @DrawableRes val cancel: Int = R.drawable.smi_icon_cancel
    @DrawableRes val delete: Int = R.drawable.smi_icon_delete
    @DrawableRes val optionsMenu: Int = R.drawable.smi_icon_options_menu
    @DrawableRes val check: Int = R.drawable.smi_icon_check
    /**
     * The four message delivery states, sending, sent, read and failed, each have their own
     * drawable.
     */
    @DrawableRes val statusSending: Int = R.drawable.smi_icon_status_sending
    @DrawableRes val statusSent: Int = R.drawable.smi_icon_status_sent
    @DrawableRes val statusRead: Int = R.drawable.smi_icon_status_read
    @DrawableRes val statusFailed: Int = R.drawable.smi_icon_status_failed
    @DrawableRes val file: Int = R.drawable.smi_icon_file
    @DrawableRes val camera: Int = R.drawable.smi_icon_camera
    @DrawableRes val photo: Int = R.drawable.smi_icon_photo
    /**
     * Drawables for the connection banner and the business-hours banner.
     */
    @DrawableRes val bannerConnection: Int = R.drawable.smi_icon_banner_connection
    @DrawableRes val bannerBusinessHours: Int = R.drawable.smi_icon_banner_business_hours
    @DrawableRes val scrollToBottom: Int = R.drawable.smi_icon_scroll_to_bottom
    @DrawableRes val noSearch: Int = R.drawable.smi_icon_no_search
    /**
     * Drawables for specific file formats; the file property above is the general file drawable.
     */
    @DrawableRes val fileCsv: Int = R.drawable.smi_icon_file_csv
    @DrawableRes val fileXml: Int = R.drawable.smi_icon_file_xml
    @DrawableRes val fileWord: Int = R.drawable.smi_icon_file_word
    @DrawableRes val fileTxt: Int = R.drawable.smi_icon_file_txt
    @DrawableRes val fileExcel: Int = R.drawable.smi_icon_file_excel
    /**
     * Adding an icon means adding a drawable resource and a matching property here.
     */
    @DrawableRes val participantMoreAvatar: Int = R.drawable.smi_icon_participant_more_avatar
}
