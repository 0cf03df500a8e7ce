// Stand-in for the mapper that the data-binding compiler generates for the app: it hands on to the app
// module's mapper (which brings in core_ui's and the base adapters' through collectDependencies).
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.talredor.iquitos.mainapp.DataBinderMapperImpl());
    }
}
