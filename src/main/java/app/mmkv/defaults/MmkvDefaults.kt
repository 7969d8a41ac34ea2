package app.mmkv.defaults

import com.tencent.mmkv.MMKV

/** The MMKV instance used by MmkvDelegate when a class has no MmkvConfig. */
object MmkvDefaults {
    val defaultMmkv: MMKV
        get() = MMKV.defaultMMKV()
}
