/*
 * Shows recovered media and lets the user save, delete or share one item by index, with a toolbar,
 * back navigation and ad slots. onCreate reads the media id from the intent, builds
 * RecoveredMediasViewModel through a factory injected by Kodein and launches LoadMediasCoroutine.
 * The save, delete and share overrides each resolve the item with getMediaItem and do nothing
 * unless it is a MediaItem. Saving goes through the view model, deleting through a confirmed
 * coroutine, and sharing hands a content URI to another app.
 */
package com.talredor.iquitos.mainapp.ui.warm.activities

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProviders
import com.talredor.iquitos.common.AdRequest
import com.talredor.iquitos.common.BannerAd
import com.talredor.iquitos.common.MimeTypeHelper
import com.talredor.iquitos.common.base.BaseActivity
import com.talredor.iquitos.data.recovery.database.entities.MediaItem
import com.talredor.iquitos.mainapp.ui.ads.AdManager
import com.talredor.iquitos.mainapp.ui.ads.AdRequestPlacement
import com.talredor.iquitos.mainapp.ui.ads.BannerAdPlacement
import com.talredor.iquitos.mainapp.ui.dialogs.CancelDialogListener
import com.talredor.iquitos.mainapp.ui.dialogs.DialogListenerWrapper
import com.talredor.iquitos.mainapp.ui.warm.viewmodels.RecoveredMediasViewModel
import com.talredor.iquitos.mainapp.ui.warm.viewmodels.RecoveredMediasViewModelFactory
import com.talredor.iquitos.whatswebscan.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance
import java.io.File

class RecoveredMediaPreviewActivity : BaseActivity(), KodeinAware {

    override val isToolbarEnabled: Boolean = true
    override val isBackEnabled: Boolean = true
    override val isAdEnabled: Boolean = true
    override val kodein: Kodein by closestKodein()
    /**
     * apply starts loading the returned request at once; a null from AdManager means no request
     * and no load.
     */
    override fun createAdRequest(): AdRequest? =
        AdManager.getAdRequest(this, AdRequestPlacement.ACTIVITY_RECOVERED_MEDIA_PREVIEW)?.apply { loadAd() }
    override fun createBannerAd(): BannerAd? =
        AdManager.getBannerAd(this, BannerAdPlacement.ACTIVITY_RECOVERED_MEDIA_PREVIEW)

    /**
     * Resolved lazily from the closest Kodein container the first time onCreate reads it.
     */
    private val viewModelFactory: RecoveredMediasViewModelFactory by instance()
    internal lateinit var mediasViewModel: RecoveredMediasViewModel
    /**
     * Stays null when the intent lacks EXTRA_MEDIA_ID, because getLongExtra then returns its -1
     * default, which is turned into null below.
     */
    internal var mediaId: Long? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = this.intent
        if (intent != null) {
            mediaId = intent.getLongExtra("EXTRA_MEDIA_ID", -1)
            // -1 marks a missing media id
            if (mediaId != null && mediaId == -1L) {
                mediaId = null
            }
        }
        analytics().onEvent("RecMediaPrevAct_onCreate")
        // Assigned before the first launch below, so the lateinit field is ready for saveMedia and
        // later calls.
        mediasViewModel =
            ViewModelProviders.of(this, viewModelFactory).get(RecoveredMediasViewModel::class.java)
        launch(block = LoadMediasCoroutine(this, null))
    }

    override fun saveMedia(index: Int) {
        val media = getMediaItem(index)
        if (media is MediaItem) {
            analytics().onEvent("RecoveredMediasFrag_onActionSave", mediaType = media.type.name)
            launch {
                // await suspends until the view model reports the result, and a false result shows
                // nothing. The toast is switched to the main thread because UI work must run
                // there.
                val isSaved = mediasViewModel.saveMedia(media).await()
                if (isSaved) {
                    withContext(Dispatchers.Main) {
                        showToast("Successfully saved in Gallery")
                    }
                }
            }
        }
    }

    override fun deleteMedia(index: Int) {
        val media = getMediaItem(index)
        if (media is MediaItem) {
            analytics().onEvent("RecoveredMediasFrag_onActionDelete", mediaType = media.type.name)
            // Deletion runs only from the positive button; cancel or back dismisses the dialog
            // without deleting, since it is cancelable.
            val onConfirmDelete: (DialogInterface, Int) -> Unit = { _, _ ->
                launch(block = DeleteMediaCoroutine(this, null))
            }
            AlertDialog.Builder(this@RecoveredMediaPreviewActivity).run {
                setTitle(getString(R.string.are_you_sure))
                setMessage(getString(R.string.do_you_really_want_to_delete_selected_items))
                setCancelable(true)
                setPositiveButton(getString(R.string.delete), DialogListenerWrapper(onConfirmDelete))
                setNegativeButton(getString(R.string.cancel), CancelDialogListener.instance)
                show()
            }
        }
    }

    override fun shareMedia(index: Int) {
        val media = getMediaItem(index)
        if (media is MediaItem) {
            val file: File = media.getFile()
            // The authority must match a FileProvider declared by the app, and getUriForFile
            // throws IllegalArgumentException for a file outside that provider's configured paths.
            val uri: Uri = FileProvider.getUriForFile(
                                            this,
                                            "com.talredor.iquitos.whatswebscan.provider",
                                            file)
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                // Lets the chosen app read the content URI without file access of its own.
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                type = MimeTypeHelper.getMimeType(file)
                putExtra(Intent.EXTRA_STREAM, uri)
            }
            // createChooser shows the app picker every time instead of using a remembered default.
            startActivity(
                Intent.createChooser(shareIntent, "Share with")
            )
        }
    }

}
