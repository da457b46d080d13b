package com.torsaro.weibao.lib_base.weex.extend;

import org.apache.weex.adapter.IWXImgLoaderAdapter;

/** Image loader given to the Weex engine at start; the engine stand-in loads no images through it. */
public class ImageAdapter implements IWXImgLoaderAdapter {
}
