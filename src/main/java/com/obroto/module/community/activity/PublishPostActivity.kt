/*
 * Lets the user pick up to nine images into a three-column grid and submit one of them for upload.
 * Tapping the add cell opens the media picker, whose result comes back through onActivityResult.
 * handleSelectedMedia fills in missing image sizes and logs each item, then refreshAdapter
 * replaces the adapter contents. Submitting turns the first item's compressed path into a File and
 * hands it to UploadVM. Its uploadImgResult LiveData, observed from initViews, dismisses the
 * loading dialog and shows errors as a toast.
 */
package com.obroto.module.community.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.obroto.lib.common.base.BindingActivity
import com.obroto.lib.common.util.FileUtil
import com.obroto.lib.common.util.Logger
import com.obroto.lib.common.util.MediaPickerUtil
import com.obroto.lib.common.util.ToastUtil
import com.obroto.lib.coremodel.data.bean.HttpResult
import com.obroto.lib.coremodel.http.vm.PkVM
import com.obroto.lib.coremodel.http.vm.UploadVM
import com.obroto.module.community.R
import com.obroto.module.community.adapter.ImageAdapter
import com.obroto.module.community.databinding.ActivityPublishPostBinding
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.entity.MediaExtraInfo
import com.luck.picture.lib.utils.MediaUtils
import com.luck.picture.lib.utils.PictureFileUtils
import dialog.LoadingDialog
import java.io.File
import factory.ViewModelFactories

/**
 * 发布帖子
 */
class PublishPostActivity : BindingActivity<ActivityPublishPostBinding>(), View.OnClickListener,
    AdapterView.OnItemClickListener {
    private var loadingDialog: LoadingDialog? = null
    // 九宫格图片
    private var mImageAdapter: ImageAdapter? = null
    /**
     * Cap handed to ImageAdapter, while maxSelectCount is the cap handed to the picker.
     */
    private val maxImageCount = 9
    private val maxSelectCount = 9
    /**
     * Created lazily on first access, which happens in observeUploadResult during onCreate, after
     * super.onCreate.
     */
    private val uploadVM: UploadVM by viewModels { ViewModelFactories.uploadFactory(this) }
    private val pkVM: PkVM by viewModels { ViewModelFactories.pkFactory(this) }

    override fun inflateBinding(inflater: LayoutInflater): ActivityPublishPostBinding =
        ActivityPublishPostBinding.inflate(inflater)

    private fun initViews() {
        loadingDialog = LoadingDialog(this)
        mImageAdapter = ImageAdapter(this, this, maxImageCount).apply {
            binding.rvImg.run {
                setHasMore(false)
                layoutManager = GridLayoutManager(this@PublishPostActivity, 3)
                // this@apply is the ImageAdapter, not the RecyclerView that is the receiver of
                // run.
                adapter = this@apply
            }
        }
        binding.ivBack.setOnClickListener(this)
        binding.tvSubmit.setOnClickListener(this)
        observeUploadResult()
        setupListeners()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setSuperInitFlag(true)
        super.onCreate(savedInstanceState)
        initViews()
        initData()
    }

    private fun initData() {}

    private fun setupListeners() {}

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivBack -> finish()
            R.id.tvSubmit -> {
                // Only the first item is uploaded; with no items the path is null, and if
                // FileUtil.toFile yields null, no upload starts and no dialog shows.
                FileUtil.toFile(mImageAdapter?.data?.firstOrNull()?.compressPath)?.let { uploadFile(it) }
            }
        }
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
        when (view?.id) {
            R.id.imageView -> {
                // The add cell opens the picker with the current list and the nine-item cap, and
                // any other cell previews the list from pos.
                when (mImageAdapter?.getItemViewType(pos)) {
                    mImageAdapter?.getAddType() -> {
                        MediaPickerUtil.selectMedia(this, mImageAdapter?.data, maxSelectCount)
                    }
                    else -> MediaPickerUtil.previewMedia(this, pos, mImageAdapter?.data)
                }
            }
            R.id.mLlDel -> mImageAdapter?.delete(pos)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Camera and gallery results are handled the same way, and other request codes are
        // ignored.
        when (resultCode) {
            Activity.RESULT_OK -> when (requestCode) {
                PictureConfig.REQUEST_CAMERA, PictureConfig.CHOOSE_REQUEST -> {
                    // 图片、视频、音频选择结果回调
                    val result: ArrayList<LocalMedia> = PictureSelector.obtainSelectorList(data)
                    handleSelectedMedia(result)
                }
            }
            Activity.RESULT_CANCELED -> {
                Logger.d(TAG, "onActivityResult PictureSelector Cancel")
            }
        }
    }

    private fun handleSelectedMedia(result: ArrayList<LocalMedia>) {
        for (media in result) {
            // Only images get their size read from the file when width or height is 0, so other
            // media keep the zero.
            if (media.width == 0 || media.height == 0) {
                if (PictureMimeType.isHasImage(media.mimeType)) {
                    val imageExtraInfo: MediaExtraInfo =
                        MediaUtils.getImageSize(this@PublishPostActivity, media.path)
                    media.width = imageExtraInfo.width
                    media.height = imageExtraInfo.height
                }
            }
            Logger.d(TAG, "文件名: " + media.fileName)
            Logger.d(TAG, "是否压缩:" + media.isCompressed)
            Logger.d(TAG, "压缩:" + media.compressPath)
            Logger.d(TAG, "初始路径:" + media.path)
            Logger.d(TAG, "绝对路径:" + media.realPath)
            Logger.d(TAG, "是否裁剪:" + media.isCut)
            Logger.d(TAG, "裁剪路径:" + media.cutPath)
            Logger.d(TAG, "是否开启原图:" + media.isOriginal)
            Logger.d(TAG, "原图路径:" + media.originalPath)
            Logger.d(TAG, "沙盒路径:" + media.sandboxPath)
            Logger.d(TAG, "水印路径:" + media.watermarkPath)
            Logger.d(TAG, "原始宽高: " + media.width + "x" + media.height)
            Logger.i(TAG, "裁剪宽高: " + media.cropImageWidth + "x" + media.cropImageHeight)
            Logger.i(TAG, "文件大小: " + PictureFileUtils.formatAccurateUnitFileSize(media.size))
        }
        // onActivityResult already runs on the main thread, so runOnUiThread runs the block at
        // once there.
        runOnUiThread { refreshAdapter(result) }
    }

    private fun refreshAdapter(result: ArrayList<LocalMedia>) {
        // isMax compares with the literal 9, not maxImageCount, and adds one row to the removed
        // range: with 4 old items and 9 new ones, 5 positions are removed and 9 inserted; with 4
        // old and 3 new, 4 are removed and 3 inserted.
        val isMax = result.size == 9
        val size = mImageAdapter?.data?.size ?: 0
        mImageAdapter?.notifyItemRangeRemoved(0, if (isMax) size + 1 else size)
        // The picker result replaces the list rather than being appended to it.
        mImageAdapter?.data?.clear()
        mImageAdapter?.addData(result)
        mImageAdapter?.notifyItemRangeInserted(0, result.size)
    }

    /*接口*/
    private fun uploadFile(file: File) {
        // Shown before the request and dismissed by the observer whatever the result.
        loadingDialog?.show()
        uploadVM.uploadImg(file)
    }

    /*返回结果*/
    private fun observeUploadResult() {
        // The observer is bound to this activity's lifecycle; on Success nothing else happens, so
        // the screen stays open.
        uploadVM.uploadImgResult.observe(this) {
            loadingDialog?.dismiss()
            when(it) {
                is HttpResult.Success -> {}
                is HttpResult.Error -> ToastUtil.show(it.message)
            }
        }
    }

    companion object {
        /**
         * Passes param under "INTENT_DATA_KEY", the same key PostDetailActivity.start uses.
         */
        fun start(activity: Activity, param: String?) {
            val intent = Intent(activity, PublishPostActivity::class.java)
            intent.putExtra("INTENT_DATA_KEY", param)
            activity.startActivity(intent)
        }
    }
}
