/*
 * Describes a product's pricing, credit and VIP cycle data, and where it is shown.
 */
package com.eltatec.cn.model.bean

/**
 * Only isSelect is mutable, and as a constructor property it counts in equals and hashCode.
 */
data class ProductInfo(
        val appType: String,
        val credit: Int,
        val marketingPrice: Int,
        val payPrice: Int,
        val pricePerDay: Int,
        val productDescription: String,
        val productId: Int,
        val productName: String,
        val productType: Int,
        val productTypeStr: String,
        val purchaseType: Int,
        val purchaseTypeStr: String,
        val showPlaceSet: List<Int>,
        val sort: Int,
        val vipCycle: Int,
        val vipCycleCount: Int,
        val vipCycleStr: String,
        val vipFreeDay: Int,
        var isSelect: Boolean
) {

    /**
     * Each is a contains check on showPlaceSet, so one product can match several places.
     */
    fun isStartPagePrice() = showPlaceSet.contains(1)
    fun isDialogPrice() = showPlaceSet.contains(2)
    fun isVipPrice() = showPlaceSet.contains(3)

}
