package androidx.databinding;

/**
 * What the data-binding compiler makes for the app: DataBindingUtil's mapper, which merges the
 * app's own mapper (jp.co.galrezo.tobupointapp.DataBinderMapperImpl) with the libraries'.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new jp.co.galrezo.tobupointapp.DataBinderMapperImpl());
    }
}
