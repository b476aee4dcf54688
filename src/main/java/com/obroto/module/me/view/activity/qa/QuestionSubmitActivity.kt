/*
 * Collects a question type, a description of at least 15 characters and up to three picked images,
 * then submits them as a suggestion work order. submitTicket validates the text and clears
 * submittedUrls. Without images it calls sendWorkOrderSubmitRequest directly. With images it
 * uploads files through uploadViewModel, whose results observer gathers the returned URLs and then
 * sends the same request. selectedType, submittedUrls and addressInfo are shared between these
 * steps, and the observer is registered during setup so it is already listening when the first
 * upload finishes.
 */
package com.obroto.module.me.view.activity.qa

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.obroto.lib.common.base.BindingActivity
import com.obroto.lib.common.util.FileUtil
import com.obroto.lib.common.util.LogUtil
import com.obroto.lib.common.util.MediaPreviewUtil
import com.obroto.lib.common.util.ToastUtil
import com.obroto.lib.coremodel.data.bean.AddressInfo
import com.obroto.lib.coremodel.data.bean.CommonData
import com.obroto.lib.coremodel.data.bean.HttpResult
import com.obroto.lib.coremodel.data.bean.UploadImgData
import com.obroto.lib.coremodel.data.enums.WorkOrderType
import com.obroto.lib.coremodel.data.parm.WorkOrderSubmitParm
import com.obroto.lib.coremodel.data.req.BaseReq
import com.obroto.lib.coremodel.http.base.HttpResult2
import com.obroto.lib.coremodel.http.vm.DeviceVM
import com.obroto.lib.coremodel.http.vm.UploadVM
import com.obroto.lib.coremodel.http.vmx.OrdViewModel
import com.obroto.module.me.R
import com.obroto.module.me.databinding.ActivitySuggestionTicketsBinding
import com.obroto.module.me.view.adapter.QuestionImageAdapter
import com.obroto.module.me.view.adapter.QuestionTypeAdapter
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.MediaUtils
import com.luck.picture.lib.utils.PictureFileUtils
import dialog.LoadingDialog
import kotlinx.coroutines.launch
import question.QuestionTypeOption
import json.JsonUtil
import factory.ViewModelFactories
import java.io.File

@Route(path = "/me/module/QuestionSubmitActivity")
class QuestionSubmitActivity : BindingActivity<ActivitySuggestionTicketsBinding>(), View.OnClickListener, AdapterView.OnItemClickListener {
    private var loadingDialog: LoadingDialog? = null
    private var typeAdapter: QuestionTypeAdapter? = null
    private var imageAdapter: QuestionImageAdapter? = null
    private var addressInfo: AddressInfo? = null
    private val deviceViewModel by viewModels<DeviceVM> {
        ViewModelFactories.provideDeviceVMFactory(this)
    }
    private val uploadViewModel by viewModels<UploadVM> {
        ViewModelFactories.provideUploadVMFactory(this)
    }
    private val ordViewModel by viewModels<OrdViewModel>()

    /**
     * Starts as the first option so a ticket can be sent without touching the type list; it must
     * match the option marked selected in initViews.
     */
    private var selectedType: String? = "广告问题"
    /**
     * Passed to QuestionImageAdapter as its capacity and compared with the picked count in
     * processSelectedMedia to decide whether the add tile disappears.
     */
    private val maxImageCount = 3
    /**
     * Handed to MediaPreviewUtil.previewAll when the add tile is tapped.
     */
    private val maxImageSelectCount = 3

    /**
     * Filled by successful uploads and sent as imgs. It is cleared at the start of each submit.
     */
    private var submittedUrls: MutableList<String> = mutableListOf()
    override fun inflateBinding(inflater: LayoutInflater): ActivitySuggestionTicketsBinding {
        return ActivitySuggestionTicketsBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        initData()
    }

    private fun initData() {
        //设备地址信息
        val addressStr = intent.getStringExtra("OBJECT_KEY")
        // The parsed address is sent unchanged as addr in the work order request.
        addressInfo = JsonUtil.fromJson(addressStr, AddressInfo::class.java)
    }

    private fun initViews() {
        loadingDialog = LoadingDialog(this)
        binding.run {
            ivBack.setOnClickListener(this@QuestionSubmitActivity)
            tvSubmit.setOnClickListener(this@QuestionSubmitActivity)
            // Only the clicked position is used; the other listener arguments are ignored.
            typeAdapter = QuestionTypeAdapter(this@QuestionSubmitActivity) { parent, view, position, id ->
                selectTicketType(position)
            }
            rvType.setHasMore(false)
            rvType.setAdapter(typeAdapter)

            // Exactly one option is created selected, and its name equals the default of
            // selectedType, so the list and the field agree before any click.
            val types = listOf(QuestionTypeOption("广告问题", true), QuestionTypeOption("产品体验问题", false), QuestionTypeOption("其他问题", false))

            typeAdapter?.setItems(types)
            // The activity is passed as the item click listener, so image and delete taps arrive
            // in onItemClick.
            imageAdapter = QuestionImageAdapter(this@QuestionSubmitActivity, this@QuestionSubmitActivity, maxImageCount)
            rvImg.setHasMore(false)
            rvImg.setLayoutManager(GridLayoutManager(this@QuestionSubmitActivity, 3))
            rvImg.setAdapter(imageAdapter)
            etContent.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // The counter only displays the length and does not cap it; for example, 20
                    // typed characters show "20/140".
                    tvCount.text = "${s?.length ?: 0}/140"
                }

                override fun afterTextChanged(s: Editable?) {


                }
            })
        }
        // Registered before any upload can start, so every batch of upload results reaches
        // onUploadResults.
        observeUploadResults()
        onSetupComplete()
    }

    // 初始化设置完成后执行
    private fun onSetupComplete() {}

    private fun observeUploadResults() {
        uploadViewModel.results.observe(this) { results ->
            onUploadResults(results)
        }
    }

    //上传结果回调
    private fun onUploadResults(results: List<HttpResult<*>>) {
        // 1. 统计成功和失败数量
        val successCount = results.count { it is HttpResult.Success }
        // These counts are only logged; neither one stops the submission.
        val errorCount = results.count { it is HttpResult.Error }
        LogUtil.debug(TAG, "上传结果汇总:成功: $successCount, 失败: $errorCount")

        // 2. 遍历处理每一个结果
        results.forEachIndexed { index, result ->
            val fileIndex = index + 1 // 文件编号从1开始

            when (result) {
                is HttpResult.Success<*> -> {
                    // 上传成功
                    val baseReq = (result as HttpResult.Success<BaseReq<*>>).value
                    // A success without a URL adds an empty entry, so each success adds exactly
                    // one item to submittedUrls.
                    val url = (baseReq.data as UploadImgData?)?.url ?: ""
                    // Errors add nothing, so for three files where the second fails, submittedUrls
                    // ends with two URLs in upload order.
                    submittedUrls.add(url)
                }

                is HttpResult.Error -> {
                    // 上传失败，记录详细错误信息
                    LogUtil.debug(TAG, "第${fileIndex}个文件失败: ${result.message}")
                }
            }
        }
        // The work order is sent after every result batch, even when all uploads failed, in which
        // case imgs is empty.
        sendWorkOrderSubmitRequest()
    }

    //选中图片的处理
    private fun processSelectedMedia(selectedImage: ArrayList<LocalMedia>) {
        selectedImage.forEach { media ->
            // 如果是图片
            if ((media.width == 0 || media.height == 0) && PictureMimeType.isHasImage(media.getMimeType())) {
                val extraInfo = MediaUtils.getImageSize(this@QuestionSubmitActivity, media.path)
                media.width = extraInfo.width
                media.height = extraInfo.height
            }

            LogUtil.debug(TAG, "文件名: ${media.fileName}")
            LogUtil.debug(TAG, "是否压缩:" + media.isCompressed)
            LogUtil.debug(TAG, "压缩:" + media.compressPath)
            LogUtil.debug(TAG, "初始路径:" + media.path)
            LogUtil.debug(TAG, "绝对路径:" + media.realPath)
            LogUtil.debug(TAG, "是否裁剪:" + media.isCut)
            LogUtil.debug(TAG, "裁剪路径:" + media.cutPath)
            LogUtil.debug(TAG, "是否开启原图:" + media.isOriginal)
            LogUtil.debug(TAG, "原图路径:" + media.originalPath)
            LogUtil.debug(TAG, "沙盒路径:" + media.sandboxPath)
            LogUtil.debug(TAG, "水印路径:" + media.watermarkPath)
            LogUtil.debug(TAG, "原始宽高: " + media.width + "x" + media.height)
            LogUtil.info(TAG, "裁剪宽高: " + media.cropImageWidth + "x" + media.cropImageHeight)
            LogUtil.info(TAG, "文件大小: " + PictureFileUtils.formatAccurateUnitFileSize(media.size))
        }
        runOnUiThread {
            // A full selection also removes the add tile, so one extra row is removed. For
            // example, with 1 image shown and 3 picked, 2 rows are removed and 3 inserted. With 1
            // shown and 2 picked, 1 row is removed and the add tile stays.
            val removeAdd = selectedImage.size == maxImageCount
            val oldSize = imageAdapter?.getData()?.size ?: 0
            imageAdapter?.notifyItemRangeRemoved(0, if (removeAdd) oldSize + 1 else oldSize) // 刷新图片列表
            // The new selection replaces the old one rather than adding to it.
            imageAdapter?.getData()?.clear()
            imageAdapter?.addItems(selectedImage)
            imageAdapter?.notifyItemRangeInserted(0, selectedImage.size)

        }
    }

    /**
     * 选择工单类别的
     *
     * @param position
     */
    private fun selectTicketType(position: Int) {
        // Single choice: every item is marked selected only if its index equals the clicked
        // position, then the whole list is redrawn.
        typeAdapter?.getItems()?.forEachIndexed { index, item ->
            item.setSelected(index == position)
        }
        typeAdapter?.notifyDataSetChanged()

        // Read back from the adapter, so the submitted note always uses the name of the row that
        // is now selected.
        selectedType = typeAdapter?.getItems()?.get(position)?.name
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            RESULT_OK -> when (requestCode) {
                // Both request codes are handled the same way, and the returned list replaces the
                // images in the adapter.
                188, 909 -> {
                    // 处理选中的图片/视频
                    val selectedImage = PictureSelector.obtainSelectorList(data)
                    processSelectedMedia(selectedImage)
                }
            }

            RESULT_CANCELED -> {
                // 用户取消选择
                LogUtil.debug(TAG, "onActivityResult PictureSelector Cancel")
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mIvBack -> finish()
            R.id.mTvSubmit -> submitTicket()
        }
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (view?.id) {
            R.id.mIvImg -> {
                // Taps on the add tile go to previewAll with the selection limit, and taps on an
                // image open a preview at that position.
                if (imageAdapter?.getItemViewType(position) == imageAdapter?.addViewType) {
                    MediaPreviewUtil.previewAll(this@QuestionSubmitActivity, imageAdapter?.getData(), maxImageSelectCount)
                } else MediaPreviewUtil.preview(this@QuestionSubmitActivity, position, imageAdapter?.getData())
            }

            R.id.mLlDel -> imageAdapter?.delete(position)
        }
    }

    //提交工单
    private fun submitTicket() {
        // 检查输入
        val problemDescription = binding.etContent.text.toString()
        when {
            // Empty input is checked first so the user sees a distinct message. After that,
            // anything under 15 characters is rejected; for example, 14 characters fails and 15
            // passes.
            problemDescription.isEmpty() -> ToastUtil.show("问题描述不能为空")
            problemDescription.length < 15 -> ToastUtil.show("问题描述不能少于15个字")
            else -> {
                // Cleared before either path, so URLs from an earlier attempt are not sent again
                // with this ticket.
                submittedUrls.clear()
                // 准备文件上传
                val files = imageAdapter?.getData()
                if (files.isNullOrEmpty()) {
                    sendWorkOrderSubmitRequest()
                } else {
                    // Uses the compressed file when its path is not blank, otherwise the real
                    // path. A failed conversion still yields a File, so there is one entry per
                    // image and result indexes line up with the images.
                    val safeFiles = files.map { media -> FileUtil.toFile(if (media?.compressPath.isNullOrBlank()) media?.realPath else media?.compressPath) ?: File("") }
                    uploadFiles(safeFiles)
                }
            }
        }
    }

    private fun uploadFiles(files: List<File>) {
        // The dialog stays up through the upload. It is dismissed only when the save request
        // reaches Success, Error or Failure.
        loadingDialog?.show()
        uploadViewModel.uploadMultipleImgs(files)

    }

    private fun sendWorkOrderSubmitRequest() {
        val token = "APP_KEY_PLACEHOLDER"
        val workType = WorkOrderType.SUGGEST.type
        // The note joins type and text with a colon, for example "其他问题:" followed by the
        // description. imgs carries the URLs gathered so far.
        val requestFactory = WorkOrderSubmitParm(note = selectedType + ":" + binding.etContent.text, type = workType, addr = addressInfo, src = 2, owner = CommonData(token), imgs = submittedUrls)
        lifecycleScope.launch {
            ordViewModel.ordSave(requestFactory).collect { result ->
                when (result) {
                    is HttpResult2.Loading -> {
                        // On the upload path the dialog was already shown in uploadFiles, so it is
                        // shown here only when no URLs were collected.
                        if (submittedUrls.isEmpty()) {
                            loadingDialog?.show()
                        }
                    }

                    is HttpResult2.Success<out BaseReq<String>> -> {
                        loadingDialog?.dismiss()
                        ToastUtil.show("提交成功")
                        // The screen closes only after a successful save.
                        finish()
                    }

                    is HttpResult2.Error -> {
                        loadingDialog?.dismiss()
                        // On Error or Failure the activity stays open with the input intact, and a
                        // new submit clears submittedUrls and uploads again.
                        ToastUtil.show(result.message)
                    }

                    is HttpResult2.Failure -> {
                        loadingDialog?.dismiss()
                        ToastUtil.show(result.error)
                    }
                }
            }
        }
    }


}
