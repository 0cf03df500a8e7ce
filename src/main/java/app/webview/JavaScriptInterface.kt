/*
 * Lets web page JavaScript save a base64 data URL as a file in the public Downloads folder, after
 * asking the user for a file name. getBase64FromBlobData runs its steps on the main dispatcher: it
 * decodes the bytes on the IO dispatcher with BlobBytesDecoder, suspends in askFileName until the
 * dialog answers, then hands the name and bytes to BlobFileSaver on the IO dispatcher. Before
 * Android 10, BlobFileSaver writes a plain file and registers it with DownloadManager. From
 * Android 10 on, it goes through MediaStore, reusing an empty entry with the same name or choosing
 * the next free "name (n)" copy number. Any failure in these steps becomes a toast, a Crashlytics
 * record and an empty result string.
 */
package app.webview

import android.app.Activity
import android.app.DownloadManager
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import android.webkit.JavascriptInterface
import android.webkit.MimeTypeMap
import android.widget.EditText
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.talredor.iquitos.whatswebscan.R
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import logging.logError
import media.MediaCollection
import media.MediaFileRef
import media.MediaStoreLookup
import naming.CopyNamePatterns
import paths.cleanPath
import helpers.AppHelpers

/**
 * The context is used for the dialog, string resources, the content resolver and the downloads
 * screen; when it is an Activity, its state decides whether the name dialog is shown.
 */
class JavaScriptInterface(val context: Context) {

    /**
     * ensure file name, so that it has an extension
     */
    fun ensureExtension(fileName: String, defaultName: String): String {
        if (fileName == defaultName) return fileName // string equal ==> has same extension
        // – check whether extension exists
        val fileExt = fileName.fileExtension()
        // Only the text after the last dot counts, so "notes." has a blank extension and, with
        // default "document.pdf", becomes "notes..pdf".
        if (fileExt.isNotBlank()) return fileName // has already an extension
        // – if not, add it
        val defaultExt = defaultName.fileExtension()
        if (defaultExt.isBlank()) return fileName // we do not know the extension eaither
        // For example "report" with default "document.pdf" gives "report.pdf", while "report.txt"
        // is returned unchanged because its own extension wins.
        return "$fileName.$defaultExt" // extend file name with extension
    }

    /**
     * saves the data of a blob as a file in the downloads.
     * @param base64Data the blob as a base64 data URL
     * @param mimetype the mime type of the data, i.e. "application/pdf"
     * @param defaultFileName the default name of the file, i.e. "document.pdf"
     * @return the file URI / empty string in case of errors
     */
    @JavascriptInterface
    fun getBase64FromBlobData(
        base64Data: String?,
        mimetype: String,
        defaultFileName: String
    ): String {
        // runBlocking holds the bridge caller until the whole save has finished, so JavaScript
        // receives the final Uri string or "" as a synchronous return value.
        return runBlocking(Dispatchers.Main) {
            try {
                // Base64 errors thrown here reach the outer catch and are reported together with
                // the MIME type.
                val fileAsBytes = withContext(Dispatchers.IO) {
                    BlobBytesDecoder(base64Data, mimetype).decode()
                }

                // The entered name may be blank or lack an extension; BlobFileSaver runs it
                // through ensureExtension before it is used.
                val fileName = askFileName(defaultFileName)

                // A null Uri from the saver is turned into an IOException so it takes the same
                // failure path as any other error.
                val fileUri: Uri = withContext(Dispatchers.IO) {
                    BlobFileSaver(fileName, defaultFileName, fileAsBytes, mimetype).save()
                } ?: throw IOException("No entry could be made for $fileName")

                AppHelpers.showToast(context.getString(R.string.download_has_finished_message))

                // Opening the downloads screen is best effort; a device without a handler still
                // counts as a successful download.
                try {
                    context.startActivity(Intent(DownloadManager.ACTION_VIEW_DOWNLOADS))
                } catch (t: Exception) {
                    // no activity to show the downloads
                }
                // The returned text is a content Uri on Android 10 and later, and a file Uri
                // before that.
                fileUri.toString()
            } catch (e: Exception) {

                AppHelpers.showToast(context.getString(R.string.could_not_download_file))
                // The report keeps at most the first 200 characters of the data URL, so the record
                // stays small whatever the blob size.
                FirebaseCrashlytics.getInstance()
                    .recordException(
                        Exception(
                            "Exception maybe caused due to unknown mime type $mimetype, " +
                                "first 200 bytes are: ${base64Data?.take(200)}",
                            e
                        )
                    )
                // The stack trace is also logged locally; the empty string returned next tells the
                // JavaScript caller that the save failed.
                e.stackTraceToString().logError()
                ""
            }
        }
    }

    /**
     * Turns the callback-based dialog into a suspend call: the continuation is resumed by the OK
     * button, by cancelling, or at once with the default name when the activity can no longer show
     * a dialog.
     */
    private suspend fun askFileName(defaultName: String): String =
        suspendCoroutine { cont ->

            val editText = EditText(context).apply {
                hint = context.getString(R.string.enter_file_name)
                setText(defaultName)
                // Converts 20 dp to pixels with rounding; at density 2.625 this gives 52.5 + 0.5,
                // truncated to 53 px.
                val dpAsPixels = (resources.displayMetrics.density * 20.0 + 0.5f).toInt()
                setPadding(dpAsPixels, dpAsPixels, dpAsPixels, dpAsPixels)
            }

            val builder = MaterialAlertDialogBuilder(context)
                .setTitle(context.getString(R.string.downloading_file))
            builder.setMessage(context.getString(R.string.enter_file_name))
            val dialogBuilder = builder.setView(editText)
            // The text is returned exactly as typed, without trimming, so a cleared field yields
            // an empty name.
            dialogBuilder.setPositiveButton(context.getString(R.string.ok)) { _, _ ->
                cont.resume(editText.text.toString())
            }
            // cancelling the dialog keeps the default name
            dialogBuilder.setOnCancelListener { cont.resume(defaultName) }

            // a finishing or destroyed activity cannot show the dialog, so the default name is kept
            val dialogContext = context
            // A context that is not an Activity has no finishing state to check, so the dialog is
            // shown directly.
            if (dialogContext is Activity) {
                if (!dialogContext.isFinishing && !dialogContext.isDestroyed) {
                    dialogBuilder.show()
                } else {
                    cont.resume(defaultName)
                }
            } else {
                dialogBuilder.show()
            }
        }

    /**
     * Strips the "data:<mime>;base64," prefix only when it names exactly the given MIME type;
     * Regex.escape makes characters such as "+" in "image/svg+xml" match literally. Otherwise the
     * prefix stays in the input, and its characters are not valid base64.
     */
    private class BlobBytesDecoder(
        private val data: String?,
        private val mimeType: String
    ) {
        fun decode(): ByteArray {
            val base64String = data?.replaceFirst("^data:${Regex.escape(mimeType)};base64,".toRegex(), "")
            return Base64.decode(base64String, Base64.DEFAULT)
        }
    }

    /**
     * An inner class, so it can use the outer context and ensureExtension.
     */
    private inner class BlobFileSaver(
        private val fileName: String,
        private val defaultName: String,
        private val bytes: ByteArray,
        private val mimeType: String
    ) {
        fun save(): Uri? {
            // Android 10 and later use MediaStore; older versions write directly into the public
            // Downloads directory.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                saveScoped()
            } else {
                val file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                // The target path is checked before anything is written, so a name such as
                // "../x.pdf" is rejected.
                val finalFile = requireInside(file, File(file, ensureExtension(fileName, defaultName)))

                // canonicalPath also works for paths that do not exist yet, so the folder can be
                // created after the check.
                file.mkdirs()

                // append = false truncates an existing file, so on this path a file with the same
                // name is overwritten rather than given a copy number.
                FileOutputStream(finalFile, false).use {
                    it.write(bytes)
                    it.flush()
                }

                val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                // Registers the written file with DownloadManager as a completed download that the
                // media scanner may index and that shows a notification.
                manager.addCompletedDownload(
                    finalFile.name,
                    "File is downloaded using ${context.getString(R.string.app_name)}",
                    true,
                    mimeType,
                    finalFile.path,
                    finalFile.length(),
                    true
                )

                Uri.fromFile(finalFile)
            }
        }

        /**
         * Compares canonical paths so ".." segments and links are resolved first. The appended
         * separator keeps "/x/Download2/a" from passing as inside "/x/Download", and the base
         * directory itself is rejected as a target.
         */
        private fun requireInside(base: File, target: File): File {
            val basePath = base.canonicalPath
            val targetPath = target.canonicalPath
            if (!targetPath.startsWith(basePath + File.separator)) {
                throw IOException("File name leads outside of $basePath")
            }
            return target
        }

        /**
         * Finds or creates a MediaStore entry for the name, then writes the bytes into it; it
         * returns null when no entry could be created.
         */
        private fun saveScoped(): Uri? {
            val finalName = ensureExtension(fileName, defaultName)
            val mediaCollection = MediaCollection.DOWNLOADS
            val dirType = Environment.DIRECTORY_DOWNLOADS
            // One timestamp is taken so that the added and modified dates are equal.
            val nowMilliSeconds = System.currentTimeMillis()

            val fileDetails = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, finalName)
                put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
                // The media store keeps these dates in seconds.
                put(MediaStore.MediaColumns.DATE_ADDED, nowMilliSeconds / 1000)
                put(MediaStore.MediaColumns.DATE_MODIFIED, nowMilliSeconds / 1000)
            }

            // reference stays null when no entry could be found or inserted; the write step below
            // then returns null and the caller raises the error.
            val reference: MediaFileRef? = run {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val baseDir = cleanPath("$dirType/")

                    // Tags the row with this app's package name and, when baseDir is not blank,
                    // places it under that relative path.
                    fileDetails.put(MediaStore.Images.Media.OWNER_PACKAGE_NAME, context.packageName)
                    if (baseDir.isNotBlank()) {
                        fileDetails.put(MediaStore.Images.Media.RELATIVE_PATH, baseDir)
                    }

                    // Colons become underscores, and the loop collapses slash runs one pass at a
                    // time, e.g. "a///b" becomes "a//b" and then "a/b".
                    var rawPath = "$baseDir/$finalName"
                    rawPath = rawPath.replace(":", "_")
                    while (true) {
                        rawPath = rawPath.replace("//", "/")
                        if (rawPath.isEmpty()) break
                        if (!rawPath.contains("//")) break
                    }

                    val path = cleanPath(rawPath)
                    // A path with no slash has no folder part, so the lookup is skipped and elem
                    // stays null.
                    val pathWithoutFile = path.substringBeforeLast('/', "")
                    val elem = if (pathWithoutFile.isNotEmpty()) {
                        val finalFilename = path.substringAfterLast('/')

                        val args = arrayOf(
                            finalFilename,
                            "$pathWithoutFile/"
                        )
                        // The folder is compared with a trailing slash added, the form in which
                        // relative_path values are matched here.
                        context.contentResolver.query(
                            mediaCollection.collectionUri, arrayOf(MediaStore.MediaColumns._ID),
                            "_display_name = ? AND relative_path = ?", args,
                            null
                        )?.use { cursor ->
                            if (cursor.moveToFirst()) {
                                // Only the first matching row is used.
                                val columnIndex = cursor.getColumnIndex(MediaStore.MediaColumns._ID)
                                val id = cursor.getString(columnIndex)
                                MediaStoreLookup.fromMediaId(context, mediaCollection, id)
                            } else {
                                null
                            }
                        }
                    } else {
                        null
                    }

                    // An existing entry is taken over when it can still be queried and
                    // hasContent() reports false.
                    if (elem != null) {
                        // an existing entry without content is reused
                        val reusable = elem.context.contentResolver.query(
                            elem.uri, null, null, null, null
                        )?.use { cursor ->
                            cursor.count > 0 && !elem.hasContent()
                        } ?: false
                        if (reusable) return@run elem
                    }

                    // A same-named entry that already has content leads to a numbered copy such as
                    // "report (n).pdf".
                    if (elem != null && elem.hasContent()) {
                        //extension
                        val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
                            ?: finalName.substringAfterLast('.', "")
                        // A name without a dot is kept whole as the base name.
                        val finalFilename = finalName.substringBeforeLast('.')

                        val finalFilenameWithWhiteSpace = "$finalFilename ("
                        val likeStatement = "_display_name LIKE ?"
                        // The LIKE query gathers every entry whose name contains the base name;
                        // the folder and copy-pattern checks below narrow this list.
                        val list = context.contentResolver.query(
                            mediaCollection.collectionUri, arrayOf(MediaStore.MediaColumns._ID),
                            likeStatement,
                            arrayOf("%$finalFilename%"), null
                        )?.use { cursor ->
                            if (cursor.moveToFirst()) {
                                val idIndex = cursor.getColumnIndex(MediaStore.MediaColumns._ID)
                                buildList<MediaFileRef>(cursor.count) {
                                    do {
                                        val id = cursor.getString(idIndex)
                                        val element = MediaStoreLookup.fromMediaId(context, mediaCollection, id)
                                        add(element)
                                    } while (cursor.moveToNext())
                                }
                            } else {
                                emptyList()
                            }
                        } ?: listOf()

                        // keep the files in the base folder
                        val inFolder = mutableListOf<MediaFileRef>()
                        // The folder of each candidate is read from its raw file path with the
                        // external storage root removed, from the DATA column on older versions,
                        // or from RELATIVE_PATH.
                        for (item in list) {
                            val isInBaseDir = if (baseDir.isNotBlank()) {
                                val file = item.toRawFile()
                                val relativePath = if (file != null) {
                                    cleanPath(
                                        file.path.substringBeforeLast('/')
                                            .replaceFirst(Environment.getExternalStorageDirectory().absolutePath, "")
                                    ) + "/"
                                } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                    (try {
                                        @Suppress("DEPRECATION") val data = MediaStore.MediaColumns.DATA
                                        item.context.contentResolver.query(
                                            item.uri, arrayOf(data),
                                            null, null, null
                                        )?.use {
                                            if (it.moveToFirst()) {
                                                cleanPath(
                                                    it.getString(it.getColumnIndex(data))
                                                        .substringBeforeLast('/')
                                                        .replaceFirst(
                                                            Environment.getExternalStorageDirectory().absolutePath, ""
                                                        )
                                                ) + "/"
                                            } else {
                                                ""
                                            }
                                        }
                                    } catch (e: Exception) {
                                        // A failed DATA lookup yields an empty folder, which never
                                        // equals a non-blank baseDir, so the item is skipped.
                                        null
                                    }) ?: ""
                                } else {
                                    val d = MediaStore.MediaColumns.RELATIVE_PATH
                                    item.context.contentResolver.query(
                                        item.uri, arrayOf(d),
                                        null, null, null
                                    )?.use {
                                        if (it.moveToFirst()) {
                                            it.getString(it.getColumnIndex(d))
                                        } else {
                                            ""
                                        }
                                    } ?: ""
                                }
                                baseDir == relativePath.removeSuffix("/")
                            } else {
                                // With no base folder, every candidate is kept.
                                true
                            }
                            if (isInBaseDir) {
                                inFolder.add(item)
                            }
                        }

                        // now check the numbered copies in the same folder
                        val altIndex = inFolder.mapNotNull { elem ->
                            val file = elem.toRawFile()
                            // The name comes from the raw file when there is one, otherwise from
                            // DISPLAY_NAME; rows without a readable name are dropped by
                            // mapNotNull.
                            val result = file?.name ?: elem.context.contentResolver.query(
                                elem.uri, arrayOf(MediaStore.MediaColumns.DISPLAY_NAME),
                                null, null, null
                            )?.use { cursor ->
                                if (cursor.moveToFirst()) {
                                    val columnIndex =
                                        cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME)
                                    if (columnIndex == -1) null else cursor.getString(columnIndex)
                                } else {
                                    null
                                }
                            }
                            result
                        }.filter { elem ->
                            if (elem.startsWith(finalFilenameWithWhiteSpace)) {
                                // A name counts as a copy only if it starts with "base (" and
                                // matches one of the two CopyNamePatterns patterns.
                                CopyNamePatterns.standard.matches(elem) || CopyNamePatterns.alternate.matches(elem)
                            } else {
                                false
                            }
                        }.maxOfOrNull {
                            // Takes the text between the last "(" and the next ")", e.g. "report
                            // (3).pdf" gives 3; text that is not a number counts as 0, and no
                            // copies at all gives 0.
                            val cleanedString = it.substringAfterLast('(', "").substringBefore(')', "")
                            cleanedString.toIntOrNull() ?: 0
                        } ?: 0
                        // the copy with the highest index is reused when it is empty
                        val newPath = "$finalFilename ($altIndex).$extension".trimEnd('.')

                        // Looks up that exact display name in the whole collection.
                        val elem2 = context.contentResolver.query(
                            mediaCollection.collectionUri, arrayOf(MediaStore.MediaColumns._ID),
                            "_display_name = ?", arrayOf(newPath),
                            null
                        )?.use { cursor ->
                            if (cursor.moveToFirst()) {
                                val idColumn = cursor.getColumnIndex(MediaStore.MediaColumns._ID)
                                val id = cursor.getString(idColumn)
                                MediaStoreLookup.fromMediaId(context, mediaCollection, id)
                            } else {
                                null
                            }
                        }

                        if (elem2 != null) {
                            val stream = try {
                                val file = elem2.toRawFile()
                                if (file != null) {
                                    file.inputStream()
                                } else {
                                    elem2.context.contentResolver.openInputStream(elem2.uri)
                                }
                            } catch (fnf: IOException) {
                                null
                            }
                            if (stream != null) {
                                // The entry counts as empty when available() reports zero bytes;
                                // use closes the stream either way.
                                val isEmpty = stream.use { s -> s.available() == 0 }
                                if (isEmpty) {
                                    return@run elem2
                                }
                            }
                        }
                        // otherwise the next index is used
                        fileDetails.put(
                            MediaStore.MediaColumns.DISPLAY_NAME,
                            (finalFilename + " (${altIndex + 1})." + extension).trimEnd('.')
                        )
                        // With a highest copy of 3 the new entry is named "report (4).pdf"; a
                        // failed insert leaves the reference null.
                        context.contentResolver.insert(mediaCollection.uri, fileDetails)?.let {
                            MediaFileRef(context, it)
                        }
                    } else {
                        // Reached when no same-named entry exists or when it has no content but
                        // could not be reused; the entry is inserted under the chosen name.
                        context.contentResolver.insert(mediaCollection.uri, fileDetails)?.let {
                            MediaFileRef(context, it)
                        }
                    }
                } else {
                    // Works only when the public directory passes the canRead, canWrite and isFile
                    // checks; otherwise the reference is null.
                    val publicDirectory = Environment.getExternalStoragePublicDirectory(dirType)
                    if (publicDirectory.canRead() && publicDirectory.canWrite() && publicDirectory.isFile) {
                        var name = finalName
                        var file = requireInside(publicDirectory, File("$publicDirectory/", name))
                        val parentFile = file.parentFile
                        if (parentFile != null) {
                            parentFile.mkdirs()
                            // For an existing name the next copy number is taken from the folder
                            // listing, e.g. "a.pdf" next to "a (1).pdf" and "a (2).pdf" gives "a
                            // (3).pdf".
                            if (file.exists()) {
                                if (File(parentFile.absolutePath, name).exists()) {
                                    val baseName = name.substringBeforeLast('.')
                                    val extension = name.substringAfterLast('.', "")
                                    val prefix = "$baseName ("
                                    // A folder that cannot be listed counts as having no copies.
                                    val index = (parentFile.list() ?: arrayOf<String>())
                                        .filter {
                                            if (it.startsWith(prefix)) {
                                                CopyNamePatterns.standard.matches(it) ||
                                                    CopyNamePatterns.alternate.matches(it)
                                            } else {
                                                false
                                            }
                                        }
                                        .maxOfOrNull {
                                            it.substringAfterLast('(', "").substringBefore(')', "").toIntOrNull() ?: 0
                                        } ?: 0
                                    name = "$baseName (${index + 1}).$extension".trimEnd('.')
                                }
                                // The numbered name is checked against the public directory again
                                // before use.
                                file = requireInside(publicDirectory, File(parentFile, name))
                            }
                            // The file on disk is created only after MediaStore has returned a Uri
                            // for the entry.
                            fileDetails.put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
                            context.contentResolver.insert(mediaCollection.uri, fileDetails)?.let {
                                file.createNewFile()
                                MediaFileRef(context, it)
                            }
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                }
            }

            // The bytes go to the raw file when one is available, otherwise through the content
            // resolver in "w" mode.
            return reference?.let { ref ->
                val output = try {
                    val file = ref.toRawFile()
                    if (file != null) {
                        file.outputStream()
                    } else {
                        ref.context.contentResolver.openOutputStream(ref.uri, "w")
                    }
                } catch (fnf: IOException) {
                    null
                }
                // A stream that cannot be opened fails the download instead of leaving an empty file.
                (output ?: throw IOException("Could not write ${ref.uri}")).use {
                    it.write(bytes)
                    it.flush()
                }

                // The entry's Uri becomes the result that getBase64FromBlobData returns as text.
                ref.uri
            }
        }
    }

    /**
     * fileExtension is used by ensureExtension on both the chosen and the default name; "a.tar.gz"
     * gives "gz" and "README" gives "".
     */
    companion object {
        /**
         * returns the text after the last dot, or an empty string if there is no dot
         */
        @JvmStatic
        fun String.fileExtension(): String = substringAfterLast('.', "")
    }
}
