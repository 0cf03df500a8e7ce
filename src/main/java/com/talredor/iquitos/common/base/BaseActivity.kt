/*
 * Holds the shared setup of the media preview screens. onCreate inflates activity_preview, shows
 * or hides the toolbar from the subclass's flags, attaches a MediaPagerAdapter to the pager, and
 * routes Share, Delete and Save to the subclass with the index of the page on screen. Subclasses
 * fill the pager through medias and supply ads through the two factory hooks, which are called
 * only when isAdEnabled is true. The interstitial is kept until finish, which offers it before the
 * screen closes, and onDestroy releases every player the adapter still holds.
 */
package com.talredor.iquitos.common.base

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import app.databinding.MediaPreviewBindingBase
import com.talredor.iquitos.common.AdRequest
import com.talredor.iquitos.common.BannerAd
import com.talredor.iquitos.data.recovery.database.entities.MediaItem
import com.talredor.iquitos.whatswebscan.R

/**
 * The base of the media preview screens (layout activity_preview): the pager of media pages with Share,
 * Delete and Save for the current page, the toolbar with its back arrow, and the screen's ads.
 */
abstract class BaseActivity : com.talredor.iquitos.common.BaseActivity() {
    protected abstract val isToolbarEnabled: Boolean
    protected abstract val isBackEnabled: Boolean
    protected abstract val isAdEnabled: Boolean

    /**
     * Returning null, the default, means that no interstitial is offered when the screen finishes.
     */
    protected open fun createAdRequest(): AdRequest? = null

    protected open fun createBannerAd(): BannerAd? = null

    abstract fun saveMedia(index: Int)

    abstract fun deleteMedia(index: Int)

    abstract fun shareMedia(index: Int)

    lateinit var binding: MediaPreviewBindingBase
    lateinit var pager: ViewPager2
    private val adapter = MediaPagerAdapter()
    private var adRequest: AdRequest? = null

    /** The media shown, in page order. */
    var medias: List<MediaItem>
        get() = adapter.items
        set(value) {
            // notifyDataSetChanged redraws every page, because the new list is not compared with
            // the old one.
            adapter.items = value
            adapter.notifyDataSetChanged()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_preview)
        val toolbar = requireViewById<Toolbar>(R.id.toolbar)
        if (isToolbarEnabled) {
            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(isBackEnabled)
        } else {
            toolbar.visibility = View.GONE
        }
        pager = requireViewById(R.id.vpMediaPreview)
        pager.adapter = adapter
        // The index is the page shown at tap time. getMediaItem turns such an index into an item,
        // or null if the list no longer reaches it.
        requireViewById<View>(R.id.ivShare).setOnClickListener { shareMedia(pager.currentItem) }
        requireViewById<View>(R.id.ivDelete).setOnClickListener { deleteMedia(pager.currentItem) }
        requireViewById<View>(R.id.ivSave).setOnClickListener { saveMedia(pager.currentItem) }
        if (isAdEnabled) {
            adRequest = createAdRequest()
            // A null banner leaves bannerContainer empty. The banner starts loading only after it
            // has been added to the screen.
            createBannerAd()?.let {
                binding.bannerContainer.addView(it)
                it.loadAd()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The back arrow goes through finish, so it offers the interstitial just as the system
            // back does.
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun finish() {
        // showAd does nothing unless the interstitial has finished loading, so a slow or failed
        // load closes the screen without an ad.
        adRequest?.showAd()
        super.finish()
    }

    override fun onDestroy() {
        // Releases the players before the views go away, so no playback outlives the screen.
        adapter.releasePlayers()
        super.onDestroy()
    }

    fun getMediaItem(index: Int): MediaItem? = adapter.items.getOrNull(index)

    fun analytics() = ScreenAnalytics(analytics)

    fun showToast(message: String) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}
