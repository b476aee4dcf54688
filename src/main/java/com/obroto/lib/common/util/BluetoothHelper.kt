/*
 * Connects to one BLE peripheral, either directly by MAC address or by scanning for a device name,
 * and then sends data to it in chunks. The same object is passed to connectGatt, so the GATT
 * callbacks below drive each step after connect: service discovery, choosing the write and notify
 * characteristics, and advancing the chunked write. Those callbacks share gatt,
 * writeCharacteristic, chunks, chunkIndex, writeCallback, timeoutJob and activeScanStop. Results
 * reach listener through coroutines on the main dispatcher. Callers call connect, write only after
 * onWriteReady, and call disconnect to release the connection and any running scan.
 */
package com.obroto.lib.common.util

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

import androidx.activity.result.ActivityResultLauncher

import com.obroto.lib.common.app.App
import com.obroto.lib.coremodel.data.enums.DeviceType

import java.util.Locale
import java.util.UUID

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * serviceId, readId and writeId are matched by exact string comparison with UUID.toString, so they
 * must be in lowercase hyphenated form. A null timeoutMillis means 15000 ms and a null chunkSize
 * means 60 bytes.
 */
class BluetoothHelper(
    private val context: Context,
    private val serviceId: String,
    private val readId: String,
    private val writeId: String,
    private val deviceName: String?,
    private val macAddress: String?,
    private val enableBluetoothLauncher: ActivityResultLauncher<Intent>?,
    private var listener: BluetoothCallback?,
    private var timeoutMillis: Long?,
    private var chunkSize: Int?
) : BluetoothGattCallback() {
    /**
     * Started together with the scan or connectGatt. It is cancelled on connection, by reportError
     * or by disconnect; otherwise it reports CONNECTION_TIMEOUT.
     */
    private var timeoutJob : Job? = null
    /**
     * Set only by scanForDevice; invoking it stops that scan. disconnect and the timeout each call
     * it once and then clear it.
     */
    private var activeScanStop: (() -> Unit)? = null

    private val tag = "BluetoothHelper"
    private val bluetoothManager: BluetoothManager by lazy {
        context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
    }
    /**
     * Assigned by connectGatt, either from connect or from a scan match, and cleared by
     * disconnect.
     */
    private var gatt: BluetoothGatt? = null
    /**
     * Chosen in onServicesDiscovered; write and writeNextChunk send every chunk through it.
     */
    private var writeCharacteristic: BluetoothGattCharacteristic? = null
    private var writeCallback: WriteCallback? = null
    /**
     * Position in chunks of the next piece to send. It is reset by write and advanced only by a
     * successful onCharacteristicWrite.
     */
    private var chunkIndex = 0
    private var chunks = listOf<List<Byte>>() // 保存当前的数据分段

    /**
     * 断开并关闭 GATT 连接, 移除回调
     */
    @SuppressLint("MissingPermission")
    fun disconnect() {
        LogUtil.log(tag, "关闭蓝牙")
        // listener is cleared first. Coroutines read it only when they run, so results posted
        // after this point are dropped.
        listener = null
        cancelTimeoutTask()
        activeScanStop?.invoke()
        activeScanStop = null
        gatt?.disconnect()
        gatt?.close()
        gatt = null
    }

    @SuppressLint("MissingPermission")
    private fun enableNotification(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic
    ) {
        LogUtil.log(tag, "开始启用通知: ${characteristic.uuid}")
        // Either bit is enough. For example, a characteristic with only INDICATE set gets the
        // indication value below.
        if ((characteristic.properties and (BluetoothGattCharacteristic.PROPERTY_NOTIFY or BluetoothGattCharacteristic.PROPERTY_INDICATE)) > 0) {
            LogUtil.log(tag, "特性支持通知: ${characteristic.uuid}")
            val descriptor = characteristic.getDescriptor(
                UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
            )
            if (descriptor != null) {
                LogUtil.log(tag, "找到描述符: ${descriptor.uuid}")
                // setCharacteristicNotification only turns on local delivery. The peer starts
                // sending only after the enable value is written to the descriptor.
                val result = gatt.setCharacteristicNotification(characteristic, true)
                LogUtil.log(tag, "设置特性通知结果: $result")
                // When both bits are set, notifications are chosen over indications.
                descriptor.value = if ((characteristic.properties and BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
                    BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                } else {
                    BluetoothGattDescriptor.ENABLE_INDICATION_VALUE
                }
                // The result is only logged, so a failed descriptor write is not reported to the
                // listener.
                val writeResult = gatt.writeDescriptor(descriptor)
                LogUtil.log(tag, "写入描述符以启用通知: $writeResult")
            } else {
                LogUtil.log(tag, "未找到描述符: 00002902-0000-1000-8000-00805f9b34fb")
            }
        } else {
            LogUtil.log(tag, "特性不支持通知: ${characteristic.uuid}")
        }
    }

    // 校验并规范化蓝牙MAC地址
    fun normalizeMacAddress(macAddress: String): String {
        // For example, "aa:bb:cc:dd:ee:0f" returns "AA:BB:CC:DD:EE:0F", while dashes or fewer than
        // six pairs throw. connect catches the throw and falls back to scanning.
        val validMac = "^([0-9A-Fa-f]{2}:){5}[0-9A-Fa-f]{2}$".toRegex().matches(macAddress)
        if (!validMac) {
            throw IllegalArgumentException("$macAddress is not a valid Bluetooth address")
        }
        return macAddress.uppercase(Locale.ROOT) // 统一转为大写
    }

    /**
     * Can be called from GATT binder threads. The error is posted to the main dispatcher, and the
     * timeout is cancelled so that it does not report a second error.
     */
    fun reportError(error: BluetoothError) {
        LogUtil.log(tag, error.message)
        cancelTimeoutTask()
        CoroutineScope(Dispatchers.Main).launch {
            listener?.onError(error)
        }
    }

    fun cancelTimeoutTask() {
        LogUtil.log(tag, "取消蓝牙连接超时")
        // The cancel runs later on the main dispatcher, where the timeout job also runs, rather
        // than on the calling thread.
        CoroutineScope(Dispatchers.Main).launch {
            timeoutJob?.cancel()
        }
    }

    @SuppressLint("MissingPermission")
    private fun scanForDevice(adapter: BluetoothAdapter) {
        val scanner = adapter.bluetoothLeScanner
        // The platform filter narrows the results, and the callbacks below still compare
        // device.name with deviceName.
        val filters = listOf(
            ScanFilter.Builder()
                .setDeviceName(deviceName)
                .build()
        )
        val settings = ScanSettings.Builder()
            .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
            .build()
        // 扫描设备
        val scanCallback = object : ScanCallback() {
            // Guards against connecting twice when several matching results arrive in a batch or
            // before stopScan takes effect.
            private var matched = false

            override fun onBatchScanResults(results: MutableList<ScanResult>) {
                for (result in results) {
                    val device = result.device
                    // Only the first matching device in the batch connects, and the scan is
                    // stopped right after connectGatt.
                    if (!matched && device.name == deviceName) {
                        matched = true
                        LogUtil.log(tag, "目标设备发现: ${device.name}")
                        gatt = device.connectGatt(context, false, this@BluetoothHelper)
                        scanner.stopScan(this)
                    }
                }
            }

            override fun onScanResult(callbackType: Int, result: ScanResult) {
                val device = result.device
                if (!matched && device.name == deviceName) {
                    matched = true
                    LogUtil.log(tag, "目标设备发现: ${device.name}")
                    gatt = device.connectGatt(context, false, this@BluetoothHelper)
                    scanner.stopScan(this)
                }
            }

            /**
             * 扫描失败
             */
            override fun onScanFailed(errorCode: Int) {
                // Every errorCode is reported the same way, as SCAN_FAILED.
                reportError(BluetoothError.SCAN_FAILED)
            }
        }

        // 启动扫描并添加过滤器
        scanner.startScan(filters, settings, scanCallback)
        // stopScan throws once the adapter is off; the scan has then ended anyway.
        activeScanStop = { runCatching { scanner.stopScan(scanCallback) } }

        // The timeout starts with the scan, so its budget covers both finding the device and
        // connecting to it.
        startTimeoutTask()
    }

    override fun onCharacteristicChanged(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic
    ) {
        // The bytes are decoded with the platform default charset for the log only.
        LogUtil.log(tag, "收到数据: ${String(characteristic.value)}")
        // The next notification overwrites the shared characteristic's value, so a copy is posted.
        val received = BluetoothGattCharacteristic(characteristic.uuid, characteristic.properties, characteristic.permissions).apply { value = characteristic.value }
        CoroutineScope(Dispatchers.Main).launch {
            listener?.onDataReceived(received)
        }
    }

    @SuppressLint("MissingPermission")
    override fun onCharacteristicWrite(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic,
        status: Int
    ) {
        // On success the index moves on and the next chunk is written from here. The chunk chain
        // advances only through this callback, with a 20 ms pause before each following write.
        if (status == BluetoothGatt.GATT_SUCCESS) {
            LogUtil.log(tag, "分段数据写入成功: ${String(characteristic.value)}")
            chunkIndex++
            // 发送下一段
            GlobalScope.launch(Dispatchers.Main) {
                delay(20)//增加写入间隔。
                writeNextChunk()
            }
        } else {
            LogUtil.log(tag, "分段数据写入失败，状态码: $status")
            // On failure the error goes to both the listener and this write's callback. chunkIndex
            // does not advance and the chunk is not retried.
            reportError(BluetoothError.DATA_WRITE_FAILED)
            writeCallback?.onFail("数据写入失败")
        }
    }

    @SuppressLint("MissingPermission")
    override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
        LogUtil.log(tag, "蓝牙状态变化: status = $status ,newState = $newState")
        when (newState) {
            BluetoothProfile.STATE_CONNECTED -> {
                // A CONNECTED state with a non-success status is treated as a failed connection.
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    LogUtil.log(tag, "蓝牙连接成功...")
                    // The timeout ends here, so the service discovery that follows has no timeout.
                    cancelTimeoutTask()
                    // The returned boolean is ignored. onServicesDiscovered continues the setup.
                    gatt.discoverServices() // 发现服务
                    CoroutineScope(Dispatchers.Main).launch {
                        listener?.onConnected()
                    }
                } else {
                    reportError(BluetoothError.CONNECTION_FAILED)
                }
            }

            BluetoothProfile.STATE_DISCONNECTED -> {
                // Every disconnect, including one started by the peer, is reported as
                // CONNECTION_FAILED. After disconnect() the listener is null, so nothing is
                // delivered.
                reportError(BluetoothError.CONNECTION_FAILED)
            }

            else -> LogUtil.log(tag, "蓝牙状态变化: $newState")
        }
    }

    override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
        if (status == BluetoothGatt.GATT_SUCCESS) {
            // 打印发现的全部服务 UUID
            gatt.services.forEach { service ->
                LogUtil.log(tag, "发现服务 UUID: ${service.uuid}")
            }

            // The cached device type selects how the characteristics are found. When deviceInfo or
            // bm is null the comparison is false, and the UUID-based branch is used.
            val isAccessControl = App.instance.deviceCache.deviceInfo?.bm?.dtype == DeviceType.ACCESS_CONTROL.type

            if (isAccessControl) { //寻找并执行门锁的服务配置
                LogUtil.log(tag, "门锁")
                // Picks the first service whose UUID string does not contain "000018".
                val targetService = gatt.services.firstOrNull { service ->
                    !service.uuid.toString().contains("000018")
                }
                // When no such service exists, the block is skipped and SERVICE_NOT_FOUND is
                // reported below.
                targetService?.let { service ->
                    LogUtil.log(tag, "选中目标服务 UUID: ${service.uuid}")

                    // Notify or indicate is accepted here, and enableNotification enables
                    // whichever of the two the characteristic supports.
                    val notifyCharacteristic = service.characteristics.firstOrNull { characteristic ->
                        (characteristic.properties and android.bluetooth.BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0 ||
                                (characteristic.properties and android.bluetooth.BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0
                    }

                    // Takes the first characteristic with either write property. It may be the
                    // same characteristic that was picked for notifications.
                    val writeCharacteristic = service.characteristics.firstOrNull { characteristic ->
                        (characteristic.properties and android.bluetooth.BluetoothGattCharacteristic.PROPERTY_WRITE) != 0 ||
                                (characteristic.properties and android.bluetooth.BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) != 0
                    }

                    notifyCharacteristic?.let {
                        LogUtil.log(tag, "选中通知特性 UUID: ${it.uuid}")
                        enableNotification(gatt, it)
                    } ?: LogUtil.log(tag, "未找到支持通知的特性")

                    writeCharacteristic?.let {
                        this.writeCharacteristic = it
                        LogUtil.log(tag, "选中写入特性 UUID: ${it.uuid}")
                        CoroutineScope(Dispatchers.Main).launch {
                            listener?.onWriteReady()
                        }
                    } ?: run {
                        LogUtil.log(tag, "未找到支持写入的特性")
                        // A missing write characteristic fails the setup, while a missing notify
                        // characteristic is only logged.
                        reportError(BluetoothError.SERVICE_NOT_FOUND)
                    }
                    // Returning here skips the SERVICE_NOT_FOUND report that follows.
                    return
                }

                LogUtil.log(tag, "未找到非通用目标服务")
                reportError(BluetoothError.SERVICE_NOT_FOUND)
            } else {
                LogUtil.log(tag, "其它")
                val service = gatt.services.firstOrNull { it.uuid.toString() == serviceId }
                if (service != null) {
                    LogUtil.log(tag, "目标服务 UUID: ${service.uuid}")
                    service.characteristics.forEach { characteristic ->
                        LogUtil.log(tag, "目标服务中的特性 UUID: ${characteristic.uuid}")
                        // If readId equals writeId, only the readId branch runs. If no
                        // characteristic matches writeId, onWriteReady never fires and no error is
                        // reported.
                        when (characteristic.uuid.toString()) {
                            readId -> {
                                LogUtil.log(tag, "读取目标服务发现成功")
                                enableNotification(gatt, characteristic)
                            }

                            writeId -> {
                                writeCharacteristic = characteristic
                                LogUtil.log(tag, "写入目标服务发现成功")
                                CoroutineScope(Dispatchers.Main).launch {
                                    listener?.onWriteReady()
                                }
                            }
                        }
                    }
                } else {
                    reportError(BluetoothError.SERVICE_NOT_FOUND)
                }
            }
        } else {
            reportError(BluetoothError.SERVICE_DISCOVERY_FAILED)
        }
    }

    @SuppressLint("MissingPermission")
    fun connect() {
        LogUtil.log(tag, "开始蓝牙连接...")
        // Devices without the BLE feature are rejected before the adapter is touched.
        val hasBluetooth = context.packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)
        if (!hasBluetooth) {
            reportError(BluetoothError.DEVICE_NOT_SUPPORTED)
            return
        }

        val adapter = getBluetoothAdapter()

        if (null != adapter) {
            if (!adapter.isEnabled) {
                val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                // launch returns Unit, so the elvis operator reports ADAPTER_UNAVAILABLE only when
                // no launcher was given. connect does not retry after Bluetooth is enabled, so the
                // caller must call it again.
                enableBluetoothLauncher?.launch(enableBtIntent) // 通知开启蓝牙, 并回调结果
                    ?: reportError(BluetoothError.ADAPTER_UNAVAILABLE)
            } else {
                // With a null or empty address, the device is found by scanning for deviceName.
                if (macAddress.isNullOrEmpty()) {
                    scanForDevice(adapter)
                } else {
                    try {
                        val validMacAddress = normalizeMacAddress(macAddress)
                        val device = adapter.getRemoteDevice(validMacAddress)
                        LogUtil.log(tag, "通过MAC连接蓝牙设备: $validMacAddress")
                        gatt = device.connectGatt(context, false, this@BluetoothHelper)
                        // The timeout covers only the connection attempt, because no scan runs on
                        // this path.
                        startTimeoutTask()
                    } catch (e: IllegalArgumentException) {
                        LogUtil.log(tag, "无效的MAC地址: $macAddress")
                        scanForDevice(adapter) // MAC无效时切换为扫描
                    }
                }
            }
        } else {
            reportError(BluetoothError.ADAPTER_UNAVAILABLE)
        }
    }

    @SuppressLint("MissingPermission")
    fun write(dataBytes: ByteArray, callback: WriteCallback? = null) {
        // Each write reports to its own callback, or to none when it passes none.
        this.writeCallback = callback
        LogUtil.log(tag, "开始写入数据: ${String(dataBytes)}")

        // Every write uses the no-response write type, whatever properties the characteristic has.
        writeCharacteristic?.writeType = BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE

        // For example, 130 bytes with the default size give chunks of 60, 60 and 10 bytes. That is
        // three writes, and onSuccess is called once chunkIndex reaches 3.
        chunks = dataBytes.toList().chunked(chunkSize ?: 60) // 分为多个包
        chunkIndex = 0 // 重置索引
        // Only the first chunk is sent here. onCharacteristicWrite sends the rest.
        writeNextChunk()
    }

    @SuppressLint("MissingPermission")
    fun writeNextChunk() {
        // With empty data, chunks is empty and onSuccess is called at once without sending
        // anything.
        if (chunkIndex < chunks.size) {
            val chunk = chunks[chunkIndex].toByteArray()
            writeCharacteristic?.value = chunk
            // Only an explicit false counts as failure. When gatt is null the result is null, so
            // neither an error nor success is reported.
            if (gatt?.writeCharacteristic(writeCharacteristic) == false) {
                reportError(BluetoothError.DATA_WRITE_FAILED)
                writeCallback?.onFail("数据写入失败")
            }
        } else {
            LogUtil.log(tag, "所有数据写入完成")
            writeCallback?.onSuccess()
        }
    }

    /**
     * bluetoothManager is resolved lazily on first use. adapter can be null, which connect reports
     * as ADAPTER_UNAVAILABLE.
     */
    private fun getBluetoothAdapter(): BluetoothAdapter? = bluetoothManager.adapter

    @SuppressLint("MissingPermission")
    private fun startTimeoutTask() {
        // Each call replaces timeoutJob. On expiry it stops any scan that is still running and
        // then reports CONNECTION_TIMEOUT.
        timeoutJob = CoroutineScope(Dispatchers.Main).launch {
            delay(timeoutMillis ?: 15000)
            LogUtil.log(tag, "蓝牙连接超时")
            activeScanStop?.invoke()
            activeScanStop = null
            reportError(BluetoothError.CONNECTION_TIMEOUT)
        }
    }
}
