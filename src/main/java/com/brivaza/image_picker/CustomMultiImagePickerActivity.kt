package com.brivaza.image_picker

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivaza.base.ui.StatusBarType
import com.brivaza.base.ui.base.VBActivity
import com.brivaza.base.ui.widgets.SpacingItemDecoration
import com.brivaza.base.utils.getDp
import com.brivaza.base.utils.showToast
import com.brivaza.image_picker.databinding.ActivityCustomMultiImagePickerBinding
import kotlinx.coroutines.launch

class CustomMultiImagePickerActivity : VBActivity<ActivityCustomMultiImagePickerBinding>() {

  /**
   * Multi-select results arrive as clipData and a single pick as data; when neither is present the
   * picker was cancelled, so the activity finishes without calling selectEnd.
   */
  private val imageMultiPicker =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
      with(result.data) {
        val clipData = this?.clipData
        val data = this?.data
        when {
          clipData != null -> {
            // A mutable set drops duplicate Uris while keeping pick order.
            mutableSetOf<Uri>().apply {
              repeat(clipData.itemCount) {
                val uri = clipData.getItemAt(it).uri
                add(uri)
              }
            }.let {
              // For example, 5 picks with maxCount 2 show a toast and keep only the first two.
              if (it.size > maxCount) {
                showToast("最多选择${maxCount}张图片")
                it.toList().subList(0, maxCount)
              } else it.toList()
            }

          }

          data != null -> listOf(data)
          else -> {
            finish()
            return@registerForActivityResult
          }
        }
      }.let(::selectEnd)
    }

  val pickVm by viewModels<PickImageVm>()


  var maxCount = 2

  lateinit var mimeType: String

  private fun pickMulti() {
    if (mimeType != "image/*" && mimeType.isNotBlank()) {
      vb.root.visibility = View.VISIBLE
      pickNewSingle()
      return
    }

    val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
    // The grid stays hidden because the chooser result finishes the activity directly.
    vb.root.visibility = View.GONE
    imageMultiPicker.launch(Intent.createChooser(intent, "选择图片"))
  }

  override val statusBarType: StatusBarType
    get() = StatusBarType.TRANS_NO_PADDING

  /**
   * On cancel the activity closes only if nothing was picked yet; otherwise the user returns to
   * the grid.
   */
  private fun pickNewSingle() {
    MediaPicker.selectImage(supportFragmentManager, MediaPicker.Option.gallery().also {
      it.mimeType = mimeType
    }) { uri ->
      if (uri == null) {
        // 用户取消了
        if (pickVm.pickedCount() == 0) finish()
        return@selectImage
      }
      pickVm.add(uri)
      requirePermission(uri)
    }
  }

  override fun initView(savedInstanceState: Bundle?) {
    // Defaults to 2 when the caller passes no limit.
    maxCount = intent.getIntExtra(KEY_MAX_COUNT, 2)
    // Without a MIME type the activity finishes and skips all view setup and picking.
    mimeType = intent.getStringExtra(KEY_MIMETYPE) ?: run {
      finish()
      return
    }
    pickVm.init(maxCount)
    val manager = GridLayoutManager(this, 3)
    with(vb.recycler) {
      addItemDecoration(SpacingItemDecoration(3.getDp(), RecyclerView.VERTICAL))
      addItemDecoration(SpacingItemDecoration(3.getDp(), RecyclerView.HORIZONTAL))
      // A null item triggers another single pick, and a non-null item is removed from the
      // selection.
      val adapter = PickImageBinder { if (it == null) pickNewSingle() else pickVm.remove(it) }
        .buildAdapter()
      this.adapter = adapter
      this.layoutManager = manager
      vb.button.setOnClickListener {
        selectEnd(pickVm.selectedImages)
      }
      // Each change to the picked list redraws the grid and updates the "picked/max" counter.
      pickVm.pickImages.observe(this@CustomMultiImagePickerActivity) {
        adapter.setData(it)
        vb.countText.text = "已选择 ${pickVm.pickedCount()}/${pickVm.maxCount}"
      }
    }
    pickMulti()
  }


  /**
   * An empty list finishes without setting a result, so the caller sees a cancellation.
   */
  private fun selectEnd(images: List<Uri>) {
    lifecycleScope.launch {
      showLoading(200)
      if (images.isEmpty()) {
        dismissLoading()
        finish()
        return@launch
      }
      val copyImages = images.map {
        prepareMediaUri(this@CustomMultiImagePickerActivity, it)
      }
      setResult(RESULT_OK, Intent().also {
        it.putParcelableArrayListExtra(KEY_SELECT_IMAGES, ArrayList(copyImages))
      })
      dismissLoading()
      finish()
    }
  }

  companion object {

    private const val KEY_MAX_COUNT = "key_max_count"
    private const val KEY_MIMETYPE = "key_mime_type"
    private const val KEY_SELECT_IMAGES = "key_select_images"

    fun getPickImages(intent: Intent): ArrayList<Uri>? {
      // API 33 and later use the typed overload, and older versions use the untyped one.
      return if (Build.VERSION.SDK_INT >= 33) {
        intent.getParcelableArrayListExtra(KEY_SELECT_IMAGES, Uri::class.java)
      } else {
        intent.getParcelableArrayListExtra(KEY_SELECT_IMAGES)
      }
    }

    /**
     * Builds the launch intent with the extras that initView reads; read results back with
     * getPickImages.
     */
    fun pickIntent(context: Context, maxCount: Int, mimeType: String) =
      Intent(context, CustomMultiImagePickerActivity::class.java)
        .also {
          it.putExtra(KEY_MAX_COUNT, maxCount)
          it.putExtra(KEY_MIMETYPE, mimeType)
        }
  }
}
