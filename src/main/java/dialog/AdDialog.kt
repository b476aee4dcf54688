/*
 * Shows the set image strings in a banner that loops, shows page dots and auto-turns only when
 * there are two or more. A tap is mapped back to the ad that owns that image and passed to the
 * listener. The close button reports the check box state, then dismisses. onCreate reads ads and
 * images once, on the first show, so both setters must run before that.
 */
package dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator
import com.bigkoo.convenientbanner.holder.Holder
import com.obroto.lib.common.R
import com.obroto.lib.common.databinding.DlgAdBinding
import com.obroto.lib.common.view.holder.AdCommonImgHolderView
import com.obroto.lib.coremodel.data.bean.AdvertisementInfo

/**
 * Pops up the images of the screen's ads as a banner. Tapping an image hands its ad to the
 * listener; closing tells the listener whether "don't show again" was ticked.
 */
class AdDialog(context: Context, private val listener: Listener?) : AbsDialog<DlgAdBinding>(context) {

    interface Listener {
        fun onAdClick(ad: AdvertisementInfo?)

        fun onAdNotShow(isChecked: Boolean)
    }

    private var ads: List<AdvertisementInfo> = emptyList()
    private var images: List<String> = emptyList()

    override fun createBinding(inflater: LayoutInflater): DlgAdBinding = DlgAdBinding.inflate(inflater)

    fun setAds(ads: List<AdvertisementInfo>?) {
        this.ads = ads ?: emptyList()
    }

    fun setAdList(ads: List<AdvertisementInfo>?) = setAds(ads)

    fun setImages(images: List<String>?) {
        this.images = images ?: emptyList()
    }

    fun setImageList(images: List<String>?) = setImages(images)

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        // Outside taps do not close it, and of the ways out only the close button calls
        // onAdNotShow.
        setCanceledOnTouchOutside(false)
        binding.mCBAd.setPages(ImageHolderCreator(), images)
            .setCanLoop(images.size > 1)
            .setPointViewVisible(images.size > 1)
            .setOnItemClickListener { position -> listener?.onAdClick(adOf(position)) }
        // startTurning takes the delay between pages in milliseconds; a single image is never
        // turned.
        if (images.size > 1) binding.mCBAd.startTurning(3000L)
        binding.mIvClose.setOnClickListener {
            listener?.onAdNotShow(binding.mCbCheck.isChecked)
            dismiss()
        }
    }

    /** The ad whose images include the one at [position] of the flattened image list. */
    private fun adOf(position: Int): AdvertisementInfo? {
        var first = 0
        for (ad in ads) {
            // Walks ads in order, treating images as every ad's imgs joined in that same order.
            // For example, with ads of 2 and 3 images, position 3 fails 3<2, first becomes 2, then
            // 3<5 returns the second ad.
            if (position < first + ad.imgs.size) return ad
            first += ad.imgs.size
        }
        // A position past all the ads' images, or any position when ads is empty, passes null to
        // onAdClick.
        return null
    }

    private class ImageHolderCreator : CBViewHolderCreator {
        override fun createHolder(itemView: View): Holder<*> = AdCommonImgHolderView(itemView)

        override fun getLayoutId(): Int = R.layout.cb_ad_common_img_cell
    }
}
