/*
 * Registers the app's own generated binding mapper, so that lookups through the merged mapper
 * reach the app's layouts.
 */
package androidx.databinding;

/**
 * The app's merged data-binding mapper, which DataBindingUtil loads: the app's own layouts and
 * those of the data-binding adapters it names.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.application.tamilstatusdp.DataBinderMapperImpl());
  }
}
