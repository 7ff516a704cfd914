package com.salesforce.android.smi.ui.internal.theme;

import com.salesforce.android.smi.ui.Drawables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.VectorPainter;
import androidx.compose.ui.graphics.vector.VectorPainterKt;
import app.ui.icons.ArrowBackIcons;
import resources.PainterResources;

/**
 * Icon painters for the chat UI. Every getter takes the current Composer, so it can only be called
 * during composition. Each getter wraps its lookup in the same group and trace calls. All of them
 * except getArrowBack load a drawable from Drawables.
 */
public abstract class SMIIcons {
    /**
     * $changed is passed on only to the trace call. The painter lookup always gets 0 for its own
     * flags, whatever the caller passed.
     */
    public Painter getSend(Composer $composer, int $changed) {
        // This key is repeated in traceEventStart below, and every getter uses a different one.
        // When adding or editing an icon, keep the two equal and distinct from the other getters.
        $composer.R(-1775829642);
        // Start and end are guarded by the same check, so a trace section is opened only around a
        // lookup that will also close it.
        if (ComposerKt.isTraceInProgress()) {
            // The label is used only for trace output and has no effect on the painter returned.
            ComposerKt.traceEventStart(-1775829642, $changed, -1, "com.salesforce.android.smi.ui.internal.theme.SMIIcons.<get-send> (SMIIcons.kt:15)");
        }
        // Nothing is cached on the class, so each call looks the drawable up again through the
        // composer.
        Painter painter = PainterResources.painterResource(Drawables.send, $composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // This pairs with the R call at the top of the method. Any early return added between them
        // must make this call first, as every getter here does.
        $composer.L();
        return painter;
    }

    public Painter getUserAvatar(Composer $composer, int $changed) {
        $composer.R(-2004157194);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2004157194, $changed, -1, "com.salesforce.android.smi.ui.internal.theme.SMIIcons.<get-userAvatar> (SMIIcons.kt:17)");
        }
        Painter painter = PainterResources.painterResource(Drawables.userAvatar, $composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.L();
        return painter;
    }

    public Painter getAdd(Composer $composer, int $changed) {
        $composer.R(-1567384880);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1567384880, $changed, -1, "com.salesforce.android.smi.ui.internal.theme.SMIIcons.<get-add> (SMIIcons.kt:16)");
        }
        Painter painter = PainterResources.painterResource(Drawables.add, $composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.L();
        return painter;
    }

    public Painter getBotAvatar(Composer $composer, int $changed) {
        $composer.R(1143789330);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1143789330, $changed, -1, "com.salesforce.android.smi.ui.internal.theme.SMIIcons.<get-botAvatar> (SMIIcons.kt:18)");
        }
        Painter painter = PainterResources.painterResource(Drawables.botAvatar, $composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.L();
        return painter;
    }

    public Painter getPreChatCard(Composer $composer, int $changed) {
        $composer.R(-1514534788);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1514534788, $changed, -1, "com.salesforce.android.smi.ui.internal.theme.SMIIcons.<get-preChatCard> (SMIIcons.kt:19)");
        }
        Painter painter = PainterResources.painterResource(Drawables.preChatCard, $composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.L();
        return painter;
    }

    public Painter getForm(Composer $composer, int $changed) {
        $composer.R(-1528385290);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1528385290, $changed, -1, "com.salesforce.android.smi.ui.internal.theme.SMIIcons.<get-form> (SMIIcons.kt:20)");
        }
        Painter painter = PainterResources.painterResource(Drawables.form, $composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.L();
        return painter;
    }

    public Painter getChevronEnd(Composer $composer, int $changed) {
        $composer.R(-1306806410);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1306806410, $changed, -1, "com.salesforce.android.smi.ui.internal.theme.SMIIcons.<get-chevronEnd> (SMIIcons.kt:21)");
        }
        Painter painter = PainterResources.painterResource(Drawables.chevronEnd, $composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.L();
        return painter;
    }

    public Painter getChevronDown(Composer $composer, int $changed) {
        $composer.R(531595800);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(531595800, $changed, -1, "com.salesforce.android.smi.ui.internal.theme.SMIIcons.<get-chevronDown> (SMIIcons.kt:22)");
        }
        Painter painter = PainterResources.painterResource(Drawables.chevronDown, $composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.L();
        return painter;
    }

    public Painter getPlaceholderImage(Composer $composer, int $changed) {
        $composer.R(12579702);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(12579702, $changed, -1, "com.salesforce.android.smi.ui.internal.theme.SMIIcons.<get-placeholderImage> (SMIIcons.kt:23)");
        }
        Painter painter = PainterResources.painterResource(Drawables.placeholderImage, $composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.L();
        return painter;
    }

    public Painter getError(Composer $composer, int $changed) {
        $composer.R(-1053125374);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1053125374, $changed, -1, "com.salesforce.android.smi.ui.internal.theme.SMIIcons.<get-error> (SMIIcons.kt:24)");
        }
        Painter painter = PainterResources.painterResource(Drawables.error, $composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.L();
        return painter;
    }

    public Painter getShare(Composer $composer, int $changed) {
        $composer.R(104255508);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(104255508, $changed, -1, "com.salesforce.android.smi.ui.internal.theme.SMIIcons.<get-share> (SMIIcons.kt:25)");
        }
        Painter painter = PainterResources.painterResource(Drawables.share, $composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.L();
        return painter;
    }

    public Painter getDownload(Composer $composer, int $changed) {
        $composer.R(882013046);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(882013046, $changed, -1, "com.salesforce.android.smi.ui.internal.theme.SMIIcons.<get-download> (SMIIcons.kt:26)");
        }
        Painter painter = PainterResources.painterResource(Drawables.download, $composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.L();
        return painter;
    }

    public Painter getJumpTo(Composer $composer, int $changed) {
        $composer.R(385880406);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(385880406, $changed, -1, "com.salesforce.android.smi.ui.internal.theme.SMIIcons.<get-jumpTo> (SMIIcons.kt:27)");
        }
        Painter painter = PainterResources.painterResource(Drawables.jumpTo, $composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.L();
        return painter;
    }

    public Painter getSearch(Composer $composer, int $changed) {
        $composer.R(855954550);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(855954550, $changed, -1, "com.salesforce.android.smi.ui.internal.theme.SMIIcons.<get-search> (SMIIcons.kt:28)");
        }
        Painter painter = PainterResources.painterResource(Drawables.search, $composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.L();
        return painter;
    }

    public Painter getCancel(Composer $composer, int $changed) {
        $composer.R(-502387658);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-502387658, $changed, -1, "com.salesforce.android.smi.ui.internal.theme.SMIIcons.<get-cancel> (SMIIcons.kt:30)");
        }
        Painter painter = PainterResources.painterResource(Drawables.cancel, $composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.L();
        return painter;
    }

    public Painter getDelete(Composer $composer, int $changed) {
        $composer.R(1748354838);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1748354838, $changed, -1, "com.salesforce.android.smi.ui.internal.theme.SMIIcons.<get-delete> (SMIIcons.kt:31)");
        }
        Painter painter = PainterResources.painterResource(Drawables.delete, $composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.L();
        return painter;
    }

    public Painter getOptionsMenu(Composer $composer, int $changed) {
        $composer.R(329515736);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(329515736, $changed, -1, "com.salesforce.android.smi.ui.internal.theme.SMIIcons.<get-optionsMenu> (SMIIcons.kt:32)");
        }
        Painter painter = PainterResources.painterResource(Drawables.optionsMenu, $composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.L();
        return painter;
    }

    public Painter getCheck(Composer $composer, int $changed) {
        $composer.R(-282710270);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-282710270, $changed, -1, "com.salesforce.android.smi.ui.internal.theme.SMIIcons.<get-check> (SMIIcons.kt:33)");
        }
        Painter painter = PainterResources.painterResource(Drawables.check, $composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.L();
        return painter;
    }

    public Painter getStatusSending(Composer $composer, int $changed) {
        $composer.R(187562754);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(187562754, $changed, -1, "com.salesforce.android.smi.ui.internal.theme.SMIIcons.<get-statusSending> (SMIIcons.kt:34)");
        }
        Painter painter = PainterResources.painterResource(Drawables.statusSending, $composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.L();
        return painter;
    }

    public Painter getStatusSent(Composer $composer, int $changed) {
        $composer.R(2082097974);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2082097974, $changed, -1, "com.salesforce.android.smi.ui.internal.theme.SMIIcons.<get-statusSent> (SMIIcons.kt:35)");
        }
        Painter painter = PainterResources.painterResource(Drawables.statusSent, $composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.L();
        return painter;
    }

    public Painter getStatusRead(Composer $composer, int $changed) {
        $composer.R(-150209930);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-150209930, $changed, -1, "com.salesforce.android.smi.ui.internal.theme.SMIIcons.<get-statusRead> (SMIIcons.kt:36)");
        }
        Painter painter = PainterResources.painterResource(Drawables.statusRead, $composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.L();
        return painter;
    }

    public Painter getStatusFailed(Composer $composer, int $changed) {
        $composer.R(-1785792938);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1785792938, $changed, -1, "com.salesforce.android.smi.ui.internal.theme.SMIIcons.<get-statusFailed> (SMIIcons.kt:37)");
        }
        Painter painter = PainterResources.painterResource(Drawables.statusFailed, $composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.L();
        return painter;
    }

    public Painter getFile(Composer $composer, int $changed) {
        $composer.R(1689067510);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1689067510, $changed, -1, "com.salesforce.android.smi.ui.internal.theme.SMIIcons.<get-file> (SMIIcons.kt:40)");
        }
        Painter painter = PainterResources.painterResource(Drawables.file, $composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.L();
        return painter;
    }

    public Painter getCamera(Composer $composer, int $changed) {
        $composer.R(-48647722);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-48647722, $changed, -1, "com.salesforce.android.smi.ui.internal.theme.SMIIcons.<get-camera> (SMIIcons.kt:39)");
        }
        Painter painter = PainterResources.painterResource(Drawables.camera, $composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.L();
        return painter;
    }

    public Painter getPhoto(Composer $composer, int $changed) {
        $composer.R(353316142);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(353316142, $changed, -1, "com.salesforce.android.smi.ui.internal.theme.SMIIcons.<get-photo> (SMIIcons.kt:38)");
        }
        Painter painter = PainterResources.painterResource(Drawables.photo, $composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.L();
        return painter;
    }

    public Painter getBannerConnection(Composer $composer, int $changed) {
        $composer.R(1801669302);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1801669302, $changed, -1, "com.salesforce.android.smi.ui.internal.theme.SMIIcons.<get-bannerConnection> (SMIIcons.kt:41)");
        }
        Painter painter = PainterResources.painterResource(Drawables.bannerConnection, $composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.L();
        return painter;
    }

    public Painter getBannerBusinessHours(Composer $composer, int $changed) {
        $composer.R(2120505676);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2120505676, $changed, -1, "com.salesforce.android.smi.ui.internal.theme.SMIIcons.<get-bannerBusinessHours> (SMIIcons.kt:42)");
        }
        Painter painter = PainterResources.painterResource(Drawables.bannerBusinessHours, $composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.L();
        return painter;
    }

    /**
     * Unlike the other getters, this icon comes from the ArrowBackIcons vector set rather than
     * Drawables. It is still returned as a plain Painter so callers can treat every icon the same
     * way.
     */
    public Painter getArrowBack(Composer $composer, int $changed) {
        $composer.R(1673569778);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1673569778, $changed, -1, "com.salesforce.android.smi.ui.internal.theme.SMIIcons.<get-arrowBack> (SMIIcons.kt:43)");
        }
        // rememberVectorPainter keeps the painter across recompositions. It is called on every
        // path so its place in the composition stays the same from one recomposition to the next.
        VectorPainter painter = VectorPainterKt.rememberVectorPainter(ArrowBackIcons.getArrowBack(iconset.IconStyle.INSTANCE), $composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.L();
        return painter;
    }

    public Painter getScrollToBottom(Composer $composer, int $changed) {
        $composer.R(2004010774);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2004010774, $changed, -1, "com.salesforce.android.smi.ui.internal.theme.SMIIcons.<get-scrollToBottom> (SMIIcons.kt:44)");
        }
        Painter painter = PainterResources.painterResource(Drawables.scrollToBottom, $composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.L();
        return painter;
    }

    public Painter getNoSearch(Composer $composer, int $changed) {
        $composer.R(217219094);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(217219094, $changed, -1, "com.salesforce.android.smi.ui.internal.theme.SMIIcons.<get-noSearch> (SMIIcons.kt:29)");
        }
        Painter painter = PainterResources.painterResource(Drawables.noSearch, $composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.L();
        return painter;
    }

    public Painter getFileCsv(Composer $composer, int $changed) {
        $composer.R(-436776386);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-436776386, $changed, -1, "com.salesforce.android.smi.ui.internal.theme.SMIIcons.<get-fileCsv> (SMIIcons.kt:45)");
        }
        Painter painter = PainterResources.painterResource(Drawables.fileCsv, $composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.L();
        return painter;
    }

    public Painter getFileXml(Composer $composer, int $changed) {
        $composer.R(1576061340);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1576061340, $changed, -1, "com.salesforce.android.smi.ui.internal.theme.SMIIcons.<get-fileXml> (SMIIcons.kt:46)");
        }
        Painter painter = PainterResources.painterResource(Drawables.fileXml, $composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.L();
        return painter;
    }

    public Painter getFileWord(Composer $composer, int $changed) {
        $composer.R(-473825738);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-473825738, $changed, -1, "com.salesforce.android.smi.ui.internal.theme.SMIIcons.<get-fileWord> (SMIIcons.kt:47)");
        }
        Painter painter = PainterResources.painterResource(Drawables.fileWord, $composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.L();
        return painter;
    }

    public Painter getFileTxt(Composer $composer, int $changed) {
        $composer.R(-1191529366);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1191529366, $changed, -1, "com.salesforce.android.smi.ui.internal.theme.SMIIcons.<get-fileTxt> (SMIIcons.kt:48)");
        }
        Painter painter = PainterResources.painterResource(Drawables.fileTxt, $composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.L();
        return painter;
    }

    public Painter getFileExcel(Composer $composer, int $changed) {
        $composer.R(-778031332);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-778031332, $changed, -1, "com.salesforce.android.smi.ui.internal.theme.SMIIcons.<get-fileExcel> (SMIIcons.kt:49)");
        }
        Painter painter = PainterResources.painterResource(Drawables.fileExcel, $composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.L();
        return painter;
    }
}
