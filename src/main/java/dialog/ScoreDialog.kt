package dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import com.obroto.lib.common.util.ScreenUtil
import com.obroto.module.home.databinding.DlgSignInBinding

/**
 * Shows the points a daily sign-in earned; the close text closes it.
 */
class ScoreDialog(context: Context) : AbsDialog<DlgSignInBinding>(context) {

    private var score = 0

    override fun createBinding(inflater: LayoutInflater): DlgSignInBinding = DlgSignInBinding.inflate(inflater)

    override fun setGravityCenter(window: Window) {
        window.setGravity(Gravity.CENTER)
    }

    override fun adjustLayoutParams(params: WindowManager.LayoutParams?) {
        params?.width = (ScreenUtil.getScreenWidth(context) * 0.8).toInt()
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        binding.scoreCountText.text = "+$score"
        binding.closeText.setOnClickListener { dismiss() }
    }

    fun setScore(score: Int) {
        this.score = score
    }
}
