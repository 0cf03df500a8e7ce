/*
 * Orders SKU details by their priceLong value, ascending, so products can be sorted by price.
 */
package sorting

import com.anjlab.android.iab.v3.SkuDetails

object ProductComparators {
    /** The cheapest product first. */
    @JvmField
    val PREMIUM_UPGRADE_COMPARATOR: Comparator<SkuDetails> = compareBy { it.priceLong }
}
