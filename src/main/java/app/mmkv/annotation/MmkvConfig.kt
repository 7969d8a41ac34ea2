package app.mmkv.annotation

/** Puts a class's MmkvDelegate properties into their own MMKV instance (see MmkvDelegate.getMmkv). */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class MmkvConfig(val mmapID: String, val mode: Int = 1, val cryptKey: String = "")
