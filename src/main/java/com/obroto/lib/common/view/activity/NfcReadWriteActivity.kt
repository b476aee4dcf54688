/*
 * Reads NFC tags and writes an NDEF message to them, with a radio group choosing the mode.
 * Foreground dispatch is turned on in onResume and off in onPause through a single-top
 * PendingIntent, so each tapped tag reaches this instance's onNewIntent. In read mode, readTag
 * stores the tag ID as hex, lists the tag's technologies and decodes each NDEF record with
 * parseRecord into the text view. In write mode, writeTag writes a URI carrying the stored ID plus
 * two more records, trying NdefFormatable when the tag has no NDEF support. tagId is shared state:
 * only a read sets it, and both writing and copying use it, so a tag should be read before a
 * write.
 */
package com.obroto.lib.common.view.activity

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.nfc.FormatException
import android.nfc.NdefMessage
import android.nfc.NdefRecord
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.Ndef
import android.nfc.tech.NdefFormatable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioGroup

import com.obroto.lib.common.R
import com.obroto.lib.common.base.BindingActivity
import com.obroto.lib.common.databinding.ActivityNfcReadWriteBinding
import com.obroto.lib.common.util.LogUtil
import com.obroto.lib.common.util.NdefUriPrefixes
import com.obroto.lib.common.util.ToastUtil
import com.obroto.lib.common.util.ClipboardUtil

import config.ApiConfig

import java.io.IOException
import java.nio.charset.Charset

class NfcReadWriteActivity : BindingActivity<ActivityNfcReadWriteBinding>(),RadioGroup.OnCheckedChangeListener,
    View.OnClickListener {

    /**
     * Stays uninitialized on devices without an NFC adapter, which is why onPause and onResume
     * check isInitialized first.
     */
    private lateinit var nfcAdapter: NfcAdapter
    private lateinit var pendingIntent: PendingIntent
    /**
     * Hex ID of the last read tag, null until the first read.
     */
    private var tagId: String? = null
    /**
     * True means write mode; set only by onCheckedChanged.
     */
    private var multiSelection = false
    private fun showInfo(sb: StringBuilder) {
        binding.mTvContent.text = sb.toString()
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityNfcReadWriteBinding =
        ActivityNfcReadWriteBinding.inflate(inflater)

    private fun initNfc() {
        binding.goodsSelection.setOnCheckedChangeListener(this)
        binding.mTvCopy.setOnClickListener(this)
        binding.mIvBack.setOnClickListener(this)
        // getDefaultAdapter returns null when the device has no NFC hardware, leaving nfcAdapter
        // unset.
        NfcAdapter.getDefaultAdapter(this)?.let { nfcAdapter = it }
        // With SINGLE_TOP, the dispatched tag intent goes to the running instance's onNewIntent
        // instead of starting a new activity; FLAG_MUTABLE lets the system fill in the tag extras.
        Intent(this, NfcReadWriteActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }.also { intent ->
            pendingIntent = PendingIntent.getActivity(
                this,
                0,
                intent,
                PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtil.log(TAG, "onCreate")
        initNfc()
    }

    override fun onPause() {
        super.onPause()
        // Foreground dispatch must be disabled before the activity leaves the foreground.
        if (::nfcAdapter.isInitialized) nfcAdapter.disableForegroundDispatch(this)
    }

    override fun onResume() {
        super.onResume()
        // Null filters and tech lists send every discovered tag to this activity while it is
        // resumed.
        if (::nfcAdapter.isInitialized) nfcAdapter.enableForegroundDispatch(this, pendingIntent, null, null)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        LogUtil.log(TAG, "onNewIntent")
        // Intents with no tag extra are dropped; the mode is read at the moment of the tap.
        val tag: Tag? = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG) ?: return
        tag?.let {
            if(multiSelection)
                // If no tag has been read yet, an empty ID ends up in the written URI.
                writeTag(tagId?:"",it)
            else
                readTag(it)
        }
    }

    private fun readTag(tag: Tag) {
        // For example, ID bytes 04 A1 give "04A1"; writeTag and the copy button later use this
        // value.
        tagId = bytesToHex(tag.id)
        val sb = StringBuilder()

        // 标签基础信息
        sb.appendLine("===== 标签基础信息 =====")
        sb.appendLine("ID: ${tagId}")
        sb.appendLine("技术列表: ${tag.techList.joinToString()}\n")

        // NDEF处理
        if (tag.techList.contains(Ndef::class.java.name)) {
            readNdef(tag,sb)
        } else {
            sb.appendLine("⚠️ 标签不支持NDEF格式")
        }
        runOnUiThread {
            showInfo(sb)
        }
        LogUtil.log(TAG,sb.toString())
    }

    private fun readNdef(tag: Tag,sb:StringBuilder) {
        // Ndef.get returns null when the tag does not expose NDEF.
        val ndef = Ndef.get(tag) ?: run {
            sb.appendLine("⚠️ 获取NDEF对象失败")
            return
        }

        try {
            ndef.connect()
            sb.appendLine("===== NDEF信息 =====")
            sb.appendLine("容量: ${ndef.maxSize}字节")
            sb.appendLine("是否可写: ${if (ndef.isWritable) "是" else "否"}")

            // ndefMessage can be null, for example on a formatted tag with no message.
            ndef.ndefMessage?.let { msg ->
                sb.appendLine("\n[NDEF记录]")
                msg.records.forEachIndexed { index, record ->
                    sb.appendLine("记录#$index: ${record.parseRecord()}")
                }
            } ?: sb.appendLine("\n⚠️ 未检测到NDEF数据")

        } catch (e: IOException) {
            LogUtil.log(TAG, "读取异常: ${e.message}")
            sb.append("\n⚠️ 读取失败: ${e.message}")
        } catch (e: FormatException) {
            LogUtil.log(TAG, "格式错误: ${e.message}")
            sb.append("\n⚠️ 数据格式错误: ${e.message}")
        } finally {
            // Errors while closing are ignored, so the collected text is still shown.
            try {
                ndef.close()
            } catch (ignored: Exception) {
            }
        }
    }

    private fun formatTag(tag: Tag, message: NdefMessage) {
        try {
            val format = NdefFormatable.get(tag)
            if (format == null) {
                ToastUtil.show("标签不支持格式化")
                return
            }

            format.connect()
            ToastUtil.show("格式化成功")
            // format(message) formats the tag and writes the initial message in one step.
            format.format(message)
            ToastUtil.show("写入成功")

        } catch (e: IOException) {
            LogUtil.log(TAG, "IO异常: ${e.message}")
            ToastUtil.show("格式化失败：连接中断")

        } catch (e: FormatException) {
            LogUtil.log(TAG, "格式错误: ${e.message}")
            ToastUtil.show("格式化失败：数据格式错误")

        } catch (e: Exception) {
            LogUtil.log(TAG, "未知错误: ${e.message}")
            ToastUtil.show("格式化失败")

        } finally {
            try {
                // A fresh NdefFormatable handle is fetched for closing; the safe call skips it
                // when the tag is not formattable.
                NdefFormatable.get(tag)?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun writeTag(id:String,tag: Tag) {

        try {
            // The tag ID goes into the q query parameter, e.g. ID "04A1" gives host +
            // "/nfc.html?q=04A1".
            val uriRecord = NdefRecord.createUri("${ApiConfig.host}/nfc.html?q=$id")
            // An application record has external type "android.com:pkg", which the AAR branch of
            // parseRecord recognizes.
            val appRecord = NdefRecord.createApplicationRecord("com.example.android")
            // createExternal joins domain and type as "ohos.com:pkg", so on reading this record
            // falls into the generic external branch.
            val customRecord = NdefRecord.createExternal("ohos.com","pkg","com.example.harmony".toByteArray())
            val message = NdefMessage(arrayOf(uriRecord,appRecord,customRecord))

            val ndef = Ndef.get(tag) ?: run {
                // 如果标签不支持 NDEF，则尝试格式化
                ToastUtil.show("标签不支持NDEF格式")
                formatTag(tag,message)
                return
            }

            // 检查标签是否可写
            ndef.connect()
            // The checks run in order (writable, then size), and each early return still passes
            // through finally, which closes the connection.
            if (!ndef.isWritable) {
                ToastUtil.show("标签不可写")
                return
            }

            // 检查数据大小是否超出标签容量
            if (ndef.maxSize < message.toByteArray().size) {
                ToastUtil.show("数据超出标签容量")
                return
            }

            // 写入数据
            ndef.writeNdefMessage(message)
            ToastUtil.show("写入成功")

        } catch (e: IOException) {
            LogUtil.log(TAG, "IO异常: ${e.message}")
            ToastUtil.show("写入失败：连接中断")
        } catch (e: FormatException) {
            LogUtil.log(TAG, "格式错误: ${e.message}")
            ToastUtil.show("写入失败：数据格式错误")
        } catch (e: Exception) {
            LogUtil.log(TAG, "未知错误: ${e.message}")
            ToastUtil.show("写入失败")
        } finally {
            try {
                Ndef.get(tag)?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Logs the raw type and payload as hex, then chooses a description from the TNF and the type
     * bytes; URI, text and AAR records are matched before the generic external case.
     */
    private fun NdefRecord.parseRecord(): String {
        val type = bytesToHex(this.type)
        val payload = bytesToHex(this.payload)

        LogUtil.log(
            TAG, "TNF=${this.tnf}, Type=0x${type}, " +
                    "PayloadSize=${this.payload.size}字节, PayloadHex=$payload"
        )

        return when {
            // 处理 URI 记录（存储的网址）
            this.tnf == NdefRecord.TNF_WELL_KNOWN && this.type.contentEquals(NdefRecord.RTD_URI) -> {
                // The first payload byte is looked up in NdefUriPrefixes.prefixMap; a code not in
                // the map is shown as two hex digits.
                val prefixCode = this.payload[0] // 第一个字节是前缀标识
                val uriContent = String(this.payload, 1, this.payload.size - 1)
                val prefix = NdefUriPrefixes.prefixMap()[prefixCode]
                    ?: "未知前缀(0x${"%02X".format(prefixCode)})"

                "链接: $prefix$uriContent"
            }
            this.tnf == NdefRecord.TNF_WELL_KNOWN && this.type.contentEquals(NdefRecord.RTD_TEXT) -> {
                try {
                    val payload = this.payload
                    // 第一个字节是状态字节
                    val statusByte: Byte = payload[0]

                    // 判断编码：第1位（0x80）是否为0表示UTF-8，否则UTF-16
                    val isUTF8 = (statusByte.toInt() and 0x80) == 0

                    // 获取语言码长度（后6位）
                    val languageCodeLength: Int = statusByte.toInt() and 0x3F

                    // 计算文本实际内容的起始位置
                    val textOffset: Int = 1 + languageCodeLength

                    // 截取文本部分
                    val encoding = if (isUTF8) "UTF-8" else "UTF-16"
                    // For example, status byte 0x02 means UTF-8 with a two-byte language code, so
                    // the text starts at offset 3 and runs to the end of the payload.
                    val text = String(payload, textOffset, payload.size - textOffset, Charset.forName(encoding))

                    "文本: $text"
                } catch (e: Exception) {
                    "文本解析失败: ${e.message}"
                }
            }
            // AAR（Android应用记录）解析
            this.tnf == NdefRecord.TNF_EXTERNAL_TYPE &&
                    this.type.contentEquals("android.com:pkg".toByteArray()) -> {
                "AAR 包名: ${String(this.payload)}"
            }

            // 其他外部记录
            this.tnf == NdefRecord.TNF_EXTERNAL_TYPE -> {
                // "ohos.com:pkg" splits into domain "ohos.com" and type "pkg"; a type with no
                // colon gives the format-error text, and parts after a second colon are ignored.
                try {
                    String(this.type)
                        .split(":")
                        .takeIf { it.size >= 2 }
                        ?.let { parts ->
                            val (domain, type) = parts
                            val payload = String(this.payload)
                            "外部数据: [$domain] $type = $payload"
                        } ?: "外部数据格式错误"
                } catch (e: Exception) {
                    "外部记录解析失败: ${e.message}"
                }
            }
            // 未处理类型
            else -> {
                "未处理类型(TNF=${this.tnf}) | TypeHex=$type | PayloadHex=$payload"
            }
        }
    }

    /**
     * Each byte becomes two uppercase hex digits with no separator, negatives included, e.g.
     * [0x0A, 0xFF] gives "0AFF".
     */
    private fun bytesToHex(bs: ByteArray): String {
        return bs.joinToString("") { "%02X".format(it) }
    }
    companion object{
        /**
         * Starts the activity with no extras or flags.
         */
        fun start(activity: Activity){
            activity.startActivity(Intent(activity,NfcReadWriteActivity::class.java))
        }

    }

    /**
     * Only the two known radio button IDs change the mode; any other ID leaves it as it was.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        if(group == binding.goodsSelection){
            if(checkedId == R.id.rbSingleSelection)
                multiSelection = false
            else if(checkedId == R.id.rbMultiSelection)
                multiSelection = true
        }
    }

    override fun onClick(view: View?) {
        if(view == binding.mTvCopy){
            // tagId is still null if no tag has been read yet.
            ClipboardUtil.copy(this,"example",tagId)
            ToastUtil.show("复制成功 $tagId")
        }
        else if(view == binding.mIvBack)
            finish()
    }


}
