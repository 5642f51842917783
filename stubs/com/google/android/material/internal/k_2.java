// Stand-in marker for Material's ViewOverlayImpl under its minified name: the served
// ViewOverlayImpl (material 1.2.1) requires add/remove, which TypedHolder does not declare.
package com.google.android.material.internal;

public interface k_2 {
}
