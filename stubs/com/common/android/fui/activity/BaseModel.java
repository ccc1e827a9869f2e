// Stand-in for the maker's common library (not served by any registry): MVP model marker.
package com.common.android.fui.activity;

public interface BaseModel {
}
