/*
 * Builds one page per MediaItem for the preview pager and picks each layout from the item's type
 * and, for images and documents, its MIME type. The layout id doubles as the view type, so
 * onCreateViewHolder inflates it directly. onBindViewHolder then tells the pages apart by their
 * binding class and by whether they contain a playerView or a btnOpen. Each bound player page gets
 * a new ExoPlayer, which stays in players until the page is recycled or the host calls
 * releasePlayers.
 */
package com.talredor.iquitos.common.base

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ButtonPanelBindingImpl
import app.databinding.ButtonTextBindingImpl
import app.databinding.PlayerTextBindingImpl
import app.databinding.TouchImageBindingImpl
import app.databinding.ZoomImageBindingImpl
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.talredor.iquitos.common.MimeTypeHelper
import com.talredor.iquitos.data.recovery.database.entities.MediaItem
import com.talredor.iquitos.data.recovery.database.entities.MediaType
import com.talredor.iquitos.whatswebscan.R
import java.io.File

/** The preview's pages: a zoomable image or GIF, a player for video and audio, the name and Open for documents. */
class MediaPagerAdapter : RecyclerView.Adapter<MediaPagerAdapter.Page>() {
    class Page(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    var items: List<MediaItem> = emptyList()
    private val players = mutableListOf<ExoPlayer>()

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        val mimeType = MimeTypeHelper.getMimeType(items[position].getFile())
        return when (items[position].type) {
            MediaType.IMAGE -> if (mimeType == "image/gif") R.layout.list_item_view_pager_gif_preview else R.layout.list_item_view_pager_image_preview
            MediaType.VIDEO -> R.layout.list_item_view_pager_video_preview
            MediaType.AUDIO -> R.layout.list_item_view_pager_audio_preview
            MediaType.DOCUMENT -> if (mimeType == "*/*") R.layout.list_item_view_pager_other_preview else R.layout.list_item_view_pager_document_preview
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Page(DataBindingUtil.inflate(LayoutInflater.from(parent.context), viewType, parent, false))

    override fun onBindViewHolder(page: Page, position: Int) {
        val file = items[position].getFile()
        val binding = page.binding
        when (binding) {
            is TouchImageBindingImpl -> binding.setImagePath(file.path)
            is ZoomImageBindingImpl -> binding.setImagePath(file.path)
        }
        // Applies the image path to the views now rather than on the next frame.
        binding.executePendingBindings()
        when (binding) {
            is PlayerTextBindingImpl -> binding.titleText.text = file.name
            is ButtonTextBindingImpl -> binding.statusText.text = file.name
            is ButtonPanelBindingImpl -> binding.titleText.text = file.name
        }
        // Any player left on a reused page is released first, so a page never holds two and
        // players lists only the ones in use.
        binding.root.findViewById<PlayerView>(R.id.playerView)?.let { playerView ->
            release(playerView)
            playerView.player = ExoPlayer.Builder(playerView.context).build().apply {
                setMediaItem(com.google.android.exoplayer2.MediaItem.fromUri(Uri.fromFile(file)))
                prepare()
                players += this
            }
        }
        binding.root.findViewById<View>(R.id.btnOpen)?.setOnClickListener { open(it.context, file) }
    }

    /**
     * Frees the player of a page that has left the pager's cache. Binding the page again builds a
     * fresh one.
     */
    override fun onViewRecycled(page: Page) {
        page.binding.root.findViewById<PlayerView>(R.id.playerView)?.let { release(it) }
    }

    private fun release(playerView: PlayerView) {
        playerView.player?.let {
            it.release()
            // The cast holds because this adapter sets only ExoPlayer instances on its player
            // views.
            players -= it as ExoPlayer
        }
        playerView.player = null
    }

    fun releasePlayers() {
        players.forEach { it.release() }
        // Clearing the list lets a later bind start from no tracked players.
        players.clear()
    }

    /** Opens the file in an app that views its type. */
    private fun open(context: Context, file: File) {
        // The authority must match a FileProvider that the app declares, or getUriForFile throws.
        // The read grant lets the chosen app open the file behind that URI.
        val uri = FileProvider.getUriForFile(context, "com.talredor.iquitos.whatswebscan.provider", file)
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(uri, MimeTypeHelper.getMimeType(file))
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.bind_open)))
    }
}
