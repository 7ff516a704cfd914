/*
 * Adds the app module's mapper to the merged data-binding mapper.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.talrador.drive.android.app.DataBinderMapperImpl());
  }
}
