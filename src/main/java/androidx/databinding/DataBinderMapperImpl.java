package androidx.databinding;

/**
 * The app's data-binding mapper that DataBindingUtil loads, in the form the data-binding compiler
 * generates: it merges the app's root mapper, which adds the modules' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.torsaro.weibao.DataBinderMapperImpl());
  }
}
