/*
 * Reads and writes a property's value in an MMKV store as a byte array. Parcelable types are
 * stored as marshalled Parcel data and all other types through Java object serialization. Both
 * accessors get the store from getMmkv and use the key from keyProvider, or the property name when
 * it returns null. Assigning null removes the key. Reading a missing key, or a value that yields
 * null, returns defaultValue.
 */
package app.mmkv

import android.os.Parcel
import android.os.Parcelable
import app.mmkv.annotation.MmkvConfig
import app.mmkv.defaults.MmkvDefaults
import com.tencent.mmkv.MMKV
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import kotlin.reflect.KProperty

/**
 * Property delegate backed by MMKV. Parcelable values are stored as marshalled parcels,
 * everything else through Java serialization; a null value removes the key.
 */
class MmkvDelegate<V>(
    private val defaultValue:V,
    private val valueType:Class<V>,
    private val keyProvider:()->String?
){
    private var mmkv:MMKV? = null
    /**
     * Set to false once an owner class without MmkvConfig is seen, so later calls skip the
     * reflective lookup and go straight to the default store.
     */
    private var checkAnnotation = true
    operator fun setValue(thisRef: Any, property: KProperty<*>, value: V) {
        val mmkv = getMmkv(thisRef)
        val key = keyProvider() ?: property.name
        if(value == null){
            mmkv.remove(key)
        }else{
            // The writer picks the format from the value's runtime class, while getValue picks it
            // from valueType, so the two must agree for stored bytes to decode.
            val bytes = if(!Parcelable::class.java.isAssignableFrom(value::class.java)){
                ByteArrayOutputStream().use{ byteArrayOutputStream ->
                    ObjectOutputStream(byteArrayOutputStream).use{
                        it.writeObject(value)
                        byteArrayOutputStream.toByteArray()
                    }
                }
            }else{
                val parcel = Parcel.obtain()
                (value as Parcelable).writeToParcel(parcel,0)
                val data = parcel.marshall()
                // marshall has already copied the bytes, so the parcel can go back to the pool
                // before encoding.
                parcel.recycle()
                data
            }
            mmkv.encode(key,bytes)
        }
    }

    operator fun getValue(thisRef: Any, property: KProperty<*>): V {
        val mmkv = getMmkv(thisRef)
        val key  = keyProvider() ?: property.name
        val bytes = mmkv.decodeBytes(key)
        if(bytes != null){
            val decodeValue = if(!Parcelable::class.java.isAssignableFrom(valueType)){
                ByteArrayInputStream(bytes).use{
                    ObjectInputStream(it).use{
                        it.readObject()
                    }
                }
            }else{
                val parcel = Parcel.obtain()
                parcel.unmarshall(bytes,0,bytes.size)
                // unmarshall leaves the position at the end, so rewinding lets createFromParcel
                // read from the first byte.
                parcel.setDataPosition(0)
                try{
                    // A missing CREATOR field, or any exception while reading, yields null, which
                    // getValue turns into defaultValue.
                    val field = valueType.getField("CREATOR")
                    val creator = field.get(null) as Parcelable.Creator<*>
                    creator.createFromParcel(parcel)
                }catch (e:Exception){
                    null
                }finally {
                    parcel.recycle()
                }
            }
            @Suppress("UNCHECKED_CAST")
            return decodeValue as? V ?: defaultValue
        }else{
            return defaultValue
        }
    }

    private fun getMmkv(thisRef:Any):MMKV{
        var mmkv = this.mmkv
        if(mmkv == null){
            if(checkAnnotation){
                val annotation = thisRef::class.java.getAnnotation(MmkvConfig::class.java)
                if(annotation != null){
                    // An empty cryptKey is passed as null, which opens the store without
                    // encryption.
                    mmkv = MMKV.mmkvWithID(
                        annotation.mmapID,
                        annotation.mode,
                        annotation.cryptKey.takeIf{it.isNotEmpty()}
                    )
                }else{
                    checkAnnotation = false
                    mmkv = MmkvDefaults.defaultMmkv
                }
            }else{
                mmkv = MmkvDefaults.defaultMmkv
            }
        }
        return mmkv
    }
}
