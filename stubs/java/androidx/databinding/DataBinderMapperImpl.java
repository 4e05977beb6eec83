// Stands in for the per-app androidx.databinding.DataBinderMapperImpl that the data-binding compiler generates.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // com.lanretix.android.newspass.DataBinderMapperImpl, loaded by name on first use
        addMapper("com.lanretix.android.newspass");
    }
}
