package androidx.databinding;

/**
 * What the data binding compiler generates in an app: DataBindingUtil loads this class by name and
 * asks it for the binding of each tagged layout root.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new belvomex.com.charge.DataBinderMapperImpl());
  }
}
