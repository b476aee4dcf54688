package dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.WindowManager
import com.obroto.lib.common.databinding.DlgDeviceLoadingBinding

/** The spinner shown while a device starts, stops or settles, with the step it is at under it. */
class DeviceLoadingDialog(context: Context) : AbsDialog<DlgDeviceLoadingBinding>(context) {

    var message: String? = null
        set(value) {
            field = value
            if (isBound) binding.mTvMsg.text = value
        }

    init {
        setCanceledOnTouchOutside(false)
    }

    override fun createBinding(inflater: LayoutInflater) = DlgDeviceLoadingBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        binding.mTvMsg.text = message
    }

    override fun adjustLayoutParams(params: WindowManager.LayoutParams?) {
    }
}
