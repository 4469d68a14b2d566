/*
 * Shows image files as Glide thumbnails that open a preview on tap, and lets the user pick several
 * with a long press. Each selection is kept in three parallel lists (titles, FileProvider URIs and
 * files) plus a count, and every change is reported through OnSelectionCount. The hosting context
 * must be a DashBoardActivity, because both listeners and every bind cast it to switch the
 * toolbar. cancelSelection and selectAll reset or fill all selection state and rebind every row,
 * while getSharedImageUri and getDeleteFile hand out the live selection lists.
 */
package com.syrerix.smartsplitcamera.adapters

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.syrerix.smartsplitcamera.R
import com.syrerix.smartsplitcamera.dashboard.DashBoardActivity
import com.syrerix.smartsplitcamera.dashboard.PreviewAndShareActivity
import com.syrerix.smartsplitcamera.databinding.LayoutLibLargeBinding
import com.syrerix.smartsplitcamera.model.ImageFileModel
import com.syrerix.smartsplitcamera.utils.Constants
import java.io.File

class ImageGalleryAdapters(
    private val context: Context,
    private val imageUrlList: ArrayList<ImageFileModel>,
    private val onSelectionCount: OnSelectionCount
) :
    RecyclerView.Adapter<ViewHolder>() {

    /**
     * Set by a long press and cleared when the selection becomes empty or cancelSelection runs;
     * while true, a tap toggles selection instead of opening the preview.
     */
    private var isSelectMode = false
    /**
     * Selection membership is tested by title, so whether a row shows its overlay depends only on
     * its title being in this list.
     */
    private val selectedItems = ArrayList<String>()
    /**
     * Holds content URIs with authority packageName + ".provider"; removal works because
     * removeImageUri builds an equal Uri for the same file.
     */
    private val selectedItemsURI = ArrayList<Uri>()
    private val selectedItemFile = ArrayList<File>()
    /**
     * Moves by one with each toggle and is reset to 0 whenever the selection empties, so it
     * normally equals selectedItems.size.
     */
    private var count = 0

    init {
        // Ids come from getItemId, which returns the position, so an id follows the row's place
        // and not its file.
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LayoutLibLargeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ImageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // onCreateViewHolder only ever creates ImageViewHolder, so this cast matches every holder
        // this adapter receives.
        val imageHolder = holder as ImageViewHolder

        Log.i(TAG, "Image Url: ${imageUrlList[position]}")
        // The thumbnail is decoded at 320x300 without a transform, and DiskCacheStrategy.ALL keeps
        // both the source and the resized data on disk.
        Glide.with(holder.itemView.context)
            .load(imageUrlList[position].file)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .dontTransform()
            .override(320, 300)
            .into(imageHolder.itemBinding.imageContainer)


        imageHolder.itemBinding.imageContainer.setOnClickListener {
            imageHolder.itemBinding.imageCard.startAnimation(
                AnimationUtils.loadAnimation(context, R.anim.image_click_animation)
            )

            when {
                isSelectMode -> {
                    // Example: with two items selected (count 2), tapping one drops count to 1;
                    // tapping the other drops it to 0, which leaves select mode and hides the
                    // toolbar below.
                    if (selectedItems.contains(imageUrlList[position].title)) {
                        imageHolder.itemBinding.selectionContainer.visibility = View.GONE
                        selectedItems.remove(imageUrlList[imageHolder.adapterPosition].title)
                        removeImageUri(imageUrlList[imageHolder.adapterPosition].file)
                        selectedItemFile.remove(imageUrlList[imageHolder.adapterPosition].file)
                        --count

                    } else {
                        imageHolder.itemBinding.selectionContainer.visibility = View.VISIBLE
                        selectedItems.add(imageUrlList[imageHolder.adapterPosition].title)
                        addSelectedImageUri(imageUrlList[imageHolder.adapterPosition].file)
                        selectedItemFile.add(imageUrlList[imageHolder.adapterPosition].file)
                        ++count
                    }

                    if (selectedItems.size == 0) {
                        isSelectMode = false
                        (context as DashBoardActivity).setToolbar(false)
                        count = 0
                    }

                    onSelectionCount.setCount(count)
                }
                else -> {
                    // Outside select mode, the tapped file is passed to the preview screen as a
                    // content URI, not as a raw path.
                    context.startActivity(
                        Intent(
                            context,
                            PreviewAndShareActivity::class.java
                        ).putExtra(Constants.DATA_IMAGE_SELECTED, getFileToUri(imageUrlList[position].file))
                    )
                }
            }


        }

        // A long press enters select mode before toggling, so later taps select instead of
        // opening; returning true consumes the event, so the click listener does not also run.
        imageHolder.itemBinding.imageContainer.setOnLongClickListener {

            isSelectMode = true

            if (selectedItems.contains(imageUrlList[imageHolder.adapterPosition].title)) {
                imageHolder.itemBinding.selectionContainer.visibility = View.GONE
                selectedItems.remove(imageUrlList[position].title)
                removeImageUri(imageUrlList[imageHolder.adapterPosition].file)
                selectedItemFile.remove(imageUrlList[imageHolder.adapterPosition].file)
                --count

            } else {
                imageHolder.itemBinding.selectionContainer.visibility = View.VISIBLE
                selectedItems.add(imageUrlList[imageHolder.adapterPosition].title)
                addSelectedImageUri(imageUrlList[imageHolder.adapterPosition].file)
                selectedItemFile.add(imageUrlList[imageHolder.adapterPosition].file)
                (context as DashBoardActivity).setToolbar(true)
                ++count
            }

            if (selectedItems.size == 0) {
                isSelectMode = false
                (context as DashBoardActivity).setToolbar(false)
                count = 0
            }

            onSelectionCount.setCount(count)


            true
        }

        // Every bind shows the selection overlay on the selected items of select mode and pushes
        // the toolbar state to the activity. The context must therefore be a DashBoardActivity.
        if (isSelectMode) {
            imageHolder.itemBinding.selectionContainer.visibility =
                if (selectedItems.contains(imageUrlList[position].title)) View.VISIBLE else View.GONE
            (context as DashBoardActivity).setToolbar(true)
        }
        if (!isSelectMode) {
            imageHolder.itemBinding.selectionContainer.visibility = View.GONE
            (context as DashBoardActivity).setToolbar(false)
        }
    }

    override fun getItemCount(): Int {
        return imageUrlList.size
    }

    /**
     * Returning the position satisfies setHasStableIds(true) as long as rows are not moved or
     * removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    class ImageViewHolder(val itemBinding: LayoutLibLargeBinding) : ViewHolder(itemBinding.root)
    /**
     * Clears every selection list and leaves select mode, then rebinds all rows so their overlays
     * hide and the toolbar is switched off.
     */
    fun cancelSelection() {
        selectedItems.clear()
        selectedItemsURI.clear()
        selectedItemFile.clear()
        isSelectMode = false
        count = 0
        onSelectionCount.setCount(count)
        notifyDataSetChanged()
    }

    fun selectAll() {
        selectedItems.clear()
        selectedItemsURI.clear()
        selectedItemFile.clear()
        imageUrlList.forEach { mImageFileModel ->
            selectedItems.add(mImageFileModel.title)
            addSelectedImageUri(mImageFileModel.file)
            selectedItemFile.add(mImageFileModel.file)
        }
        // Select mode is left as it was, so the overlays appear on rebind only if select mode was
        // already on.
        count = selectedItems.size
        onSelectionCount.setCount(count)
        notifyDataSetChanged()
    }

    fun getSharedImageUri(): ArrayList<Uri> {
        // This returns the adapter's own list, so later selection changes show up in what the
        // caller holds.
        return selectedItemsURI
    }

    fun getDeleteFile(): ArrayList<File> {
        return selectedItemFile
    }

    /**
     * The Uri is built with the same authority as removeImageUri and getFileToUri, so equal files
     * give equal URIs.
     */
    private fun addSelectedImageUri(file: File) {
        val uri = FileProvider.getUriForFile(
            context,
            context.packageName + ".provider",
            File(file.absolutePath)
        )

        selectedItemsURI.add(uri)

    }

    private fun removeImageUri(file: File) {
        val uri = FileProvider.getUriForFile(
            context,
            context.packageName + ".provider",
            File(file.absolutePath)
        )

        selectedItemsURI.remove(uri)

    }

    private fun getFileToUri(file: File): Uri {

        return FileProvider.getUriForFile(
            context,
            context.packageName + ".provider",
            File(file.absolutePath)
        )
    }

    /**
     * Receives the number of selected items after each toggle, select-all or cancel.
     */
    interface OnSelectionCount {
        fun setCount(count: Int)
    }

    companion object {
        private val TAG = ImageGalleryAdapters::class.java.simpleName
    }

}
