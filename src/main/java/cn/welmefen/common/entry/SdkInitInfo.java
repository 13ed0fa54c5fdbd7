package cn.welmefen.common.entry;

import cn.welmefen.common.util.MetaDataUtil;

/**
 * What the caller hands to init: where the adapter reads its app id and keys.
 */
public class SdkInitInfo {
    private MetaDataUtil metaDataUtil;

    public MetaDataUtil getMetaDataUtil() {
        return metaDataUtil;
    }

    public void setMetaDataUtil(MetaDataUtil metaDataUtil) {
        this.metaDataUtil = metaDataUtil;
    }
}
