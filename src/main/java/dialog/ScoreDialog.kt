package dialog

import android.content.Context
import android.view.LayoutInflater
import com.obroto.module.home.databinding.DlgSignInBinding

/**
 * Shows the points a daily sign-in earned; the close text closes it.
 */
class ScoreDialog(context: Context) : AbsDialog<DlgSignInBinding>(context) {

    private var score = 0

    override fun createBinding(inflater: LayoutInflater): DlgSignInBinding = DlgSignInBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        binding.scoreCountText.text = "+$score"
        binding.closeText.setOnClickListener { dismiss() }
    }

    fun setScore(score: Int) {
        this.score = score
    }
}
