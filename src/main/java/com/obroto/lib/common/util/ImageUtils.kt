/*
 * Loads images into ImageViews through Glide, sharing one RequestOptions with high priority and
 * full disk caching. Before each request, every load method sets a placeholder and an error
 * drawable on that shared options object, then adds a 500 ms cross-fade. A null imageView starts
 * no request. toImageUrl turns a list or string into a hashed string. Callers reach one shared
 * instance through the companion.
 */
package com.obroto.lib.common.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import helper.HashUtils

/**
 * 封装一些 Glide 图片加载的工具函数
 */
class ImageUtils {
    private val logTag = "ImageUtils"
    private val crossFadeDuration: Int = 500
    /**
     * The backing field is still null when this initializer calls the helper, so the helper builds
     * the options and the same object is stored.
     */
    var requestOptions: RequestOptions? = getOrCreateRequestOptions(ImageDefaults.resId())
    private fun getOrCreateRequestOptions(errorDrawableId: Int): RequestOptions? {
        // The options are built only once; errorDrawableId serves as both placeholder and error
        // image.
        if (requestOptions == null) {
            requestOptions = RequestOptions().placeholder(errorDrawableId)
                .error(errorDrawableId)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
        }
        return requestOptions
    }
    /**
     * A non-empty list is reduced to its first element, and a non-empty String is passed through
     * HashUtils.hash. Anything else becomes "". For example, listOf("a", "b") gives hash("a"), an
     * empty list gives "", and a number gives "".
     */
    fun toImageUrl(image: Any?): String {
        var target = image
        if (target is List<*>) {
            if (target.isNotEmpty()) target = target[0]
        }
        if (target is String) {
            if (target.length > 0) target = HashUtils.hash(target)
        }
        if (target !is String) {
            target = ""
        }
        // The check above leaves only String values at this point.
        return target as String
    }

    /**
     * Returns Glide's target, or null when imageView is null; ImageDefaults.resId() is shown both
     * while loading and on failure.
     */
    fun loadImage(context: Context, imageView: ImageView?, url: String?): Target<*>? {
        var target:Target<Drawable>?=null
        imageView?.let {
            target = Glide
                .with(context)
                .load(url)
                .apply(requestOptions!!.placeholder(ImageDefaults.resId()).error(
                    ImageDefaults.resId()))
                .transition(DrawableTransitionOptions().crossFade(crossFadeDuration))
                .into(it)

        }
        return target
    }
    /**
     * Same as loadImage, except that a failed load shows errorDrawableId.
     */
    fun loadImageWithError(
        context: Context,
        imageView: ImageView?,
        url: String?,
        @DrawableRes errorDrawableId: Int
    ): Target<*>?{
        var target : Target<Drawable>?=null
        imageView?.let {
            target = Glide
                .with(context)
                .load(url)
                .apply(requestOptions!!.placeholder(ImageDefaults.resId()).error(errorDrawableId))
                .transition(DrawableTransitionOptions().crossFade(crossFadeDuration))
                .into(it)

        }
        return target
    }
    /**
     * Loads a drawable resource; unlike the URL loaders, it returns no target.
     */
    fun loadResource(
        context: Context,
        imageView: ImageView?,
        @DrawableRes resourceId : Int,
        @DrawableRes errorDrawableId: Int
    ){
        imageView?.let {
            Glide
                .with(context)
                .load(resourceId)
                .apply(requestOptions!!.placeholder(ImageDefaults.resId()).error(errorDrawableId))
                .transition(DrawableTransitionOptions().crossFade(crossFadeDuration))
                .into(it)

        }
    }
    /**
     * 加载失败时先改用 errorUrl，再显示 errorDrawableId 对应的图片
     *
     * @param context             [Context]
     * @param imageView           [ImageView]
     * @param url                 图片的地址
     * @param errorUrl            加载失败时改用的图片地址
     * @param errorDrawableId 加载失败时显示的图片资源
     */
    fun loadImageWithFallback(
        context: Context,
        imageView: ImageView?,
        url: String?,
        errorUrl: String?,
        @DrawableRes errorDrawableId: Int
    ) {
        imageView?.let {
            var errorRequest: RequestBuilder<Drawable>? = null
            // When errorUrl is null or empty, errorRequest stays null, and a failed main load
            // shows errorDrawableId directly.
            if (!TextUtils.isEmpty(errorUrl)) {
                // The fallback request carries its own error drawable, so errorDrawableId is shown
                // if errorUrl also fails.
                errorRequest = Glide.with(context)
                    .load(errorUrl)
                    .apply(requestOptions!!.placeholder(ImageDefaults.resId()).error(errorDrawableId))
                    .transition(DrawableTransitionOptions().crossFade(crossFadeDuration))

            }
            Glide.with(context)
                .load(url)
                .apply(requestOptions!!.placeholder(ImageDefaults.resId()).error(errorDrawableId))
                .transition(DrawableTransitionOptions().crossFade(crossFadeDuration))
                .error(errorRequest)
                .into(it)
        }
    }

    companion object {

        /**
         * Both accessors return the same object, which is created when SingletonHolder is first
         * accessed.
         */
        fun getInstance(): ImageUtils = SingletonHolder.instance
        fun getInstanceLazy(): ImageUtils = SingletonHolder.instance
        //创建懒汉单例对象
        private object SingletonHolder {
            val instance = ImageUtils()
        }
    }
}
