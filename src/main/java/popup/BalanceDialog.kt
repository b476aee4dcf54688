/*
 * A wallet dialog that shows a title and a content text, with one button that only closes it.
 */
package popup

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.obroto.module.wallet.databinding.DlgWalletConfirmBinding
import dialog.AbsDialog

/** Shows how a wallet balance is made up (title) and the rules that apply to it (content). */
class BalanceDialog(context: Context) : AbsDialog<DlgWalletConfirmBinding>(context) {
    /**
     * Shown in mTvContent, while content goes to mTvDescription.
     */
    private var title: String? = null
    private var content: String? = null

    override fun createBinding(inflater: LayoutInflater) = DlgWalletConfirmBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both texts are read only in onCreate, so call setTitle and setContent before the dialog
        // is first shown.
        binding.mTvContent.text = title
        binding.mTvDescription.text = content
        binding.mTvConfirm.setOnClickListener { dismiss() }
    }

    fun setTitle(title: String?) {
        this.title = title
    }

    fun setContent(content: String?) {
        this.content = content
    }
}
