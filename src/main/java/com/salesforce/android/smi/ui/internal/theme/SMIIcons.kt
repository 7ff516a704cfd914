/*
 * Supplies the chat UI's icons as overridable painter properties, so a subclass can replace any
 * one getter and keep every other default. The class is abstract yet declares no abstract member,
 * so an empty subclass already yields the full default set. Each default getter resolves its
 * Drawables id on every read. The class holds no painters of its own, apart from what
 * rememberVectorPainter keeps for arrowBack.
 */
package com.salesforce.android.smi.ui.internal.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.painterResource
import app.ui.icons.ArrowBack
import app.ui.icons.ArrowBackIcons
import com.salesforce.android.smi.ui.Drawables

/**
 * Icon painters for the chat UI. Every getter is composable, so it can only be read during
 * composition. All of them except arrowBack load a drawable from Drawables.
 */
public abstract class SMIIcons {
    public open val send: Painter
        @Composable get() = painterResource(Drawables.send)

    /**
     * userAvatar, botAvatar and participantMoreAvatar are three independent getters; replacing one
     * avatar leaves the others on their Drawables defaults.
     */
    public open val userAvatar: Painter
        @Composable get() = painterResource(Drawables.userAvatar)

    public open val add: Painter
        @Composable get() = painterResource(Drawables.add)

    public open val botAvatar: Painter
        @Composable get() = painterResource(Drawables.botAvatar)

    public open val preChatCard: Painter
        @Composable get() = painterResource(Drawables.preChatCard)

    public open val form: Painter
        @Composable get() = painterResource(Drawables.form)

    public open val chevronEnd: Painter
        @Composable get() = painterResource(Drawables.chevronEnd)

    public open val chevronDown: Painter
        @Composable get() = painterResource(Drawables.chevronDown)

    public open val placeholderImage: Painter
        @Composable get() = painterResource(Drawables.placeholderImage)

    public open val error: Painter
        @Composable get() = painterResource(Drawables.error)

    public open val share: Painter
        @Composable get() = painterResource(Drawables.share)

    public open val download: Painter
        @Composable get() = painterResource(Drawables.download)

    public open val jumpTo: Painter
        @Composable get() = painterResource(Drawables.jumpTo)

    public open val search: Painter
        @Composable get() = painterResource(Drawables.search)

    public open val cancel: Painter
        @Composable get() = painterResource(Drawables.cancel)

    public open val delete: Painter
        @Composable get() = painterResource(Drawables.delete)

    public open val optionsMenu: Painter
        @Composable get() = painterResource(Drawables.optionsMenu)

    public open val check: Painter
        @Composable get() = painterResource(Drawables.check)

    /**
     * statusSending, statusSent, statusRead and statusFailed form a set of four, so all of them
     * need overriding to restyle the status icons as a whole.
     */
    public open val statusSending: Painter
        @Composable get() = painterResource(Drawables.statusSending)

    public open val statusSent: Painter
        @Composable get() = painterResource(Drawables.statusSent)

    public open val statusRead: Painter
        @Composable get() = painterResource(Drawables.statusRead)

    public open val statusFailed: Painter
        @Composable get() = painterResource(Drawables.statusFailed)

    /**
     * The generic file icon is separate from the typed fileCsv, fileXml, fileWord, fileTxt and
     * fileExcel getters, so overriding it changes none of them.
     */
    public open val file: Painter
        @Composable get() = painterResource(Drawables.file)

    public open val camera: Painter
        @Composable get() = painterResource(Drawables.camera)

    public open val photo: Painter
        @Composable get() = painterResource(Drawables.photo)

    /**
     * bannerConnection and bannerBusinessHours likewise resolve separate drawables and can be
     * overridden one at a time.
     */
    public open val bannerConnection: Painter
        @Composable get() = painterResource(Drawables.bannerConnection)

    public open val bannerBusinessHours: Painter
        @Composable get() = painterResource(Drawables.bannerBusinessHours)

    /**
     * Unlike the other getters, this icon comes from the ArrowBackIcons vector set rather than
     * Drawables. It is still returned as a plain Painter so callers can treat every icon the same
     * way.
     */
    public open val arrowBack: Painter
        // rememberVectorPainter keeps the painter across recompositions.
        @Composable get() = rememberVectorPainter(ArrowBackIcons.ArrowBack)

    /**
     * From here on the getters again load from Drawables through painterResource, as those above
     * arrowBack do.
     */
    public open val scrollToBottom: Painter
        @Composable get() = painterResource(Drawables.scrollToBottom)

    public open val noSearch: Painter
        @Composable get() = painterResource(Drawables.noSearch)

    /**
     * Each of the five typed file icons maps to its own drawable. No getter here picks one by file
     * type, so that choice lies with the caller.
     */
    public open val fileCsv: Painter
        @Composable get() = painterResource(Drawables.fileCsv)

    public open val fileXml: Painter
        @Composable get() = painterResource(Drawables.fileXml)

    public open val fileWord: Painter
        @Composable get() = painterResource(Drawables.fileWord)

    public open val fileTxt: Painter
        @Composable get() = painterResource(Drawables.fileTxt)

    public open val fileExcel: Painter
        @Composable get() = painterResource(Drawables.fileExcel)

    public open val participantMoreAvatar: Painter
        @Composable get() = painterResource(Drawables.participantMoreAvatar)
}
