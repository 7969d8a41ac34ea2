package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name; the data-binding compiler normally writes it.
 * It merges the app's hand-written mapper, which brings in its own dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.eltatec.cn.DataBinderMapperImpl());
  }
}
