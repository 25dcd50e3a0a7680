// Stand-in for the com.ms.banner library, which no registry serves: only the members this app calls.
package com.ms.banner.holder;

import android.content.Context;
import android.view.View;

/**
 * Builds the page view that shows one item of the banner's data.
 */
public interface BannerViewHolder<T> {

    View createView(Context context, int position, T data);
}
