package jp.co.galrezo.collection;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module, with Glide's defaults. Glide's annotation processor (run in the build
 * before Kotlin and Java compile) makes GlideApp in this package from it.
 */
@GlideModule
public final class CollectionGlideModule extends AppGlideModule {
}
