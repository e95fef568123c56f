/*
 * Runs one image pick from the gallery or the camera, optionally crops and compresses the result,
 * then reports it once to the action's callback and removes the fragment. initView starts the
 * photo picker or the camera. The picker, camera and crop results come back through the launchers
 * into the companion handlers, which call onPickImage, afterCrop, onSuccess or onFail. Each step
 * passes a Uri on to the next. The camera always writes to one fixed cache file, and onFail
 * deletes that file.
 */
package com.brivaza.image_picker

import android.app.Activity
import android.content.ContentResolver
import android.content.Intent
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.brivaza.base.JaBaseApp
import com.brivaza.base.ui.base.BaseViewFragment
import com.brivaza.base.utils.FileUtils
import com.brivaza.base.utils.RandomUtils
import com.yalantis.ucrop.UCrop
import kotlinx.coroutines.launch
import top.zibin.luban.u5d1_2
import top.zibin.luban.u5d2_2
import top.zibin.luban.u5d3_2
import top.zibin.luban.u5d4_2
import u5d1.u5d9_2
import java.io.File
import java.util.ArrayList

class ImagePickFragment : BaseViewFragment(R.layout.fragment_image_picker) {

	companion object {
		private const val CACHE_DIR = "base_image_picker"

		/**
		 * A null Uri from the photo picker means nothing was selected, so it is reported as a
		 * failure.
		 */
		private fun galleryResult(fragment: ImagePickFragment, uri: Uri?) {
			fragment.log.v("galleryLauncher=$uri")
			if (uri != null) {
				fragment.onPickImage(uri)
			} else {
				fragment.onFail("已取消")
			}
		}

		/**
		 * An OK result alone is not trusted, because the camera writes to the EXTRA_OUTPUT file. A
		 * missing or zero-length file still fails. cameraUri(false) is used so the photo just
		 * taken is not deleted.
		 */
		private fun cameraResult(fragment: ImagePickFragment, result: ActivityResult) {
			fragment.log.v("cameraLauncher=$result")
			if (result.resultCode == Activity.RESULT_OK) {
				if (cameraFile().length() > 0) {
					fragment.onPickImage(cameraUri(false))
				} else {
					fragment.onFail("拍照失败, 请重新拍摄或使用相册选择照片")
				}
			} else {
				fragment.onFail("拍照已取消")
			}
		}

		/**
		 * A crop counts as successful only when the result is OK and UCrop.getOutput returns a
		 * Uri. An OK result with no data or no output falls through to the failure message.
		 */
		private fun cropResult(fragment: ImagePickFragment, result: ActivityResult) {
			fragment.log.v("cropLauncher=$result")
			if (result.resultCode == Activity.RESULT_OK) {
				val data = result.data
				if (data != null) {
					val resultUri = UCrop.getOutput(data)
					if (resultUri != null) {
						fragment.afterCrop(resultUri)
						return
					}
				}
				fragment.onFail("裁剪失败")
			} else {
				fragment.onFail("裁剪已取消")
			}
		}

		/**
		 * The name is fixed, so each capture overwrites the previous one in the same cache folder.
		 */
		private fun cameraFile(): File {
			val base = CacheUtils.getCacheFile(JaBaseApp.context, CACHE_DIR)
			return File(base, "camera_select.jpg")
		}

		/**
		 * initView passes deleteOld = true so a stale photo cannot make cameraResult's length
		 * check pass. The authority must match a declared FileProvider, or getUriForFile throws.
		 */
		private fun cameraUri(deleteOld: Boolean): Uri {
			val file = cameraFile()
			if (file.isFile && deleteOld) {
				file.delete()
			}
			val ctx = JaBaseApp.context
			return FileProvider.getUriForFile(ctx, ctx.packageName + ".fileprovider", file)
		}

		/**
		 * Only file-scheme Uris are deleted, such as crop output. Content Uris from the picker or
		 * from the camera's FileProvider are left alone.
		 */
		private fun deleteCacheUri(uri: Uri) {
			val path = uri.path
			val scheme = uri.scheme
			if (scheme != null && scheme == ContentResolver.SCHEME_FILE && path != null) {
				val file = File(path)
				FileUtils.delete(file, null)
			}
		}

		/**
		 * action is set before the fragment is shown so that initView can read it.
		 */
		fun selectImage(fm: FragmentManager, option: MediaPicker.PickerAction) {
			ImagePickFragment()
				.also { it.action = option }
				.showSelf(fm, null, false)
		}
	}

	/**
	 * If this is still null when initView runs, the fragment removes itself without launching
	 * anything.
	 */
	var action: MediaPicker.PickerAction? = null

	/**
	 * The launchers are registered as field initializers because registerForActivityResult must be
	 * called before the fragment reaches the started state.
	 */
	private val galleryLauncher: ActivityResultLauncher<PickVisualMediaRequest> = registerForActivityResult(
		ActivityResultContracts.PickVisualMedia()
	) {
		galleryResult(this, it)
	}

	private val cameraLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
		ActivityResultContracts.StartActivityForResult()
	) {
		cameraResult(this, it)
	}

	private val cropLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
		ActivityResultContracts.StartActivityForResult()
	) {
		cropResult(this, it)
	}

	override fun initView(view: View, savedInstanceState: Bundle?) {
		val action = action ?: run {
			removeSelf()
			return
		}

		// Any source other than Gallery takes the camera branch.
		if (action.option.from == MediaPicker.From.Gallery) {
			val mimeType = this.action?.option?.mimeType
			// A null or empty mimeType falls back to ImageOnly.
			if (mimeType != null && mimeType.isNotEmpty()) {
				galleryLauncher.launch(
					PickVisualMediaRequest(
						ActivityResultContracts.PickVisualMedia.SingleMimeType(mimeType)
					)
				)
			} else {
				galleryLauncher.launch(
					PickVisualMediaRequest(
						ActivityResultContracts.PickVisualMedia.ImageOnly
					)
				)
			}
		} else {
			val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
			intent.putExtra(
				MediaStore.EXTRA_OUTPUT, cameraUri(true)
			)
			cameraLauncher.launch(intent)
		}
	}

	private fun onPickImage(img: Uri) {
		// 这里得到的img不一定是file uri
		lifecycleScope.launch {
			val ctx = requireContext()
			val uri = prepareMediaUri(ctx, img)
			// The check uses the configured mimeType, not the picked file. With mimeType
			// "image/gif", both cropping and compression are skipped.
			if (
				action?.option?.mimeType?.contains("gif") == true
				/* GIF无法压缩和裁剪 */
			) {
				log.v("gif not crop or compress")
				onSuccess(uri)
			} else {
				val cropOption = action?.option?.uCropOption
				if (cropOption != null) {
					val context = JaBaseApp.context
					// Crop output goes to a randomly named file in the cache folder, so a later
					// deleteCacheUri can remove it by its file path.
					val intent = UCrop.of(
						uri, Uri.fromFile(
							File(
								CacheUtils.getCacheFile(JaBaseApp.context, CACHE_DIR),
								"${RandomUtils.randomHex(15)}_crop.jpg"
							)
						)
					).apply {
						withOptions(cropOption)
					}.getIntent(context)
					cropLauncher.launch(intent)
				} else {
					afterCrop(uri)
				}
			}
		}
	}

	private fun afterCrop(uri: Uri) {
		val option = action?.option
		if (option?.compress == true) {
			// If ignoreCompressFail is set, the uncompressed uri is delivered. Otherwise the
			// failure is reported and a file-scheme input is deleted.
			val compressFail: (Throwable?) -> Unit = {
				if (action?.option?.ignoreCompressFail == true) {
					onSuccess(uri)
				} else {
					onFail("图片压缩失败", it)
					deleteCacheUri(uri)
				}
			}
			val context = JaBaseApp.context
			// The compressed output folder is created if it is missing.
			val outputFile = File(
				CacheUtils.getCacheFile(context, CACHE_DIR),
				"luban"
			).also { file ->
				if (!file.exists()) {
					file.mkdirs()
				}
			}

			// Luban builder setup
			val builder = u5d3_2.u5d0()
			builder.ג = 100
			builder.א = context
			val providers = ArrayList<u5d1_2>()
			providers.add(u5d2_2(builder, uri))
			builder.ג = 100
			builder.ב = outputFile.absolutePath
			// filter that skips empty paths and GIF files
			builder.ד = androidx.exifinterface.media.u5d0()

			val listener = object : u5d4_2 {
				override fun onStart() {}

				override fun onSuccess(file: File) {
					if (file.exists()) {
						log.v("压缩成功, file=$file")
						this@ImagePickFragment.onSuccess(Uri.fromFile(file))
						// The source is deleted only when it is not the same file as the result,
						// so the delivered image is never removed.
						if (uri.path != file.absolutePath) {
							deleteCacheUri(uri)
						}
					} else {
						log.v("compress success, file not exit=$file")
						compressFail(null)
					}
				}

				override fun onError(e: Throwable) {
					e.printStackTrace()
					compressFail(e)
				}
			}

			val luban = u5d3_2()
			luban.א = builder.ב
			luban.ג = listener
			luban.ב = builder.ג
			luban.ד = builder.ד
			luban.ה = Handler(Looper.getMainLooper(), luban)
			if (providers.size == 0) {
				listener.onError(NullPointerException("image file cannot be null"))
			}
			// Each provider is submitted to AsyncTask's serial executor and removed from the list,
			// so jobs run one at a time.
			val iterator = providers.iterator()
			while (iterator.hasNext()) {
				val provider = iterator.next()
				AsyncTask.SERIAL_EXECUTOR.execute(u5d9_2(luban, builder.א, provider))
				iterator.remove()
			}
		}else{
			onSuccess(uri)
		}
	}

	/**
	 * The callback receives the final Uri before the fragment removes itself.
	 */
	private fun onSuccess(uri: Uri) {
		action?.callback?.invoke(uri, "成功")
		removeSelf()
	}

	private fun onFail(msg: String, error: Throwable? = null) {
		// The camera file is cleared on every failure, whatever the source, and the callback then
		// receives a null Uri.
		cameraUri(true) // delete on file exists
		error?.printStackTrace()
		action?.callback?.invoke(null, msg)
		removeSelf()
	}

}
