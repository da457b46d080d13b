// Stand-in for ARouter's IInterceptorGroup type: the served arouter-compiler looks this type up when it starts;
// the app declares no interceptors or injected fields, so it has no members here.
package com.alibaba.android.arouter.facade.template;

public interface IInterceptorGroup {
}
